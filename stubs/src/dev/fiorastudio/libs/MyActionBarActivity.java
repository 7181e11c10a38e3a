// Stand-in for the studio's libs: the base of the plain Android screens (main-thread work, a
// loading dialog, and ad calls that find no ad network).
package dev.fiorastudio.libs;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.startapp.android.publish.StartAppAd;

public class MyActionBarActivity extends FragmentActivity {

	// AdMob's "network error" code: no ad network is reachable here
	private static final int ERROR_CODE_NETWORK_ERROR = 2;

	protected StartAppAd startAppAd = new StartAppAd(this);

	private Handler mHandler = new Handler(Looper.getMainLooper());
	private ProgressDialog mProgressDialog;

	// runs doWork on the main thread
	public void handlerDoWork(final IHandler handler) {
		mHandler.post(new Runnable() {
			public void run() {
				handler.doWork();
			}
		});
	}

	// may be called from any thread
	public void showLoading() {
		runOnMain(new Runnable() {
			public void run() {
				if (isFinishing())
					return;
				if (mProgressDialog == null) {
					mProgressDialog = new ProgressDialog(MyActionBarActivity.this);
					mProgressDialog.setMessage("Loading...");
					mProgressDialog.setCanceledOnTouchOutside(false);
				}
				if (!mProgressDialog.isShowing())
					mProgressDialog.show();
			}
		});
	}

	// may be called from any thread
	public void hideLoading() {
		runOnMain(new Runnable() {
			public void run() {
				dismissLoading();
			}
		});
	}

	private void dismissLoading() {
		if (mProgressDialog == null || !mProgressDialog.isShowing())
			return;
		try {
			mProgressDialog.dismiss();
		} catch (IllegalArgumentException e) {
			// the window is already gone with the activity
		}
	}

	private void runOnMain(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper())
			r.run();
		else
			mHandler.post(r);
	}

	@Override
	protected void onDestroy() {
		dismissLoading();
		super.onDestroy();
	}

	// no ad network here: the wishes are not kept
	public void setAdsFull(boolean adsFull) {
	}

	public void setAdmobBanner(boolean admobBanner) {
	}

	// No banner can load: the listener hears the failure, so the screen hides the slot.
	public void addAdmobBaner(int containerId, LinearLayout layout,
			final AdListener listener, String key) {
		if (listener == null)
			return;
		mHandler.post(new Runnable() {
			public void run() {
				listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
			}
		});
	}

	// no interstitial ever loads, so the screen just closes
	public void showAdsFull() {
		finish();
	}

	// no interstitial ever loads
	public void showAdsFullNotFinish() {
	}

	// nothing to register: StartApp is not reachable
	public void RigidStartApp(String appId) {
	}

	// nothing to show
	public void showStartApp() {
	}
}
