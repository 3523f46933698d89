/*
 * Base for menu scenes. The constructor caches the engine, camera and camera size from the given
 * Skeleton, then calls the subclass's initResource. It registers the scene as its own item click
 * listener, so every click is forwarded to onSubMenuItemClicked. The back key first closes an open
 * child scene; otherwise it detaches this scene and makes the parent current.
 */
package com.telsatec.common;

import android.view.KeyEvent;

import com.telsatec.doodlesnake.Skeleton;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;

/**
 * General menuScene should extends this class
 * 
 */
public abstract class AbstractMenuScene extends MenuScene implements
		InterfaceScene, MenuScene.IOnMenuItemClickListener {

	protected Skeleton context;
	protected Engine mEngine;
	protected Camera camera;
	protected float CAMERA_WIDTH;
	protected float CAMERA_HEIGHT;

	protected Scene parent;

	public AbstractMenuScene(Skeleton context, Camera camera, Scene parent) {
		super(camera);
		mEngine = context.getEngine();
		this.camera = camera;
		this.context = context;
		this.parent = parent;
		CAMERA_WIDTH = camera.getWidth();
		CAMERA_HEIGHT = camera.getHeight();
		// initResource runs inside this constructor, before subclass field initializers, so a
		// subclass field it sets can later be overwritten by that field's initializer.
		initResource();

		this.setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.hasChildScene()) {
				this.clearChildScene();
			} else {
				if (parent == null) {
					// Only here is false returned, meaning the key was not handled; every other
					// key and path returns true.
					return false;
				}
				this.detachSelf();
				mEngine.setScene(parent);
			}
		}
		return true;
	}

	protected abstract void initResource();

	protected abstract boolean onSubMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY);

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		return onSubMenuItemClicked(pMenuScene, pMenuItem, pMenuItemLocalX,
				pMenuItemLocalY);
	}

}
