/* Stand-in for AndEngine's Camera: the visible area's size and the HUD; scene = screen coordinates, no rendering. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {

	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	/** The origin (pX, pY) is not kept: scene coordinates are the view's. */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** The camera size: no surface of its own here. */
	public int getSurfaceWidth() {
		return Math.round(mWidth);
	}

	public int getSurfaceHeight() {
		return Math.round(mHeight);
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(HUD pHUD) {
		mHUD = pHUD;
	}
}
