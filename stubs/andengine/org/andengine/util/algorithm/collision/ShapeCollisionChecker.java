/*
 * Stand-in for AndEngine's ShapeCollisionChecker: two convex outlines (interleaved x,y vertices)
 * collide when any of their edges cross or touch, or when one lies inside the other.
 */
package org.andengine.util.algorithm.collision;

public class ShapeCollisionChecker {
	public static boolean checkCollision(final float[] pVerticesA, final int pVertexCountA, final float[] pVerticesB,
			final int pVertexCountB) {
		for (int i = 0; i < pVertexCountA; i++) {
			final int nextA = (i + 1) % pVertexCountA;
			for (int j = 0; j < pVertexCountB; j++) {
				final int nextB = (j + 1) % pVertexCountB;
				if (checkLineCollision(pVerticesA[2 * i], pVerticesA[2 * i + 1], pVerticesA[2 * nextA],
						pVerticesA[2 * nextA + 1], pVerticesB[2 * j], pVerticesB[2 * j + 1], pVerticesB[2 * nextB],
						pVerticesB[2 * nextB + 1])) {
					return true;
				}
			}
		}
		return checkContains(pVerticesA, pVertexCountA, pVerticesB[0], pVerticesB[1])
				|| checkContains(pVerticesB, pVertexCountB, pVerticesA[0], pVerticesA[1]);
	}

	/** True when the point lies inside the convex outline or on its edge. */
	public static boolean checkContains(final float[] pVertices, final int pVertexCount, final float pX, final float pY) {
		boolean positive = false;
		boolean negative = false;
		for (int i = 0; i < pVertexCount; i++) {
			final int next = (i + 1) % pVertexCount;
			final float side = cross(pVertices[2 * i], pVertices[2 * i + 1], pVertices[2 * next],
					pVertices[2 * next + 1], pX, pY);
			positive |= side > 0;
			negative |= side < 0;
		}
		return !(positive && negative);
	}

	private static boolean checkLineCollision(final float pX1, final float pY1, final float pX2, final float pY2,
			final float pX3, final float pY3, final float pX4, final float pY4) {
		final float d1 = cross(pX3, pY3, pX4, pY4, pX1, pY1);
		final float d2 = cross(pX3, pY3, pX4, pY4, pX2, pY2);
		final float d3 = cross(pX1, pY1, pX2, pY2, pX3, pY3);
		final float d4 = cross(pX1, pY1, pX2, pY2, pX4, pY4);
		if (d1 * d2 > 0 || d3 * d4 > 0) {
			return false;
		}
		if (d1 == 0 && d2 == 0 && d3 == 0 && d4 == 0) {
			// On one line: they meet only where their extents overlap.
			return Math.max(Math.min(pX1, pX2), Math.min(pX3, pX4)) <= Math.min(Math.max(pX1, pX2), Math.max(pX3, pX4))
					&& Math.max(Math.min(pY1, pY2), Math.min(pY3, pY4)) <= Math.min(Math.max(pY1, pY2),
							Math.max(pY3, pY4));
		}
		return true;
	}

	private static float cross(final float pX1, final float pY1, final float pX2, final float pY2, final float pX,
			final float pY) {
		return (pX2 - pX1) * (pY - pY1) - (pY2 - pY1) * (pX - pX1);
	}
}
