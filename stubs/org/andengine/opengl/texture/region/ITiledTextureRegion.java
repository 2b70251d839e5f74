// Stand-in for AndEngine's ITiledTextureRegion: a region split into a grid of tiles; width and height are one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();

	ITiledTextureRegion deepCopy();
}
