/*
 * Robolectric tests that start the app through a Device and then drive the shared helpers
 * directly: a minimal AbstractMenuScene subclass checks click forwarding and back-key handling,
 * and separate tests cover preference saving, sound and music control, texture-region lookup,
 * entity layout and colouring, and the speed table and stat resets. The @Before step starts the
 * activity first, then sets the sound asset folder and creates the DataSaver instance, because
 * DataSaver and SoundUtils are built from the running activity. Several tests change static state
 * (Skeleton.HD, Constans fields, the GraphicsUtils caches); the test that clears Skeleton.HD sets
 * it back to true before it ends.
 */
package com.telsatec.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telsatec.data.GameData;
import com.telsatec.device.Device;
import com.telsatec.doodlesnake.Skeleton;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared parts: the menu scene base, DataSaver, SoundUtils, GraphicsUtils, MUtil, GameData and Constans. */
@RunWith(RobolectricTestRunner.class)
public class CommonTest {
	/**
	 * Starts the activity, presses back and reports on the screen; each test gets a fresh Device.
	 */
	final Device device = new Device();
	Skeleton app;

	/**
	 * Smallest concrete menu scene: it loads no resources, remembers the last item clicked, and
	 * returns true only for a click at (1, 2), so a test can see that the coordinates reach it
	 * unchanged.
	 */
	static class Menu extends AbstractMenuScene {
		IMenuItem clicked;

		Menu(Skeleton app, Scene parent) {
			// The 800x487 camera matches the Skeleton camera size that StartTest asserts.
			super(app, new Camera(0, 0, 800, 487), parent);
		}

		@Override
		protected void initResource() {
		}

		@Override
		protected boolean onSubMenuItemClicked(MenuScene menu, IMenuItem item, float x, float y) {
			clicked = item;
			return x == 1 && y == 2;
		}
	}

	@Before
	public void start() {
		// The activity must exist before DataSaver.newInstance below, and the asset path is set
		// before any test adds a sound, so names such as "click.mp3" are looked up under mfx/.
		app = device.start();
		SoundUtils.setAssetPath("mfx/");
		DataSaver.newInstance(app);
	}

	private Sprite sprite() {
		// The positions asserted in the MUtil test imply that this sprite is 120 wide and 50 high.
		return new Sprite(0, 25, RS.btOk, app.getVertexBufferObjectManager());
	}

	private static void assertColour(float red, float green, float blue, Color colour) {
		// Only red, green and blue are compared, within 1e-6; alpha is ignored.
		assertArrayEquals(new float[] { red, green, blue },
				new float[] { colour.getRed(), colour.getGreen(), colour.getBlue() }, 1e-6f);
	}

	@Test
	public void menuSceneForwardsClicksAndBackClosesTheChildThenGoesToTheParent() {
		Scene home = app.getEngine().getScene();
		Menu menu = new Menu(app, home);
		IMenuItem item = new IMenuItem() {
		};
		// The listener hands the click straight to onSubMenuItemClicked, so it returns true only
		// because the coordinates are exactly 1 and 2.
		assertTrue(menu.getOnMenuItemClickListener().onMenuItemClicked(menu, item, 1, 2));
		assertSame(item, menu.clicked);
		app.getEngine().setScene(menu);
		menu.setChildScene(new Scene());
		// The first back only closes the child scene; the menu stays the engine's scene.
		device.back();
		assertFalse(menu.hasChildScene());
		assertSame(menu, app.getEngine().getScene());
		// With no child left, back returns to the parent scene given to the constructor.
		device.back();
		assertSame(home, app.getEngine().getScene());
		app.getEngine().setScene(new Menu(app, null));
		// A menu built with a null parent finishes the activity on back.
		device.back();
		assertTrue(app.isFinishing());
	}

	@Test
	public void dataSaverCommitsWhenAskedAndJoinsArrays() {
		// With false, the value is only staged, so a read before commit still gives the default 0.
		DataSaver.saveInteger("i", 5, false);
		assertEquals(0, DataSaver.getInteger("i", 0));
		DataSaver.commit();
		assertEquals(5, DataSaver.getInteger("i", 0));
		// With true, the value is written at once and needs no commit call.
		DataSaver.saveString("s", "x", true);
		assertEquals("x", DataSaver.getString("s", null));
		// Elements are joined with "|" after conversion to strings, so getArray gives back
		// strings, not the original Integers.
		DataSaver.saveArray("a", new ArrayList<Object>(List.of(1, "b", 3)), true);
		assertEquals("1|b|3", DataSaver.getString("a", null));
		assertArrayEquals(new String[] { "1", "b", "3" }, DataSaver.getArray("a"));
		// The committed value is in the activity's shared preferences file with this name, opened
		// in mode 0.
		assertEquals(5, app.getSharedPreferences("REDANTZGAME-DATA", 0).getInt("i", 0));
		// Reopening with another file name switches storage, so the key committed earlier reads as
		// the default.
		DataSaver.newInstance(app, "other");
		assertEquals(0, DataSaver.getInteger("i", 0));
	}

	@Test
	public void soundUtilsPlaysByKeyPausesAndSavesMute() {
		SoundUtils sound = SoundUtils.newInstance(app);
		// A file that cannot be loaded gives null and nothing is registered under JUMP.
		assertNull(sound.addSound(SoundUtils.JUMP, "missing.mp3"));
		Sound click = sound.addSound(SoundUtils.CLICK, "click.mp3");
		// Adding again under a key that already holds a sound returns the existing Sound and
		// ignores the new file name.
		assertSame(click, sound.addSound(SoundUtils.CLICK, "eat.ogg"));
		Music music = sound.addMusic(SoundUtils.BG, "background.mp3");
		sound.playSnd(SoundUtils.CLICK);
		// JUMP has no sound, so this call plays nothing.
		sound.playSnd(SoundUtils.JUMP);
		sound.mute(SoundUtils.KEY_SOUND);
		sound.playSnd(SoundUtils.CLICK);
		// Only the call before the mute counts: one play in total.
		assertEquals(1, click.getPlayCount());
		sound.playMusic(SoundUtils.BG);
		sound.volume(SoundUtils.BG, 0.3f);
		assertTrue(music.isPlaying() && music.isLooping());
		assertEquals(0.3f, music.getVolume(), 0);
		sound.pauseMusic();
		assertTrue(music.isPaused());
		sound.resumeMusic();
		assertTrue(music.isPlaying());
		// Muting music pauses the music that is playing, and unmuting resumes it.
		sound.mute(SoundUtils.KEY_MUSIC);
		assertTrue(music.isPaused());
		sound.unmute(SoundUtils.KEY_MUSIC);
		assertTrue(music.isPlaying());
		sound.stopMusic(SoundUtils.BG);
		// After stopMusic, resumeMusic does not start the track again.
		sound.resumeMusic();
		assertFalse(music.isPlaying() || music.isPaused());
		// A new instance reads the mute flags back through DataSaver: sound stays muted, music was
		// unmuted above.
		sound = SoundUtils.newInstance(app);
		assertFalse(sound.getSndOpt());
		assertTrue(sound.getMusicOpt());
		sound.unmute(SoundUtils.KEY_SOUND);
		assertTrue(DataSaver.getBoolean(SoundUtils.KEY_SOUND, false));
	}

	@Test
	public void graphicsUtilsFindsRegionsAcrossPacksAndCachesThem() {
		// Registers the "ui" pack so that region lookups search it as well as "snake".
		GraphicsUtils.addPacker("ui", GraphicsUtils.packer(app, "ui"));
		assertNull(GraphicsUtils.packer(app, "missing"));
		// Builds 23 tiles from frames named expl1.png to expl23.png; tile 22, the last, is
		// expl23.png.
		TiledTextureRegion expl = GraphicsUtils.tiledregion("snake", "expl", 23);
		assertEquals(23, expl.getTileCount());
		assertEquals("expl23.png", expl.getTextureRegion(22).getName());
		// Tiled regions are cached by name, so a later call with another count returns the same
		// 23-tile object.
		assertSame(expl, GraphicsUtils.tiledregion("snake", "expl", 5));
		ITextureRegion ball = GraphicsUtils.region("ball.png");
		assertSame(GraphicsUtils.getPacker("snake").get("ball.png"), ball);
		// head1.png is found in the "ui" pack although no pack name is given, so region searches
		// every registered pack.
		assertSame(GraphicsUtils.getPacker("ui").get("head1.png"), GraphicsUtils.region("head1.png"));
		assertNull(GraphicsUtils.region("none.png"));
		// A name that no pack holds is not cached.
		assertFalse(GraphicsUtils.getInstance().regions.containsKey("none.png"));
		GraphicsUtils.addRegion("ball.png", RS.logo);
		GraphicsUtils.getInstance().packerLibs.clear();
		// The earlier ball entry survives addRegion, and it is still found after every packer is
		// removed, so the answer comes from the cache.
		assertSame(ball, GraphicsUtils.region("ball.png"));
		// This overload loads a single image by name and size rather than from a pack.
		ITextureRegion logo = GraphicsUtils.region(app, "logo.png", 644, 238);
		assertEquals("logo.png", logo.getName());
	}

	@Test
	public void mUtilCentresDistributesHidesAndColours() {
		Sprite a = sprite(), b = sprite(), c = sprite();
		// The sprite is 120 wide: 20 + (300 - 120) / 2 = 110.
		MUtil.alignCenterX(20, a, 300);
		assertEquals(110, a.getX(), 0);
		MUtil.centerEntity(a, 800f, 480f);
		// (480 - 50) / 2 = 215.
		assertEquals(215, a.getY(), 0);
		MUtil.centerEntityWithPoint(a, 100, 50);
		// The point becomes the sprite's centre: 100 - 120 / 2 = 40 and 50 - 50 / 2 = 25.
		assertEquals(40, a.getX(), 0);
		assertEquals(25, a.getY(), 0);
		// The three 120-wide sprites fill exactly 370 - 10 = 360, so they sit side by side at 10,
		// 130 and 250 with no gaps.
		MUtil.distributeHorizontal(10, 370, new RectangularShape[] { a, b, c });
		assertEquals(10, a.getX(), 0);
		assertEquals(130, b.getX(), 0);
		assertEquals(250, c.getX(), 0);
		MUtil.freezeEntity(a);
		assertFalse(a.isVisible() || !a.isIgnoreUpdate());
		MUtil.unfreezeEntity(a);
		assertTrue(a.isVisible() && !a.isIgnoreUpdate());
		// With count 1 only b, the first entry, is hidden, and c stays visible.
		MUtil.invisibleEntity(1, new IEntity[] { b, c });
		assertFalse(b.isVisible() || !c.isVisible());
		// Channels are scaled from 0-255 to 0-1: 51 / 255 = 0.2.
		MUtil.setColor(a, android.graphics.Color.rgb(255, 0, 51));
		assertColour(1, 0, 0.2f, a.getColor());
		// Palette entry 3 sets pure green.
		MUtil.setColorByIndex(a, 3);
		assertColour(0, 1, 0, a.getColor());
		// Without a colour argument, a colour from MUtil.COLOR is picked, so the test rebuilds the
		// packed int by rounding each channel times 255 and looks for it in the palette.
		MUtil.setColor(b);
		int rgb = android.graphics.Color.rgb(Math.round(b.getColor().getRed() * 255),
				Math.round(b.getColor().getGreen() * 255), Math.round(b.getColor().getBlue() * 255));
		assertTrue(java.util.Arrays.stream(MUtil.COLOR).anyMatch(entry -> entry == rgb));
	}

	@Test
	public void gameDataSpeedsFollowTheHdFlagAndStatsReset() {
		assertTrue(Skeleton.HD);
		GameData data = GameData.newInstance();
		assertSame(data, GameData.getInstance());
		assertEquals(400, data.getSpeedGame());
		assertEquals(2, GameData.ACCELERATION, 0);
		assertEquals(200, data.getVelocityXNormal(), 0);
		assertEquals(266, data.getVelocityXMaxAtTime(), 0);
		assertEquals(60, data.getScoreTripleKill());
		// Each call flips the sign of the fall velocity, starting at -400.
		assertEquals(-400, data.setVelocityWhenFall(), 0);
		assertEquals(400, data.setVelocityWhenFall(), 0);
		Skeleton.HD = false;
		// The constructor also recomputes the static ACCELERATION, so the values below follow the
		// flag that was in force when the object was built: each non-HD speed is about two thirds
		// of its HD value.
		data = new GameData();
		assertEquals(267, data.getSpeedGame());
		assertEquals(1.5f, GameData.ACCELERATION, 0);
		assertEquals(133, data.getVelocityXNormal(), 0);
		assertEquals(178, data.getVelocityXMaxAtTime(), 0);
		Skeleton.HD = true;
		Constans.curLevel = 3;
		Constans.money = Constans.additionPoint = Constans.totalPoint = Constans.HIGH_SCORE = 9;
		Constans.hasBomb = Constans.hasStrength = Constans.gremlins = Constans.moreTime = true;
		// cleanBonus clears strength, gremlins and extra time but keeps the bomb.
		Constans.cleanBonus();
		assertTrue(Constans.hasBomb);
		assertFalse(Constans.hasStrength || Constans.gremlins || Constans.moreTime);
		Constans.hasStrength = Constans.gremlins = true;
		// resetGameStat goes back to level 1 with money and points zeroed and clears bomb and
		// strength, but leaves gremlins and the high score.
		Constans.resetGameStat();
		assertEquals(1, Constans.curLevel);
		assertEquals(0, Constans.money + Constans.additionPoint + Constans.totalPoint);
		assertFalse(Constans.hasBomb || Constans.hasStrength);
		assertTrue(Constans.gremlins);
		assertEquals(9, Constans.HIGH_SCORE);
	}
}
