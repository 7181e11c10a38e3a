/*
 * Draws the field's text twice per frame: first as a red 5-pixel stroke, then in its own colour as
 * a fill on top, which gives outlined text. The last canvas drawn to is kept in a public field.
 */
package com.telvivo.square.photo.collage.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class TextEditCustom extends EditText {

	public Canvas canvas;

	public TextEditCustom(Context context) {
		super(context);
	}

	public TextEditCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		this.canvas = canvas;
		int textColor = getTextColors().getDefaultColor();
		setTextColor(Color.RED);
		getPaint().setStrokeWidth(5);
		getPaint().setStyle(Paint.Style.STROKE);
		super.onDraw(canvas);

		setTextColor(textColor);
		getPaint().setStrokeWidth(0);
		getPaint().setStyle(Paint.Style.FILL);
		super.onDraw(canvas);
	}
}
