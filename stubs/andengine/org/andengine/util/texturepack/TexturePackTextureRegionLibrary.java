/* Stand-in for AndEngine's TexturePackTextureRegionLibrary: a pack's regions by id and by source name. */
package org.andengine.util.texturepack;

import java.util.HashMap;
import java.util.Map;

public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackTextureRegion> mIDMapping = new HashMap<Integer, TexturePackTextureRegion>();
	private final Map<String, TexturePackTextureRegion> mSourceMapping = new HashMap<String, TexturePackTextureRegion>();

	/**
	 * Duplicates overwrite here; AndEngine's put throws IllegalArgumentException on a repeated id
	 * or source.
	 */
	public void put(final TexturePackTextureRegion pRegion) {
		mIDMapping.put(pRegion.getID(), pRegion);
		mSourceMapping.put(pRegion.getName(), pRegion);
	}

	public TexturePackTextureRegion get(final int pID) {
		return mIDMapping.get(pID);
	}

	public TexturePackTextureRegion get(final String pSource) {
		return mSourceMapping.get(pSource);
	}
}
