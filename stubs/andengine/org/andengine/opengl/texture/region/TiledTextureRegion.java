/* Stand-in for AndEngine's TiledTextureRegion: tiles given as regions; its size is the first tile's. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final ITextureRegion... pTextureRegions) {
		mTexture = pTexture;
		mTextureRegions = pTextureRegions;
	}

	public int getTileCount() {
		return mTextureRegions.length;
	}

	public ITextureRegion getTextureRegion(final int pTileIndex) {
		return mTextureRegions[pTileIndex];
	}

	public float getWidth() {
		// Always the first tile, where AndEngine's TiledTextureRegion uses its current tile index.
		return mTextureRegions[0].getWidth();
	}

	public float getHeight() {
		return mTextureRegions[0].getHeight();
	}

	public BitmapTextureAtlas getTexture() {
		return mTexture;
	}

	public String getName() {
		return mTextureRegions[0].getName();
	}
}
