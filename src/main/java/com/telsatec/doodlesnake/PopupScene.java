/*
 * Shows a confirmation box centred on the camera, with OK and Cancel buttons along its bottom edge
 * and one or two centred lines of text. Button taps go to an InterfacePopup callback together with
 * the stored action id, so one callback can tell several questions apart. The sprites are built in
 * initResource, and the title and one-button setters use them. Cancel also removes this scene from
 * its parent, while OK leaves that to the callback.
 */
package com.telsatec.doodlesnake;

import android.view.KeyEvent;

import com.telsatec.common.AbstractScene;
import com.telsatec.common.InterfacePopup;
import com.telsatec.common.RS;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;

public class PopupScene extends AbstractScene implements IOnSceneTouchListener {

	Sprite spr, btYes, btNo;
	InterfacePopup popup;
	int actionId;

	public PopupScene(Skeleton context, Camera camera, Scene parent) {
		super(context, camera, parent);
	}

	public PopupScene(Skeleton context, Camera camera, Scene parent,
			InterfacePopup popup) {
		super(context, camera, parent);
		this.popup = popup;
	}

	/**
	 * Disposes the Cancel button and centres OK on its own. The touch handler checks btNo's
	 * parent, so the detached button no longer reacts.
	 */
	public void setOneButton() {
		btNo.detachSelf();
		btNo.dispose();
		btYes.setX(CAMERA_WIDTH / 2f - btYes.getWidth() / 2);
		sortChildren();
	}

	public void setPopup(InterfacePopup popup) {
		this.popup = popup;
	}

	public void setTitle(String s1, String s2) {
		// Each Text is placed at the camera centre and then shifted left by half its measured
		// width, because the width is known only once the text exists. The first line sits 20
		// below the box top, and the second sits 20 below the first.
		Text txt = new Text(CAMERA_WIDTH / 2f, spr.getY() + 20, RS.whiteFont,
				s1, new TextOptions(HorizontalAlign.CENTER),
				context.getVertexBufferObjectManager());
		txt.setX(CAMERA_WIDTH / 2f - txt.getWidth() / 2);
		Text txt2 = new Text(CAMERA_WIDTH / 2f, txt.getY() + txt.getHeight()
				+ 20, RS.whiteFont, s2, new TextOptions(HorizontalAlign.CENTER),
				context.getVertexBufferObjectManager());
		txt2.setX(CAMERA_WIDTH / 2f - txt2.getWidth() / 2);
		attachChild(txt);
		attachChild(txt2);
	}

	public void setTitle(String s) {
		// Centres one line vertically in the space above the button row. With a box 200 high,
		// buttons 50 high and a 30 line height, the top is (200-20-50-30)/2 = 50 below the box,
		// leaving 50 above and 50 below the text.
		Text txt = new Text(CAMERA_WIDTH / 2f, spr.getY()
				+ (spr.getHeight() - 20 - RS.btOk.getHeight() - RS.whiteFont
						.getLineHeight()) / 2, RS.whiteFont, s,
				new TextOptions(HorizontalAlign.CENTER),
				context.getVertexBufferObjectManager());
		attachChild(txt);
		txt.setX((CAMERA_WIDTH - txt.getWidth()) / 2);
	}

	public int getActionId() {
		return actionId;
	}

	public void setActionId(int actionId) {
		this.actionId = actionId;
	}

	@Override
	protected void initResource() {
		setBackgroundEnabled(false);
		spr = new Sprite(camera.getCenterX() - RS.bgPopup.getWidth() / 2,
				camera.getCenterY() - RS.bgPopup.getHeight() / 2, RS.bgPopup,
				context.getVertexBufferObjectManager());
		attachChild(spr);
		// equal gap on both sides of and between the two buttons
		float gap = (spr.getWidth() - RS.btOk.getWidth() - RS.btCancel
				.getWidth()) / 3;
		// With a 400-wide box and 100-wide buttons, gap is about 66.7, so OK starts 66.7 in and
		// Cancel starts 233.3 in; both end 20 above the box bottom.
		btYes = new Sprite(spr.getX() + gap, spr.getHeight() + spr.getY()
				- RS.btOk.getHeight() - 20, RS.btOk, context.getEngine()
				.getVertexBufferObjectManager());
		attachChild(btYes);
		btNo = new Sprite(spr.getX() + gap * 2 + RS.btOk.getWidth(),
				spr.getHeight() + spr.getY() - RS.btCancel.getHeight() - 20,
				RS.btCancel, context.getEngine()
						.getVertexBufferObjectManager());
		attachChild(btNo);
		setOnSceneTouchListener(this);
	}

	@Override
	protected boolean onSubKeyDown(int keyCode, KeyEvent event) {
		System.out.println("Popup Scene");
		return true;
		
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Reacts only on finger down. It returns false, so the event is never reported as
		// consumed.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if (btYes.contains(pSceneTouchEvent.getX(),
					pSceneTouchEvent.getY())) {
				popup.onOk(actionId);

			} else if (btNo.getParent() != null && btNo.contains(pSceneTouchEvent.getX(),
					pSceneTouchEvent.getY())) {
				parent.clearChildScene();
				popup.onCancel(actionId);
			}
		}
		return false;
	}

}
