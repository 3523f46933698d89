/* Stand-in for AndEngine's TextureRegion: an image's name and size on a texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final String mName;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final String pName, final float pWidth,
			final float pHeight) {
		mTexture = pTexture;
		// AndEngine's TextureRegion keeps its position on the texture instead; only this stub
		// keeps a name.
		mName = pName;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public BitmapTextureAtlas getTexture() {
		return mTexture;
	}

	public String getName() {
		return mName;
	}
}
