package com.telvivo.square.photo.collage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

/**
 * Camera and gallery pick intents, and shares of a saved image to a given app.
 */
public class UtilsCam {

	public static void pickFile(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * The camera writes the photo into output, which the caller keeps for the result.
	 */
	public static void pickCamera(Activity activity, Uri output, int requestCode) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void sentToFaceShare(Activity activity, String path, String text) {
		sentToApp(activity, "com.facebook.katana", path, text);
	}

	public static void sentToInstaShare(Activity activity, String path, String text) {
		sentToApp(activity, "com.instagram.android", path, text);
	}

	/**
	 * Sends the image and text to one app; when that app is missing only a short message shows.
	 */
	private static void sentToApp(Activity activity, String packageName, String path, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.setPackage(packageName);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		intent.putExtra(Intent.EXTRA_TEXT, text);
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(activity, "App not installed", Toast.LENGTH_SHORT).show();
		}
	}
}
