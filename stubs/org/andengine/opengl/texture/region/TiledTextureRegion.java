// Stand-in for AndEngine's TiledTextureRegion: a tile grid at a spot on an atlas; it shows whatever asset the atlas last placed there.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mColumns;
	private final int mRows;

	/** Its width and height are one tile's. */
	public TiledTextureRegion(final BitmapTextureAtlas pAtlas, final int pX, final int pY, final int pTileWidth, final int pTileHeight, final int pColumns, final int pRows) {
		super(pAtlas, pX, pY, pTileWidth, pTileHeight);
		this.mColumns = pColumns;
		this.mRows = pRows;
	}

	@Override
	public int getTileCount() {
		return this.mColumns * this.mRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.mAtlas, this.mX, this.mY, (int) getWidth(), (int) getHeight(), this.mColumns, this.mRows);
	}
}
