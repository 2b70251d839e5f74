// Stand-in for AndEngine's ITexture: a marker for anything that can be loaded into the TextureManager.
package org.andengine.opengl.texture;

public interface ITexture {
}
