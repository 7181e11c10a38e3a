/*
 * Shows a finished image whose file path arrives in the intent extra Config.MAIN_FILE, and offers
 * three share actions for that same path. It also shows where photos are saved, attaches a banner
 * ad that hides itself on failure, and shows a full-screen ad that does not close this screen. Row
 * heights depend on ConfigScreen, so ConfigScreen.ini runs first.
 */
package com.telvivo.square.photo.collage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.telvivo.square.photo.collage.main.Config;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.libs.MyActionBarActivity;
import dev.fiorastudio.libs.utils.UtilLib;

import java.io.File;

public class ShareImageActivity extends MyActionBarActivity implements
		View.OnClickListener {
	private ImageView imgBack, imageShare;
	private TextView tvFilpathSave;
	private LinearLayout llShareFace, llShareInsta, llShareMore,llAdmob;
	/**
	 * Stays "" when there is no intent; the share actions all use this value.
	 */
	private String path = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ConfigScreen.ini(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shareimage_activity);

		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);

		imageShare = (ImageView) findViewById(R.id.imageShare);

		llShareFace = (LinearLayout) findViewById(R.id.llShareFace);
		// Each share row is a quarter of the screen width tall, for example 180 pixels on a
		// 720-pixel-wide screen.
		llShareFace.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 4;
		llShareFace.setOnClickListener(this);

		llShareInsta = (LinearLayout) findViewById(R.id.llShareInsta);
		llShareInsta.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 4;
		llShareInsta.setOnClickListener(this);

		llShareMore = (LinearLayout) findViewById(R.id.llShareMore);
		llShareMore.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 4;
		llShareMore.setOnClickListener(this);

		tvFilpathSave = (TextView) findViewById(R.id.tvFilpathSave);
		tvFilpathSave.setText(getResources().getString(R.string.app_file_path)
				+ "DCIM/" + Config.PHOTO_SAVE + "/");

		Intent mIntent = getIntent();
		if (mIntent != null) {
			path = mIntent.getStringExtra(Config.MAIN_FILE);
		}

		// If the file is missing, nothing is set on imageShare and it keeps whatever the layout
		// gives it.
		File mFile = new File(path);
		if (mFile.exists()) {
			Bitmap mBitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath());
			if (mBitmap != null) {
				// An image is enlarged only when it is narrower than half the screen. For a
				// 300x200 bitmap on a 720-pixel screen, widthDiff is 420, and 300 < 420, so height
				// + 420 = 620 and width + 420 = 720 are passed.
				int widthDiff = ConfigScreen.SCREENWIDTH - mBitmap.getWidth();
				if (mBitmap.getWidth() < widthDiff)
					mBitmap = UtilLib.getResizedBitmap(mBitmap, mBitmap.getHeight() + widthDiff, mBitmap.getWidth() + widthDiff);
				imageShare.setImageBitmap(mBitmap);
			} else {
				// If the file cannot be decoded, the launcher icon is shown in its place.
				imageShare.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_launcher));
			}
		}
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
				// On failure the banner container is hidden through post() so the space collapses.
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

		showAdsFullNotFinish();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBack:
			onBackPressed();
			break;
		case R.id.llShareFace:
			// The share text is Config.linkShare followed by the package name, so it points to
			// this app's own listing.
			UtilsCam.sentToFaceShare(this, path, Config.linkShare + getPackageName());
			break;
		case R.id.llShareInsta:
			UtilsCam.sentToInstaShare(this, path, Config.linkShare + getPackageName());
			break;
		case R.id.llShareMore:
			UtilLib.shareImageAndText(this, path, getPackageName(), "Photo create by https://play.google.com/store/apps/details?id="
					+ getPackageName());
			break;
		default:
			break;
		}

	}
}
