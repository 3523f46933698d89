/* Stand-in for AndEngine's Sound: no audio is produced; it keeps its name, plays, loop count and volume. */
package org.andengine.audio.sound;

public class Sound {
	private final String mName;
	private int mPlayCount;
	private boolean mPlaying;
	private int mLoopCount;

	public Sound(final String pName) {
		mName = pName;
	}

	public String getName() {
		return mName;
	}

	/** How often the sound was started. */
	public int getPlayCount() {
		return mPlayCount;
	}

	public void play() {
		mPlayCount++;
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public void setLoopCount(final int pLoopCount) {
		mLoopCount = pLoopCount;
	}
}
