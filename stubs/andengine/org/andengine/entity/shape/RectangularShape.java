/*
 * Stand-in for AndEngine's RectangularShape: a width and height, scaled and rotated about the
 * centre; contains and collidesWith test its outline in scene coordinates.
 */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.util.algorithm.collision.RectangularShapeCollisionChecker;
import org.andengine.util.algorithm.collision.ShapeCollisionChecker;

public class RectangularShape extends Entity implements IShape, ITouchArea {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(final float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		mHeight = pHeight;
	}

	public float getWidthScaled() {
		return mWidth * mScaleX;
	}

	@Override
	protected float[] getLocalCenter() {
		return new float[] { mWidth / 2, mHeight / 2 };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] vertices = new float[8];
		RectangularShapeCollisionChecker.fillVertices(this, vertices);
		return ShapeCollisionChecker.checkContains(vertices, 4, pX, pY);
	}

	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		// Any other shape counts as no collision here; AndEngine's RectangularShape also tests
		// against a Line.
		if (!(pOtherShape instanceof RectangularShape)) {
			return false;
		}
		final float[] vertices = new float[8];
		final float[] otherVertices = new float[8];
		RectangularShapeCollisionChecker.fillVertices(this, vertices);
		RectangularShapeCollisionChecker.fillVertices((RectangularShape) pOtherShape, otherVertices);
		return ShapeCollisionChecker.checkCollision(vertices, 4, otherVertices, 4);
	}
}
