/* Stand-in for AndEngine's Font: a typeface and size that text is measured with; no glyph texture. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

	private final Typeface mTypeface;
	private final float mSize;

	public Font(FontManager pFontManager, Typeface pTypeface, float pSize, int pColor) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	/** Nothing to load: there is no glyph texture. */
	public void load() {
	}

	/** A Paint with this font's typeface and size; the colour is not kept, as it measures nothing. */
	private Paint newPaint() {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(mTypeface);
		paint.setTextSize(mSize);
		return paint;
	}

	/** Height of one line: descent - ascent. */
	public float getLineHeight() {
		Paint.FontMetrics metrics = newPaint().getFontMetrics();
		return metrics.descent - metrics.ascent;
	}

	/** Width of the text on one line. */
	public float measureText(CharSequence pText) {
		return newPaint().measureText(pText.toString());
	}
}
