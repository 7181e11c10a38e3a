/* Stand-in for AndEngine's ScreenOrientation: the orientations an engine can ask for (kept only). */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED,
	LANDSCAPE_SENSOR,
	PORTRAIT_FIXED,
	PORTRAIT_SENSOR
}
