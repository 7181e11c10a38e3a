/*
 * Shows a progress dialog while an image URL is downloaded in the background to a fixed temporary
 * file, then decoded and handed to an ItfBitmap callback. The constructor builds the view and
 * hands downloadImgByUrl to the activity's doBackGround, so the download runs off the
 * constructor's thread. Progress reaches the UI through posted runnables. Every outcome dismisses
 * the dialog, but onCompleted is called only when the response is 200 and the saved file decodes.
 */
package com.telvivo.square.photo.collage.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvivo.square.photo.collage.R;
import com.telvivo.square.photo.collage.main.Config;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.meinterface.ItfBitmap;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.baselib.myinterface.IDoBackGround;
import dev.fiorastudio.libs.utils.UtilDialog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImageDialog extends Dialog {

	private ItfBitmap mDownloadImage;
	private ProgressBar progressBar;
	private TextView txtPercent;

	public DownloadImageDialog(MainEditorActivity mMainGame, final String url,
			ItfBitmap downloadCallback) {
		super(mMainGame);
		UtilDialog.setBackGroundTras(this);
		mDownloadImage = downloadCallback;
		setContentView(R.layout.dialog_download);
		txtPercent = (TextView) findViewById(R.id.txtPercent);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// Integer division, e.g. a 1080-pixel screen gives 1080 / 4 * 3 = 810 pixels.
		progressBar.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 4 * 3;

		mMainGame.doBackGround(new IDoBackGround() {

			@Override
			public void onDoBackGround(boolean refresh) {
				downloadImgByUrl(url);
			}

			@Override
			public void onComplelted() {
			}
		});
	}

	public void downloadImgByUrl(String url) {
		try {

			URL imgurl = new URL(url);
			HttpURLConnection httpCon = (HttpURLConnection) imgurl
					.openConnection();
			if (httpCon == null) {
				dismiss();
			} else {
				// Five-second connect and read timeouts.
				httpCon.setConnectTimeout(5 * 1000);
				httpCon.setReadTimeout(5 * 1000);

				int response = httpCon.getResponseCode();
				int fileSize = httpCon.getContentLength();
				// Each download overwrites the same path.
				String filePath = Config.TMP_PATH + Config.TMP_DOWNLOAD_FILE;
				if (response == HttpURLConnection.HTTP_OK) {
					long total = 0;
					byte[] b = new byte[4096];
					int byteread = 0;
					FileOutputStream fos = new FileOutputStream(filePath);
					InputStream inputStream = httpCon.getInputStream();
					while ((byteread = inputStream.read(b)) != -1) {
						total += byteread;
						// Percent is bytes so far over Content-Length, e.g. 2048 of 8192 gives 25.
						// The product is taken in long before the cast, so total * 100 cannot
						// overflow int. An unknown length (-1) shows no percentage.
						if (fileSize > 0) {
							int per = (int) (total * 100 / fileSize);
							setPercent(txtPercent, per);
						}
						fos.write(b, 0, byteread);
					}
					// A null result, meaning the bytes could not be decoded as an image, dismisses
					// the dialog without a callback.
					Bitmap bitmap = BitmapFactory.decodeFile(filePath);
					if (bitmap == null) {
						fos.flush();
						fos.close();
						inputStream.close();
						dismiss();
					} else {
						fos.flush();
						fos.close();
						inputStream.close();
						dismiss();
						// The callback comes after dismiss and runs on whatever thread runs this
						// method.
						mDownloadImage.onCompleted(bitmap);
					}
				} else {
					httpCon.disconnect();
					dismiss();
				}
			}
		} catch (Exception e) {
			// Any failure, such as a bad URL, a timeout or an I/O error, is logged and closes the
			// dialog with no callback.
			Log.e("", "getInputStremaByUrl E1 = " + e.toString());
			dismiss();
		}
	}

	public void setPercent(final TextView txtPercent, final int percent) {
		// Posting to the view moves the update onto the UI thread, because the download loop calls
		// this method.
		txtPercent.post(new Runnable() {
			public void run() {
				txtPercent.setText("" + percent + "/100%");
				progressBar.setSecondaryProgress(percent);
			}
		});
	}
}
