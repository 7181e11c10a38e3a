/*
 * Shows a grid of images for one category, loading its item list from the network or from a copy
 * cached in shared preferences under UtilLib.md5 of the request address. The constructor that
 * takes a category sets the activity title and saves type and category into the arguments.
 * onCreateView restores them when the system recreated the fragment through the empty constructor,
 * inflates the grid and calls downloadData. downloadData picks the folder, tries the cache, and
 * otherwise fetches on a background thread, caches the result and builds the ImageAdapter through
 * the activity's handler. The host activity must be an ImageActivity, since it is cast and its
 * loading indicator and handler are used.
 */
package com.telvivo.square.photo.collage.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.telvivo.square.photo.collage.R;
import com.telvivo.square.photo.collage.adapter.ImageAdapter;
import com.telvivo.square.photo.collage.main.ImageActivity;
import com.telvivo.square.photo.collage.main.SharePrefApp;

import dev.fiorastudio.libs.GetData;
import dev.fiorastudio.libs.IHandler;
import dev.fiorastudio.libs.utils.UtilLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentImage extends Fragment implements View.OnClickListener {

	Context mContext;
	ImageAdapter mAdapterImage;
	GridView gridView;
	ImageActivity mSelectImage;
	String type = "";
	String folder = "";
	JSONObject mObjectCategory;

	/**
	 * Used by the system when it recreates the fragment; onCreateView then reads the type and
	 * category back from the arguments.
	 */
	public FragmentImage() {
	}

	public FragmentImage(Context context, JSONObject objectCategory,
			String type) {
		mContext = context;
		this.type = type;
		mObjectCategory = objectCategory;
		mSelectImage = (ImageActivity) mContext;

		// A title picked from the type is overwritten below by the category's "name" when that key
		// exists. Example: type "hat" with a name keeps the name, and without one keeps "Hat".
		if (type.equals("background")) {
			mSelectImage.setTitle("Beautifull Background");
		} else if (type.equals("hat")) {
			mSelectImage.setTitle("Hat");
		} else if (type.equals("paint")) {
			mSelectImage.setTitle("Heart");
		} else if (type.equals("troll")) {
			mSelectImage.setTitle("Talk Bubble");
		} else if (type.equals("frame")) {
			mSelectImage.setTitle("Love Frames");
		}

		try {
			mSelectImage.setTitle(objectCategory.getString("name"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Type and category are stored as strings so onCreateView can rebuild them after
		// recreation.
		Bundle args = new Bundle();
		args.putString("type", type);
		args.putString("category", objectCategory.toString());
		setArguments(args);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// mSelectImage is null only when the empty constructor was used, which is when the fields
		// must be read back from the arguments.
		if (mSelectImage == null) {
			mSelectImage = (ImageActivity) getActivity();
			type = getArguments().getString("type");
			try {
				mObjectCategory = new JSONObject(getArguments().getString("category"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		View v = inflater.inflate(R.layout.fragment_image, null);
		gridView = (GridView) v.findViewById(R.id.gridView);

		downloadData();

		return v;
	}

	@Override
	public void onClick(View view) {

	}

	/**
	 * Parsed list response, written by the background thread and read later inside the handler
	 * callback.
	 */
	JSONObject mData;

	public void downloadData() {
		final SharePrefApp mSharePref = new SharePrefApp(mSelectImage);
		mSelectImage.showLoading();

		Log.e("", " type ------- " + type);

		// The folder defaults from the type, but the category's "folder" replaces it when present.
		// Example: type "paint" gives "heart" unless the category names another folder.
		if (type.equals("background")) {
			folder = "background";
		} else if (type.equals("hat")) {
			folder = "hat";
		} else if (type.equals("paint")) {
			folder = "heart";
		} else if (type.equals("troll")) {
			folder = "troll";
		} else if (type.equals("frame")) {
			folder = "loveframe";
		}

		try {
			Log.e("", "folder------" + folder);
			folder = mObjectCategory.getString("folder");
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("", "folder");
		}
		Log.e("", "folderAAA = " + folder);

		final String linkAPI = "http://photo-assets.example/app/photo/"
				+ type + "/" + folder + "/list.php";
		Log.e("", "linkAPI A = " + linkAPI);
		// With no cached entry the empty default cannot be parsed, so on a first load mData stays
		// null and the network branch below runs.
		try {
			mData = new JSONObject(mSharePref
					.getString(UtilLib.md5(linkAPI), ""));
			Log.e("", "linkAPI A = " + linkAPI);
		} catch (JSONException e2) {
			e2.printStackTrace();
		}

		// An empty folder ends the load after hiding the indicator, leaving the grid without an
		// adapter.
		if (!folder.isEmpty()) {
			if (mData == null) {
				// The fetch runs on its own thread because network I/O is not allowed on the main
				// thread.
				new Thread(new Runnable() {

					@Override
					public void run() {
						mData = GetData.getData(linkAPI);
						if (mData != null) {
							// The response is cached before display, so the next open of this
							// category takes the cached branch.
							mSharePref
									.set(UtilLib.md5(linkAPI), mData.toString());

							Log.e("", "mData A= " + mData.toString());

							if (mSelectImage != null
									&& !mSelectImage.isFinishing()) {
								mSelectImage.hideLoading();
							}

							// The adapter is created and attached inside handlerDoWork rather than
							// directly on this background thread.
							mSelectImage.handlerDoWork(new IHandler() {

								@Override
								public void doWork() {
									try {
										JSONArray arr = mData
												.getJSONArray("data");
										mAdapterImage = new ImageAdapter(
												mSelectImage, type,
												folder, arr);
										gridView.setAdapter(mAdapterImage);
									} catch (JSONException e) {
										e.printStackTrace();
									}

								}
							});
						} else {
							mSelectImage.hideLoading();
						}
					}
				}).start();

			} else {
				// Cached data is shown right away on the calling thread, with no network request.
				mSelectImage.hideLoading();
				try {
					JSONArray arr = mData.getJSONArray("data");
					mAdapterImage = new ImageAdapter(mSelectImage,
							type, folder, arr);

					gridView.setAdapter(mAdapterImage);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			mSelectImage.hideLoading();
		}

	}

}
