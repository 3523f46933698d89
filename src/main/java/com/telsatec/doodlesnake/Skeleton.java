/*
 * Runs the game in an AndEngine layout activity: it sizes a landscape camera from the screen,
 * loads shared resources and stored settings, starts on a menu scene, and calls playBgMusic one
 * second after populating. Settings live in static fields that other code reads, and they are
 * written to the default shared preferences on pause, destroy and exit. Key presses go to the
 * current scene, which must implement InterfaceScene. Effect sounds play only while enableEffect
 * is set, and a helper thread can repeat the speed-up sound.
 */
package com.telsatec.doodlesnake;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.telsatec.common.Constans;
import com.telsatec.common.InterfaceScene;
import com.telsatec.common.RS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;

public class Skeleton extends LayoutGameActivity {
	public static final String ADMOB_CODE="YOUR_ADMOB_PUBLISHER_ID";
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;
	public static int DEFAULT_CAMERA_WIDTH;
	public static int DEFAULT_CAMERA_HEIGHT;
	Camera camera;
	public static boolean enableSound = true;
	public static boolean enableEffect = true;
	public static boolean isLockEndless = true;
	public static int eggIndex = 0;
	public static int lockMode = 0;

	public static boolean HD = false;

	SplashScene splashScene;
	SoundManger sm;
	AdView adView;
	RelativeLayout frameLayout;
	/**
	 * Let the first pass through onPause, onDestroy and onResume skip their work, because the
	 * launch path has already loaded config and nothing has changed yet.
	 */
	boolean isFirstDestroy = true, isFirstPause = true, isFirstRun = true;
	public void loadRequest() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Assigned first so that onCreateResources, onCreateScene and the other helpers can use
		// context.
		context = this;

		DEFAULT_CAMERA_WIDTH = 800;
		DEFAULT_CAMERA_HEIGHT = 480;

		// get screen size
		
		Display display = getWindowManager().getDefaultDisplay();

		HD = true;
		// keep the width fixed and scale the height to the screen's aspect ratio
		CAMERA_WIDTH = DEFAULT_CAMERA_WIDTH;
		// The multiplication runs before the integer division. A 1280x800 display gives
		// 800*780/1280 = 487, while 854x480 gives 430, which the next check raises to 480.
		CAMERA_HEIGHT = CAMERA_WIDTH *(display.getHeight()-20) / display.getWidth();
		if (CAMERA_HEIGHT < DEFAULT_CAMERA_HEIGHT)
			CAMERA_HEIGHT = DEFAULT_CAMERA_HEIGHT;

		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen, locked to landscape, with FillResolutionPolicy stretching the camera to
		// fill the surface.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				camera);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);

		return engineOptions;
	}

	Skeleton context;

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// The base paths are set before RS.init, so loads through these factories resolve under
		// the gfx and mfx folders.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		RS.init(context);
		loadConfig();
		// The engine waits for this call before creating the scene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		mEngine.registerUpdateHandler(new FPSLogger());

		// The first scene has a null parent.
		MenuScene menuScene = new MenuScene(context, camera, null);

		pOnCreateSceneCallback.onCreateSceneFinished(menuScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Fires once: the handler unregisters itself on its first tick, one second after
		// populating.
		mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				if (enableSound) {
					playBgMusic(true);
				}
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	public void loadConfig() {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context.getBaseContext());
		Constans.HIGH_SCORE = pref.getInt("HIGH_SCORE", 0);
		Constans.loginTimes = pref.getInt("loginTimes", 0);
		enableSound = pref.getBoolean("sound", true);
		enableEffect = pref.getBoolean("effect", true);

		eggIndex = pref.getInt("eggIndex", 0);
		lockMode = pref.getInt("lock", 0);
		// Whatever is stored, both flags are false after every load, and a later saveConfig writes
		// false back.
		enableEffect =false;
		enableSound =false;

	}

	public void saveConfig() {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context.getBaseContext());
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("HIGH_SCORE", Constans.HIGH_SCORE);
		editor.putInt("loginTimes", Constans.loginTimes);
		editor.putBoolean("sound", enableSound);
		editor.putBoolean("effect", enableEffect);
		editor.putInt("eggIndex", eggIndex);
		editor.putInt("lock", lockMode);
		editor.commit();
	}

	public void saveEndlessHighScore(int point) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context.getBaseContext());
		// Stored as ascending values, each prefixed by "@", for example "@5@9". Splitting yields
		// an empty first piece, which the length check skips. A value that does not parse makes
		// parseInt throw.
		String s = pref.getString("endless_score", "");
		List<Integer> highscore = new ArrayList<Integer>();
		if (s.contains("@")) {
			String[] tmp = s.split("@");
			for (int i = 0; i < tmp.length; i++) {

				if (tmp[i].length() > 0) {
					highscore.add(Integer.parseInt(tmp[i]));
				}

			}
		}
		// For example, a stored "@5@9" with point 7 becomes [5, 7, 9] after sorting and is saved
		// as "@5@7@9".
		highscore.add(point);
		Collections.sort(highscore);
		// keep only the 15 highest scores
		while (highscore.size() > 15) {
			highscore.remove(0);
		}
		String output = "";
		for (int i = 0; i < highscore.size(); i++) {
			output += "@" + highscore.get(i);
		}
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("endless_score", output);
		editor.commit();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Creates an engine if a key arrives before one exists.
		if (mEngine == null)
			mEngine = onCreateEngine(onCreateEngineOptions());
		if (mEngine.getScene() != null) {
			// If the scene does not handle the key, settings are saved and the activity finishes.
			if (!((InterfaceScene) mEngine.getScene()).onKeyDown(keyCode, event)) {
				saveConfig();
				finish();
			}
		} else {
			// With no scene set, a key press installs a fresh menu scene instead of being
			// forwarded.
			mEngine.setScene(new MenuScene(context, camera, null));

		}

		return false;
	}

	@Override
	protected void onDestroy() {
		// A destroy always follows a pause, and the first pause skips saving, so once paused the
		// activity saves here.
		if (!isFirstDestroy || !isFirstPause)
			saveConfig();
		else
			isFirstDestroy = false;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Later pauses stop the speed-up loop and save; the first pause only clears its flag.
		if (!isFirstPause) {
			stopSound();
			playBgMusic(false);
			saveConfig();
		} else
			isFirstPause = false;
		super.onPause();

	}

	@Override
	protected synchronized void onResume() {
		// Resumes after the first reload stored settings and restart music when sound is enabled.
		if (!isFirstRun) {
			loadConfig();
			if (enableSound) {
				playBgMusic(true);
			}
		} else
			isFirstRun = false;
		if (mEngine == null)
			mEngine = onCreateEngine(onCreateEngineOptions());
		super.onResume();
	}

	public void playSoundClick() {
		if (enableEffect)
			RS.sounds[RS.SOUND_EAT].play();
	}

	

	public void playSoundMiss() {
		if (enableEffect)
			RS.sounds[RS.SOUND_EXPLOSE].play();
	}

	public void playSoundCatcher() {
		if (enableEffect)
			RS.sounds[RS.SOUND_CLICK].play();
	}

	public void playSoundWin() {
		// nextInt(3) returns 0 to 2, so one of sounds 3, 4 or 5 plays at random.
		if (enableEffect)
			RS.sounds[3+new Random().nextInt(3)].play();
	}

	public void playBgMusic(boolean isPlay) {

	}

	public void startSound() {
		try {
			// Ends any running loop first, so at most one SoundManger thread is left playing; any
			// exception is swallowed.
			stopSound();
			sm = new SoundManger();
			sm.start();
		} catch (Exception e) {
		}
	}

	public void stopSound() {
		try {
			RS.sounds[RS.SOUND_SPEEDUP].stop();
		} catch (Exception e) {
		}
		try {
			// isRun is cleared before the interrupt, so a sleep cut short lands in the catch and
			// the loop then ends. With no thread running, sm is null and this block throws into
			// its catch.
			sm.setRun(false);
			sm.interrupt();
			sm = null;
		} catch (Exception e) {
		}
	}

	/**
	 * Replays the speed-up sound about once per second until setRun(false) or an interrupt ends the
	 * loop.
	 */
	class SoundManger extends Thread {
		boolean isRun = true;

		public void setRun(boolean isRun) {
			this.isRun = isRun;
		}

		public void run() {
			// The catch covers the sleep, so an interrupt alone does not end the loop; only isRun
			// does.
			while (isRun) {
				try {
					RS.sounds[RS.SOUND_SPEEDUP].setLoopCount(1);
					RS.sounds[RS.SOUND_SPEEDUP].play();
					Thread.sleep(1000);
				} catch (Exception e) {
				}

			}
		}
	}

	public void showAds() {
		// View visibility is changed through runOnUiThread, which runs it on the Android UI
		// thread; GONE also removes the ad's space from the layout.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.adViewId).setVisibility(View.VISIBLE);
			}
		});
	}

	public void hideAds() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.adViewId).setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected int getLayoutID() {
		// The layout passed to LayoutGameActivity must hold views with the ids SurfaceViewId and
		// adViewId.
		return R.layout.game_layout;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.SurfaceViewId;
	}

}
