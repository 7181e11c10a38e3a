/*
 * Shows a full-screen, title-less dialog with one image and a button that only dismisses it.
 */
package com.telvivo.square.photo.collage.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.telvivo.square.photo.collage.R;
import com.telvivo.square.photo.collage.main.MainEditorActivity;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;

public class IntrustionDoubleClickDialog extends Dialog implements
		OnClickListener {
	MainEditorActivity mEditorActivity;

	public IntrustionDoubleClickDialog(MainEditorActivity editorActivity ) {
		super(editorActivity, R.style.CustomProgressDialog);
		mEditorActivity = editorActivity;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_taptap_click);
		// The full-screen size is set after setContentView and overrides the default dialog size.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		/*
		 * setImageView
		 */
		ImageView imageView = (ImageView) findViewById(R.id.imageView);
		// The image is 90 percent of the screen width, and its height is kept at 713:600 of that
		// width; e.g. a 1080-pixel screen gives 972 by 1155 after integer division (693036 / 600).
		imageView.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 10 * 9;
		imageView.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 10 * 9
				* 713 / 600;
		/*
		 * setbutton
		 */
		Button btnYes = (Button) findViewById(R.id.btnYes);
		btnYes.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnYes:
			dismiss();
			break;

		default:
			break;
		}
	}
}
