/*
 * Startup menu with three square buttons: start a collage, open the developer's store page, or
 * open this app's own store page. onCreate sets up the screen in a fixed order: it fills
 * ConfigScreen first, because initView sizes the buttons from ConfigScreen.SCREENWIDTH. It then
 * makes sure the working folders and the empty temp download file exist, and attaches a banner ad
 * that is hidden if it fails to load. A ViewFlipper cycles through promo slides, and tapping it
 * opens the store entry for the slide that is showing, by index into strApp. Back asks for
 * confirmation in DialogExit before finishing.
 */
package com.telvivo.square.photo.collage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.telvivo.square.photo.collage.dialogs.DialogExit;
import com.telvivo.square.photo.collage.main.Config;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.meinterface.ItfDeleteDialog;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.libs.MyActionBarActivity;
import dev.fiorastudio.libs.utils.UtilActivity;
import dev.fiorastudio.libs.utils.UtilLib;

import java.io.File;
import java.io.IOException;

import org.andengine.util.FileUtils;

public class MainActivity extends MyActionBarActivity implements View.OnClickListener {

	private TextView btnStartCollage, btnGetMore, btnRate;
	private LinearLayout llAdmob;
	private ViewFlipper viewFlipperAds;
	/**
	 * Package names in the same order as the ViewFlipper's children, so a child index 0 to 2 maps
	 * straight to an entry here.
	 */
	private String[] strApp = new String[] {
			"com.telvivo.multicollage.art",
			"com.telvivo.idealgrid.photocollage",
			"com.telvivo.art.photocollage" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title window feature must be requested before setContentView, or Android throws.
		UtilActivity.requestWindowFeatureNoTitle(this);
		RigidStartApp(Config.STARTUP_APP_ID);
		ConfigScreen.ini(this);
		setContentView(R.layout.activity_main);
	
		creatForder();

		initView();

		llAdmob = (LinearLayout) findViewById(R.id.llAdmob);
		addAdmobBaner(R.id.layoutAdmob, llAdmob, new AdListener() {

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				Log.e("", "onAdClosed");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				Log.e("", "onAdFailedToLoad");
				// If the banner fails, its container is hidden so it takes no space; post() queues
				// the change on the view's UI thread.
				final LinearLayout admob = (LinearLayout) llAdmob
						.findViewById(R.id.layoutAdmob);
				llAdmob.post(new Runnable() {
					public void run() {
						admob.setVisibility(LinearLayout.GONE);
					}
				});
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Log.e("", "onAdLeftApplication");
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.e("", "onAdLoaded");
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				Log.e("", "onAdOpened");
			}
		}, Config.keyAdmob);

		showStartApp();
	}

	private void initView() {
		btnStartCollage = (TextView) findViewById(R.id.btnStartCollage);
		btnGetMore = (TextView) findViewById(R.id.btnGetMore);
		btnRate = (TextView) findViewById(R.id.btnRate);

		btnStartCollage.setOnClickListener(this);
		btnGetMore.setOnClickListener(this);
		btnRate.setOnClickListener(this);

		// Each button is a square of SCREENWIDTH/3 - SCREENWIDTH/20 in integer math; on a
		// 720-pixel-wide screen that is 240 - 36 = 204 pixels per side.
		int tmp = ConfigScreen.SCREENWIDTH / 20;
		btnStartCollage.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 3
				- tmp;
		btnStartCollage.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 3
				- tmp;

		btnGetMore.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 3
				- tmp;
		btnGetMore.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 3
				- tmp;

		btnRate.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 3 - tmp;
		btnRate.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 3 - tmp;

		viewFlipperAds = (ViewFlipper) findViewById(R.id.viewFlipperAds);
		viewFlipperAds.setInAnimation(this, R.anim.slide_in_from_right);
		viewFlipperAds.setOutAnimation(this, R.anim.slide_out_to_left);
		viewFlipperAds.startFlipping();

		viewFlipperAds.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only children 0, 1 and 2 have a package in strApp; any other index falls to
				// default and does nothing.
				int id = viewFlipperAds.getDisplayedChild();
				switch (id) {
				case 0:
					UtilLib.showDetailApp(MainActivity.this,
							strApp[id]);
					break;
				case 1:
					UtilLib.showDetailApp(MainActivity.this,
							strApp[id]);
					break;
				case 2:
					UtilLib.showDetailApp(MainActivity.this,
							strApp[id]);
					break;
				default:
					break;
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Flipping is started again on every resume, not only in initView.
		viewFlipperAds.startFlipping();

	}

	private void creatForder() {

		File mFolderRoot = new File(Config.ROOT_PATH);
		// ROOT_PATH is tried first; if it still does not exist after mkdirs, the else branch
		// points both ROOT_PATH and TMP_PATH at the app's external storage folder.
		if (!mFolderRoot.isDirectory()) {
			mFolderRoot.mkdirs();
		}

		if (new File(Config.ROOT_PATH).exists()) {
			File mfolderTmp = new File(Config.TMP_PATH);
			if (!mfolderTmp.isDirectory()) {
				mfolderTmp.mkdirs();
			}

		} else {

			Config.ROOT_PATH = FileUtils.getAbsolutePathOnExternalStorage(this,
					"");
			Config.TMP_PATH = Config.ROOT_PATH;

			File mFile = new File(Config.ROOT_PATH);
			if (!mFile.isDirectory()) {
				mFile.mkdirs();
			}
		}

		// The file name is appended to TMP_PATH with no separator added. A failed create is only
		// printed, so startup continues.
		File file = new File(Config.TMP_PATH + Config.TMP_DOWNLOAD_FILE);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void nextApplicationOther() {
		// Any exception from startActivity, such as no app able to handle the URI, is swallowed
		// and the tap does nothing.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/developer?id="
							+ Config.DEV_STORE)));
		} catch (Exception e) {
		}

	}

	public void nextMainGame() {
		Intent mIntent = new Intent(this, MainEditorActivity.class);
		startActivity(mIntent);
		// finish() removes this menu, so Back from the editor does not return here.
		finish();
	}

	public void nextSelectFrame() {
		Intent mIntent = new Intent(this, LoveFrameActivity.class);
		startActivity(mIntent);
	}

	public void nextLoveFrame() {
		Intent mIntent = new Intent(this, LoveFrameActivity.class);
		startActivity(mIntent);
	}
	
	public void nextStyleActivity() {
		Intent mIntent = new Intent(this, StyleActivity.class);
		startActivity(mIntent);
		// The full-screen ad is shown as the next activity starts, and another is loaded so one is
		// ready when the user comes back.
		startAppAd.showAd();// show ads when next activity
		startAppAd.loadAd();// load new ads before back this activity
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called; the activity closes only through OnYesClick, and
		// choosing No leaves it open.
		new DialogExit(this, new ItfDeleteDialog() {

			@Override
			public void OnYesClick() {
				finish();
			}

			@Override
			public void OnNoClieck() {
			}
		}).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnGetMore:
			nextApplicationOther();
			break;
		case R.id.btnStartCollage:
			nextStyleActivity();
			 break;
		case R.id.btnRate:
			UtilLib.showDetailApp(MainActivity.this,getPackageName());
			break;

		default:
			break;
		}

	}
}
