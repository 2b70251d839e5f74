// Stand-in for AndEngine's TiledTextureRegion: a tile grid at a spot on an atlas; it shows whatever asset the atlas last placed there.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final BitmapTextureAtlas mAtlas;
	private final int mX;
	private final int mY;
	private final int mTileWidth;
	private final int mTileHeight;
	private final int mColumns;
	private final int mRows;

	public TiledTextureRegion(final BitmapTextureAtlas pAtlas, final int pX, final int pY, final int pTileWidth, final int pTileHeight, final int pColumns, final int pRows) {
		this.mAtlas = pAtlas;
		this.mX = pX;
		this.mY = pY;
		this.mTileWidth = pTileWidth;
		this.mTileHeight = pTileHeight;
		this.mColumns = pColumns;
		this.mRows = pRows;
	}

	@Override
	public float getWidth() {
		return this.mTileWidth;
	}

	@Override
	public float getHeight() {
		return this.mTileHeight;
	}

	@Override
	public ITexture getTexture() {
		return this.mAtlas;
	}

	@Override
	public int getTileCount() {
		return this.mColumns * this.mRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.mAtlas, this.mX, this.mY, this.mTileWidth, this.mTileHeight, this.mColumns, this.mRows);
	}

	@Override
	public String toString() {
		final String path = this.mAtlas.getAssetPathAt(this.mX, this.mY);
		return path == null ? "(empty)" : path;
	}
}
