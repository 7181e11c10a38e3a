/* Stand-in for AndEngine's TextureOptions: names a texture filtering; kept only. */
package org.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
