/*
 * Builds the start menu: a white screen framed by four border strips from the "snake" texture
 * pack, a centred logo and one start button registered as a touch area. Pressing the button plays
 * the click sound and replaces the engine's scene with a new SnakeScene, with this menu as its
 * parent.
 */
package com.telsatec.doodlesnake;

import android.view.KeyEvent;
import android.widget.Toast;

import com.telsatec.character.Snake;
import com.telsatec.common.AbstractScene;
import com.telsatec.common.GraphicsUtils;
import com.telsatec.common.RS;
import com.telsatec.common.Res;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class MenuScene extends AbstractScene implements IOnAreaTouchListener
{	
	Sprite button;
	
	/**
	 * The UP, RIGHT, DOWN and LEFT constants below index this array, so each value matches its
	 * position here.
	 */
	final String[] DIRECTION = {"UP","RIGHT","DOWN","LEFT"};
	
	final int UP = 0;
	final int DOWN = 2;
	final int RIGHT = 1;
	final int LEFT = 3;
	
	Snake snake;
	
	public MenuScene(Skeleton context,Camera camera,Scene parent){
		super(context, camera, parent);
		// onAreaTouched passes this reference as the parent of the game scene.
		instance = this;
	}

	@Override
	protected void initResource()
	{
		setBackground(new Background(Color.WHITE));
		GraphicsUtils.newInstance();
		// The pack is registered under "snake" and then fetched by that name for each border
		// region.
		GraphicsUtils.addPacker("snake",GraphicsUtils.packer(context, "snake"));
		VertexBufferObjectManager vbo = context.getVertexBufferObjectManager();
		
		Sprite bgUp = new Sprite(0, 0, GraphicsUtils.getPacker("snake").get(Res.BGUP_ID),vbo);
		Sprite bgLeft = new Sprite(0, 0, GraphicsUtils.getPacker("snake").get(Res.BGLEFT_ID),vbo);
		Sprite bgDown = new Sprite(0, 0, GraphicsUtils.getPacker("snake").get(Res.BGBOTTOM_ID),vbo);
		Sprite bgRight = new Sprite(0, 0, GraphicsUtils.getPacker("snake").get(Res.BGRIGHT_ID),vbo);
		// Top and bottom strips stretch to the camera width and the sides to its height; bottom
		// and right are then moved to the far edges.
		bgUp.setWidth(CAMERA_WIDTH);
		bgDown.setWidth(CAMERA_WIDTH);
		bgLeft.setHeight(CAMERA_HEIGHT);
		bgRight.setHeight(CAMERA_HEIGHT);
		bgDown.setY(CAMERA_HEIGHT-bgDown.getHeight());
		bgRight.setX(CAMERA_WIDTH-bgRight.getWidth());
		attachChild(bgUp);
		attachChild(bgDown);
		attachChild(bgRight);
		attachChild(bgLeft);

		ITextureRegion reg = GraphicsUtils.region(context, "logo.png", 644, 238);
		Sprite logo = new Sprite(0, 0, reg,context.getVertexBufferObjectManager());
		logo.setPosition(CAMERA_WIDTH/2-logo.getWidth()/2, 50);
		attachChild(logo);
		
		ITextureRegion btReg = GraphicsUtils.region(context, "button.png", 127,84); 
		button = new Sprite(0,0,btReg,context.getVertexBufferObjectManager());
		// Centred, 20 px above the bottom strip.
		button.setPosition(CAMERA_WIDTH/2-button.getWidth()/2, bgDown.getY()-20-button.getHeight());
		attachChild(button);
		// Without this registration the area listener would not see touches on the button.
		registerTouchArea(button);

		setOnAreaTouchListener(this);
	}

	@Override
	protected boolean onSubKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}
	
	public void showToast(final String str){
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(context, str, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, ITouchArea touchArea,
			float localX, float localY)
	{
		switch(touchEvent.getAction()){
		case TouchEvent.ACTION_DOWN:
			RS.playSound(RS.SOUND_CLICK);
			// Each press builds a fresh SnakeScene rather than reusing one.
			SnakeScene snakeScene = new SnakeScene(context, camera, instance);
			mEngine.setScene(snakeScene);
			break;
		}
		return false;
	}
}
