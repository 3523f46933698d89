/*
 * Runs one round of the snake game: it frames the playfield with four border bars, puts score and
 * high-score labels in the bottom bar, and moves the snake on a repeating timer. Scoring raises
 * the points per item and shortens the timer interval in tiers. The isEndgame and isPauseGame
 * flags are shared by the timer, the key handler and the touch handler, and decide whether touches
 * steer the snake, resume play or start a fresh round.
 */
package com.telsatec.doodlesnake;

import android.view.KeyEvent;
import android.widget.Toast;

import com.telsatec.character.Snake;
import com.telsatec.common.AbstractScene;
import com.telsatec.common.Constans;
import com.telsatec.common.GraphicsUtils;
import com.telsatec.common.Logger;
import com.telsatec.common.RS;
import com.telsatec.common.Res;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class SnakeScene extends AbstractScene implements IOnSceneTouchListener {

	final String[] DIRECTION = { "UP", "RIGHT", "DOWN", "LEFT" };

	final int UP = 0;
	final int DOWN = 2;
	final int RIGHT = 1;
	final int LEFT = 3;
	/**
	 * Points earned so far this round; compared with Constans.HIGH_SCORE on each addScore call.
	 */
	int intScore = 0;
	/**
	 * Points per addScore call; also records which speed tier has been reached, since each tier
	 * check in addScore matches on its current value.
	 */
	int scoreAdded = 5;
	/**
	 * Seconds between snake moves; lowered tier by tier from 0.1 to 0.05.
	 */
	float baseSecond = .1f;
	Sprite gameover;
	boolean isEndgame = false;
	boolean isPauseGame = false;
	Text leftText;
	Text rightText;
	Sprite resume;
	Text txtScore;
	Text txtHScore;
	Snake snake;
	Text speedup;
	Text centerText;

	TimerHandler snakeHandler;

	public SnakeScene(Skeleton context, Camera camera, Scene parent) {
		super(context, camera, parent);

	}

	@Override
	protected void initResource() {
		// The four bars are stretched to the camera size, and the bottom and right bars are pushed
		// to the far edges, so they frame the screen.
		this.setBackground(new Background(Color.WHITE));
		GraphicsUtils.newInstance();
		GraphicsUtils.addPacker("snake", GraphicsUtils.packer(context, "snake"));
		VertexBufferObjectManager vbo = context.getVertexBufferObjectManager();
		Sprite bgUp = new Sprite(0, 0, GraphicsUtils.getPacker("snake").get(Res.BGUP_ID), vbo);
		Sprite bgLeft = new Sprite(0, 0, GraphicsUtils.getPacker("snake").get(Res.BGLEFT_ID), vbo);
		Sprite bgDown = new Sprite(0, 0, GraphicsUtils.getPacker("snake").get(Res.BGBOTTOM_ID), vbo);
		Sprite bgRight = new Sprite(0, 0, GraphicsUtils.getPacker("snake").get(Res.BGRIGHT_ID), vbo);

		bgUp.setWidth(CAMERA_WIDTH);
		bgDown.setWidth(CAMERA_WIDTH);

		bgLeft.setHeight(CAMERA_HEIGHT);
		bgRight.setHeight(CAMERA_HEIGHT);

		bgDown.setY(CAMERA_HEIGHT - bgDown.getHeight());
		bgRight.setX(CAMERA_WIDTH - bgRight.getWidth());

		attachChild(bgUp);
		attachChild(bgDown);
		attachChild(bgRight);
		attachChild(bgLeft);

		Sprite score = new Sprite(0, 0, GraphicsUtils.getPacker("snake").get(Res.SCORE_ID), vbo);
		score.setPosition(15, bgDown.getHeight() / 2 - score.getHeight() / 2);
		bgDown.attachChild(score);

		Sprite hscore = new Sprite(0, 0, GraphicsUtils.getPacker("snake").get(Res.HSCORE_ID), vbo);
		hscore.setPosition(bgDown.getWidth() / 2, bgDown.getHeight() / 2 - hscore.getHeight() / 2);
		bgDown.attachChild(hscore);

		// The ten-character initial string sets the text's capacity in AndEngine, so scores of up
		// to ten digits fit.
		txtScore = new Text(0, 0, RS.score, "0123456789", vbo);
		txtHScore = new Text(0, 0, RS.score, "0123456789", vbo);
		txtScore.setText("0");
		txtHScore.setText(String.valueOf(Constans.HIGH_SCORE));
		txtScore.setPosition(score.getX() + score.getWidth() + 10, bgDown.getHeight() / 2 - txtScore.getHeight() / 2);
		txtHScore.setPosition(hscore.getX() + hscore.getWidth() + 10, bgDown.getHeight() / 2 - txtHScore.getHeight()
				/ 2);
		bgDown.attachChild(txtScore);
		bgDown.attachChild(txtHScore);

		// add snake
		snake = new Snake(context, this, 0, 0);
		// Passes the inner edges of the top, bottom, left and right bars as the playfield limits,
		// so the snake stays inside the frame.
		snake.setWall(bgUp.getHeight(), CAMERA_HEIGHT - bgDown.getHeight(), bgLeft.getWidth(), CAMERA_WIDTH
				- bgRight.getWidth());
		snake.generateBallPos();
		setOnSceneTouchListener(this);

		baseSecond = .1f;
		scoreAdded = 5;
		// A repeating timer drives the game; pausing only skips move(), so the timer keeps running
		// and play resumes on the next tick.
		snakeHandler = new TimerHandler(baseSecond, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler timer) {
				if (!isPauseGame) {
					snake.move();
				}
			}
		});
		this.registerUpdateHandler(snakeHandler);

		// The game-over image and the resume button start centred horizontally but parked
		// off-screen at y = -1000 until they are animated in.
		gameover = new Sprite(-1000, -1000, GraphicsUtils.getPacker("snake").get(Res.GAMEOVER_ID), vbo);
		gameover.setPosition(CAMERA_WIDTH / 2 - gameover.getWidth() / 2, -1000);
		attachChild(gameover);

		resume = new Sprite(-1000, -1000, GraphicsUtils.getPacker("snake").get(Res.PLAY_ID), vbo);
		resume.setPosition(CAMERA_WIDTH / 2 - resume.getWidth() / 2, -1000);
		attachChild(resume);

		// Help texts show only while the shared counter is below 3, which covers the first three
		// scenes built in the process. After 10 seconds they grow to 1.2x in half a second, then
		// shrink to zero over one second and are removed.
		if (Constans.loginTimes < 3) {
			Constans.loginTimes++;
			leftText = new Text(0, 0, RS.helpFont, "Click on left screen to move left", vbo);
			rightText = new Text(0, 0, RS.helpFont, "Click on right screen to move right", vbo);
			leftText.setPosition(bgLeft.getX() + bgLeft.getWidth() + 10, bgDown.getY() - 10 - leftText.getHeight());
			rightText
					.setPosition(bgRight.getX() - rightText.getWidth() - 10, bgDown.getY() - 10 - rightText.getHeight());
			attachChild(leftText);
			attachChild(rightText);
			registerUpdateHandler(new TimerHandler(10, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					ScaleModifier m1 = new ScaleModifier(.5f, 1, 1.2f);
					ScaleModifier m2 = new ScaleModifier(1, 1.2f, 0);
					// A modifier drives one entity, so the right text gets its own; the left one's
					// finish callback detaches both.
					SequenceEntityModifier sem = new SequenceEntityModifier(m1, m2) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							leftText.detachSelf();
							rightText.detachSelf();
							super.onModifierFinished(pItem);
						};
					};
					leftText.registerEntityModifier(sem);
					rightText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f, 1, 1.2f),
							new ScaleModifier(1, 1.2f, 0)));
				}
			}));
		}

		// Parked off-screen and handed to the snake on each speed-up.
		speedup = new Text(-100, -100, RS.normalFont, "Speed Up", vbo);
		attachChild(speedup);
		// Ads are shown when the round starts and hidden by a one-shot timer after 8 seconds.
		context.showAds();
		registerUpdateHandler(new TimerHandler(8, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				context.hideAds();

			}
		}));

	}

	/**
	 * Adds the current per-item points, updates both labels, and may move up one speed tier. The
	 * else-if chain and the scoreAdded guards allow at most one tier step per call, and each tier
	 * only once. Example: going from 50 to 55 passes 50 while scoreAdded is 5, so items now give 6
	 * and the interval becomes 0.09 s. Eight more items at 6 points reach 103, passing 100, which
	 * gives 7 points and 0.08 s.
	 */
	public void addScore() {
		RS.playSound(RS.SOUND_EAT);
		intScore += scoreAdded;
		if (intScore > Constans.HIGH_SCORE) {
			Constans.HIGH_SCORE = intScore;
		}
		// X is saved before setText and restored after it, so each label keeps its left edge next
		// to its icon.
		float oldX = txtScore.getX();
		txtScore.setText(String.valueOf(intScore));
		txtScore.setX(oldX);

		oldX = txtHScore.getX();
		txtHScore.setText(String.valueOf(Constans.HIGH_SCORE));
		txtHScore.setX(oldX);

		if (intScore > 50 && scoreAdded == 5) {
			scoreAdded = 6;
			baseSecond = .09f;
			snakeHandler.setTimerSeconds(baseSecond);
			showSpeedUp();
		} else if (intScore > 100 && scoreAdded == 6) {
			scoreAdded = 7;
			baseSecond = .08f;
			snakeHandler.setTimerSeconds(baseSecond);
			showSpeedUp();
		} else if (intScore > 200 && scoreAdded == 7) {
			scoreAdded = 8;
			baseSecond = .07f;
			snakeHandler.setTimerSeconds(baseSecond);
			showSpeedUp();
		} else if (intScore > 350 && scoreAdded == 8) {
			scoreAdded = 9;
			baseSecond = .06f;
			snakeHandler.setTimerSeconds(baseSecond);
			showSpeedUp();
		} else if (intScore > 500 && scoreAdded == 9) {
			scoreAdded = 10;
			baseSecond = .05f;
			snakeHandler.setTimerSeconds(baseSecond);
			showSpeedUp();
		}
	}

	private void showSpeedUp() {
		RS.playSound(RS.SOUND_SPEEDUP);
		snake.showSpeedUp(speedup);
	}

	/**
	 * Removes every update handler on the scene. This stops the snake timer, and also the
	 * help-text and ad-hiding timers if they have not fired yet. The game-over image then bounces
	 * down from just above the screen to the vertical centre over one second.
	 */
	public void endGame() {
		isEndgame = true;
		Logger.debug("What to do when endgame");
		clearUpdateHandlers();
		gameover.registerEntityModifier(new MoveYModifier(1, -gameover.getHeight(), CAMERA_HEIGHT / 2
				- gameover.getHeight() / 2, EaseBounceOut.getInstance()));
	}

	@Override
	protected boolean onSubKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (isEndgame) {
			context.showAds();
			return showParent();
		} else {
			if (!isPauseGame) {
				// pause and show the resume button
				isPauseGame = true;
				resume.registerEntityModifier(new MoveYModifier(1, -gameover.getHeight(), CAMERA_HEIGHT / 2
						- gameover.getHeight() / 2, EaseBounceOut.getInstance()));
			} else {
				context.showAds();
				// exit game
				return showParent();
			}
		}
		return true;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		if (!isEndgame && !isPauseGame) {
			snake.onTouchEvent(pSceneTouchEvent);
		} else {
			if (isEndgame && gameover.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				RS.playSound(RS.SOUND_CLICK);
				SnakeScene snakeScene = new SnakeScene(context, camera, parent);
				mEngine.setScene(snakeScene);
			} else {
				if (isPauseGame && resume.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					RS.playSound(RS.SOUND_CLICK);
					// Clearing the flag lets the still-running timer move the snake again while
					// the button slides back above the screen.
					isPauseGame = false;
					resume.registerEntityModifier(new MoveYModifier(.5f, resume.getY(), -resume.getHeight()));
				}
			}
		}

		return false;
	}

	public void showToast(final String msg) {
		// Toast must be created and shown on the Android UI thread, and scene callbacks run on the
		// engine's thread.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
}
