/*
 * Shows a title-less exit dialog over MainActivity with yes, rate and no buttons. Yes and no go to
 * an ItfDeleteDialog callback, and rate opens this app's detail page through UtilLib.
 */
package com.telvivo.square.photo.collage.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.telvivo.square.photo.collage.MainActivity;
import com.telvivo.square.photo.collage.R;
import com.telvivo.square.photo.collage.meinterface.ItfDeleteDialog;

import dev.fiorastudio.libs.utils.UtilLib;

public class DialogExit extends Dialog implements OnClickListener {

	ItfDeleteDialog mIDialogDelete;
	MainActivity mMenu;

	public DialogExit(MainActivity myMenu, ItfDeleteDialog idialogdelete) {
		super(myMenu);
		mMenu = myMenu;
		mIDialogDelete = idialogdelete;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_exit);
		findViewById(R.id.btnYes).setOnClickListener(this);
		findViewById(R.id.btnRate).setOnClickListener(this);
		findViewById(R.id.btnNo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnYes:
			mIDialogDelete.OnYesClick();
			dismiss();
			// Returns after its own dismiss so that the shared dismiss below is not reached.
			return;

		case R.id.btnNo:
			mIDialogDelete.OnNoClieck();
			break;

		case R.id.btnRate:
			UtilLib.showDetailApp(mMenu, mMenu.getPackageName());
			break;

		default:
			// Unknown ids return without dismissing; every other case falls through to the dismiss
			// below.
			return;
		}
		dismiss();
	}
}
