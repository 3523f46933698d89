/*
 * A rising sprite whose move() recycles it to the bottom once it has left the top, so move() must
 * be called repeatedly to keep it cycling.
 */
package com.telsatec.object;

import com.telsatec.character.GameObject;

import java.util.Random;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FlyHeart extends GameObject {
	public FlyHeart(final float pX, final float pY,
			final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
	
	public void setSpeed(int speed){
		mPhysicsHandler.setVelocityY(-speed);
	}

	@Override
	public void move() {
		// Once fully above y 0, it respawns at y 480 with x in 0..699 and an upward speed of
		// 25..124.
		if(getY() + height < 0) {
			Random ran = new Random();
			this.setPosition(ran.nextInt(700), 480);
			this.setSpeed(ran.nextInt(100) + 25);
		}
	}

}
