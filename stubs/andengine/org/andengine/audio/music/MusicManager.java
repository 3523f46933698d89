/* Stand-in for AndEngine's MusicManager: no audio device here. */
package org.andengine.audio.music;

public class MusicManager {
}
