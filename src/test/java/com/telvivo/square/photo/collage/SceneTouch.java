package com.telvivo.square.photo.collage;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Touches an engine screen as a person would: MotionEvents on its render surface, in scene
 * coordinates (the stand-in maps view coordinates one to one).
 */
public final class SceneTouch {

	public static RenderSurfaceView surface(Activity a) {
		ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			if (v instanceof RenderSurfaceView) {
				return (RenderSurfaceView) v;
			}
		}
		throw new IllegalStateException("no render surface");
	}

	public static void touch(Activity a, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		surface(a).dispatchTouchEvent(e);
		e.recycle();
	}

	public static void tap(Activity a, float x, float y) {
		touch(a, MotionEvent.ACTION_DOWN, x, y);
		touch(a, MotionEvent.ACTION_UP, x, y);
	}

	/** The centre of the shape, in scene coordinates. */
	public static float[] centre(RectangularShape s) {
		return s.convertLocalToSceneCoordinates(s.getWidth() / 2, s.getHeight() / 2);
	}

	public static void tap(Activity a, RectangularShape s) {
		float[] c = centre(s);
		tap(a, c[0], c[1]);
	}
}
