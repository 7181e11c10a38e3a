/*
 * Robolectric tests for the editor's text-input, instruction and confirm-delete dialogs, plus
 * Config.onTouchView. setUp builds a fresh MainEditorActivity before each test. openText and
 * instructionDialog store the shown dialog in d, and click looks ids up in d, so one of them must
 * run before click. touch and pick synthesise single-pointer events at a fixed y of 5. stickers
 * and layers read the editor's sticker layer and its layer list, which lets a test check what
 * Apply added to each.
 */
package com.telvivo.square.photo.collage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.telvivo.square.photo.collage.adapter.FontAdapter;
import com.telvivo.square.photo.collage.dialogs.ConfirmDeleteDialog;
import com.telvivo.square.photo.collage.fragment.DSLVFragment;
import com.telvivo.square.photo.collage.main.Config;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.meinterface.ItfDeleteDialog;
import com.telvivo.square.photo.collage.meinterface.ItfTouch;
import com.telvivo.square.photo.collage.model.EditorOb;
import com.telvivo.square.photo.collage.rec.EditorRec;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.libs.colorpicker.simple.LineColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	/**
	 * Rebuilt by setUp for each test, so stickers never carry over between tests.
	 */
	private MainEditorActivity a;
	/**
	 * The dialog that click searches; each openText overwrites it.
	 */
	private Dialog d;
	/**
	 * Counts onCompleted calls in touchViewPressEffect.
	 */
	private int touched;

	@Before
	public void setUp() {
		a = Robolectric.buildActivity(MainEditorActivity.class).setup().get();
		// Runs the work that setup posted before any dialog is opened.
		ShadowLooper.idleMainLooper();
	}

	// opens the text dialog from the editor, laid out
	private EditText openText(String text) {
		a.showDialogIbputText();
		ShadowLooper.idleMainLooper();
		d = ShadowDialog.getLatestDialog();
		EditText e = (EditText) d.findViewById(R.id.edtInput);
		e.setText(text);
		// Idling lets the dialog lay out, so pick can use the picker's width and Apply sees a
		// sized EditText.
		ShadowLooper.idleMainLooper();
		return e;
	}

	private void click(int id) {
		d.findViewById(id).performClick();
	}

	private static void touch(View v, int action, float x) {
		long t = SystemClock.uptimeMillis();
		// The arguments are downTime, eventTime, action, x, y and metaState, with y fixed at 5.
		MotionEvent e = MotionEvent.obtain(t, t, action, x, 5, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	// a tap on the picker's stripe i
	private static int pick(View p, int i) {
		LineColorPicker picker = (LineColorPicker) p;
		int[] c = picker.getColors();
		// This aims at the middle of stripe i: a 300-pixel picker with 10 colours gives stripe 3
		// the x value 3.5 * 30 = 105.
		float x = (i + 0.5f) * picker.getWidth() / c.length;
		touch(picker, MotionEvent.ACTION_DOWN, x);
		touch(picker, MotionEvent.ACTION_UP, x);
		return c[i];
	}

	/**
	 * Every child of the layer is cast to EditorOb, and only those whose type equals the given one
	 * are counted.
	 */
	private int stickers(String type) {
		EditorRec rec = a.getmRectangleEditor();
		int n = 0;
		for (int i = 0; i < rec.getChildCount(); i++) {
			if (((EditorOb) rec.getChildByIndex(i)).getType().equals(type))
				n++;
		}
		return n;
	}

	private InputMethodManager imm() {
		return (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private DSLVFragment layers() {
		return (DSLVFragment) a.getSupportFragmentManager().findFragmentById(
				R.id.layoutLayer);
	}

	/** Text dialog: colours, fonts, style, gravity, size; Apply makes a text sticker */
	@Test
	public void textDialogMakesSticker() {
		EditText e = openText("Hello");
		assertTrue(d.isShowing());
		// Each of the two pickers sets the text colour, and the later pick wins.
		int c = pick(d.findViewById(R.id.colorPicker), 3);
		assertEquals(c, e.getCurrentTextColor());
		c = pick(d.findViewById(R.id.colorPicke2), 20);
		assertEquals(c, e.getCurrentTextColor());

		GridView grid = (GridView) d.findViewById(R.id.gridView);
		// The font grid lays out two rows, and clicking each one must apply its own typeface.
		assertEquals(2, grid.getChildCount());
		Typeface[] tf = new Typeface[2];
		for (int i = 0; i < 2; i++) {
			TextView row = (TextView) grid.getChildAt(i);
			row.performClick();
			tf[i] = row.getTypeface();
			assertSame(tf[i], e.getTypeface());
		}
		assertNotSame(tf[0], tf[1]);
		// rows asked out of order are each their own
		FontAdapter fonts = new FontAdapter(a, e);
		assertNotSame(fonts.getView(1, null, null), fonts.getView(0, null, null));
		// styles keep the row's font
		click(R.id.btnB);
		// assertSame expects the very instance Typeface.create gives for the last clicked font in
		// bold.
		assertSame(Typeface.create(tf[1], Typeface.BOLD), e.getTypeface());
		click(R.id.btnI);
		assertEquals(Typeface.ITALIC, e.getTypeface().getStyle());
		click(R.id.btnBI);
		assertEquals(Typeface.BOLD_ITALIC, e.getTypeface().getStyle());
		click(R.id.btnN);
		// The normal style clears the typeface to null instead of keeping the font.
		assertNull(e.getTypeface());
		click(R.id.btnLe);
		assertEquals(Gravity.LEFT, e.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		click(R.id.btnCe);
		// CENTER sets both axes, so the full gravity is compared, not the masked horizontal part.
		assertEquals(Gravity.CENTER, e.getGravity());
		click(R.id.btnRi);
		assertEquals(Gravity.RIGHT, e.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		// Size units are taken to start at 24. Up, up, down makes 25, and the pixel size becomes
		// 25 times one unit.
		float px = e.getTextSize() / 24;
		click(R.id.btnUp);
		click(R.id.btnUp);
		click(R.id.btnDown);
		assertEquals("25", ((TextView) d.findViewById(R.id.txtSize)).getText());
		assertEquals(25 * px, e.getTextSize(), 0.01);
		ShadowLooper.idleMainLooper();

		// The sticker bitmap must match the EditText's laid-out size exactly.
		int w = e.getWidth(), h = e.getHeight();
		assertTrue(w > 0 && h > 0);
		click(R.id.btnApply);
		assertFalse(d.isShowing());
		assertEquals(1, stickers("text"));
		EditorOb ob = (EditorOb) a.getmRectangleEditor().getChildByIndex(0);
		assertEquals(w, ob.getmBitmap().getWidth());
		assertEquals(h, ob.getmBitmap().getHeight());
		assertEquals(1, layers().getmListItemLayer().size());
		assertEquals("text", layers().getmListItemLayer().get(0).getType());
		assertEquals(ob.getId(), layers().getmListItemLayer().get(0).getId());
	}

	/** Text dialog: empty text, Cancel and the close label make no sticker */
	@Test
	public void textDialogClosesWithoutSticker() {
		// Three closes are tried: Apply with empty text, No, and the textView1 label. None of them
		// may add a sticker or a layer row.
		for (int id : new int[] { R.id.btnApply, R.id.btnNo, R.id.textView1 }) {
			openText(id == R.id.btnApply ? "" : "Hi");
			// The keyboard opens with the dialog and must be hidden by each way of closing it.
			assertTrue(shadowOf(imm()).isSoftInputVisible());
			click(id);
			assertFalse(d.isShowing());
			assertFalse(shadowOf(imm()).isSoftInputVisible());
		}
		assertEquals(0, stickers("text"));
		assertEquals(0, layers().getmListItemLayer().size());
	}

	/** Double-tap instruction: the image sized from the width; its button closes it */
	@Test
	public void instructionDialog() {
		a.showIntruction();
		d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// Integer division comes first. A width of 320 gives 32 * 9 = 288, and the height is then
		// 288 * 713 / 600 = 342.
		int w = ConfigScreen.SCREENWIDTH / 10 * 9;
		ShadowLooper.idleMainLooper();
		View img = d.findViewById(R.id.imageView);
		assertEquals(w, img.getWidth());
		assertEquals(w * 713 / 600, img.getHeight());
		click(R.id.btnYes);
		assertFalse(d.isShowing());
	}

	/** Confirm-delete: texts; each answer calls back while showing, then closes */
	@Test
	public void confirmDeleteDialog() {
		final StringBuilder log = new StringBuilder();
		for (int id : new int[] { R.id.btnYes, R.id.btnNo }) {
			// A one-element array lets the anonymous callback refer to the dialog that is still
			// being built.
			final ConfirmDeleteDialog[] c = new ConfirmDeleteDialog[1];
			c[0] = new ConfirmDeleteDialog(a, new ItfDeleteDialog() {
				public void OnYesClick() {
					log.append("Y" + c[0].isShowing());
				}

				public void OnNoClieck() {
					log.append("N" + c[0].isShowing());
				}
			});
			c[0].setTitleAndMessage("T", "M");
			c[0].show();
			assertEquals("T", ((TextView) c[0].findViewById(R.id.txtTitle)).getText());
			assertEquals("M", ((TextView) c[0].findViewById(R.id.txtMessage)).getText());
			c[0].findViewById(id).performClick();
			assertFalse(c[0].isShowing());
		}
		// true in both entries shows each callback runs before the dialog dismisses itself.
		assertEquals("YtrueNtrue", log.toString());
	}

	/** Config.onTouchView: press scales to 0.9, release back to 1 and one onCompleted */
	@Test
	public void touchViewPressEffect() {
		View v = new View(a);
		Config.onTouchView(v, new ItfTouch() {
			public void onCompleted() {
				touched++;
			}
		});
		// The press only scales the view; the callback waits for the release.
		touch(v, MotionEvent.ACTION_DOWN, 1);
		assertEquals(0.9f, v.getScaleX(), 0.001);
		assertEquals(0.9f, v.getScaleY(), 0.001);
		assertEquals(0, touched);
		touch(v, MotionEvent.ACTION_UP, 1);
		assertEquals(1f, v.getScaleX(), 0.001);
		assertEquals(1f, v.getScaleY(), 0.001);
		assertEquals(1, touched);
	}

	/** Rules: the sticker's pixels, the size floor at 1 */
	@Test
	public void textDialogRules() {
		openText("Hello");
		// the text in the picked colour with a red outline, on a clear ground
		int colour = pick(d.findViewById(R.id.colorPicke2), 0);
		click(R.id.btnApply);
		Bitmap b = ((EditorOb) a.getmRectangleEditor().getChildByIndex(0))
				.getmBitmap();
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		int fill = 0, red = 0;
		for (int c : px) {
			fill += c == colour ? 1 : 0;
			red += c == Color.RED ? 1 : 0;
		}
		assertEquals(0, px[0]);
		assertTrue(fill > 20 && red > 20);

		EditText e = openText("x");
		float size = e.getTextSize() / 24;
		// Thirty steps down from 24 stop at 1, and the text size then equals exactly one unit.
		for (int i = 0; i < 30; i++)
			click(R.id.btnDown);
		TextView txt = (TextView) d.findViewById(R.id.txtSize);
		assertEquals("1", txt.getText());
		assertEquals(size, e.getTextSize(), 0.01);
		click(R.id.btnUp);
		assertEquals("2", txt.getText());
	}
}
