/*
 * Stand-in for AndEngine's Text: a shape sized to its text, measured with the font's typeface
 * and size (width = measured text, height = the font's line height). No rendering.
 */
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {

	private final CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont.measureText(pText), pFont.getLineHeight(), pVertexBufferObjectManager);
		mText = pText;
	}

	public CharSequence getText() {
		return mText;
	}
}
