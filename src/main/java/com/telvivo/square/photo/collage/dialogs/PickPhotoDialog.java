/*
 * Title-less dialog offering camera, file or cancel. Camera and file hand off to
 * MainEditorActivity's pickCamera or pickFile and then dismiss; cancel only dismisses.
 */
package com.telvivo.square.photo.collage.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.telvivo.square.photo.collage.R;
import com.telvivo.square.photo.collage.main.MainEditorActivity;

public class PickPhotoDialog extends Dialog implements OnClickListener {
	private MainEditorActivity mMainGame;

	public PickPhotoDialog(MainEditorActivity maingame) {
		super(maingame);
		mMainGame = maingame;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_chooseimage);
		findViewById(R.id.btnCamera).setOnClickListener(this);
		findViewById(R.id.btnFile).setOnClickListener(this);
		findViewById(R.id.btnCancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnCamera:
			// The pick starts before dismiss, so the activity runs it while the dialog is still
			// showing.
			mMainGame.pickCamera();
			dismiss();
			break;

		case R.id.btnFile:
			mMainGame.pickFile();
			dismiss();
			break;

		case R.id.btnCancel:
			dismiss();
			break;

		default:
			break;
		}
	}
}
