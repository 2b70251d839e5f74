// Stand-in for AndEngine's TextureRegion: a spot on an atlas; it shows whatever asset the atlas last placed there.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	protected final BitmapTextureAtlas mAtlas;
	protected final int mX;
	protected final int mY;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final BitmapTextureAtlas pAtlas, final int pX, final int pY, final int pWidth, final int pHeight) {
		this.mAtlas = pAtlas;
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public ITexture getTexture() {
		return this.mAtlas;
	}

	@Override
	public String toString() {
		final String path = this.mAtlas.getAssetPathAt(this.mX, this.mY);
		return path == null ? "(empty)" : path;
	}
}
