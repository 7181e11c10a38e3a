// Stand-in for the studio's libs: hashing, bitmaps, colours, store pages and sharing.
package dev.fiorastudio.libs.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UtilLib {

	// lowercase hex of the MD5 of s
	public static String md5(String s) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] hash = digest.digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder(hash.length * 2);
			for (byte b : hash)
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// every Java platform has MD5
			throw new IllegalStateException(e);
		}
	}

	// note the order: height first
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

	// count colours from `from` to `to` (both included), each of A, R, G, B stepped evenly
	public static int[] generateColors(int from, int to, int count) {
		int[] colors = new int[Math.max(count, 0)];
		for (int i = 0; i < colors.length; i++) {
			float t = colors.length == 1 ? 0f : (float) i / (colors.length - 1);
			colors[i] = (mix(from >>> 24, to >>> 24, t) << 24)
					| (mix((from >> 16) & 0xff, (to >> 16) & 0xff, t) << 16)
					| (mix((from >> 8) & 0xff, (to >> 8) & 0xff, t) << 8)
					| mix(from & 0xff, to & 0xff, t);
		}
		return colors;
	}

	private static int mix(int a, int b, float t) {
		return Math.round(a + (b - a) * t);
	}

	// the app's store page: the store app, or the web store when there is none
	public static void showDetailApp(Activity activity, String packageName) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ packageName)));
			} catch (ActivityNotFoundException e2) {
				// no browser either: nothing to open
			}
		}
	}

	// lets the user pick an app to send the image and the text to
	public static void shareImageAndText(Activity activity, String path,
			String packageName, String text) {
		// packageName is the sharing app's own; the text already names its store page
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		share.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(share, "Share"));
	}

	// the system's status bar height in pixels, 0 if it has none
	public static int getStatusBarHeight(Context context) {
		Resources res = context.getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	// Would ask the store for a newer version code; the store here is a stand-in with none to
	// offer, so there is never anything to show.
	public static void checkVersioncodeForUpdate(Activity activity) {
	}
}
