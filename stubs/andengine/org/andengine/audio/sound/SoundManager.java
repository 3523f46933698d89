/* Stand-in for AndEngine's SoundManager: no audio device here. */
package org.andengine.audio.sound;

public class SoundManager {
}
