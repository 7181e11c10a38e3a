/* Stand-in for AndEngine's IBitmapTextureAtlasSource: where a texture region's pixels come from. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {

	public int getTextureWidth();

	public int getTextureHeight();

	/** A new bitmap of getTextureWidth() x getTextureHeight(). */
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig);

	public IBitmapTextureAtlasSource deepCopy();
}
