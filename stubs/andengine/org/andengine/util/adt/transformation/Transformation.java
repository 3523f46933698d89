/* Stand-in for AndEngine's Transformation: a 2D affine transform (x' = a*x + c*y + tx, y' = b*x + d*y + ty). */
package org.andengine.util.adt.transformation;

public class Transformation {
	private float a = 1, b = 0, c = 0, d = 1, tx = 0, ty = 0;

	private void postMultiply(final float pA, final float pB, final float pC, final float pD, final float pTX,
			final float pTY) {
		final float na = pA * a + pC * b;
		final float nb = pB * a + pD * b;
		final float nc = pA * c + pC * d;
		final float nd = pB * c + pD * d;
		final float ntx = pA * tx + pC * ty + pTX;
		final float nty = pB * tx + pD * ty + pTY;
		a = na;
		b = nb;
		c = nc;
		d = nd;
		tx = ntx;
		ty = nty;
	}

	public void postTranslate(final float pX, final float pY) {
		postMultiply(1, 0, 0, 1, pX, pY);
	}

	public void postScale(final float pScaleX, final float pScaleY) {
		postMultiply(pScaleX, 0, 0, pScaleY, 0, 0);
	}

	/** Degrees, clockwise on a screen whose y axis points down. */
	public void postRotate(final float pAngle) {
		final double radians = Math.toRadians(pAngle);
		final float cos = (float) Math.cos(radians);
		final float sin = (float) Math.sin(radians);
		postMultiply(cos, sin, -sin, cos, 0, 0);
	}

	public void postConcat(final Transformation pOther) {
		postMultiply(pOther.a, pOther.b, pOther.c, pOther.d, pOther.tx, pOther.ty);
	}

	/** Transforms interleaved x,y pairs in place. */
	public void transform(final float[] pVertices) {
		for (int i = 0; i + 1 < pVertices.length; i += 2) {
			final float x = pVertices[i];
			final float y = pVertices[i + 1];
			pVertices[i] = a * x + c * y + tx;
			pVertices[i + 1] = b * x + d * y + ty;
		}
	}
}
