/* Stand-in for AndEngine's FontFactory: makes Fonts; the texture size is not used (no glyph texture). */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {

	/** pColor is an android.graphics.Color int. */
	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth,
			int pTextureHeight, Typeface pTypeface, float pSize, int pColor) {
		return new Font(pFontManager, pTypeface, pSize, pColor);
	}
}
