/*
 * Full-screen text editor dialog that turns typed text into a bitmap for the editor. The user
 * styles an EditText with two colour pickers, a font grid, bold/italic/normal buttons,
 * left/center/right alignment and a text-size stepper, and each control changes edtInput directly.
 * Apply renders the field into a bitmap that is passed to ItfBitmap.onCompleted. The constructor
 * forces the soft keyboard open, and every closing path hides it before dismissing.
 */
package com.telvivo.square.photo.collage.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivo.square.photo.collage.R;
import com.telvivo.square.photo.collage.adapter.FontAdapter;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.meinterface.ItfBitmap;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.libs.colorpicker.simple.LineColorPicker;
import dev.fiorastudio.libs.colorpicker.simple.OnColorChangedListener;
import dev.fiorastudio.libs.utils.UtilLib;

public class InputTextDialog extends Dialog implements OnClickListener {

	private TextView textView1, txtSize;
	private InputMethodManager imm;
	private EditText edtInput;
	private MainEditorActivity mMainGame;
	/**
	 * Side length, one-eighth of the screen width, for the style and alignment buttons, and the
	 * height of the size buttons; e.g. a 1080-pixel screen gives 135 pixels.
	 */
	private int pW = ConfigScreen.SCREENWIDTH / 8;
	private ItfBitmap mIBitmap;
	private LineColorPicker colorPicker, colorPicker2;
	private GridView gridView;
	/**
	 * Eleven hex colours for the first picker; Color.parseColor throws IllegalArgumentException on
	 * any malformed entry.
	 */
	private String[] pallete = { "#b8c847", "#67bb43", "#41b691", "#4182b6",
			"#ffffff", "#4149b6", "#7641b6", "#b741a7", "#c54657", "#d1694a",
			"#000000" };
	/**
	 * Current text size, passed to setTextSize, which treats it as scaled pixels. It starts at 24
	 * and never drops below 1.
	 */
	private int size = 24;
	
	public InputTextDialog(MainEditorActivity mMainGame, ItfBitmap iBitmap) {
		super(mMainGame, R.style.CustomProgressDialog);
		pW = ConfigScreen.SCREENWIDTH / 8;
		size = 24;
		this.mIBitmap = iBitmap;
		this.mMainGame = mMainGame;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_inputtext);
		// The dialog fills the screen.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setOnClickListener(this);
		txtSize = (TextView) findViewById(R.id.txtSize);

		findViewById(R.id.btnApply).setOnClickListener(this);

		findViewById(R.id.btnNo).setOnClickListener(this);

		Button btnUp = (Button) findViewById(R.id.btnUp);
		btnUp.setOnClickListener(this);
		btnUp.getLayoutParams().height = pW;

		Button btnDown = (Button) findViewById(R.id.btnDown);
		btnDown.setOnClickListener(this);
		btnDown.getLayoutParams().height = pW;

		/** ColorPicker */
		colorPicker = (LineColorPicker) findViewById(R.id.colorPicker);
		colorPicker2 = (LineColorPicker) findViewById(R.id.colorPicke2);

		int[] colors = new int[pallete.length];
		for (int i = 0; i < colors.length; i++) {
			colors[i] = Color.parseColor(pallete[i]);
		}

		colorPicker.setColors(colors);
		// The second picker gets 50 colours that UtilLib generates from blue and red.
		colorPicker2.setColors(UtilLib.generateColors(Color.BLUE, Color.RED,
				50));

		// Each picker gets its own listener instance, and either one simply recolours the input
		// text, so the last pick wins.
		colorPicker2.setOnColorChangedListener(mChangedListener());
		colorPicker.setOnColorChangedListener(mChangedListener());

		RelativeLayout btnB = (RelativeLayout) findViewById(R.id.btnB);
		btnB.setOnClickListener(this);
		btnB.getLayoutParams().width = pW;
		btnB.getLayoutParams().height = pW;

		RelativeLayout btnI = (RelativeLayout) findViewById(R.id.btnI);
		btnI.setOnClickListener(this);
		btnI.getLayoutParams().width = pW;
		btnI.getLayoutParams().height = pW;

		RelativeLayout btnBI = (RelativeLayout) findViewById(R.id.btnBI);
		btnBI.setOnClickListener(this);
		btnBI.getLayoutParams().width = pW;
		btnBI.getLayoutParams().height = pW;

		RelativeLayout btnN = (RelativeLayout) findViewById(R.id.btnN);
		btnN.setOnClickListener(this);
		btnN.getLayoutParams().width = pW;
		btnN.getLayoutParams().height = pW;

		RelativeLayout btnLe = (RelativeLayout) findViewById(R.id.btnLe);
		btnLe.setOnClickListener(this);
		btnLe.getLayoutParams().width = pW;
		btnLe.getLayoutParams().height = pW;

		RelativeLayout btnCe = (RelativeLayout) findViewById(R.id.btnCe);
		btnCe.setOnClickListener(this);
		btnCe.getLayoutParams().width = pW;
		btnCe.getLayoutParams().height = pW;

		RelativeLayout btnRi = (RelativeLayout) findViewById(R.id.btnRi);
		btnRi.setOnClickListener(this);
		btnRi.getLayoutParams().width = pW;
		btnRi.getLayoutParams().height = pW;

		edtInput = (EditText) findViewById(R.id.edtInput);

		edtInput.setTextSize(size);

		imm = (InputMethodManager) mMainGame
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the keyboard open while the dialog is built; the close, apply and no handlers
		// hide it again.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

		edtInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		gridView = (GridView) findViewById(R.id.gridView);
		FontAdapter fontAdapter = new FontAdapter(mMainGame, edtInput);
		gridView.setAdapter(fontAdapter);
	}

	private OnColorChangedListener mChangedListener() {
		return new OnColorChangedListener() {
			@Override
			public void onColorChanged(int c) {
				edtInput.setTextColor(c);
			}
		};
	}

	public void updateColor(int color) {
	}

	public void onApply() {
		// Empty text produces no bitmap, but the apply click still dismisses the dialog
		// afterwards.
		if (edtInput.getText().toString().length() == 0)
			return;
		// The background, cursor and selection are cleared first so that the snapshot shows only
		// the text on a transparent field.
		edtInput.setBackgroundColor(mMainGame.getResources().getColor(
				R.color.app_tranparent));
		edtInput.setCursorVisible(false);
		edtInput.setSelectAllOnFocus(false);
		edtInput.setSelected(false);
		edtInput.clearComposingText();
		// The bitmap matches the field's current size. Bitmap.createBitmap throws if the field has
		// zero width or height, so the field must already be laid out.
		final Bitmap bitmap = Bitmap.createBitmap(edtInput.getWidth(),
				edtInput.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		edtInput.layout(0, 0, edtInput.getWidth(), edtInput.getHeight());
		edtInput.draw(canvas);
		mIBitmap.onCompleted(bitmap);
		Log.e("", "edtInput.leght == " + edtInput.length());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView1:
			// textView1 acts as a close control, like btnNo.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			dismiss();
			break;
		case R.id.btnApply:
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			// The keyboard is hidden before rendering, and onApply runs before dismiss while the
			// field is still on screen.
			onApply();
			dismiss();
			break;

		case R.id.btnNo:
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			dismiss();
			break;

		case R.id.btnB:
			// Applies the style to the current typeface; btnN below passes null, which returns the
			// field to the default typeface.
			edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD);
			break;

		case R.id.btnI:
			edtInput.setTypeface(edtInput.getTypeface(), Typeface.ITALIC);
			break;

		case R.id.btnBI:
			edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD_ITALIC);
			break;

		case R.id.btnN:
			edtInput.setTypeface(null);
			break;

		case R.id.btnLe:
			edtInput.setGravity(Gravity.LEFT);
			break;

		case R.id.btnCe:
			edtInput.setGravity(Gravity.CENTER);
			break;

		case R.id.btnRi:
			edtInput.setGravity(Gravity.RIGHT);
			break;

		case R.id.btnDown:
			// Decrements only while the result stays above 0, e.g. a size of 1 stays 1. txtSize
			// shows the new value.
			if (size - 1 > 0) {
				size = size - 1;
				txtSize.setText("" + size);
				edtInput.setTextSize(size);
			}
			break;
		case R.id.btnUp:
			// This check fails only on int overflow, so the size has no practical upper limit.
			if (size + 1 > 0) {
				size = size + 1;
				txtSize.setText("" + size);
				edtInput.setTextSize(size);
			}
			break;
		default:
			break;
		}
	}
}
