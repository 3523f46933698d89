/* Stand-in for AndEngine's GLState: no OpenGL here, it only remembers dithering. */
package org.andengine.opengl.util;

public class GLState {
	private boolean mDither;

	public void enableDither() {
		mDither = true;
	}
}
