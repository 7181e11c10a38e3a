/* Stand-in for AndEngine's Camera: the visible area's height and the HUD; scene = screen coordinates, no rendering. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {

	private final float mHeight;
	private HUD mHUD;

	/** Only the height is kept: scene coordinates are the view's. */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mHeight = pHeight;
	}

	/** The camera height: no surface of its own here. */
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
