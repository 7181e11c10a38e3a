package com.telvivo.square.photo.collage.model;

/**
 * One cell of a collage layout, as ConfigFrame builds it: its index and its box inside the frame.
 */
public class FrameOb {
	private int mId;
	private float mX, mY, mWidth, mHeight;

	public FrameOb(int id, float x, float y, float width, float height) {
		mId = id;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	public int getmId() {
		return mId;
	}

	public float getmX() {
		return mX;
	}

	public float getmY() {
		return mY;
	}

	public float getmWidth() {
		return mWidth;
	}

	public float getmHeight() {
		return mHeight;
	}
}
