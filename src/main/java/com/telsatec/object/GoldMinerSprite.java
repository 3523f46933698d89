/*
 * An animated sprite that flies toward random targets in straight 60-tick legs driven by a
 * repeating timer, showing a left or right mouth child to face its heading. setMouth attaches the
 * two mouths and must run before the timer's first tick, because the callback toggles their
 * visibility. fly() loops frames 0 to 4 and registers the timer; isCatched() unregisters it and
 * loops frames 5 to 7 instead.
 */
package com.telsatec.object;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GoldMinerSprite extends AnimatedSprite {
	
	int typeId;
	String name;
	int point;
	float reduceSpeed;
	Sprite leftMouth;
	Sprite rightMouth;
	

	/** For motion */
	PhysicsHandler mPhysicsHandler;
	IUpdateHandler flyHandler;
	Random r = new Random();
	
	
	public GoldMinerSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.setCullingEnabled(true);
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public float getReduceSpeed() {
		return reduceSpeed;
	}

	public void setReduceSpeed(float reduceSpeed) {
		this.reduceSpeed = reduceSpeed;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	
	
	/**
	 * A left-mouth region 4 wide selects the offset (23,16), and any other width uses (45,33). The
	 * left mouth starts hidden and the right one shown.
	 */
	public void setMouth(ITextureRegion regLeftMouth, ITextureRegion regRightMouth, VertexBufferObjectManager vertex){
		if(regLeftMouth.getWidth() == 4){
			leftMouth = new Sprite(23, 16, regLeftMouth, vertex);
			rightMouth = new Sprite(23, 16, regRightMouth, vertex);
		} else {
			leftMouth = new Sprite(45, 33, regLeftMouth, vertex);
			rightMouth = new Sprite(45, 33, regRightMouth, vertex);
		}
		attachChild(leftMouth);
		attachChild(rightMouth);
		leftMouth.setVisible(false);
	}
	
	public void isCatched(){
		unregisterUpdateHandler(flyHandler);
		long[] frame = {200, 200, 200};
		this.animate(frame, 5, 7, true);
	}
	
	public void fly(){
		long[] frame = {200, 200, 200, 200, 200};
		this.animate(frame, 0, 4, true);
		// The handler is built only once, so its step counter and target survive an isCatched/fly
		// cycle, and a resumed flight continues the current leg.
		if(flyHandler == null){
			flyHandler = new TimerHandler(0.1f, true, new ITimerCallback(){
				int step = 0;
				float stepX;
				float stepY;
				int posX, posY;
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					
					// Each 0.1 s tick either moves one sixtieth of the way or, at step 0, picks a
					// target with x 0..799 and y 100..479. For example, going from x 200 to 500
					// gives stepX 5 and shows the right mouth. A leg lasts about 6 s plus the
					// picking tick.
					if(step == 0){
						posX = r.nextInt(800);
						posY = 100 + r.nextInt(380);
						stepX = (posX - getX()) / 60;
						stepY = (posY - getY()) / 60;
						step = 60;
						if(stepX > 0){ 
							leftMouth.setVisible(false);
							rightMouth.setVisible(true);
						}
						else {
							leftMouth.setVisible(true);
							rightMouth.setVisible(false);
						}
					}
					else {
						step--;
						setX(getX() + stepX);
						setY(getY() + stepY);
					}
					
				}
			});
		}
		registerUpdateHandler(flyHandler);
	}
	
	
	protected void onManagedUpdate(float pSecondsElapsed){
		super.onManagedUpdate(pSecondsElapsed);

	}
}
