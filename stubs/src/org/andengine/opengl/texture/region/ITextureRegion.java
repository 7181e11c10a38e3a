/*
 * Stand-in for AndEngine's ITextureRegion: a rectangle of a texture. Here it also gives the
 * source its pixels come from, so a bitmap of it can be made (getSource()).
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public interface ITextureRegion {

	public float getTextureX();

	public float getTextureY();

	public float getWidth();

	public float getHeight();

	public ITexture getTexture();

	/** The pixels' source (null if none): getSource().onLoadBitmap(config) makes its bitmap. */
	public IBitmapTextureAtlasSource getSource();
}
