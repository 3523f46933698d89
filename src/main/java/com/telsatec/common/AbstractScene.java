/*
 * Base for plain game scenes, with the same caching and initResource hook as the menu base. Its
 * back-key handling first offers every key to the subclass's onSubKeyDown. Only when that returns
 * false does back close a child scene or switch to the parent through showParent.
 */
package com.telsatec.common;

import android.view.KeyEvent;

import com.telsatec.doodlesnake.Skeleton;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;

public abstract class AbstractScene extends Scene implements InterfaceScene {

	protected Skeleton context;
	protected Engine mEngine;
	protected Camera camera;
	protected float CAMERA_WIDTH;
	protected float CAMERA_HEIGHT;

	protected AbstractScene instance = this;

	protected Scene parent;

	public AbstractScene(Skeleton context, Camera camera, Scene parent) {

		mEngine = context.getEngine();
		this.camera = camera;
		this.context = context;
		this.parent = parent;
		CAMERA_WIDTH = camera.getWidth();
		CAMERA_HEIGHT = camera.getHeight();
		initResource();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A subclass that returns true here takes over the key completely, including back.
		if (onSubKeyDown(keyCode, event)) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (hasChildScene()) {
				this.clearChildScene();
			} else {
				if (parent == null) {
					return false;
				}
				showParent();
			}
		}
		return true;
	}

	/**
	 * The scene is detached before the parent is set, and nothing happens without a parent.
	 */
	protected boolean showParent() {
		if (parent == null) {
			return false;
		}
		this.detachSelf();
		mEngine.setScene(parent);
		return true;

	}

	protected abstract boolean onSubKeyDown(int keyCode, KeyEvent event);

	protected abstract void initResource();

	public Skeleton getContext() {
		return context;
	}

	public Engine getEngine() {
		return mEngine;
	}
}
