// Stand-in for the studio's libs: a row of colour stripes; a touch picks the one under the
// finger.
package dev.fiorastudio.libs.colorpicker.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LineColorPicker extends View {

	private int[] mColors = new int[0];
	private int mSelected = 0;
	private OnColorChangedListener mListener;
	private Paint mPaint = new Paint();

	public LineColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColors(int[] colors) {
		mColors = colors == null ? new int[0] : colors;
		mSelected = 0;
		invalidate();
	}

	public int[] getColors() {
		return mColors;
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		mListener = listener;
	}

	// the selected colour; 0 (transparent) while there are none
	public int getColor() {
		return mColors.length == 0 ? 0 : mColors[mSelected];
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int n = mColors.length;
		int w = getWidth(), h = getHeight();
		if (n == 0 || w == 0)
			return;
		mPaint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < n; i++) {
			mPaint.setColor(mColors[i]);
			canvas.drawRect(i * w / n, 0, (i + 1) * w / n, h, mPaint);
		}
		// a thin frame marks the selected stripe
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(Math.max(2, h / 12));
		mPaint.setColor(Color.WHITE);
		canvas.drawRect(mSelected * w / n, 0, (mSelected + 1) * w / n, h, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int n = mColors.length;
		if (n == 0 || getWidth() == 0)
			return super.onTouchEvent(event);

		int action = event.getActionMasked();
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
				&& action != MotionEvent.ACTION_UP)
			return true;

		int index = (int) (event.getX() * n / getWidth());
		index = Math.max(0, Math.min(n - 1, index));
		boolean changed = index != mSelected;
		mSelected = index;
		if (changed)
			invalidate();
		if ((changed || action == MotionEvent.ACTION_UP) && mListener != null)
			mListener.onColorChanged(mColors[index]);
		return true;
	}
}
