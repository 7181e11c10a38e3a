/* Stand-in for AndEngine's IBitmapTextureAtlasSource: where a texture region's pixels come from; only its size is read here. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {

	public int getTextureWidth();

	public int getTextureHeight();
}
