package com.telsatec.character;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Animated game character that moves by its own physics handler and decides on every update what
 * to do next in move().
 */
public abstract class GameObject extends AnimatedSprite {
	protected PhysicsHandler mPhysicsHandler;
	protected float height;

	public GameObject(final float pX, final float pY,
			final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		height = getHeight();
		mPhysicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(mPhysicsHandler);
	}

	public abstract void move();

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		move();
		super.onManagedUpdate(pSecondsElapsed);
	}
}
