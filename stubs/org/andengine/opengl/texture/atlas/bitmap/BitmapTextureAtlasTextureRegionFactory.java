// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads each asset's size, places it on the atlas, returns a region at that spot.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final int[] size = readSize(pContext, pAssetPath);
		// Unlike AndEngine, which throws IllegalArgumentException, nothing here checks that the
		// image fits inside the atlas.
		pAtlas.addAssetTextureAtlasSource(pAssetPath, pX, pY, size[0], size[1]);
		return new TextureRegion(pAtlas, pX, pY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY, final int pColumns, final int pRows) {
		final int[] size = readSize(pContext, pAssetPath);
		pAtlas.addAssetTextureAtlasSource(pAssetPath, pX, pY, size[0], size[1]);
		return new TiledTextureRegion(pAtlas, pX, pY, size[0] / pColumns, size[1] / pRows, pColumns, pRows);
	}

	private static int[] readSize(final Context pContext, final String pAssetPath) {
		final String fullPath = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(fullPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot open texture asset: " + fullPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Cannot read the size of texture asset: " + fullPath);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
