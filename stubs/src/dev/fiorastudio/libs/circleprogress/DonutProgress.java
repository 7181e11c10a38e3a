// Stand-in for the studio's libs: the ring progress view (the app only names its type).
package dev.fiorastudio.libs.circleprogress;

import android.content.Context;
import android.view.View;

public class DonutProgress extends View {

	public DonutProgress(Context context) {
		super(context);
	}
}
