/*
 * Shows a left menu of categories for the "type" extra and a FragmentImage in container1 for the
 * data. onCreate configures the shared ImageLoader, inflates the menu and calls downloadData.
 * downloadData first tries the JSON cached in SharePrefApp under the MD5 of the list URL, and
 * otherwise fetches it on a worker thread, caches it and posts the UI work through handlerDoWork.
 * parseData turns each item into a row with addRow, and setOnclickItem makes each row swap the
 * highlight and add a FragmentImage. The highlighted row's background (viewBgOLD) and
 * mFragmentImage are shared by these paths; a non-null mFragmentImage stops a second initial
 * fragment.
 */
package com.telvivo.square.photo.collage.main;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivo.square.photo.collage.R;
import com.telvivo.square.photo.collage.fragment.FragmentImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.libs.GetData;
import dev.fiorastudio.libs.IHandler;
import dev.fiorastudio.libs.MyActionBarActivity;
import dev.fiorastudio.libs.utils.UtilLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageActivity extends MyActionBarActivity implements View.OnClickListener  {
	private FragmentImage mFragmentImage;
	private DisplayImageOptions defaultOptions = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Side in pixels of each square row and icon, one eighth of screen height; for example a
	 * height of 1920 gives 240.
	 */
	private int pH = 0;
	/**
	 * Background of the highlighted row. addRow fills it with the first row built, so a click
	 * always has a previous row to clear.
	 */
	private View viewBgOLD = null;
	private LinearLayout layoutListMenuLeft;
	private LinearLayout layout_menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setAdsFull(true);
		setAdmobBanner(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_selectimage);
		
		Bundle bundle = getIntent().getExtras(); // get extra from intent.
		// No extras means no type to load, so the activity closes, and the return skips the
		// remaining setup.
		if (bundle == null) {
			finish();
			return;
		}

		String type = bundle.getString("type");
		Log.e("", "type = " + type);

		pH = ConfigScreen.SCREENHEIGHT / 8;
		layout_menu = (LinearLayout) findViewById(R.id.layout_menu);

		// Loading shows the launcher icon, and an empty URI or a failed load shows no_image.
		// Images are cached in memory and on disk, EXIF rotation is applied, and RGB_565 uses 2
		// bytes per pixel instead of ARGB_8888's 4.
		defaultOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.no_image)
				.showImageOnFail(R.drawable.no_image).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				this).defaultDisplayImageOptions(defaultOptions).build();
		imageLoader.init(configuration);

		// Inflated with no parent. parseData fills it with rows, and it joins layout_menu only
		// after parsing.
		layoutListMenuLeft = (LinearLayout) View.inflate(this,
				R.layout.layout_menu_left_sellect_iamge, null);

		downloadData(type);

	}

	public void setOnclickItem(final View view, final String type, final View viewBg) {
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewBgOLD.setBackgroundResource(R.drawable.bg_null);
				viewBgOLD = viewBg;
				viewBgOLD.setBackgroundColor(Color.parseColor("#9609cb"));
				
				// The tag is the item JSON set in addRow. With add rather than replace, each click
				// stacks one more FragmentImage in container1.
				JSONObject mDataTmp = (JSONObject) v.getTag();
				mFragmentImage = new FragmentImage(ImageActivity.this, mDataTmp,
						type);
				getSupportFragmentManager().beginTransaction()
						.add(R.id.container1, mFragmentImage).commit();
			}
		});
	}

	public void addRow(LinearLayout container, JSONObject mData, String type)
			throws JSONException {
		View v = View.inflate(this, R.layout.row_folder, null);

		RelativeLayout layout_folder = (RelativeLayout) v
				.findViewById(R.id.layout_folder);
		layout_folder.getLayoutParams().width = pH;
		layout_folder.getLayoutParams().height = pH;

		String name = mData.getString("name");
		final String link_icon = mData.getString("link_icon");
		View viewBg = v.findViewById(R.id.viewBg);
		// Only the first row built while nothing is highlighted gets the highlight.
		if (viewBgOLD == null) {
			viewBgOLD = viewBg;
			viewBgOLD.setBackgroundColor(Color.parseColor("#9609cb"));
		}

		TextView txt_name = (TextView) v.findViewById(R.id.txt_name);
		txt_name.setText(name);

		final ImageView icon_folder = (ImageView) v
				.findViewById(R.id.icon_folder);
		icon_folder.getLayoutParams().width = pH;
		icon_folder.getLayoutParams().height = pH;
		// The icon's tag holds its image URL; the row view's own tag is set to the item JSON
		// below.
		icon_folder.setTag(link_icon);

		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				ImageLoadingListener mImageLoadingListener = new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						Bitmap bm = null;
						// Centre-crops to a square. A 400x300 image starts at x=(400-300)/2=50 and
						// takes 300x300. A 300x400 image, like any tall or square one, starts at
						// y=50; a square image gets offset 0.
						if (loadedImage.getWidth() > loadedImage.getHeight()) {
							bm = Bitmap.createBitmap(loadedImage,
									(loadedImage.getWidth() - loadedImage.getHeight()) / 2, 0,
									loadedImage.getHeight(), loadedImage.getHeight());		
						}else{
							bm = Bitmap.createBitmap(loadedImage,
											0, (loadedImage.getHeight() - loadedImage.getWidth()) / 2,
											loadedImage.getWidth(), loadedImage.getWidth());
						}

						icon_folder.setImageBitmap(bm);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}
				};

				imageLoader.displayImage(link_icon, icon_folder,
						mImageLoadingListener);

			}
		});

		v.setTag(mData);
		// Wired after setTag so the listener can read the item JSON from the row.
		setOnclickItem(v, type, viewBg);
		container.addView(v);
	}

	public void downloadData(String type) {
		showLoading();

		// A type matching none of the five names leaves linkAPI empty.
		String linkAPI = "";
		final SharePrefApp mSharePref = new SharePrefApp(ImageActivity.this);
		if(type.equals("frame")){
			linkAPI = "http://photo-data.example/app/photo/frame/list.php";
		}
		if(type.equals("background")){
			linkAPI = "http://photo-data.example/app/photo/background/list_background_baby.php";
		}
		if(type.equals("hat")){
			linkAPI = "http://photo-data.example/app/photo/hat/list_hat_photoeditor.php";
		}
		if(type.equals("paint")){
			linkAPI = "http://photo-data.example/app/photo/paint/list_paint_photoeditor.php";
		}
		if(type.equals("troll")){
			linkAPI = "http://photo-data.example/app/photo/troll/list_troll_photoeditor.php";
		}
		
		try {
			// The cache is keyed by the MD5 of the URL. A missing entry yields the default text,
			// which is not a JSON object, so JSONException is thrown. A cached object without
			// "data" throws the same way, as does a list whose first item can't be read, and all
			// lead to the network load below.
			JSONObject mDataTmp = new JSONObject(mSharePref.getString(
					UtilLib.md5(linkAPI), ""));
			if (mDataTmp != null) {
				mDataTmp = parseData(layoutListMenuLeft, mDataTmp, type);

				// If a later item fails, parseData returns the first item, so a partial menu is
				// shown with that item's fragment. A null result means the first item failed, and
				// rethrowing sends control to the server load.
				if (mDataTmp != null) {
					layout_menu.addView(layoutListMenuLeft);

					mFragmentImage = new FragmentImage(ImageActivity.this,
							mDataTmp, type);
					getSupportFragmentManager().beginTransaction()
							.add(R.id.container1, mFragmentImage).commit();

					hideLoading();
				} else {
					throw new JSONException("no item of the cached list could be read");
				}
			}

		} catch (JSONException e1) {
			e1.printStackTrace();

			// no usable cached data: load the list from the server
			final String linkAPI2 = linkAPI;
			// The server load runs off the UI thread. A non-null response is cached under the
			// URL's MD5, so the next launch takes the cached path.
			new Thread(new Runnable() {

				@Override
				public void run() {
					Log.e("", "linkAPI = " + linkAPI2);
					final JSONObject mDataTmp = GetData.getData(linkAPI2);
					
					JSONObject mDataCategoryFn = null;
					if(mDataTmp != null){
						mSharePref.set(UtilLib.md5(linkAPI2), mDataTmp.toString());
						
						// Parses only if no fragment exists yet; a parse failure leaves
						// mDataCategoryFn null.
						if(mFragmentImage == null){
							try {
								mDataCategoryFn = parseData(layoutListMenuLeft, mDataTmp, type);
								
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					final JSONObject mDataCategoryFn2 = mDataCategoryFn;
					
					
					handlerDoWork(new IHandler() {
						
						@Override
						public void doWork() {
							// Returns early if a fragment is already shown or the activity is
							// closing. Otherwise it attaches the menu and hides loading even when
							// the load or parse failed, which leaves the menu empty or partial and
							// shows no fragment.
							if(mFragmentImage != null || isFinishing()){
								return;
							}
							layout_menu.addView(layoutListMenuLeft);
							hideLoading();
							
							if(mDataCategoryFn2 != null){
								if(mFragmentImage == null){
									mFragmentImage = new FragmentImage(ImageActivity.this,
											mDataCategoryFn2, type);
									getSupportFragmentManager().beginTransaction()
											.add(R.id.container1, mFragmentImage).commit();
																	
									hideLoading();
								}
							}
						}
					});
					

				}
			}).start();
		}
	}

	
	@Override
	public void onClick(View v) {

	}

	@Override
	public void onBackPressed() {
		// Closes the activity directly on back.
		finish();

	}
	
	/*
	 * Adds a row for each item of "data". If an item fails to parse, the first
	 * parsed item (or null) is returned; otherwise the whole data object.
	 */
	public JSONObject parseData(LinearLayout container,  JSONObject mData, String type) throws JSONException {
		// With three items where item 1 fails, row 0 is added and item 0 is returned. If item 0
		// fails, null is returned. If all pass, or the array is empty, the whole mData is
		// returned. A missing "data" key throws to the caller.
		JSONObject mDataCategory = null;
		
		JSONArray mArr = mData.getJSONArray("data");
		for (int i = 0; i < mArr.length(); i++) {
			JSONObject mItem;
			try {
				mItem = mArr.getJSONObject(i);
				addRow(container, mItem, type);

			} catch (JSONException e) {
				e.printStackTrace();
				return mDataCategory;
			}

			if (i < mArr.length()) {
				if (mDataCategory == null)
					mDataCategory = mItem;
			} else {
				return mDataCategory;
			}
			
		}
		
		mDataCategory = mData;
		return mDataCategory;
	}

}
