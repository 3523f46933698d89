/* Stand-in for AndEngine's Sound: no audio is produced; it keeps its name and how often it was played. */
package org.andengine.audio.sound;

public class Sound {
	private final String mName;
	private int mPlayCount;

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
	}

	public void stop() {
	}

	public void setLoopCount(final int pLoopCount) {
	}
}
