package com.telvivo.square.photo.collage.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own string preferences; the catalogue screens cache their JSON lists here.
 */
public class SharePrefApp {
	private SharedPreferences mSharedPreferences;

	public SharePrefApp(Context context) {
		mSharedPreferences = context.getSharedPreferences("SharePrefApp",
				Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return mSharedPreferences.getString(key, defValue);
	}

	public void set(String key, String value) {
		mSharedPreferences.edit().putString(key, value).commit();
	}
}
