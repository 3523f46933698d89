/*
 * Robolectric tests that play the snake game the way a player would: play() taps the Play button
 * on the menu and returns the SnakeScene, device.pass advances game time, a touch on the left or
 * right half holds steering until released, and back pauses or leaves. Sprites are found by their
 * texture names, ball.png for the head and body and ball1.png for the food; feed() puts the food
 * just ahead of the head and runs one step so that it is eaten. The tests also read and set scene
 * fields directly, such as the score, the score step, the step timer and the end-of-game flag.
 */
package com.telsatec.doodlesnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telsatec.common.Constans;
import com.telsatec.common.RS;
import com.telsatec.device.Device;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing a game from the menu, driven by the device's clock, touch and back key. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	final Device device = new Device();
	Skeleton app;

	@Before
	public void start() {
		app = device.start();
	}

	SnakeScene play() {
		// The Play button sits around (400, 375) on the menu.
		device.touch(TouchEvent.ACTION_DOWN, 400, 375);
		return (SnakeScene) app.getEngine().getScene();
	}

	Sprite find(String image) {
		// Returns the first matching child in scene order; for ball.png the tests treat this as
		// the head.
		for (Entity child : app.getEngine().getScene().getChildren()) {
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion().getName().equals(image)) {
				return (Sprite) child;
			}
		}
		return null;
	}

	int count(String image) {
		// Counts how often this sprite appears in the device's text dump of the screen.
		return device.show().split("Sprite " + image).length - 1;
	}

	/** Puts the ball just ahead of the head, so that the next step eats it. */
	void feed() {
		Sprite head = find("ball.png");
		// Assumes the snake is heading right: 15 to the right on the head's row is where the next
		// step lands.
		find("ball1.png").setPosition(head.getX() + 15, head.getY());
		device.pass(0.1f);
	}

	@Test
	public void steeringTurnsWhileTheScreenIsHeld() {
		play();
		Sprite head = find("ball.png");
		// One second of straight travel from the start puts the head at (490, 233).
		device.pass(1);
		assertEquals(490, head.getX(), 0.01);
		assertEquals(233, head.getY(), 0.01);
		// Holding the left half turns the snake upward, so y drops.
		device.touch(TouchEvent.ACTION_DOWN, 100, 200);
		device.pass(0.3f);
		assertTrue(head.getY() < 233);
		device.touch(TouchEvent.ACTION_UP, 100, 200);
		float y = head.getY();
		device.pass(0.1f);
		float step = head.getY() - y;
		device.pass(0.1f);
		// Once released, each 0.1 s step changes y by the same amount, so the snake keeps a
		// straight line.
		assertEquals(step, head.getY() - y - step, 0.01);
		// Holding the right half turns the other way, downward.
		device.touch(TouchEvent.ACTION_DOWN, 600, 200);
		device.pass(0.6f);
		y = head.getY();
		device.pass(0.1f);
		assertTrue(head.getY() > y);
	}

	@Test
	public void eatingMovesTheBallGrowsTheSnakeAndScores() {
		SnakeScene game = play();
		Sprite ball = find("ball1.png");
		int eaten = RS.sounds[RS.SOUND_EAT].getPlayCount();
		feed();
		// After the meal the food has been moved away from its place in front of the head.
		assertNotEquals(find("ball.png").getX() + 5, ball.getX(), 0.01);
		// After one meal the screen holds 12 ball.png sprites.
		assertEquals(12, count("ball.png"));
		assertEquals(eaten + 1, RS.sounds[RS.SOUND_EAT].getPlayCount());
		assertEquals("5", game.txtScore.getText());
		// Each meal adds 5, and the high score follows the score while the score is higher.
		assertEquals("5", game.txtHScore.getText());
		Constans.HIGH_SCORE = 100;
		feed();
		assertEquals("10", game.txtScore.getText());
		// A higher stored high score is shown unchanged.
		assertEquals("100", game.txtHScore.getText());
	}

	@Test
	public void passingFiftyPointsSpeedsUp() {
		SnakeScene game = play();
		// At 50, the next meal passes the first threshold: the score step becomes 6 and the step
		// timer drops to 0.09 s.
		game.intScore = 50;
		feed();
		assertEquals(6, game.scoreAdded);
		assertEquals(0.09f, game.snakeHandler.getTimerSeconds(), 0);
		float y = game.speedup.getY();
		// The speed-up sign appears next to the head, rises, and is parked at y -100 within 0.7 s.
		assertTrue(Math.abs(find("ball.png").getX() - game.speedup.getX()) < 20);
		device.pass(0.2f);
		assertTrue(game.speedup.getY() < y);
		device.pass(0.5f);
		assertEquals(-100, game.speedup.getY(), 0);
	}

	@Test
	public void eachTierRaisesPointsAndSpeedOnce() {
		SnakeScene game = play();
		game.scoreAdded = 6;
		int[] tiers = { 100, 200, 350, 500 };
		for (int i = 0; i < tiers.length; i++) {
			// The score is set 6 below the tier: the first addScore lands exactly on it and leaves
			// the step as it was, and the second goes past it, adding 1 to the step and taking
			// 0.01 s off the timer; for 100, 94 becomes 100 and then 106, giving step 7 and 0.08
			// s.
			game.intScore = tiers[i] - game.scoreAdded;
			game.addScore();
			assertEquals(6 + i, game.scoreAdded);
			game.addScore();
			assertEquals(7 + i, game.scoreAdded);
			assertEquals(0.08f - 0.01f * i, game.snakeHandler.getTimerSeconds(), 0.0001);
		}
		game = new SnakeScene(app, app.camera, null);
		// A fresh scene jumping straight to 1000 rises by only one step per call, however many
		// tiers lie below.
		game.intScore = 1000;
		game.addScore();
		assertEquals(6, game.scoreAdded);
	}

	@Test
	public void hittingAWallExplodesAndStopsTheGame() {
		SnakeScene game = play();
		int explosions = RS.sounds[RS.SOUND_EXPLOSE].getPlayCount();
		// Four seconds of straight travel reach the wall: one explosion sound and an animated
		// explosion on screen.
		device.pass(4);
		assertTrue(game.isEndgame);
		assertEquals(explosions + 1, RS.sounds[RS.SOUND_EXPLOSE].getPlayCount());
		assertTrue(device.show().contains("AnimatedSprite expl"));
		device.pass(1);
		// The game-over panel slides to y 193.5, and the head stays at x 760 from then on.
		assertEquals(193.5, game.gameover.getY(), 0.5);
		assertEquals(760, find("ball.png").getX(), 0.01);
		device.pass(1);
		assertEquals(760, find("ball.png").getX(), 0.01);
	}

	@Test
	public void runningIntoItsOwnBodyEndsTheGame() {
		SnakeScene game = play();
		// Fifteen meals make the snake long enough to reach itself.
		for (int i = 0; i < 15; i++) {
			feed();
		}
		assertFalse(game.isEndgame);
		device.touch(TouchEvent.ACTION_DOWN, 600, 200);
		// Holding the right half keeps it turning in a circle, so it runs into its body well
		// inside the board.
		device.pass(3);
		Sprite head = find("ball.png");
		assertTrue(game.isEndgame);
		assertTrue(head.getX() > 100 && head.getX() < 700 && head.getY() > 100 && head.getY() < 380);
	}

	@Test
	public void gameOverRestartsOnTouchAndBackLeavesToTheMenu() {
		SnakeScene game = play();
		feed();
		device.pass(5);
		// Touching after game over replaces the scene with a new game whose score starts at 0.
		device.touch(TouchEvent.ACTION_DOWN, 400, 240);
		SnakeScene next = (SnakeScene) app.getEngine().getScene();
		assertNotEquals(game, next);
		assertEquals(0, next.intScore);
		// Four seconds later the new game has ended too, and back returns to the menu.
		device.pass(4);
		device.back();
		assertTrue(app.getEngine().getScene() instanceof MenuScene);
	}

	@Test
	public void backPausesAndTheResumeButtonGoesOn() {
		SnakeScene game = play();
		// Back pauses: the head does not move for a whole second and the resume button slides to y
		// 193.5.
		device.back();
		float x = find("ball.png").getX();
		device.pass(1);
		assertEquals(x, find("ball.png").getX(), 0);
		assertEquals(193.5, game.resume.getY(), 0.5);
		// Tapping resume sends the button back up to y -70 within half a second and the snake
		// moves again.
		device.touch(TouchEvent.ACTION_DOWN, 400, 230);
		device.pass(0.5f);
		assertEquals(-70, game.resume.getY(), 0.5);
		assertTrue(find("ball.png").getX() > x);
		// The first back pauses again, and the second leaves to the menu.
		device.back();
		device.back();
		assertTrue(app.getEngine().getScene() instanceof MenuScene);
	}

	@Test
	public void helpTextsShowInTheFirstThreeGamesAndScaleAway() {
		// Each of the first three games shows the help texts; the fourth does not.
		for (int i = 0; i < 3; i++) {
			SnakeScene game = play();
			assertNotNull(game.leftText.getParent());
			device.back();
			device.back();
		}
		SnakeScene game = play();
		assertNull(game.leftText);
		// After a fresh start of the activity the texts show again.
		app = device.start();
		game = play();
		device.touch(TouchEvent.ACTION_DOWN, 600, 200);
		// By 10.25 s of play both texts have grown to about 1.1 times their size, with the same
		// scale, and they are detached between 11.35 s and 11.65 s.
		device.pass(10.25f);
		assertEquals(1.1f, game.leftText.getScaleX(), 0.02);
		assertEquals(game.leftText.getScaleX(), game.rightText.getScaleX(), 0);
		device.pass(1.1f);
		assertEquals(game.leftText.getScaleX(), game.rightText.getScaleX(), 0);
		assertNotNull(game.leftText.getParent());
		device.pass(0.3f);
		assertNull(game.leftText.getParent());
		assertNull(game.rightText.getParent());
	}

	@Test
	public void adsShowWhenAGameStartsAndHideLater() {
		play();
		View ad = app.findViewById(R.id.adViewId);
		assertEquals(View.VISIBLE, ad.getVisibility());
		device.touch(TouchEvent.ACTION_DOWN, 600, 200);
		// The banner shown at game start is gone after about 8 seconds.
		device.pass(8.1f);
		assertEquals(View.GONE, ad.getVisibility());
	}

	@Test
	public void highScoreIsSavedAndLoadedAtTheNextStart() {
		play();
		feed();
		device.back();
		device.back();
		// Leaving the app from the menu saves the high score, and the next start loads it.
		assertEquals("back: app finished", device.execute("back"));
		Constans.HIGH_SCORE = 0;
		app = device.start();
		assertEquals("5", play().txtHScore.getText());
		feed();
		feed();
		// The "restart" command recreates the activity, so the test fetches the new one before
		// playing again.
		device.execute("restart");
		app = device.activity();
		assertEquals("10", play().txtHScore.getText());
	}

	@Test
	public void theBallIsNeverPlacedInACorner() {
		SnakeScene game = play();
		Sprite ball = find("ball1.png");
		// generateBallPos is random, so 2000 draws are checked: never within 70 of a side on both
		// axes at once, and always wholly inside 780 by 437.
		for (int i = 0; i < 2000; i++) {
			game.snake.generateBallPos();
			boolean nearSide = ball.getX() < 70 || ball.getX() > 730;
			assertFalse(nearSide && (ball.getY() < 70 || ball.getY() > 387));
			assertTrue(ball.getX() + ball.getWidth() < 780 && ball.getY() + ball.getHeight() < 437);
		}
	}
}
