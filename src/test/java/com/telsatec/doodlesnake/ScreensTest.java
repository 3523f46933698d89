/*
 * Robolectric tests for the screens shown as child scenes of the menu: high scores, about, popup
 * and splash, plus the sound thread started from the activity. Each test starts the app and keeps
 * its menu scene as the parent; taps go to the centre of a button through the device, and Text
 * children are picked by their index in the scene, so the tests depend on the order in which each
 * scene attaches them. The popup listener records every callback with its action id for later
 * checking.
 */
package com.telsatec.doodlesnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.telsatec.common.InterfacePopup;
import com.telsatec.common.RS;
import com.telsatec.device.Device;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.algorithm.collision.RectangularShapeCollisionChecker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens shown over the menu (high scores, about, popup, splash) and the sound thread. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	final Device device = new Device();
	Skeleton app;
	Scene menu;
	/**
	 * Records callbacks in order as "ok <id>" or "cancel <id>".
	 */
	final List<String> calls = new ArrayList<String>();
	final InterfacePopup listener = new InterfacePopup() {
		public void onOk(int action) {
			calls.add("ok " + action);
		}

		public void onCancel(int action) {
			calls.add("cancel " + action);
		}
	};

	@Before
	public void start() {
		app = device.start();
		menu = app.getEngine().getScene();
	}

	private void tap(RectangularShape button) {
		// Touches the centre of the shape.
		device.touch(TouchEvent.ACTION_DOWN, button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2);
	}

	private static Text text(Scene scene, int child) {
		// Relies on the child order the scene was built with.
		return (Text) scene.getChildren().get(child);
	}

	private PopupScene popup() {
		PopupScene popup = new PopupScene(app, app.camera, menu, listener);
		// Action id 7 must come back unchanged in both callbacks.
		popup.setActionId(7);
		menu.setChildScene(popup);
		return popup;
	}

	@Test
	public void endlessScoresKeepTheBest15AndListTheTop10BestFirst() {
		app.saveEndlessHighScore(5);
		HighscoreScene scores = new HighscoreScene(app, app.camera, menu);
		assertEquals("1. 5", text(scores, 3).getText());
		// Empty ranks show with nothing after the number.
		assertEquals("2. ", text(scores, 4).getText());
		for (int i = 0; i < 20; i++) {
			// i * 7 % 20 + 1 yields each of 1 to 20 once, because 7 and 20 share no factor;
			// together with the earlier 5, the best 15 are 6 to 20, stored in ascending order
			// behind "@".
			app.saveEndlessHighScore(i * 7 % 20 + 1);
		}
		assertEquals("@6@7@8@9@10@11@12@13@14@15@16@17@18@19@20",
				PreferenceManager.getDefaultSharedPreferences(app).getString("endless_score", ""));
		scores = new HighscoreScene(app, app.camera, menu);
		menu.setChildScene(scores);
		assertEquals("High Score", text(scores, 2).getText());
		assertEquals("1. 20", text(scores, 3).getText());
		assertEquals("5. 16", text(scores, 7).getText());
		// Ranks 6 to 10 go in a second column on the same rows as 1 to 5, more than 150 further
		// right, with a two-space indent.
		assertEquals("  6. 15", text(scores, 8).getText());
		assertEquals("10. 11", text(scores, 12).getText());
		assertEquals(text(scores, 3).getY(), text(scores, 8).getY(), 0);
		assertTrue(text(scores, 8).getX() > text(scores, 7).getX() + 150);
		// A touch away from the button leaves the screen open.
		device.touch(TouchEvent.ACTION_DOWN, 10, 10);
		assertSame(scores, menu.getChildScene());
		tap(scores.btYes);
		assertFalse(menu.hasChildScene());
		menu.setChildScene(scores);
		// Any key closes the screen and reports the key as handled.
		assertTrue(scores.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		assertFalse(menu.hasChildScene());
	}

	@Test
	public void aboutShowsLogosAndTextAndOpensMailOrTheStore() {
		AboutScene about = new AboutScene(app, app.camera, menu);
		menu.setChildScene(about);
		List<Entity> parts = about.getChildren();
		assertSame(RS.logo, ((Sprite) parts.get(0)).getTextureRegion());
		assertSame(RS.logo1, ((Sprite) parts.get(1)).getTextureRegion());
		for (int i = 2; i <= 4; i++) {
			assertTrue(text(about, i).getText().length() > 0);
			// Each text sits below the element before it without overlapping it, and the last
			// stays above the rate button.
			assertFalse(text(about, i).collidesWith((RectangularShape) parts.get(i - 1)));
		}
		assertTrue(text(about, 4).getY() + text(about, 4).getHeight() < about.rate.getY());
		device.touch(TouchEvent.ACTION_DOWN, 10, 10);
		assertNull(shadowOf(app).getNextStartedActivity());
		tap(about.email);
		// The mail button opens a chooser that wraps a send intent.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		tap(about.rate);
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The rate button opens the store page for the app's package.
		assertEquals("market://details?id=com.telsatec.doodlesnake", store.getDataString());
		// From now on, an intent that no activity handles makes the launch fail, so the rate
		// button falls back to a toast.
		shadowOf(app.getApplication()).checkActivities(true);
		tap(about.rate);
		assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void popupCallsTheListenerWithTheActionIdAndPlacesTitles() {
		PopupScene popup = popup();
		tap(popup.btYes);
		// Yes calls onOk but leaves the popup open; No calls onCancel and closes it.
		assertSame(popup, menu.getChildScene());
		tap(popup.btNo);
		assertFalse(menu.hasChildScene());
		assertEquals(List.of("ok 7", "cancel 7"), calls);
		assertTrue(popup.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		popup.setTitle("Quit?");
		Text title = text(popup, 3);
		// The vertical room left for a single title: the panel height less the 20 margin and the
		// button height.
		float free = popup.spr.getHeight() - 20 - popup.btYes.getHeight();
		assertEquals(400, title.getX() + title.getWidth() / 2, 0.01);
		assertEquals(popup.spr.getY() + (free - title.getHeight()) / 2, title.getY(), 0.01);
		popup.setTitle("Game over", "Play again?");
		Text first = text(popup, 4), second = text(popup, 5);
		// Two lines: the first is 20 below the panel top and the second 20 below the first, both
		// centred at x 400.
		assertEquals(popup.spr.getY() + 20, first.getY(), 0.01);
		assertEquals(first.getY() + first.getHeight() + 20, second.getY(), 0.01);
		assertEquals(400, second.getX() + second.getWidth() / 2, 0.01);
		// With one button, Yes is centred and No is detached, so a tap where No was calls nothing.
		popup.setOneButton();
		assertEquals(400, popup.btYes.getX() + popup.btYes.getWidth() / 2, 0.01);
		assertFalse(popup.getChildren().contains(popup.btNo));
		menu.setChildScene(popup);
		tap(popup.btNo);
		assertSame(popup, menu.getChildScene());
		assertEquals(2, calls.size());
	}

	@Test
	public void splashImageIsCentredOnTheCamera() {
		SplashScene splash = new SplashScene(app, app.camera, null);
		Sprite image = (Sprite) splash.getChildren().get(0);
		assertEquals("splash.jpg", image.getTextureRegion().getName());
		float[] corners = new float[8];
		RectangularShapeCollisionChecker.fillVertices(image, corners);
		// fillVertices gives opposite corners at indices 0,1 and 4,5; their sums equal the camera
		// size, so the image is centred, and it is 384 wide.
		assertEquals(800, corners[0] + corners[4], 0.01);
		assertEquals(487, corners[1] + corners[5], 0.01);
		assertEquals(384, corners[4] - corners[0], 0.01);
	}

	@Test
	public void soundThreadRepeatsTheSpeedUpSoundUntilStopped() throws Exception {
		app.startSound();
		Thread first = app.sm;
		// A second start ends the first thread within two seconds and replaces it.
		app.startSound();
		first.join(2000);
		assertFalse(first.isAlive());
		Thread loop = app.sm;
		int before = RS.sounds[RS.SOUND_SPEEDUP].getPlayCount();
		// Waits up to 5 seconds for two more plays of the speed-up sound.
		for (int i = 0; i < 50 && RS.sounds[RS.SOUND_SPEEDUP].getPlayCount() < before + 2; i++) {
			Thread.sleep(100);
		}
		// stopSound ends the loop thread.
		app.stopSound();
		loop.join(2000);
		assertFalse(loop.isAlive());
		assertTrue(RS.sounds[RS.SOUND_SPEEDUP].getPlayCount() >= before + 2);
	}
}
