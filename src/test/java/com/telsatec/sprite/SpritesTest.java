/*
 * Robolectric tests for the collision-aware sprite classes and some moving objects: the three
 * outline sprites collide by their border vertices, flip them, and stop moving once hidden; the
 * gold miner wanders and loops its caught frames; the flying heart wraps from the top back to the
 * bottom; the grid snake steps and wraps on a 16-pixel grid. Each object is driven by direct
 * update calls or device.pass, and positions are compared as rounded "x,y" strings. All sprites
 * use 16x16 tiles of the explosion region.
 */
package com.telsatec.sprite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.telsatec.character.OldSnake;
import com.telsatec.common.GraphicsUtils;
import com.telsatec.common.RS;
import com.telsatec.device.Device;
import com.telsatec.doodlesnake.Skeleton;
import com.telsatec.object.FlyHeart;
import com.telsatec.object.GoldMinerSprite;

import java.util.List;
import java.util.function.Consumer;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The outline sprites, the gold miner, the flying heart and the grid snake. */
@RunWith(RobolectricTestRunner.class)
public class SpritesTest {
	/** A triangle on the left edge of a 16x16 tile. */
	static final float[] EDGE = { 0, 0, 4, 8, 0, 16 };
	final Device device = new Device();
	Skeleton app;
	VertexBufferObjectManager vbo;
	TiledTextureRegion expl;
	MySprite plain;
	MyAnimatedSprite animated;
	MyTiledSprite tiled;

	@Before
	public void start() {
		app = device.start();
		vbo = app.getVertexBufferObjectManager();
		// Each test gets its own three sprites, all built from 16x16 tiles of this region.
		expl = GraphicsUtils.tiledregion("snake", "expl", 23);
		plain = new MySprite(expl.getTextureRegion(0), vbo);
		animated = new MyAnimatedSprite(expl, vbo);
		tiled = new MyTiledSprite(expl, vbo);
	}

	/** An outline on the left edge misses a tile 10 to the right until flipped to the right edge. */
	private void checkOutline(Sprite sprite, Consumer<float[]> setOutline, float[] outline) {
		// The probe covers 110 to 126; the left-edge outline reaches x 104 at most, while flipped
		// it covers 112 to 116 and overlaps.
		Sprite probe = new Sprite(110, 100, expl.getTextureRegion(0), vbo);
		sprite.setPosition(100, 100);
		setOutline.accept(outline);
		assertFalse(sprite.collidesWith(probe));
		sprite.setFlippedHorizontal(true);
		assertTrue(sprite.collidesWith(probe));
		sprite.setVisible(false);
		assertFalse(sprite.collidesWith(probe));
		sprite.setVisible(true);
		// Leaves the sprite unflipped and visible for the next check.
		sprite.setFlippedHorizontal(false);
	}

	private static String at(List<Entity> entities) {
		StringBuilder out = new StringBuilder();
		for (Entity entity : entities) {
			// Rounded so that small float errors do not change the text.
			out.append(' ').append(Math.round(entity.getX())).append(',').append(Math.round(entity.getY()));
		}
		return out.substring(1);
	}

	@Test
	public void spritesCollideByOutlineHaveCentresAndMoveUntilHidden() {
		plain.setPosition(100, 100);
		animated.setPosition(110, 100);
		tiled.setPosition(104, 110);
		// With whole tiles as outlines, 100-116 overlaps 110-126, and the sprite at (104, 110)
		// overlaps both.
		assertTrue(plain.collidesWith(animated) && animated.collidesWith(tiled) && tiled.collidesWith(plain));
		// At 117 there is a 1-pixel gap between the two tiles.
		animated.setPosition(117, 100);
		assertFalse(plain.collidesWith(animated));
		// With no outline set, the centre is the tile middle: 117 + 8 and 100 + 8.
		assertArrayEquals(new float[] { 125, 108 }, animated.getCenter(), 1e-4f);
		checkOutline(plain, plain::setBorderVertices, EDGE);
		checkOutline(animated, animated::setBorderVertices, EDGE);
		checkOutline(tiled, tiled::setBorderVertices, EDGE);
		new Entity(50, 0).attachChild(plain);
		// The centre is the mean of the outline vertices in scene coordinates: 50 + 100 + (0 + 4 +
		// 0) / 3 = 151.33 and 100 + (0 + 8 + 16) / 3 = 108.
		assertArrayEquals(new float[] { 151.3333f, 108 }, plain.getCenter(), 1e-4f);
		assertEquals(108, plain.getXCenter(), 0);
		Sprite[] sprites = { plain, animated, tiled };
		for (Sprite sprite : sprites) {
			sprite.setPosition(0, 0);
			app.getEngine().getScene().attachChild(sprite);
		}
		plain.setVelocity(60, -30);
		plain.setAngularVelocity(90);
		animated.setVelocity(0, 60);
		tiled.setVelocity(-60, 0);
		device.pass(0.5f);
		String moved = at(List.of(sprites));
		float turned = plain.getRotation();
		assertNotEquals("0,0 0,0 0,0", moved);
		for (Sprite sprite : sprites) {
			sprite.setVisible(false);
			// Hiding and showing again leaves each sprite at rest: the next half second changes
			// neither position nor rotation.
			sprite.setVisible(true);
		}
		device.pass(0.5f);
		assertEquals(moved, at(List.of(sprites)));
		assertEquals(turned, plain.getRotation(), 0);
	}

	@Test
	public void goldMinerWandersFacingItsWayAndLoopsCaughtFrames() {
		GoldMinerSprite miner = new GoldMinerSprite(400, 200, expl, vbo);
		miner.setMouth(RS.btOk, RS.btCancel, vbo);
		// The two mouth children face left and right; whichever one is visible matches the
		// direction of x movement.
		Entity left = miner.getChildren().get(0), right = miner.getChildren().get(1);
		miner.fly();
		for (int leg = 0; leg < 3; leg++) {
			String start = at(List.of(miner));
			miner.onUpdate(0.1f);
			float x = miner.getX();
			miner.onUpdate(0.1f);
			assertEquals(miner.getX() > x, right.isVisible());
			assertEquals(miner.getX() <= x, left.isVisible());
			for (int i = 1; i < 60; i++) {
				miner.onUpdate(0.1f);
			}
			assertNotEquals(start, at(List.of(miner)));
			// Each 6-second leg stays inside x 0 to 800 and y 100 to 480 and uses only tiles 0 to
			// 4.
			assertTrue(miner.getX() > -0.01f && miner.getX() < 800 && miner.getY() > 99.99f && miner.getY() < 480);
			assertTrue(miner.getCurrentTileIndex() <= 4);
		}
		miner.isCatched();
		String caught = at(List.of(miner));
		int[] tiles = new int[4];
		for (int i = 0; i < 4; i++) {
			tiles[i] = miner.getCurrentTileIndex();
			miner.onUpdate(0.2f);
		}
		// Once caught, the miner stops moving and cycles through tiles 5, 6 and 7 every 0.2 s.
		assertArrayEquals(new int[] { 5, 6, 7, 5 }, tiles);
		assertEquals(caught, at(List.of(miner)));
	}

	@Test
	public void flyHeartRisesAndComesBackAtTheBottomOnceWhollyAboveTheTop() {
		FlyHeart heart = new FlyHeart(100, 300, expl, vbo);
		heart.setSpeed(200);
		heart.onUpdate(1);
		// 200 per second for one second: 300 - 200 = 100.
		assertEquals(100, heart.getY(), 1e-3);
		heart.setPosition(100, -15);
		heart.onUpdate(0.01f);
		assertEquals(-17, heart.getY(), 1e-3);
		heart.onUpdate(0.01f);
		// Once the heart is wholly above the top, it is put back near y 479 at an x between 0 and
		// 700.
		assertTrue(heart.getX() >= 0 && heart.getX() < 700);
		assertTrue(heart.getY() > 478.75f && heart.getY() < 479.76f);
	}

	@Test
	public void oldSnakeStepsWrapsAndTurnsAtRightAnglesOnly() {
		GraphicsUtils.addPacker("ui", GraphicsUtils.packer(app, "ui"));
		Scene board = new Scene();
		// A snake on a board 784 wide with 16-pixel cells, attaching head, body and tail as
		// children 0, 1 and 2.
		OldSnake snake = new OldSnake(app, board, 784, 16);
		List<Entity> parts = board.getChildren();
		AnimatedSprite body = (AnimatedSprite) parts.get(1), tail = (AnimatedSprite) parts.get(2);
		snake.onSwipe(3);
		snake.move();
		// The expected strings list head, body and tail in that order; x wraps between 0 and 784.
		assertEquals("0,16 784,16 720,16", at(parts));
		snake.onSwipe(0);
		snake.move();
		assertEquals("16,16 0,16 784,16", at(parts));
		snake.move();
		assertEquals("16,0 16,16 0,16", at(parts));
		// At the corner the body shows tile 2 turned 180 degrees, while the tail keeps tile 0.
		assertEquals(2, body.getCurrentTileIndex());
		assertEquals(180, body.getRotation(), 0);
		assertEquals(0, tail.getCurrentTileIndex());
		snake.onSwipe(3);
		snake.onSwipe(2);
		snake.move();
		// Two swipes before one move: the head wraps from y 0 to 471 and the bend moves down to
		// the tail.
		assertEquals("16,471 16,0 16,16", at(parts));
		assertEquals(0, body.getCurrentTileIndex());
		assertEquals(2, tail.getCurrentTileIndex());
		assertEquals(180, tail.getRotation(), 0);
		snake.move();
		snake.move();
		assertEquals("0,0 0,471 16,471", at(parts));
	}
}
