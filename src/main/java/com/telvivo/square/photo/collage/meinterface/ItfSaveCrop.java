/*
 * Receives a bitmap to save, along with a check string, when a crop is saved.
 */
package com.telvivo.square.photo.collage.meinterface;

import android.graphics.Bitmap;

public interface ItfSaveCrop {
	void onSave(Bitmap mBitmap, String check);
}
