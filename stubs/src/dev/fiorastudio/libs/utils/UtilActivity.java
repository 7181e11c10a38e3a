// Stand-in for the studio's libs: activity window helpers.
package dev.fiorastudio.libs.utils;

import android.app.Activity;
import android.util.AndroidRuntimeException;
import android.view.Window;

public class UtilActivity {

	// must come before setContentView; too late is ignored, not a crash
	public static void requestWindowFeatureNoTitle(Activity activity) {
		try {
			activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		} catch (AndroidRuntimeException e) {
			// the content is already set: the title stays
		}
	}
}
