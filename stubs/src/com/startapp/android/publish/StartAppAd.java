// Plain stand-in for the StartApp SDK: no ad network is reachable, so no ad loads or shows.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
		// nothing to keep: no ad is ever requested
	}

	// nothing to show
	public void showAd() {
	}

	// nothing to load
	public void loadAd() {
	}
}
