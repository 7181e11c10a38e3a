/*
 * Shows a yes/no confirmation dialog without a title and passes the choice to an ItfDeleteDialog
 * callback, dismissing itself after either answer. The title and message can be set after
 * construction.
 */
package com.telvivo.square.photo.collage.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.telvivo.square.photo.collage.R;
import com.telvivo.square.photo.collage.meinterface.ItfDeleteDialog;

public class ConfirmDeleteDialog extends Dialog implements OnClickListener {

	private ItfDeleteDialog mIDialogDelete;

	public ConfirmDeleteDialog(Context context,
			final ItfDeleteDialog mDelete) {
		super(context);
		mIDialogDelete = mDelete;
		// The no-title feature must be requested before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm_delete);

		findViewById(R.id.btnYes).setOnClickListener(this);
		findViewById(R.id.btnNo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnYes:
			// The callback runs before dismiss, while the dialog is still showing.
			mIDialogDelete.OnYesClick();
			dismiss();
			break;

		case R.id.btnNo:
			mIDialogDelete.OnNoClieck();
			dismiss();
			break;
		default:
			break;
		}
	}

	public void setTitleAndMessage(String title, String msg) {
		((TextView) findViewById(R.id.txtTitle)).setText(title);
		((TextView) findViewById(R.id.txtMessage)).setText(msg);
	}
}
