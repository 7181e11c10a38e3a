// Stand-in for the studio's base library: int settings kept in SharedPreferences.
package dev.fiorastudio.baselib.application;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePref {

	private static final String FILE_NAME = "baselib_pref";

	private SharedPreferences mPref;

	public SharePref(Context context) {
		mPref = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public int getInt(String key, int def) {
		return mPref.getInt(key, def);
	}

	public void set(String key, int value) {
		mPref.edit().putInt(key, value).apply();
	}
}
