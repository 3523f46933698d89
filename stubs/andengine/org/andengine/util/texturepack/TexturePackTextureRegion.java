/* Stand-in for AndEngine's TexturePackTextureRegion: a pack's region with its id and source name. */
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegion extends TextureRegion {
	private final int mID;

	public TexturePackTextureRegion(final BitmapTextureAtlas pTexture, final int pID, final String pSource,
			final float pWidth, final float pHeight) {
		super(pTexture, pSource, pWidth, pHeight);
		mID = pID;
	}

	public int getID() {
		return mID;
	}
}
