/* Stand-in for AndEngine's FontManager: there is no GPU to hand fonts to. */
package org.andengine.opengl.font;

public class FontManager {
}
