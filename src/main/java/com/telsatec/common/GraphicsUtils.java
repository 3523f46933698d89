/*
 * Caches texture regions in one static singleton. Texture pack libraries are registered by key,
 * single regions are found lazily by name across all libraries, and tiled regions are built from
 * numbered frames in one library. newInstance must run first, and packs must be added before
 * region or tiledregion ask for them. packer and the four-argument region create textures from
 * assets directly, without caching.
 */
package com.telsatec.common;

import com.telsatec.doodlesnake.Skeleton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public class GraphicsUtils {

	private static GraphicsUtils mInstance;

	public static GraphicsUtils newInstance() {
		mInstance = new GraphicsUtils();
		return mInstance;
	}

	public static GraphicsUtils getInstance() {
		return mInstance;
	}

	public Map<String, TexturePackTextureRegionLibrary> packerLibs = new HashMap<String, TexturePackTextureRegionLibrary>();

	public Map<String, TiledTextureRegion> tiledRegions = new HashMap<String, TiledTextureRegion>();

	public Map<String, ITextureRegion> regions = new HashMap<String, ITextureRegion>();

	public static TexturePackTextureRegionLibrary getPacker(String keyword) {
		return mInstance.packerLibs.get(keyword);
	}

	public static void addPacker(String keyword,
			TexturePackTextureRegionLibrary packerLib) {
		mInstance.packerLibs.put(keyword, packerLib);
	}

	public static void addTiledRegion(String tiledName,
			TiledTextureRegion tiledRegion) {
		mInstance.tiledRegions.put(tiledName, tiledRegion);
	}

	/**
	 * On a miss every pack is searched; if none has the name, null is returned and nothing is
	 * cached, so the search repeats on each later call.
	 */
	public static ITextureRegion region(String regionName) {
		ITextureRegion region = mInstance.regions.get(regionName);
		if (region == null) {
			addRegion(regionName);
			region = mInstance.regions.get(regionName);
		}

		return region;
	}

	public static ITextureRegion addRegion(String regionName) {
		return addRegion(regionName, mInstance.packerLibs);
	}

	public static ITextureRegion addRegion(String regionName,
			ITextureRegion region) {
		// The first region stored under a name wins; later calls return the region passed in but
		// leave the cache unchanged.
		if (!mInstance.regions.containsKey(regionName)) {
			mInstance.regions.put(regionName, region);
		}
		return region;
	}

	private static ITextureRegion addRegion(String regionName,
			Map<String, TexturePackTextureRegionLibrary> libs) {
		// Libraries are searched in HashMap order, so when two packs hold the same name, which one
		// is found is not fixed.
		Iterator<TexturePackTextureRegionLibrary> iter = libs.values()
				.iterator();
		while (iter.hasNext()) {
			TexturePackTextureRegionLibrary lib = iter.next();
			TexturePackTextureRegion region = lib.get(regionName);
			if (region != null) {
				addRegion(regionName, region);
				return region;
			}
		}
		return null;
	}

	public static TexturePackTextureRegionLibrary packer(Skeleton context,
			String filename) {
		try {
			TexturePackLoader texturePackLoader = new TexturePackLoader(
					context.getAssets(), context.getTextureManager());
			// For filename "menu" this reads gfx/menu.xml, with images resolved under gfx/; any
			// failure is printed and null returned.
			TexturePack generalPack = texturePackLoader.loadFromAsset(
					"gfx/" + filename + ".xml", "gfx/");
			generalPack.loadTexture();
			return generalPack.getTexturePackTextureRegionLibrary();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static TiledTextureRegion tiledregion(String packerLibName,
			String tiledName, int size) {
		TexturePackTextureRegionLibrary lib = getPacker(packerLibName);
		// Frames are built once per tiledName; later calls return the cached region whatever
		// packerLibName or size they pass.
		if (!mInstance.tiledRegions.containsKey(tiledName)) {
			ITextureRegion[] regions = new ITextureRegion[size];

			for (int i = 0; i < size; i++) {
				// Frame names are one-based, so tiledName "snake" with size 3 reads snake1.png,
				// snake2.png and snake3.png; the first frame's texture is used for the whole tiled
				// region.
				regions[i] = lib.get(tiledName + (i + 1) + ".png");
			}

			TiledTextureRegion tiledRegion = new TiledTextureRegion(regions[0]
					.getTexture(), regions);
			addTiledRegion(tiledName, tiledRegion);
		}
		return mInstance.tiledRegions.get(tiledName);
	}

	public static ITextureRegion region(Skeleton context, String regionName,
			int width, int height) {
		// Each call makes and loads a new atlas; the image is placed at 0,0, so width and height
		// must be at least the image's size.
		BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(context
				.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureAtlas.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureAtlas, context, regionName, 0, 0);

	}
}
