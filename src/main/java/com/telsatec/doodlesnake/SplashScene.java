/*
 * Shows a static splash screen. It loads splash.jpg from the assets into a 256×256 texture atlas,
 * uploads it, and draws it as one sprite scaled 1.5x near the centre of a white screen with
 * dithering on. Key presses are not consumed.
 */
package com.telsatec.doodlesnake;

import android.view.KeyEvent;

import com.telsatec.common.AbstractScene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class SplashScene extends AbstractScene {

	public SplashScene(Skeleton context, Camera camera, Scene parent) {
		super(context, camera, parent);
	}

	@Override
	protected void initResource() {

		this.setBackground(new Background(Color.WHITE));

		// The image is placed at the atlas origin, so it must fit within 256×256 pixels.
		BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(context.getTextureManager(), 256, 256,
				TextureOptions.DEFAULT);

		ITextureRegion splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas,
				context, "splash.jpg", 0, 0);

		// The atlas has to be loaded before the sprite can draw from its region.
		splashTextureAtlas.load();

		final Sprite splash = new Sprite(0, 0, splashTextureRegion, mEngine.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		splash.setScale(1.5f);
		// getWidth and getHeight give the unscaled size, so this centres the image at its unscaled
		// size.
		splash.setPosition((CAMERA_WIDTH - splash.getWidth()) * 0.5f, (CAMERA_HEIGHT - splash.getHeight()) * 0.5f);
		attachChild(splash);
	}

	@Override
	protected boolean onSubKeyDown(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

}
