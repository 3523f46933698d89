/*
 * Robolectric tests of app start and exit as seen through the device's text dump of the screen:
 * the first screen is the menu with its logo, Play button and four backgrounds, and the device's
 * commands report the scene and sounds after each step. Play opens the game, back walks from game
 * to pause to menu, and back on the menu finishes the app, which has saved the high score by then.
 */
package com.telsatec.doodlesnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.telsatec.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starting: the app opens on the menu; Play opens a game; back on the menu closes the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	final Device device = new Device();

	@Test
	public void startShowsTheMenu() {
		device.start();
		assertEquals(800, Skeleton.CAMERA_WIDTH);
		assertEquals(487, Skeleton.CAMERA_HEIGHT);
		String screen = device.show();
		assertTrue(screen, screen.startsWith("MenuScene"));
		// The logo is centred: (800 - 644) / 2 = 78.
		assertTrue(screen, screen.contains("Sprite logo.png at 78,50 size 644x238"));
		assertTrue(screen, screen.contains("Sprite button.png at 337,333"));
		assertEquals(4, screen.split("Sprite bg").length - 1);
	}

	@Test
	public void playOpensAGameAndBackOnTheMenuClosesTheApp() {
		Skeleton app = device.start();
		// The device answers each command with the command, the resulting scene and any sound
		// played.
		assertEquals("touch 400 375: SnakeScene, sound click.mp3", device.execute("touch 400 375"));
		assertEquals("back: SnakeScene", device.execute("back"));
		assertEquals("back: MenuScene", device.execute("back"));
		assertEquals("back: app finished", device.execute("back"));
		// The high score key is saved by the time the app has finished.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("HIGH_SCORE"));
	}
}
