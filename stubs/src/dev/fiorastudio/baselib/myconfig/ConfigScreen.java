// Stand-in for the studio's base library: the screen size and the engine's screen settings.
package dev.fiorastudio.baselib.myconfig;

import android.app.Activity;
import android.util.DisplayMetrics;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class ConfigScreen {

	public static int SCREENWIDTH, SCREENHEIGHT;
	public static RatioResolutionPolicy mRatioResolutionPolicy;
	public static ScreenOrientation mScreenOrientation;

	// reads the display size in pixels
	public static void ini(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		SCREENWIDTH = metrics.widthPixels;
		SCREENHEIGHT = metrics.heightPixels;
	}
}
