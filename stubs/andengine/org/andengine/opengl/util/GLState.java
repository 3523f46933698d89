/* Stand-in for AndEngine's GLState: no OpenGL here, so enabling dithering does nothing. */
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
