// Stand-in for AndEngine's BitmapTextureAtlas: keeps the sources placed on it, in order; nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;
	private final List<Source> mSources = new ArrayList<Source>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	public void addEmptyTextureAtlasSource(final int pX, final int pY, final int pWidth, final int pHeight) {
		this.mSources.add(new Source(pX, pY, pWidth, pHeight, null));
	}

	// Places an image asset (the path as the game names it, without the base path).
	public void addAssetTextureAtlasSource(final String pAssetPath, final int pX, final int pY, final int pWidth, final int pHeight) {
		this.mSources.add(new Source(pX, pY, pWidth, pHeight, pAssetPath));
	}

	public void clearTextureAtlasSources() {
		this.mSources.clear();
	}

	public void load() {
		this.mTextureManager.loadTexture(this);
	}

	// The asset shown at (x, y): the last placed source covering it; null for an empty source or nothing.
	public String getAssetPathAt(final int pX, final int pY) {
		for (int i = this.mSources.size() - 1; i >= 0; i--) {
			final Source source = this.mSources.get(i);
			if (source.contains(pX, pY)) {
				return source.assetPath;
			}
		}
		return null;
	}

	private static class Source {
		final int x;
		final int y;
		final int width;
		final int height;
		final String assetPath;

		Source(final int pX, final int pY, final int pWidth, final int pHeight, final String pAssetPath) {
			this.x = pX;
			this.y = pY;
			this.width = pWidth;
			this.height = pHeight;
			this.assetPath = pAssetPath;
		}

		boolean contains(final int pX, final int pY) {
			return pX >= this.x && pX < this.x + this.width && pY >= this.y && pY < this.y + this.height;
		}
	}
}
