/* Stand-in for AndEngine's ScreenOrientation: the orientation the app asks for (kept only). */
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
