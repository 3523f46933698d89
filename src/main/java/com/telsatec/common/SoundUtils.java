/*
 * Keeps one shared registry of sounds and music tracks, loaded once from assets under integer keys
 * and then played, paused, resumed, stopped or muted through it. newInstance builds the object and
 * reads the saved sound and music switches. Every other method works on the static instance's
 * fields rather than its own, so newInstance must have run first. musicFlags marks which tracks
 * were started, and mute, unmute and resumeMusic rely on it. Exceptions inside each method are
 * printed, not thrown.
 */
package com.telsatec.common;

import java.util.Enumeration;
import java.util.Hashtable;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.ui.activity.BaseGameActivity;

public class SoundUtils
{
	/**
	 * Sound
	 */
	public static final int CLICK = 0;
	/**
	 * The constants from CLICK to MISSION_COMPLETE (0 to 18) are keys into sndList, while BG keys
	 * musicList, so the two sets can reuse numbers such as 0.
	 */
	public static final int JUMP = 1;
	
	public static final int GAMEOVER = 2;
	public static final int SHIELD_ON = 3;
	public static final int SHIELD_OFF = 4;
	public static final int POWERUP1_ON = 5;
	public static final int POWERUP2_ON = 6;
	public static final int POWERUP3_ON = 7;
	
	
	public static final int HIT_EGGSNAKE = 8;
	public static final int HIT_BIRD = 9;
	public static final int HIT_FOX = 10;
	public static final int HIT_WATERMELON = 11;
	public static final int THROW = 12;
	public static final int HIGHSCORE = 13;
	public static final int BREATH = 14;
	public static final int HIT_TORTOISE = 15;
	public static final int HIT_MONKEY = 16;
	public static final int HIT_BAMBOO = 17;
	public static final int MISSION_COMPLETE = 18;
	/**
	 * Music
	 */
	public static final int BG = 0;

	/**
	 * Set only by newInstance; getInstance returns null before that, and each later newInstance
	 * replaces it.
	 */
	private static SoundUtils instance;

	public static final String KEY_SOUND = "key_sound";
	public static final String KEY_MUSIC = "key_music";

	private boolean isSndOn;
	private boolean isMusicOn;

	private BaseGameActivity mGame;

	private Hashtable<Integer, Sound> sndList;
	private Hashtable<Integer, Music> musicList;
	/**
	 * Per music key: false when added or after stopMusic, true after playMusic; mute and
	 * pauseMusic leave it alone, so tracks can later be brought back.
	 */
	private Hashtable<Integer, Boolean> musicFlags;

	private SoundUtils(BaseGameActivity game)
	{
		mGame = game;
		sndList = new Hashtable<Integer, Sound>();
		musicList = new Hashtable<Integer, Music>();
		musicFlags = new Hashtable<Integer, Boolean>();
		isSndOn = DataSaver.getBoolean(KEY_SOUND, true);
		isMusicOn = DataSaver.getBoolean(KEY_MUSIC, true);
	}

	public static SoundUtils getInstance()
	{
		return instance;
	}

	public static SoundUtils newInstance(BaseGameActivity game)
	{
		instance = new SoundUtils(game);
		return instance;
	}

	/**
	 * Both factories get the same base path, so realPath in later addSound and addMusic calls is
	 * looked up under it.
	 */
	public static void setAssetPath(String path)
	{
		SoundFactory.setAssetBasePath(path);
		MusicFactory.setAssetBasePath(path);
	}

	/**
	 * An existing key returns the stored track and ignores realPath. If loading throws, nothing is
	 * stored and null is returned.
	 */
	public Music addMusic(Integer audioKey, String realPath)
	{
		Music res = null;
		try
		{
			if (instance.musicList.containsKey(audioKey))
			{
				res = instance.musicList.get(audioKey);
			}
			else
			{
				res = MusicFactory.createMusicFromAsset(
						instance.mGame.getMusicManager(), instance.mGame,
						realPath);
				instance.musicList.put(audioKey, res);
				instance.musicFlags.put(audioKey, false);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return res;
	}

	public Sound addSound(Integer sndKey, String realPath)
	{
		Sound res = null;
		try
		{
			if (instance.sndList.containsKey(sndKey))
			{
				res = instance.sndList.get(sndKey);
			}
			else
			{
				res = SoundFactory
						.createSoundFromAsset(instance.mGame.getSoundManager(),
								instance.mGame, realPath);
				instance.sndList.put(sndKey, res);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return res;
	}

	public boolean getMusicOpt()
	{
		return instance.isMusicOn;
	}

	public boolean getSndOpt()
	{
		return instance.isSndOn;
	}

	/**
	 * Turn music or sound off
	 * 
	 * @param opt
	 *            KEY_SOUND or KEY_MUSIC
	 */
	public void mute(String opt)
	{
		try
		{
			// Any other string changes nothing; a null opt throws inside the try and is only
			// printed.
			if (opt.equals(KEY_SOUND))
			{
				instance.isSndOn = false;
				DataSaver.saveBoolean(KEY_SOUND, false, true);
			}
			else if (opt.equals(KEY_MUSIC))
			{
				instance.isMusicOn = false;
				DataSaver.saveBoolean(KEY_MUSIC, false, true);
				// Tracks are paused, not stopped, and keep a true flag so unmute can start them
				// again.
				Enumeration<Integer> keys = instance.musicList.keys();
				while (keys.hasMoreElements())
				{
					Integer key = keys.nextElement();
					Music music = instance.musicList.get(key);
					if (music.isPlaying())
					{
						music.pause();
					}
				}
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Pause all music
	 */
	public void pauseMusic()
	{
		try
		{
			if (instance.isMusicOn)
			{
				Enumeration<Integer> keys = instance.musicList.keys();
				while (keys.hasMoreElements())
				{
					Integer key = keys.nextElement();
					Music music = instance.musicList.get(key);
					if (music.isPlaying())
					{
						music.pause();
					}
				}
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void playMusic(Integer key)
	{
		playMusic(key, true);
	}

	public void playMusic(Integer key, boolean loop)
	{
		try
		{
			if (instance.isMusicOn)
			{
				Music music = instance.musicList.get(key);
				// An unknown key or an already playing track is skipped, so repeated calls neither
				// restart it nor change its looping.
				if (music != null && !music.isPlaying())
				{
					music.setLooping(loop);
					music.play();
					instance.musicFlags.put(key, true);
				}
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * The int is boxed to Integer for the lookup; a key never passed to addSound plays nothing.
	 */
	public void playSnd(int key)
	{
		try
		{
			if (instance.isSndOn)
			{
				Sound tmp = instance.sndList.get(key);
				if (tmp != null)
				{
					tmp.play();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void resumeMusic()
	{
		try
		{
			if (instance.isMusicOn)
			{
				Enumeration<Integer> keys = instance.musicFlags.keys();
				while (keys.hasMoreElements())
				{
					Integer key = keys.nextElement();
					// Only tracks started by playMusic and not since stopped are resumed.
					if (instance.musicFlags.get(key) == true)
					{
						instance.musicList.get(key).resume();
					}
				}
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void stopMusic(Integer key)
	{
		try
		{
			Music music = instance.musicList.get(key);
			// A paused track is not playing, so it is skipped here and keeps its true flag.
			if (music != null && music.isPlaying())
			{
				music.stop();
				instance.musicFlags.put(key, false);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Turn music or sound on
	 * 
	 * @param opt
	 *            KEY_SOUND or KEY_MUSIC
	 */
	public void unmute(String opt)
	{
		try
		{
			if (opt.equals(KEY_SOUND))
			{
				instance.isSndOn = true;
				DataSaver.saveBoolean(KEY_SOUND, true, true);
			}
			else if (opt.equals(KEY_MUSIC))
			{
				instance.isMusicOn = true;
				DataSaver.saveBoolean(KEY_MUSIC, true, true);
				Enumeration<Integer> keys = instance.musicFlags.keys();
				while (keys.hasMoreElements())
				{
					Integer key = keys.nextElement();
					if (instance.musicFlags.get(key))
					{
						instance.musicList.get(key).play();
					}
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Set volume for music key
	 */
	public void volume(Integer musicKey, float volume)
	{
		try
		{
			if (instance.isMusicOn)
			{
				Music music = instance.musicList.get(musicKey);
				// Has effect only while music is on and the track is playing.
				if (music != null && music.isPlaying())
				{
					music.setVolume(volume);
				}
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

}
