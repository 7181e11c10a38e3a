/* Stand-in for AndEngine's FileUtils: the path of a file in the app's external files folder. */
package org.andengine.util;

import java.io.File;

import android.content.Context;

public class FileUtils {

	/**
	 * The app's external files folder (its internal files folder if there is no external one)
	 * + "/" + pFilePath; "" gives the folder with a trailing "/".
	 */
	public static String getAbsolutePathOnExternalStorage(Context pContext, String pFilePath) {
		File folder = pContext.getExternalFilesDir(null);
		if (folder == null) {
			folder = pContext.getFilesDir();
		}
		return folder.getAbsolutePath() + "/" + pFilePath;
	}
}
