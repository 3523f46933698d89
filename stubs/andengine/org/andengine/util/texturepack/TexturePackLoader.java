/*
 * Stand-in for AndEngine's TexturePackLoader: parses a pack's XML (<texture file=...> holding
 * <textureregion id= src= x= y= width= height=/>) from assets and checks that its image is there
 * and holds every region.
 */
package org.andengine.util.texturepack;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final AssetManager mAssetManager;
	private final TextureManager mTextureManager;

	public TexturePackLoader(final AssetManager pAssetManager, final TextureManager pTextureManager) {
		mAssetManager = pAssetManager;
		mTextureManager = pTextureManager;
	}

	public TexturePack loadFromAsset(final String pAssetPath, final String pAssetBasePath) throws Exception {
		final Element texture;
		try (InputStream in = mAssetManager.open(pAssetPath)) {
			texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		final BitmapFactory.Options size = BitmapTextureAtlasTextureRegionFactory.readSize(mAssetManager,
				pAssetBasePath + texture.getAttribute("file"));
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(mTextureManager, size.outWidth, size.outHeight,
				TextureOptions.DEFAULT);
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final NodeList regions = texture.getElementsByTagName("textureregion");
		for (int i = 0; i < regions.getLength(); i++) {
			// Only id, src, x, y, width and height are read; AndEngine's parser also reads the
			// rotation and trimming attributes.
			final Element region = (Element) regions.item(i);
			final int x = Integer.parseInt(region.getAttribute("x"));
			final int y = Integer.parseInt(region.getAttribute("y"));
			final int width = Integer.parseInt(region.getAttribute("width"));
			final int height = Integer.parseInt(region.getAttribute("height"));
			// This bounds check belongs to the stub; AndEngine's loader does not compare regions
			// with the image size.
			if (x < 0 || y < 0 || x + width > size.outWidth || y + height > size.outHeight) {
				throw new IllegalArgumentException("Region " + region.getAttribute("src") + " lies outside "
						+ texture.getAttribute("file"));
			}
			library.put(new TexturePackTextureRegion(atlas, Integer.parseInt(region.getAttribute("id")),
					region.getAttribute("src"), width, height));
		}
		return new TexturePack(atlas, library);
	}
}
