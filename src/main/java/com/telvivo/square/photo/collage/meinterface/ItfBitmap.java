/*
 * Callback that hands a finished Bitmap back to the caller.
 */
package com.telvivo.square.photo.collage.meinterface;

import android.graphics.Bitmap;

public interface ItfBitmap {
	public void onCompleted(Bitmap bm);
}
