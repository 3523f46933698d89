/* Stand-in for AndEngine's ITextureRegion: a named area of a texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	BitmapTextureAtlas getTexture();

	/** The image this region shows, so that a reader can tell what is on screen. */
	String getName();
}
