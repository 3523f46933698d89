/* Stand-in for AndEngine's RectangularShapeCollisionChecker: a rectangle's corners in scene coordinates. */
package org.andengine.util.algorithm.collision;

import org.andengine.entity.shape.RectangularShape;

public class RectangularShapeCollisionChecker {
	/** Fills eight floats: top-left, top-right, bottom-right and bottom-left corners. */
	public static void fillVertices(final RectangularShape pShape, final float[] pVertices) {
		final float width = pShape.getWidth();
		final float height = pShape.getHeight();
		pVertices[0] = 0;
		pVertices[1] = 0;
		pVertices[2] = width;
		pVertices[3] = 0;
		pVertices[4] = width;
		pVertices[5] = height;
		pVertices[6] = 0;
		pVertices[7] = height;
		pShape.getLocalToSceneTransformation().transform(pVertices);
	}
}
