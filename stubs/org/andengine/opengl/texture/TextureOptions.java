// Stand-in for AndEngine's TextureOptions: named filtering choices, held but not applied (nothing is drawn).
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
