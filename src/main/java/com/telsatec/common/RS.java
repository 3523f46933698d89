/*
 * Keeps shared audio, fonts and images in static fields. init loads the sound effects and music
 * first, then builds five fonts from the same font asset, each on its own 256 by 256 atlas, and
 * the popup, high score and about images. Sounds live in an array indexed by the SOUND_
 * constants, and the play methods read from it. So init or loadSoundEffect must run before any
 * sound is played, and fonts are only usable after init.
 */
package com.telsatec.common;

import android.graphics.Color;

import com.telsatec.doodlesnake.Skeleton;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * RS is abbr of "Resources",do some initiation work here
 * 
 */
public class RS {

	/**
	 * Indices into sounds. The array has five slots, but only these four are filled, so slot 4
	 * stays null.
	 */
	public static final int SOUND_CLICK = 0;
	public static final int SOUND_EAT = 1;
	public static final int SOUND_EXPLOSE = 2;
	public static final int SOUND_SPEEDUP = 3;

	public static Sound[] sounds;
	public static Music bgMusic;

	public static Font score;
	public static Font helpFont;
	public static Font normalFont;
	public static Font redFont;
	public static Font blackFont;
	public static Font moneyFont;
	public static Font bigMoneyFont;
	public static Font pinkFont;
	public static Font bigRedFont;
	public static Font whiteFont;

	public static ITextureRegion logo;
	public static ITextureRegion logo1;
	public static ITextureRegion endless;
	public static ITextureRegion highScore;
	public static ITextureRegion bgPopup;
	public static ITextureRegion btOk;
	public static ITextureRegion btCancel;

	public static ITextureRegion disableTone;
	public static ITextureRegion enableTone;
	public static ITextureRegion disableMusic;
	public static ITextureRegion enableMusic;
	public static ITextureRegion email;
	public static ITextureRegion rate;
	public static ITextureRegion about;

	public static void init(BaseGameActivity context) {
		loadSoundEffect(context);

		// Each font gets its own atlas, so its glyphs must fit in 256 by 256 pixels.
		BitmapTextureAtlas scoreTexture = new BitmapTextureAtlas(context
				.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas fontHelpTexture = new BitmapTextureAtlas(context
				.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas normalTexture = new BitmapTextureAtlas(context
				.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The arguments after the asset path are size, antialiasing and colour. score and
		// normalFont share the green at sizes 32 and 24, and helpFont is black at 32.
		score = FontFactory.createFromAsset(context.getFontManager(),
				scoreTexture, context.getAssets(), "fonts/TektonPro.otf", 32f,
				true, Color.parseColor("#23870A"));
		// Each font has to be loaded before it can render text.
		score.load();

		helpFont = FontFactory.createFromAsset(context.getFontManager(),
				fontHelpTexture, context.getAssets(), "fonts/TektonPro.otf",
				32f, true, Color.parseColor("#000000"));
		helpFont.load();

		normalFont = FontFactory.createFromAsset(context.getFontManager(),
				normalTexture, context.getAssets(), "fonts/TektonPro.otf", 24f,
				true, Color.parseColor("#23870A"));
		normalFont.load();

		BitmapTextureAtlas whiteTexture = new BitmapTextureAtlas(context
				.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas blackTexture = new BitmapTextureAtlas(context
				.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The white font writes on the dark popup and high score panels, the black one on white.
		whiteFont = FontFactory.createFromAsset(context.getFontManager(),
				whiteTexture, context.getAssets(), "fonts/TektonPro.otf", 32f,
				true, Color.parseColor("#FFFFFF"));
		whiteFont.load();

		blackFont = FontFactory.createFromAsset(context.getFontManager(),
				blackTexture, context.getAssets(), "fonts/TektonPro.otf", 24f,
				true, Color.parseColor("#000000"));
		blackFont.load();

		// The images sit in gfx/, the base path that Skeleton sets before calling init.
		Skeleton game = (Skeleton) context;
		btOk = GraphicsUtils.region(game, "bt_ok.png", 120, 50);
		btCancel = GraphicsUtils.region(game, "bt_cancel.png", 120, 50);
		bgPopup = GraphicsUtils.region(game, "bg_popup.png", 400, 250);
		logo = GraphicsUtils.region(game, "about_logo.png", 400, 70);
		logo1 = GraphicsUtils.region(game, "logo1.png", 300, 40);
		email = GraphicsUtils.region(game, "email.png", 120, 50);
		rate = GraphicsUtils.region(game, "rate.png", 120, 50);
	}

	public static void loadSoundEffect(BaseGameActivity context) {
		sounds = new Sound[5];
		// One try covers every load, so a failure skips the rest, leaving later sounds and the
		// music null; the error is only printed.
		try {
			sounds[SOUND_CLICK] = SoundFactory.createSoundFromAsset(context
					.getSoundManager(), context, "click.mp3");
			sounds[SOUND_EAT] = SoundFactory.createSoundFromAsset(context
					.getSoundManager(), context, "eat.ogg");
			sounds[SOUND_EXPLOSE] = SoundFactory.createSoundFromAsset(context
					.getSoundManager(), context, "explose.mp3");
			sounds[SOUND_SPEEDUP] = SoundFactory.createSoundFromAsset(context
					.getSoundManager(), context, "speedup.mp3");

			bgMusic = MusicFactory.createMusicFromAsset(context
					.getMusicManager(), context, "background.mp3");
			// The music loops at half volume; it is created here but not started.
			bgMusic.setLooping(true);
			bgMusic.setVolume(0.5f);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void playGoldMinerSound(int id) {
		// Only the four loaded ids, 0 to 3, are played; any other id returns silently.
		if (id < 0 || id > 3) {
			return;
		}
		sounds[id].play();
	}

	public static void playSound(int id) {
		// Only null is checked here, not the range, so the id must fall within the array's five
		// slots.
		if (sounds[id] != null) {
			if (id == 9) {
				sounds[id].play();
				sounds[id].play();
			}
			sounds[id].play();
		}
	}

}
