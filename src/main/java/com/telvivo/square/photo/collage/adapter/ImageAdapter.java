/*
 * Grid adapter over a JSON array whose entries carry a file name under "name". Each cell builds a
 * remote link from type, folder and that name and loads it through Universal Image Loader. The
 * loaded image is cropped to a centered square and shown in a cell a quarter of the screen wide.
 * Tapping a cell sets the link and type as the OK result of the hosting ImageActivity and finishes
 * it. Rows are cached by position in listView and convertView is not used. Separately,
 * copyFileToMyFolder scales a bitmap and writes it as a PNG named after the URL's MD5 through
 * saveTmpImage.
 */
package com.telvivo.square.photo.collage.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telvivo.square.photo.collage.R;
import com.telvivo.square.photo.collage.main.ImageActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.libs.utils.UtilLib;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.util.FileUtils;
import org.andengine.util.StreamUtils;
import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint("InflateParams")
public class ImageAdapter extends BaseAdapter {

	private JSONArray mJsonArray;
	private ImageLoader imageLoader = null;
	private ArrayList<View> listView = new ArrayList<View>();
	private ImageActivity mSelectImage;
	private String type = "";
	private String folder = "";
	private DisplayImageOptions defaultOptions = null;
	private int pW;

	public ImageAdapter(ImageActivity mSelectImage, String type,
			String folder, JSONArray mJsonArray) {
		this.mJsonArray = mJsonArray;
		this.mSelectImage = mSelectImage;
		this.type = type;
		this.folder = folder;

		// The loader is a shared singleton. init is called with this adapter's default display
		// options: placeholder, empty and fail images, memory and disk cache, and RGB_565.
		imageLoader = ImageLoader.getInstance();
		defaultOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.no_image)
				.showImageOnFail(R.drawable.no_image).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				mSelectImage).defaultDisplayImageOptions(defaultOptions)
				.build();
		imageLoader.init(configuration);

		pW = ConfigScreen.SCREENWIDTH / 4;
	}

	private void saveTmpImage(Bitmap bitmap, String fileName)
			throws FileNotFoundException {
		FileOutputStream mFileOutputStream = null;
		String filePath = FileUtils.getAbsolutePathOnExternalStorage(
				mSelectImage, fileName);

		// The directory is created if it is missing, and an empty file is created before the
		// stream opens; a failure to create the file is only printed.
		File directory = new File(
				FileUtils.getAbsolutePathOnExternalStorage(mSelectImage, ""));
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}
		File tmp = new File(filePath);
		if (!tmp.exists()) {
			try {
				tmp.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			mFileOutputStream = new FileOutputStream(filePath);
			// PNG is lossless, so the quality value 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, mFileOutputStream);
		} catch (FileNotFoundException ex) {
			return;
		}
		StreamUtils.flushCloseStream(mFileOutputStream);
	}

	public void copyFileToMyFolder(String url, Bitmap bitmap) {
		// The name is the MD5 of the URL plus .png, the same name later passed to saveTmpImage; if
		// a file of that name exists, nothing is written.
		File keeper = new File(UtilLib.md5(url) + ".png");
		if (keeper.exists()) {
			return;
		} else {
			// Integer division happens before the float conversion. Only wider bitmaps are scaled,
			// keeping the aspect ratio: a 1080-pixel screen gives a target of 540, so a 1200×900
			// bitmap becomes 540 wide and 900*540/1200 = 405 high. getResizedBitmap takes height
			// before width. A null bitmap skips the write.
			float targetMinSize = ConfigScreen.SCREENWIDTH / 2;
			if (bitmap != null) {
				if (bitmap.getWidth() > targetMinSize) {
					int targetWidth = (int) targetMinSize;
					int targetHeight = (bitmap.getHeight() * targetWidth)
							/ bitmap.getWidth();
					bitmap = UtilLib.getResizedBitmap(bitmap, targetHeight,
							targetWidth);
				}
				try {
					saveTmpImage(bitmap, UtilLib.md5(url) + ".png");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public int getCount() {
		return mJsonArray.length();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View mView, ViewGroup parent) {
		View v;

		// A cached row is returned as it is, with the image and click listener from when it was
		// first built.
		if (position >= listView.size())
			v = null;
		else
			v = listView.get(position);
		if (v != null)

			return v;
		final ViewHolder viewHolder = new ViewHolder();
		v = View.inflate(mSelectImage, R.layout.item_image, null);
		viewHolder.image = (ImageView) v.findViewById(R.id.image);
		viewHolder.image.getLayoutParams().height = pW;
		viewHolder.image.getLayoutParams().width = pW;
		v.setTag(viewHolder);
		try {
			// A JSONException here skips both the loader and the click setup.
			String im = mJsonArray.getJSONObject(position).getString("name");
			final String linkImage = "http://photos.example/app/photo/" + type
					+ "/" + folder + "/" + im;

			ImageLoadingListener loadingListener = new ImageLoadingListener() {

				@Override
				public void onLoadingStarted(String arg0, View arg1) {

				}

				@Override
				public void onLoadingFailed(String arg0, View arg1,
						FailReason arg2) {

				}

				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap bitmap) {
					// Crop the loaded image to a centered square
					Bitmap image;
					if (bitmap.getWidth() > bitmap.getHeight()) {
						// For 400×300 the square is 300×300 starting at x = 50; for 300×400 it
						// starts at y = 50. With an odd difference, such as 401×300, the extra
						// pixel is dropped on the right or bottom.
						image = Bitmap.createBitmap(bitmap,
								(bitmap.getWidth() - bitmap.getHeight()) / 2, 0,
								bitmap.getHeight(), bitmap.getHeight());
					} else {
						image = Bitmap.createBitmap(bitmap, 0,
								(bitmap.getHeight() - bitmap.getWidth()) / 2,
								bitmap.getWidth(), bitmap.getWidth());
					}
					viewHolder.image.setImageBitmap(image);

				}

				@Override
				public void onLoadingCancelled(String arg0, View arg1) {

				}
			};
			imageLoader.displayImage(linkImage, viewHolder.image,
					loadingListener);
			// The image view's tag holds the link, while the ViewHolder sits on the row view v.
			viewHolder.image.setTag(linkImage);
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent data = new Intent();
					data.putExtra("linkImage", linkImage);
					data.putExtra("type", type);
					// The result carries linkImage and type, and finish hands it back to the
					// caller.
					mSelectImage.setResult(Activity.RESULT_OK, data);
					mSelectImage.finish();
				}
			});
		} catch (JSONException e) {
			// An entry without "name" keeps its loading placeholder and has no click listener, but
			// is still cached at its position.
			e.printStackTrace();
		}

		while (listView.size() <= position)
			listView.add(null);
		listView.set(position, v);
		return v;
	}

	private class ViewHolder {
		ImageView image;
	}
}
