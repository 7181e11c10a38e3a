/* Stand-in for AndEngine's BitmapTextureFormat: a texture's pixel format; kept only. */
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGBA_8888
}
