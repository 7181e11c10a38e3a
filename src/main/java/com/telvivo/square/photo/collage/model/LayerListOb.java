/*
 * Holds a layer thumbnail with its string id and type. The constructor center-crops the bitmap to
 * a square and scales it to MainEditorActivity.PW on each side. The bitmap passed in must not be
 * null, because resizeBitmap reads its size straight away.
 */
package com.telvivo.square.photo.collage.model;

import android.graphics.Bitmap;

import com.telvivo.square.photo.collage.main.MainEditorActivity;

import dev.fiorastudio.libs.utils.UtilLib;

public class LayerListOb {
	public String id = "";
	public String type = "";
	public Bitmap mBitmap = null;

	public LayerListOb(Bitmap bm, String type, String id) {
		mBitmap = bm;
		this.id = id;
		this.type = type;
		resizeBitmap();
	}

	/**
	 * Crops the longer side evenly from both ends: an 800 by 600 bitmap gives offset (800-600)/2 =
	 * 100, keeping x 100 to 700 as a 600 by 600 square. Equal sides take the else branch with
	 * offset 0.
	 */
	public void resizeBitmap() {
		if (mBitmap.getWidth() > mBitmap.getHeight()) {
			int offset = (mBitmap.getWidth() - mBitmap.getHeight()) / 2;
			mBitmap = Bitmap.createBitmap(mBitmap, offset, 0,
					mBitmap.getHeight(), mBitmap.getHeight());
		} else {
			int offset = (mBitmap.getHeight() - mBitmap.getWidth()) / 2;
			mBitmap = Bitmap.createBitmap(mBitmap, 0, offset, mBitmap.getWidth(),
					mBitmap.getWidth());
		}
		 // Scales the square to PW by PW, so every thumbnail has the same size.
		 mBitmap = UtilLib.getResizedBitmap(mBitmap, MainEditorActivity.PW,
		 MainEditorActivity.PW);
	}

	public String getId() {

		return id;
	}

	public String getType() {

		return type;
	}

	public void setId(String id) {

		this.id = id;
	}

	public void setType(String type) {

		this.type = type;
	}
	public Bitmap getmBitmap() {
		return mBitmap;
	}

	/**
	 * Stores the bitmap as given, without the crop and resize that the constructor applies.
	 */
	public void setmBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}
}
