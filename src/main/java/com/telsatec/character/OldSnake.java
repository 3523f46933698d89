/*
 * Moves a three-sprite snake a quarter of the head's width per move call, wrapping around the
 * camera edges, and steers it from queued touches. onTouch turns a touch into a swipe
 * perpendicular to the current heading, and onSwipe queues it. Each move shifts the head, passes
 * each segment's position, rotation and tile one place down the body, then applies at most one
 * queued turn. A turn therefore moves the snake on the call after it is dequeued, and the head's
 * rotation catches up on that same call.
 */
package com.telsatec.character;

import android.widget.Toast;

import com.telsatec.common.GraphicsUtils;
import com.telsatec.common.Logger;
import com.telsatec.doodlesnake.Skeleton;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class OldSnake {
	final String[] DIRECTION = {"UP", "RIGHT", "DOWN", "LEFT"};
	
	/**
	 * Direction values run clockwise from UP, so direction * 90 in move gives the head rotation 0,
	 * 90, 180 or 270.
	 */
	final int UP = 0;
	final int DOWN = 2;
	final int RIGHT = 1;
	final int LEFT = 3;
	
//	dynamic snake vars
	Skeleton context;
	ITiledTextureRegion regHead, regBody, regTail;
	List<AnimatedSprite> aChild;
	Scene mParent;
	/**
	 * Pending turns in arrival order; onSwipe appends under lockSwipe, and move takes at most one
	 * from the front per call.
	 */
	List<Integer> actions = new ArrayList<Integer>();
	
//	snake to room config vars
	float step;
	float plusX, plusY;
	int direction = LEFT;

	public OldSnake(Skeleton context, Scene sampleScene, float pX, float pY) {
		this.context = context;
		mParent = sampleScene;
		regHead = GraphicsUtils.tiledregion("ui", "head", 2);
		regBody = GraphicsUtils.tiledregion("ui", "body", 4);
		regTail = GraphicsUtils.tiledregion("ui", "tail", 2);
		aChild = new ArrayList<AnimatedSprite>();
		initSnake(pX, pY);
	}
	
	/**
	 * Last accepted swipe, so a repeated identical swipe is dropped even when the earlier one was
	 * rejected in move or is still waiting.
	 */
	int lastSwipe = -1;
	private Object lockSwipe = new Object();
	
	private void initSnake(float pX, float pY) {
		AnimatedSprite aHead = new AnimatedSprite(pX, pY, regHead, context.getVertexBufferObjectManager());
		// Body pieces start one and two head widths left of the head, with rotation 90 matching
		// the RIGHT heading set below, so the first move is not treated as a corner.
		AnimatedSprite aBody1 = new AnimatedSprite(pX - aHead.getWidth(), pY, regBody, context.getVertexBufferObjectManager());
		AnimatedSprite aBody2 = new AnimatedSprite(pX - aHead.getWidth() * 2, pY, regBody, context.getVertexBufferObjectManager());
		aHead.setRotation(90);
		aBody1.setRotation(90);
		aBody2.setRotation(90);
		aHead.setScale(0.25f);
		aBody1.setScale(0.25f);
		aBody2.setScale(0.25f);
		aChild.add(aHead);
		aChild.add(aBody1);
		aChild.add(aBody2);
		mParent.attachChild(aHead);
		mParent.attachChild(aBody1);
		mParent.attachChild(aBody2);
		
		// Must be set before setDirection, which copies it into plusX or plusY.
		step = aHead.getWidth() / 4;
		setDirection(RIGHT);
	}
	
	/**
	 * After a known direction exactly one of plusX and plusY is non-zero; any other value leaves
	 * both unchanged.
	 */
	private void setDirection(int direction) {
		this.direction = direction;
		switch (direction) {
		case UP:
			Logger.debug("turn up");
			plusX = 0;
			plusY = -step;
			break;
		case RIGHT:
			Logger.debug("turn right");
			plusX = step;
			plusY = 0;
			break;
		case DOWN:
			Logger.debug("turn down");
			plusX = 0;
			plusY = step;
			break;
		case LEFT:
			Logger.debug("turn left");
			plusX = -step;
			plusY = 0;
			break;
		}
	}
	
	/**
	 * A horizontal heading uses the touch's Y against the head to pick DOWN or UP, and a vertical
	 * heading uses X to pick RIGHT or LEFT, so the request is always a turn relative to the
	 * current heading.
	 */
	public void onTouch(float pX, float pY) {
		if((direction == LEFT || direction == RIGHT)) {
			if(pY > aChild.get(0).getY()) {
				onSwipe(DOWN);
			} else {
				onSwipe(UP);
			}
		} else {
			if(pX > aChild.get(0).getX()) {
				onSwipe(RIGHT);
			} else {
				onSwipe(LEFT);
			}
		}
	}

	public void onSwipe(int swipe) {
		//locking
		synchronized (lockSwipe) {
			//checking recent swipe, accept different only
			if(lastSwipe != swipe) {
				lastSwipe = swipe;
				actions.add(swipe);
			}
		}
	}
	
	public void move() {

		float currentX, currentY;
		float oldRotation;
		
		Sprite head = aChild.get(0);
		currentX = head.getX();
		currentY = head.getY();

		//process head - move Node
		if (plusX > 0) {
			// Wraps past the far edge: with plusX 5 and x at CAMERA_WIDTH - 2, the sum is
			// CAMERA_WIDTH + 3, so x becomes 3.
			head.setX(head.getX() + plusX >= Skeleton.CAMERA_WIDTH ? head.getX()
					+ plusX - Skeleton.CAMERA_WIDTH : head.getX() + plusX);
		} else if (plusX < 0) {
			head.setX(head.getX() + plusX < 0 ? head.getX() + plusX
					+ Skeleton.CAMERA_WIDTH : head.getX() + plusX);
		} else if (plusY > 0) {
			head.setY(head.getY() + plusY >= Skeleton.CAMERA_HEIGHT ? head.getY()
					+ plusY - Skeleton.CAMERA_HEIGHT : head.getY() + plusY);
		} else if (plusY < 0) {
			head.setY(head.getY() + plusY < 0 ? head.getY() + plusY
					+ Skeleton.CAMERA_HEIGHT : head.getY() + plusY);
		}
		//process head - Rotate
				oldRotation = head.getRotation();
				float newRotation;
				boolean isCorner = false;
				newRotation = direction * 90;
				// The head's old rotation differs from the heading only on the first move after
				// setDirection changed it, which marks a corner.
				if(newRotation != oldRotation) isCorner = true;
				head.setRotation(newRotation);
				//rotation of the segment right behind the head at a corner
				float specialRotate = 0;
				if(isCorner) {
					// Example: old 90 (RIGHT) to new 0 (UP) gives 180 for the piece behind the
					// head, and to new 180 (DOWN) gives 90.
					switch ((int)oldRotation) {
					case 0:
						specialRotate = newRotation == 90 ? 0 : 90;
						break;
					case 90:
						specialRotate = newRotation == 0 ? 180 : 90;
						break;
					case 180:
						specialRotate = newRotation == 90 ? 270 : 180;
						break;
					case 270:
						specialRotate = newRotation == 0 ? 270 : 0;
						break;
					}
				}
				//process other sprites - each takes the previous one's position, rotation and tile
				int i;
				int tileTemp;
				// Starting at 0 gives piece 1 tile 0 on straight moves; each later piece takes the
				// tile the piece ahead had before this move, so corner tile 2 travels down the
				// body.
				int tile = 0;
				float tempX;
				float tempY;
				for (i = 1; i < aChild.size(); i++) {
					AnimatedSprite aBody = aChild.get(i);
					tempX = aBody.getX();
					tempY = aBody.getY();
					oldRotation = aBody.getRotation();
					tileTemp = aBody.getCurrentTileIndex();
					aBody.setPosition(currentX, currentY);
					if(i == 1 && isCorner) {
						aBody.setCurrentTileIndex(2);
						aBody.setRotation(specialRotate);
					} else {
						aBody.setCurrentTileIndex(tile);
						aBody.setRotation(newRotation);
					}
					
					currentX = tempX;
					currentY = tempY;
					newRotation = oldRotation;
					tile = tileTemp;
				}
				// A dequeued turn is applied only if it is perpendicular to the current heading;
				// otherwise it is discarded without effect.
				if (actions.size() > 0) {
					switch (actions.get(0).intValue()) {
					case LEFT:
					case RIGHT:
						if(direction == UP || direction == DOWN) setDirection(actions.get(0).intValue());
						break;
					case UP:
					case DOWN:
						if(direction == LEFT || direction == RIGHT) setDirection(actions.get(0).intValue());
						break;
					}
					actions.remove(0);
				}
	}
	
	public void showToast(final String msg) {
		// Toast must be shown on the UI thread, so the call is posted through runOnUiThread.
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
}
