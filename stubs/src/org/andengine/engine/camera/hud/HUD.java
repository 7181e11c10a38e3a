/* Stand-in for AndEngine's HUD: a scene set on the camera, offered touches before the main scene; no rendering. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {

	public HUD() {
		super();
	}
}
