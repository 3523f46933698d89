/*
 * Runs a chain of ball sprites that turns steadily while a touch is held, grows when its head hits
 * a target ball, and ends the game on hitting a wall or itself. The constructor lays out the chain
 * plus off-screen target and explosion sprites, and onTouchEvent sets a turning status that each
 * move reads. aPosX and aPosY hold each segment's position from the previous move, which the next
 * segment copies, so the body trails the head. Wall bounds come only from setWall.
 */
package com.telsatec.character;

import android.widget.Toast;

import com.telsatec.common.GraphicsUtils;
import com.telsatec.common.RS;
import com.telsatec.common.Res;
import com.telsatec.doodlesnake.Skeleton;
import com.telsatec.doodlesnake.SnakeScene;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Snake {
	final int IDLE = 0;
	final int UP = 1;
	final int DOWN = 2;
	
	/**
	 * Segments created at start, and segments added per target ball eaten.
	 */
	final int NUMBER_INIT = 10;
	final int NUMBER_ADD = 2;
	
	int status = IDLE;
	
	SnakeScene mParent;
	Skeleton context;
	List<Sprite> aBody;
	/**
	 * Entry k holds segment k's position as of the end of the previous move; move relies on this
	 * to shift the body by one slot.
	 */
	List<Float> aPosX, aPosY;
	AnimatedSprite explosion;
	
	//	borderline
	float wallUp;
	float wallLeft;
	float wallDown;
	float wallRight;
	
	Sprite desBall = null;
	
	//moving
	int theta = 0;

	public Snake(Skeleton context, SnakeScene mParent, float pX, float pY) {
		this.context = context;
		this.mParent = mParent;
		aBody = new ArrayList<Sprite>();
		aPosX = new ArrayList<Float>();
		aPosY = new ArrayList<Float>();		
		ITextureRegion reg = GraphicsUtils.getPacker("snake").get(Res.BALL_ID);
		int i;
		for(i = 0; i < NUMBER_INIT; i++) {
			Sprite spr = new Sprite(0, 0, reg, context.getVertexBufferObjectManager());
			if(aBody.isEmpty()) {
				spr.setPosition(Skeleton.CAMERA_WIDTH / 2 - spr.getWidth() / 2, 
						Skeleton.CAMERA_HEIGHT / 2 - spr.getHeight() / 2);
				aPosX.add(Skeleton.CAMERA_WIDTH / 2 - spr.getWidth() / 2);
				aPosY.add(Skeleton.CAMERA_HEIGHT / 2 - spr.getHeight() / 2);
			} else {
				// Each later segment sits one sprite width left of the one before it, forming a
				// horizontal line that ends at the centred head.
				spr.setPosition(aBody.get(i - 1).getX() - spr.getWidth(), aBody.get(i - 1).getY());
				aPosX.add(spr.getX());
				aPosY.add(spr.getY());
			}
			aBody.add(spr);
		}
		
		for(i = 0; i < NUMBER_INIT; i++) {
			mParent.attachChild(aBody.get(i));
		}
		
		// The target ball stays far off-screen until generateBallPos places it.
		desBall = new Sprite(-1000, -1000, GraphicsUtils.getPacker("snake").get(Res.BALL1_ID), context.getVertexBufferObjectManager());
		mParent.attachChild(desBall);
		
		ITiledTextureRegion tileReg = GraphicsUtils.tiledregion("snake", "expl", 23);
		explosion = new AnimatedSprite(-100, -100, tileReg, context.getVertexBufferObjectManager());
		explosion.setScale(5);
		mParent.attachChild(explosion);
	}

	private void explose(float x, float y) {
		RS.playSound(RS.SOUND_EXPLOSE);
		explosion.setPosition(x, y);
		// Plays the tiles once at 50 ms each, then parks the sprite off-screen again so it can be
		// reused.
		explosion.animate(50, false, new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
			}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				explosion.setPosition(-100, -100);
			}
		});
	}
	
	public void onTouchEvent(TouchEvent touchEvent) {
		if(touchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			float pX = touchEvent.getX();
			// The left half of the screen decreases theta and the right half increases it; release
			// stops turning, while other actions leave status as it is.
			if(pX < Skeleton.CAMERA_WIDTH / 2) status = UP;
			else status = DOWN;
		} else if(touchEvent.getAction() == TouchEvent.ACTION_UP){
			status = IDLE;
		}
	}

	public synchronized void move() {
		//modify theta
		if(status == DOWN) {
			theta += 10;
			// Each tick turns 10 degrees, and the wrap keeps theta in 0..359, so 350 + 10 becomes
			// 0.
			if(theta >= 360) theta -= 360;
		} else if(status == UP) {
			theta -= 10;
			if(theta < 0) theta += 360;
		} 
		//move snake to next position
		aBody.get(0).setX(aBody.get(0).getX() + (float) Math.cos(0.017453 * theta) * 10);
		aBody.get(0).setY(aBody.get(0).getY() + (float) Math.sin(0.017453 * theta) * 10);
		
		int i;
		
		// Segment i moves to where segment i-1 was last tick, then entry i-1 takes i-1's new
		// place; entry i is still unread-old when the next iteration uses it, so the shift works
		// front to back.
		for(i = 1; i < aBody.size(); i++) {
			aBody.get(i).setPosition(aPosX.get(i - 1).floatValue(), aPosY.get(i - 1).floatValue());
			aPosX.set(i - 1, aBody.get(i - 1).getX());
			aPosY.set(i - 1, aBody.get(i - 1).getY());
		}
		// The loop only refreshes entries up to the second-to-last, so the tail's entry is updated
		// here.
		aPosX.set(aBody.size() - 1, aBody.get(aBody.size() - 1).getX());
		aPosY.set(aBody.size() - 1, aBody.get(aBody.size() - 1).getY());
		// The method does not return after a collision, so the ball check below still runs on this
		// tick.
		if(isCollideWithWall() || isCollideSelf()) {
			explose(aBody.get(0).getX(), aBody.get(0).getY());
			mParent.endGame();
		}
		
		if(isCollideWithDesBall()) {
			generateBallPos();
			ITextureRegion reg = GraphicsUtils.getPacker("snake").get(Res.BALL_ID);
			for(i = 0; i < NUMBER_ADD; i++) {
				// New segments are stacked on the tail's current spot and spread out over later
				// ticks as the shift copies older positions into them.
				Sprite spr = new Sprite(aBody.get(aBody.size() - 1).getX(), aBody.get(aBody.size() - 1).getY(), reg, context.getVertexBufferObjectManager());
				aBody.add(spr);
				mParent.attachChild(spr);
				aPosX.add(spr.getX());
				aPosY.add(spr.getY());
			}
			mParent.addScore();
		}
	}
	
	private boolean isCollideWithDesBall() {
		Sprite head = aBody.get(0);
		return head.collidesWith(desBall);
	}

	private boolean isCollideWithWall() {
		boolean collided = false;
		Sprite head = aBody.get(0);
		// getX/getY are the sprite's top-left corner, so the far edges add its full width and
		// height.
		if(head.getX() <= wallLeft ||
				head.getX() + head.getWidth() >= wallRight) {
			collided = true;
		} else if(head.getY() <= wallUp ||
				head.getY() + head.getHeight() >= wallDown) {
			collided = true;
		}
		return collided;
	}

	private boolean isCollideSelf() {
		Sprite head = aBody.get(0);
		int i;
		//segments right behind the head always touch it
		for(i = 3; i < aBody.size(); i++) {
			if(head.collidesWith(aBody.get(i))) return true;
		}
		return false;
	}
	
	/**
	 * generateBallPos needs the walls to be set first, and wallRight must exceed wallLeft by more
	 * than the ball's width, and wallDown wallUp by more than its height, or nextInt throws.
	 */
	public void setWall(float wallUp, float wallDown, float wallLeft, float wallRight) {
		this.wallUp = wallUp;
		this.wallDown = wallDown;
		this.wallLeft = wallLeft;
		this.wallRight = wallRight;
	}
	
	public void generateBallPos(){
		float deadConer = 50;
		float x, y;
		Random r = new Random();
		//retry until the ball is outside the four corners
		while(true) {
			// x is the ball's left edge, from wallLeft up to but not including wallRight minus the
			// ball's width; with walls 0 and 480 and a 20-wide ball, nextInt(460) gives 0..459.
			x = r.nextInt((int) (wallRight - wallLeft - desBall.getWidth())) + wallLeft;
			y = r.nextInt((int) (wallDown - wallUp - desBall.getHeight())) + wallUp;
			// Rejects a point that lies within 50 units of a corner on both axes at once, so the
			// loop repeats until the ball lands outside all four 50 by 50 corner squares.
			if(!(x < wallLeft + deadConer && y < wallUp + deadConer
					|| x > wallRight - deadConer && y > wallDown - deadConer
					|| x > wallRight - deadConer && y < wallUp + deadConer
					|| x < wallLeft + deadConer && y > wallDown - deadConer)) break;
		}
		
		desBall.setPosition(x, y);
	}

	public void showToast(final String msg) {
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	public void showSpeedUp(Text text) {
		text.setPosition( aBody.get(0).getX(), aBody.get(0).getY());
		// Starts the text at the head and slides it 30 units toward smaller Y over half a second,
		// then parks it off-screen.
		text.registerEntityModifier(new MoveYModifier(0.5f, text.getY(), text.getY() - 30){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				pItem.setPosition(-100, -100);
				super.onModifierFinished(pItem);
			}
		});
	}
}
