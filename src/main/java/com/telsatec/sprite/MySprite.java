/*
 * A plain sprite counterpart of the animated collision sprite: it owns a PhysicsHandler for linear
 * and angular motion and a collision outline in local coordinates, by default its rectangle.
 * getBorderVertices and getCenter transform the outline and centroid into scene coordinates
 * through reused buffers, and collidesWith tests these polygons against the My* sprite types or
 * any RectangularShape. Hiding the sprite suspends its updates and halts its linear and angular
 * motion.
 */
package com.telsatec.sprite;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.algorithm.collision.RectangularShapeCollisionChecker;
import org.andengine.util.algorithm.collision.ShapeCollisionChecker;

public class MySprite extends Sprite
{

	public static final int	BLOOD_MSG					= 2;
	public static final int	FATAL_MSG					= 0;
	public static final int	WARNING_MSG					= 1;

	/**
	 * Returned by getBorderVertices and overwritten on each call, so copy it if two results from
	 * the same sprite must coexist.
	 */
	private float[]			VERTICES_COLLISION;
	protected float			mAccelerationX;
	protected float			mAccelerationY;
	private float[]			mBorderVertices;
	private float[]			mCenter;
	private float[]			CENTER;
	protected int			mType;
	protected float			mVelocityX;
	protected float			mVelocityY;
	protected PhysicsHandler	mPhysicsHandler;

	/**
	 * Starts at (-500,-500) with the handler registered; the default centre is the middle of the
	 * texture-sized rectangle.
	 */
	public MySprite(final ITextureRegion textureRegion, final ISpriteVertexBufferObject vertexBufferObject)
	{
		super(-500, -500, textureRegion, vertexBufferObject);
		this.mCenter = new float[] { 0, 0 };
		this.CENTER = new float[] { 0, 0 };
		this.mPhysicsHandler = new PhysicsHandler(this);
		this.registerUpdateHandler(this.mPhysicsHandler);
		this.mCenter[0] = 0.5F * this.getWidth();
		this.mCenter[1] = 0.5F * this.getHeight();
	}

	public MySprite(final ITextureRegion textureRegion, final VertexBufferObjectManager vertexBufferObjectManager)
	{
		super(-500, -500, textureRegion, vertexBufferObjectManager);
		this.mCenter = new float[] { 0, 0 };
		this.CENTER = new float[] { 0, 0 };
		this.mPhysicsHandler = new PhysicsHandler(this);
		this.registerUpdateHandler(this.mPhysicsHandler);
		this.mCenter[0] = 0.5F * this.getWidth();
		this.mCenter[1] = 0.5F * this.getHeight();
	}

	@Override
	public boolean collidesWith(final IShape pOtherShape)
	{
		// Returns false when this sprite is hidden, when either outline is empty, or when the
		// other shape is none of the handled types. It does not check the other shape's
		// visibility.
		boolean result = false;
		if (this.isVisible())
		{
			final float[] vertices1 = this.getBorderVertices();
			if (vertices1.length != 0)
			{
				float[] vertices2 = null;
				if (pOtherShape instanceof MyAnimatedSprite)
					vertices2 = ((MyAnimatedSprite) pOtherShape).getBorderVertices();
				else if (pOtherShape instanceof MySprite)
					vertices2 = ((MySprite) pOtherShape).getBorderVertices();
				else if (pOtherShape instanceof MyTiledSprite)
					vertices2 = ((MyTiledSprite) pOtherShape).getBorderVertices();
				else if (pOtherShape instanceof RectangularShape)
				{
					vertices2 = new float[8];
					RectangularShapeCollisionChecker.fillVertices((RectangularShape) pOtherShape, vertices2);
				}
				if (vertices2 != null)
					if (vertices2.length != 0)
						result = ShapeCollisionChecker.checkCollision(vertices1, vertices1.length / 2, vertices2, vertices2.length / 2);
			}
		}
		return result;
	}

	public float[] getBorderVertices()
	{
		// The first call builds the rectangle outline from the current size, and later size
		// changes do not resize it.
		if (this.mBorderVertices == null)
		{
			this.mBorderVertices = new float[8];
			this.VERTICES_COLLISION = new float[8];
			final float spriteWidth = this.getWidth();
			final float spriteHeight = this.getHeight();
			this.mBorderVertices[0] = 0;
			this.mBorderVertices[1] = 0;
			this.mBorderVertices[2] = spriteWidth;
			this.mBorderVertices[3] = 0;
			this.mBorderVertices[4] = spriteWidth;
			this.mBorderVertices[5] = spriteHeight;
			this.mBorderVertices[6] = 0;
			this.mBorderVertices[7] = spriteHeight;
		}
		for (int i = 0, length = this.mBorderVertices.length; i < length; i++)
			this.VERTICES_COLLISION[i] = this.mBorderVertices[i];
		// A flip mirrors each x as width minus x before the scene transform; for example, 5 on a
		// sprite 30 wide becomes 25.
		if (this.isFlippedHorizontal())
		{
			for (int i = 0, length = this.VERTICES_COLLISION.length; i < length; i += 2)
				this.VERTICES_COLLISION[i] = this.getWidth() - this.VERTICES_COLLISION[i];
		}
		this.getLocalToSceneTransformation().transform(this.VERTICES_COLLISION);
		return this.VERTICES_COLLISION;
	}

	/**
	 * Only the two centroid values are copied, so this buffer stays two floats whatever the
	 * outline length.
	 */
	public float[] getCenter()
	{
		for (int i = 0; i < 2; i++)
			this.CENTER[i] = this.mCenter[i];

		this.getLocalToSceneTransformation().transform(this.CENTER);
		return this.CENTER;
	}

	public int getType()
	{
		return this.mType;
	}

	public float getXCenter()
	{
		return this.mX + 0.5F * this.mWidth;
	}

	public float getYCenter()
	{
		return this.mY + 0.5F * this.mHeight;
	}

	/**
	 * Unlike the velocity setters, acceleration and angular velocity go only to the handler and
	 * are not stored in fields.
	 */
	public void setAcceleration(final float pAccelerationX, final float pAccelerationY)
	{
		this.mPhysicsHandler.setAcceleration(pAccelerationX, pAccelerationY);
	}

	public void setAngularVelocity(final float pAngularVelocity)
	{
		this.mPhysicsHandler.setAngularVelocity(pAngularVelocity);
	}

	/**
	 * Sets the outline as flat x,y pairs, kept by reference, and recomputes the centre as their
	 * mean; for example, the triangle {0,0, 30,0, 0,30} gives 2*30/6 = 10 on each axis. A new
	 * scratch buffer of matching length replaces the old one.
	 */
	public void setBorderVertices(final float[] pBorderVertices)
	{
		this.mBorderVertices = pBorderVertices;
		final int numberVertices = this.mBorderVertices.length;
		float sumX = 0;
		float sumY = 0;
		for (int i = 0; i < numberVertices / 2; i++)
		{
			sumX += this.mBorderVertices[i * 2 + 0];
			sumY += this.mBorderVertices[i * 2 + 1];
		}
		this.mCenter[0] = 2 * sumX / numberVertices;
		this.mCenter[1] = 2 * sumY / numberVertices;
		this.VERTICES_COLLISION = new float[this.mBorderVertices.length];
	}

	public void setType(final int pType)
	{
		this.mType = pType;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY)
	{
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
		this.mPhysicsHandler.setVelocity(this.mVelocityX, this.mVelocityY);
	}

	public void setVelocityX(final float pVelocityX)
	{
		this.mVelocityX = pVelocityX;
		this.mPhysicsHandler.setVelocityX(this.mVelocityX);
	}

	public void setVelocityY(final float pVelocityY)
	{
		this.mVelocityY = pVelocityY;
		this.mPhysicsHandler.setVelocityY(this.mVelocityY);
	}

	@Override
	public void setVisible(final boolean pVisible)
	{
		// Showing re-enables updates only, so motion stopped while hidden must be set again.
		if (pVisible)
		{
			this.setIgnoreUpdate(false);
			super.setVisible(true);
		}
		else {
			this.setIgnoreUpdate(true);
			super.setVisible(false);
			this.mPhysicsHandler.setVelocity(0.0f);
			this.mPhysicsHandler.setAngularVelocity(0.0f);
		}
	}
}
