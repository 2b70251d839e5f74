// Stand-in for AndEngine's TextureManager: records which textures were loaded; nothing goes to a GPU.
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	private final List<ITexture> mLoadedTextures = new ArrayList<ITexture>();

	public void loadTexture(final ITexture pTexture) {
		if (!this.mLoadedTextures.contains(pTexture)) {
			this.mLoadedTextures.add(pTexture);
		}
	}
}
