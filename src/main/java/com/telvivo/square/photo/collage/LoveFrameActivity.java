package com.telvivo.square.photo.collage;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.telvivo.square.photo.collage.adapter.AdapterFrame;
import com.telvivo.square.photo.collage.main.MainEditorActivity;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.libs.MyActionBarActivity;

/**
 * Collage layout chooser: one thumbnail per ConfigFrame layout; a tap opens the editor with it.
 */
public class LoveFrameActivity extends MyActionBarActivity {

	/**
	 * Intent extra key read by the editor: the ConfigFrame layout number, from 1.
	 */
	public static String FRAME_ID = "FRAME_ID";
	public static int FRAME_COUNT = 85;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// AdapterFrame sizes its cells from SCREENWIDTH.
		ConfigScreen.ini(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_frame);

		// Thumbnails are the drawables frame_1 .. frame_85, in layout order.
		int[] lstFrame = new int[FRAME_COUNT];
		for (int i = 0; i < FRAME_COUNT; i++) {
			lstFrame[i] = getResources().getIdentifier("frame_" + (i + 1),
					"drawable", getPackageName());
		}
		GridView gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(new AdapterFrame(this, lstFrame));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent mIntent = new Intent(LoveFrameActivity.this,
						MainEditorActivity.class);
				mIntent.putExtra(FRAME_ID, position + 1);
				startActivity(mIntent);
			}
		});
	}

	/**
	 * Decodes the thumbnail, sampled down by powers of two while it stays larger than the cell.
	 */
	public void loadBitmap(int drawableId, ImageView imageView) {
		int pW = ConfigScreen.SCREENWIDTH / 3;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), drawableId, options);
		int sample = 1;
		while (pW > 0 && options.outWidth / (sample * 2) >= pW) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(),
				drawableId, options));
	}
}
