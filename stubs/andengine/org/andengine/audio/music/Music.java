/* Stand-in for AndEngine's Music: no audio is produced; it keeps playing, paused, looping and volume. */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private float mVolume = 1;

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isPaused() {
		return mPaused;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public float getVolume() {
		return mVolume;
	}

	public void play() {
		mPlaying = true;
		mPaused = false;
	}

	public void pause() {
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	public void resume() {
		if (mPaused) {
			play();
		}
	}

	/**
	 * A stopped MediaPlayer in AndEngine's Music cannot start again unprepared, but here play()
	 * works.
	 */
	public void stop() {
		mPlaying = false;
		mPaused = false;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
