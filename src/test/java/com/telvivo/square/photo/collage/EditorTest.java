package com.telvivo.square.photo.collage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvivo.square.photo.collage.dialogs.InputTextDialog;
import com.telvivo.square.photo.collage.dialogs.PickPhotoDialog;
import com.telvivo.square.photo.collage.main.Config;
import com.telvivo.square.photo.collage.main.ImageActivity;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.model.ConfigFrame;
import com.telvivo.square.photo.collage.model.EditorOb;
import com.telvivo.square.photo.collage.rec.BottomRec;
import com.telvivo.square.photo.collage.rec.EditorRec;
import com.telvivo.square.photo.collage.rec.ItemCollageRec;
import com.telvivo.square.photo.collage.rec.ToolsRec;
import com.telvivo.square.photo.collage.rec.TopRec;

import dev.fiorastudio.libs.colorpicker.simple.LineColorPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The collage editor and the layout chooser, driven through taps on the render surface, clicks
 * on the panels and results back from the pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	static final int RED = Color.RED, BLUE = Color.BLUE, GREEN = Color.GREEN;

	static MainEditorActivity editor(Intent i) {
		MainEditorActivity a = Robolectric.buildActivity(MainEditorActivity.class, i).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	static Intent layout(int n) {
		return new Intent().putExtra(LoveFrameActivity.FRAME_ID, n);
	}

	static Intent photo(Uri u) {
		return new Intent().putExtra(StyleActivity.URI_IMAGE, u.toString());
	}

	// w x h, left half c1, right half c2
	static Bitmap bmp(int w, int h, int c1, int c2) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(c1);
		Paint p = new Paint();
		p.setColor(c2);
		new Canvas(b).drawRect(w / 2, 0, w, h, p);
		return b;
	}

	// a file:// uri of such a PNG
	static Uri png(int w, int h, int c1, int c2) throws Exception {
		File f = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(f);
		bmp(w, h, c1, c2).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return Uri.fromFile(f);
	}

	static <T> List<T> find(IEntity e, Class<? extends T> c, List<T> out) {
		if (c.isInstance(e))
			out.add(c.cast(e));
		for (int i = 0; i < e.getChildCount(); i++)
			find(e.getChildByIndex(i), c, out);
		return out;
	}

	static List<ItemCollageRec> cells(MainEditorActivity a) {
		return find(a.mainScene, ItemCollageRec.class, new ArrayList<ItemCollageRec>());
	}

	static Text plus(ItemCollageRec c) {
		return find(c, Text.class, new ArrayList<Text>()).get(0);
	}

	// button i of a bar (TopRec: Save, Back, Frame, Sticker; BottomRec: Photo, Frame,
	// Background, Sticker, Text; ToolsRec: zoom in, zoom out, rotate l, r, flip h, v)
	static IEntity btn(MainEditorActivity a, Class<? extends IEntity> bar, int i) {
		return find(a.mainScene, bar, new ArrayList<IEntity>()).get(0).getChildByIndex(1)
				.getChildByIndex(i);
	}

	static void tap(Activity a, IEntity e) {
		SceneTouch.tap(a, (RectangularShape) e);
	}

	// one MotionEvent on the render surface, x, y per pointer
	static void touch(Activity a, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new MotionEvent.PointerProperties();
			pp[i].id = i;
			pc[i] = new MotionEvent.PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
		}
		long t = SystemClock.uptimeMillis();
		SceneTouch.surface(a).dispatchTouchEvent(
				MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	static void drag(Activity a, float x, float y, float dx, float dy) {
		touch(a, MotionEvent.ACTION_DOWN, x, y);
		touch(a, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		touch(a, MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	// the shown chooser: File, then the picker answers with uri (null: cancelled)
	static void pickFile(MainEditorActivity a, Uri uri) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof PickPhotoDialog && d.isShowing());
		d.findViewById(R.id.btnFile).performClick();
		assertFalse(d.isShowing());
		IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
		assertEquals(0, r.requestCode);
		shadowOf(a).receiveResult(r.intent, uri == null ? Activity.RESULT_CANCELED
				: Activity.RESULT_OK, new Intent().setData(uri));
	}

	// the catalogue is opened for result with this type
	static void catalogue(MainEditorActivity a, String type) {
		IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(ImageActivity.class.getName(), r.intent.getComponent().getClassName());
		assertEquals(type, r.intent.getStringExtra("type"));
		assertEquals(MainEditorActivity.REQUEST_CATALOGUE, r.requestCode);
	}

	// Save on the top bar: the PNG the share screen is opened with
	static Bitmap save(MainEditorActivity a) {
		tap(a, btn(a, TopRec.class, 0));
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ShareImageActivity.class.getName(), i.getComponent().getClassName());
		String path = i.getStringExtra(Config.MAIN_FILE);
		assertTrue(path.startsWith(Config.ROOT_PATH));
		return BitmapFactory.decodeFile(path);
	}

	static void assertColor(int want, int got) {
		assertEquals(Integer.toHexString(want), Integer.toHexString(got));
	}

	/** Job 4: a thumbnail per layout; a tap on cell i opens the editor with layout i + 1, its cells empty. */
	@Test
	public void layoutChooserOpensEditorWithLayout() {
		LoveFrameActivity f = Robolectric.buildActivity(LoveFrameActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		GridView g = (GridView) f.findViewById(R.id.gridView);
		assertEquals(85, g.getAdapter().getCount());
		int i = 4;
		View cell = g.getChildAt(i);
		Bitmap thumb = ((android.graphics.drawable.BitmapDrawable) ((ImageView) cell
				.findViewById(R.id.imgFrame)).getDrawable()).getBitmap();
		assertTrue(thumb.sameAs(BitmapFactory.decodeResource(f.getResources(),
				f.getResources().getIdentifier("frame_5", "drawable", f.getPackageName()))));
		g.performItemClick(cell, i, 0);
		Intent next = shadowOf(f).getNextStartedActivity();
		assertEquals(MainEditorActivity.class.getName(), next.getComponent().getClassName());

		MainEditorActivity a = editor(next);
		List<ItemCollageRec> c = cells(a);
		assertEquals(new ConfigFrame().getFrame(i + 1, 320, 320, 6).size(), c.size());
		assertTrue(c.size() > 1);
		for (ItemCollageRec it : c) {
			assertNull(it.getmItem());
			assertEquals("+", plus(it).getText().toString());
			assertTrue(plus(it).isVisible());
		}
	}
}
