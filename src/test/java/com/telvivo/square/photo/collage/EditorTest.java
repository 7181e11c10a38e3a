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
import com.telvivo.square.photo.collage.fragment.DSLVFragment;
import com.telvivo.square.photo.collage.dialogs.PickPhotoDialog;
import com.telvivo.square.photo.collage.main.Config;
import com.telvivo.square.photo.collage.main.ImageActivity;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.model.ConfigFrame;
import com.telvivo.square.photo.collage.model.EditorOb;
import com.telvivo.square.photo.collage.model.LayerListOb;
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
import java.util.concurrent.TimeUnit;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

	// the sprite the tools bar acts on: the one Turn right turns (then turned back)
	static EditorOb selected(MainEditorActivity a) {
		EditorOb s = null;
		tap(a, btn(a, ToolsRec.class, 3));
		for (EditorOb o : find(a.mainScene, EditorOb.class, new ArrayList<EditorOb>()))
			s = o.getRotation() == 2 ? o : s;
		tap(a, btn(a, ToolsRec.class, 2));
		return s;
	}

	static void assertColor(int want, int got) {
		assertEquals(Integer.toHexString(want), Integer.toHexString(got));
	}

	/** Layout chooser: a thumbnail per layout; a tap on cell i opens the editor with layout i + 1, its cells empty. */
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
		assertEquals(i + 1, next.getIntExtra(LoveFrameActivity.FRAME_ID, 0));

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

	/** Cells: the photo from StyleActivity, a tap on an empty cell, File, double tap, pinch, drag. */
	@Test
	public void cellsTakePhotosAndFollowTheFingers() throws Exception {
		MainEditorActivity a = editor(photo(png(800, 400, RED, RED)));
		List<ItemCollageRec> c = cells(a);
		assertEquals(1, c.size());
		Bitmap b = c.get(0).getmItem().getmBitmap();
		assertEquals(c.get(0).getWidth(), b.getWidth(), 1);
		assertEquals(c.get(0).getHeight() / 2, b.getHeight(), 1);
		assertFalse(plus(c.get(0)).isVisible());

		a = editor(layout(2));
		c = cells(a);
		ItemCollageRec cell = c.get(1);
		tap(a, cell);
		pickFile(a, png(100, 300, BLUE, BLUE));
		assertNull(c.get(0).getmItem());
		EditorOb ob = cell.getmItem();
		assertColor(BLUE, ob.getmBitmap().getPixel(5, 5));
		assertEquals(cell.getHeight(), ob.getmBitmap().getHeight(), 1);
		assertTrue(ob.getmBitmap().getWidth() <= cell.getWidth());
		assertFalse(plus(cell).isVisible());

		// a double tap reopens the chooser
		Dialog d = ShadowDialog.getLatestDialog();
		float[] m = SceneTouch.centre(cell);
		SceneTouch.tap(a, m[0], m[1]);
		Thread.sleep(5);
		SceneTouch.tap(a, m[0], m[1]);
		assertNotSame(d, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog() instanceof PickPhotoDialog);

		// two fingers spread from 40 to 80 apart: the photo grows
		float x = m[0], y = m[1];
		touch(a, MotionEvent.ACTION_DOWN, x - 20, y);
		touch(a, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, x - 20, y, x + 20, y);
		touch(a, MotionEvent.ACTION_MOVE, x - 40, y, x + 40, y);
		touch(a, MotionEvent.ACTION_MOVE, x - 40, y, x + 40, y);
		touch(a, MotionEvent.ACTION_POINTER_UP | 1 << 8, x - 40, y, x + 40, y);
		touch(a, MotionEvent.ACTION_UP, x - 40, y);
		assertEquals(2, ob.getScaleX(), 0.01);
		assertEquals(2, ob.getScaleY(), 0.01);

		float ox = ob.getX(), oy = ob.getY();
		drag(a, x, y, 15, 10);
		assertEquals(ox + 15, ob.getX(), 0.01);
		assertEquals(oy + 10, ob.getY(), 0.01);
	}

	/** Tools bar: touching a photo shows the tools bar; its buttons act on the selected sprite; close hides it. */
	@Test
	public void toolsBarActsOnTheSelectedPhotoOrSticker() throws Exception {
		MainEditorActivity a = editor(photo(png(200, 200, RED, RED)));
		ToolsRec t = a.getmRectangleToolsSprite();
		assertEquals(t.getHeight(), t.getY(), 0.01);
		EditorOb ob = cells(a).get(0).getmItem();
		tap(a, cells(a).get(0));
		assertEquals(0, t.getY(), 0.01);
		assertEquals(0, a.getBtnCLose().getX(), 0.01);

		float[][] want = { { 1.03f, 0 }, { 1, 0 }, { 1, -2 }, { 1, 0 } };
		for (int i = 0; i < 4; i++) {
			tap(a, btn(a, ToolsRec.class, i));
			assertEquals(want[i][0], ob.getScaleX(), 1e-4);
			assertEquals(want[i][0], ob.getScaleY(), 1e-4);
			assertEquals(want[i][1], ob.getRotation(), 1e-4);
		}
		// held, Zoom + repeats its step every 0.1 s of the engine's updates until the finger lifts
		float[] c = SceneTouch.centre((RectangularShape) btn(a, ToolsRec.class, 0));
		SceneTouch.touch(a, MotionEvent.ACTION_DOWN, c[0], c[1]);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		float held = ob.getScaleX();
		assertEquals(1.03 + 5 * 0.03, held, 0.031);
		SceneTouch.touch(a, MotionEvent.ACTION_UP, c[0], c[1]);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(held, ob.getScaleX(), 1e-4);
		tap(a, btn(a, ToolsRec.class, 4));
		assertTrue(ob.isFlippedHorizontal() && !ob.isFlippedVertical());
		tap(a, btn(a, ToolsRec.class, 5));
		assertTrue(ob.isFlippedVertical());

		// a new sticker is the selected sprite now
		a.addSticker(bmp(40, 40, RED, RED), "hat");
		EditorOb s = (EditorOb) a.getmRectangleEditor().getChildByIndex(0);
		tap(a, btn(a, ToolsRec.class, 3));
		assertEquals(2, s.getRotation(), 1e-4);
		assertEquals(0, ob.getRotation(), 1e-4);

		tap(a, a.getBtnCLose());
		assertEquals(t.getHeight(), t.getY(), 0.01);
		assertEquals(-1000, a.getBtnCLose().getX(), 0.01);
	}

	/** Top bar: the Frame / Sticker tabs move the touch areas; Save writes the collage and shares it; Back. */
	@Test
	public void topBarTabsSaveAndBack() throws Exception {
		MainEditorActivity a = editor(photo(png(800, 400, RED, RED)));
		List<?> areas = a.mainScene.getTouchAreas();
		Object cell = cells(a).get(0).mRectangle, layer = a.getmRectangleEditor();
		// a press dragged off the Sticker tab does not switch
		RectangularShape sticker = (RectangularShape) btn(a, TopRec.class, 3);
		float[] m = SceneTouch.centre(sticker);
		drag(a, m[0], m[1], sticker.getWidth(), 0);
		assertTrue(!areas.contains(layer) && areas.contains(cell));
		tap(a, sticker);
		assertTrue(areas.contains(layer) && !areas.contains(cell));
		tap(a, btn(a, TopRec.class, 2));
		assertTrue(!areas.contains(layer) && areas.contains(cell));

		// the photo is fitted to 320 x 160 in the middle of the 320 x 320 collage
		Bitmap b = save(a);
		assertEquals(320, b.getWidth());
		assertEquals(320, b.getHeight());
		assertColor(RED, b.getPixel(160, 160));
		assertColor(Color.rgb(41, 41, 41), b.getPixel(160, 20));

		tap(a, btn(a, TopRec.class, 1));
		assertTrue(a.isFinishing());
	}

	/** Bottom bar: Photo for the selected cell; background colour, catalogue and photo; sticker types; Text. */
	@Test
	public void bottomBarPanels() throws Exception {
		MainEditorActivity a = editor(layout(2));
		List<ItemCollageRec> c = cells(a);
		tap(a, c.get(1));
		ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
		assertNull(shadowOf(a).getNextStartedActivityForResult());
		tap(a, btn(a, BottomRec.class, 0));
		pickFile(a, png(100, 100, RED, RED));
		assertNull(c.get(0).getmItem());
		assertNotNull(c.get(1).getmItem());

		// Background: the colour picked in the Colour row fills the collage's gaps
		tap(a, btn(a, BottomRec.class, 2));
		View f = a.findViewById(R.id.llFunction);
		assertEquals(View.VISIBLE, f.getVisibility());
		f.findViewById(R.id.btnColor).performClick();
		ShadowLooper.idleMainLooper();
		LineColorPicker p = (LineColorPicker) f.findViewById(R.id.colorPickerBg);
		assertTrue(p.isShown() && p.getWidth() > 0);
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			p.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.getWidth() * 0.9f, 5, 0));
		int colour = p.getColor();
		Bitmap b = save(a);
		assertColor(colour, b.getPixel(1, 1));
		assertColor(RED, b.getPixel(240, 160));

		f.findViewById(R.id.btnBackground).performClick();
		catalogue(a, "background");
		assertEquals(View.GONE, f.getVisibility());
		tap(a, btn(a, BottomRec.class, 2));
		f.findViewById(R.id.btnPhotoBg).performClick();
		pickFile(a, png(100, 200, GREEN, BLUE));
		b = save(a);
		// stretched over the square, as the editor shows it: green left half, blue right half
		assertColor(GREEN, b.getPixel(100, 1));
		assertColor(BLUE, b.getPixel(250, 1));
		assertNull(c.get(0).getmItem());

		// Sticker panel: Hat / Heart / Talk bubble open the catalogue; Frame too
		int[] ids = { R.id.btnHat, R.id.btnHeart, R.id.btnTalk };
		String[] types = { "hat", "paint", "troll" };
		for (int i = 0; i < 3; i++) {
			tap(a, btn(a, BottomRec.class, 3));
			ShadowLooper.idleMainLooper();
			View s = a.findViewById(R.id.llSticker);
			assertEquals(View.VISIBLE, s.getVisibility());
			s.findViewById(ids[i]).performClick();
			catalogue(a, types[i]);
		}
		tap(a, btn(a, BottomRec.class, 1));
		catalogue(a, "frame");
		tap(a, btn(a, BottomRec.class, 4));
		assertTrue(ShadowDialog.getLatestDialog() instanceof InputTextDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	// the layer list's rows top to bottom
	static String rows(MainEditorActivity a) {
		String s = "";
		for (LayerListOb o : ((DSLVFragment) a.getSupportFragmentManager().findFragmentById(
				R.id.layoutLayer)).getmListItemLayer())
			s += o.getId() + " ";
		return s;
	}

	// the layer's stickers front to back
	static String stack(EditorRec e) {
		String s = "";
		for (int i = e.getChildCount() - 1; i >= 0; i--)
			s += ((EditorOb) e.getChildByIndex(i)).getId() + " ";
		return s;
	}

	static void touchList(ListView l, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		l.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** Layer list: a row per sticker; a tap selects, a drag by the handle restacks, delete after Yes. */
	@Test
	public void layerListSelectsReordersAndDeletes() throws Exception {
		MainEditorActivity a = editor(new Intent());
		EditorRec e = a.getmRectangleEditor();
		tap(a, btn(a, BottomRec.class, 3));
		ShadowLooper.idleMainLooper();
		ListView l = (ListView) a.findViewById(android.R.id.list);
		String[] types = { "hat", "paint", "troll" };
		for (int i = 0; i < 3; i++) {
			a.addSticker(bmp(60 + 20 * i, 60, RED, BLUE), types[i]);
			ShadowLooper.idleMainLooper();
			assertEquals(i + 1, l.getChildCount());
		}
		assertEquals(stack(e), rows(a));

		l.performItemClick(l.getChildAt(2), 2, 0);
		assertEquals("hat", selected(a).getType());
		assertEquals(0, a.getmRectangleToolsSprite().getY(), 0.01);

		// the top row's handle dragged to the last row: that sticker goes to the back
		View h = l.getChildAt(0).findViewById(R.id.drag_handle);
		Rect r = new Rect(0, 0, h.getWidth(), h.getHeight());
		l.offsetDescendantRectToMyCoords(h, r);
		touchList(l, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
		touchList(l, MotionEvent.ACTION_MOVE, r.centerX(), r.centerY() + 60);
		touchList(l, MotionEvent.ACTION_UP, r.centerX(), l.getChildAt(2).getTop() + 5);
		ShadowLooper.idleMainLooper();
		assertEquals(stack(e), rows(a));
		assertEquals("troll", ((EditorOb) e.getChildByIndex(0)).getType());

		l.getChildAt(0).findViewById(R.id.click_remove).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btnYes).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(2, l.getChildCount());
		assertEquals(2, e.getChildCount());
		assertEquals(stack(e), rows(a));
		assertEquals("hat troll ", stack(e).replaceAll("[0-9]", ""));
	}

	/** Cells: Camera (across a recreation), a cancelled or unreadable pick, a new photo replacing the old; Save clips and flips. */
	@Test
	public void cellPhotoRules() throws Exception {
		ActivityController<MainEditorActivity> c = Robolectric.buildActivity(MainEditorActivity.class, layout(2)).setup();
		MainEditorActivity a = c.get();
		ItemCollageRec cell = cells(a).get(0);
		tap(a, cell);
		pickFile(a, null);
		tap(a, cell);
		pickFile(a, Uri.fromFile(new File("missing.png")));
		assertNull(cell.getmItem());
		assertTrue(plus(cell).isVisible());

		tap(a, cell);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnCamera).performClick();
		IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
		assertEquals(1, r.requestCode);
		Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		final String shot = png(100, 100, GREEN, GREEN).getPath();
		shadowOf(a.getContentResolver()).registerInputStreamSupplier(out, () -> {
			try {
				return new java.io.FileInputStream(shot);
			} catch (Exception x) {
				throw new RuntimeException(x);
			}
		});
		// the editor recreated while the camera is in front still takes its photo
		a = c.recreate().get();
		cell = cells(a).get(0);
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
		assertColor(GREEN, cell.getmItem().getmBitmap().getPixel(50, 50));

		// a new photo replaces it: left half red, right half blue, 105 x 314 in the 155 x 314 cell
		tap(a, btn(a, BottomRec.class, 0));
		pickFile(a, png(100, 300, RED, BLUE));
		assertEquals(1, find(cell, EditorOb.class, new ArrayList<EditorOb>()).size());
		EditorOb ob = cell.getmItem();
		assertColor(RED, ob.getmBitmap().getPixel(5, 5));

		// moved 50 to the right and flipped: blue then red, cut at the cell's edge
		float[] m = SceneTouch.centre(cell);
		drag(a, m[0], m[1], 50, 0);
		tap(a, btn(a, ToolsRec.class, 4));
		assertTrue(ob.isFlippedHorizontal());
		Bitmap b = save(a);
		float x = cell.getX() + ob.getX();
		assertColor(BLUE, b.getPixel((int) x + 10, 160));
		assertColor(RED, b.getPixel(150, 160));
		assertTrue(x + ob.getWidth() > 170);
		assertColor(Color.rgb(41, 41, 41), b.getPixel(170, 160));
	}

	/** Stickers: a press takes the top one under the finger, a drag moves only it; a frame is never moved, a new one replaces it. */
	@Test
	public void stickerLayerRules() throws Exception {
		MainEditorActivity a = editor(new Intent());
		EditorRec e = a.getmRectangleEditor();
		a.addCatalogueImage(bmp(50, 50, RED, RED), "frame");
		EditorOb frame = e.getFrame();
		a.addSticker(bmp(100, 100, RED, RED), "hat");
		a.addSticker(bmp(40, 40, BLUE, BLUE), "paint");
		EditorOb hat = (EditorOb) e.getChildByIndex(1), paint = (EditorOb) e.getChildByIndex(2);
		assertEquals("paint", paint.getType());
		a.addCatalogueImage(bmp(60, 60, GREEN, GREEN), "frame");
		assertNull(frame.getParent());
		frame = (EditorOb) e.getChildByIndex(0);
		assertEquals(3, e.getChildCount());
		assertEquals("frame", frame.getType());
		assertEquals(e.getWidth(), frame.getWidth(), 0.01);

		float[] m = SceneTouch.centre(e);
		a.getmRectangleEditor().setmSpriteSelectEditor(null);
		float hx = hat.getX(), px = paint.getX();
		drag(a, m[0], m[1], 30, 0);
		assertSame(paint, selected(a));
		assertEquals(px + 30, paint.getX(), 0.01);
		assertEquals(hx, hat.getX(), 0.01);
		drag(a, m[0] - 40, m[1], 0, 20);
		assertSame(hat, selected(a));
		assertEquals(hat.getY(), paint.getY() - 30 + 20, 0.01);

		// where only the frame lies nothing is taken or moved
		drag(a, e.getX() + 5, e.getY() + 5, 30, 30);
		assertSame(hat, selected(a));
		assertEquals(0, frame.getX(), 0.01);
		assertEquals(0, frame.getY(), 0.01);
		Bitmap b = save(a);
		assertColor(GREEN, b.getPixel(5, 5));
		assertColor(BLUE, b.getPixel((int) (paint.getX() + 20), (int) (paint.getY() + 20)));
	}

	/** Taps go to what is on top (the close button after the tabs, the bottom bar over the hidden tools bar) and to the tab shown; a double tap after a background photo fills the cell. */
	@Test
	public void touchOrderAndPickTargetRules() throws Exception {
		MainEditorActivity a = editor(photo(png(200, 200, RED, RED)));
		ToolsRec t = a.getmRectangleToolsSprite();
		ItemCollageRec cell = cells(a).get(0);
		EditorOb ob = cell.getmItem();
		// Text, then Cancel: the Frame tab brings the cells back
		tap(a, btn(a, BottomRec.class, 4));
		ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
		tap(a, btn(a, TopRec.class, 2));
		assertTrue(a.mainScene.getTouchAreas().contains(cell.mRectangle));
		tap(a, cell);
		tap(a, a.getBtnCLose());
		assertEquals(t.getHeight(), t.getY(), 0.01);
		// beside the Photo button, where the hidden zoom in button lies
		SceneTouch.tap(a, 45, a.mainScene.getChildByIndex(a.mainScene.getChildCount() - 1).getY() + 20);
		assertEquals(1, ob.getScaleX(), 1e-4);

		tap(a, btn(a, BottomRec.class, 2));
		a.findViewById(R.id.btnPhotoBg).performClick();
		pickFile(a, png(50, 50, GREEN, GREEN));
		float[] m = SceneTouch.centre(cell);
		SceneTouch.tap(a, m[0], m[1]);
		Thread.sleep(5);
		SceneTouch.tap(a, m[0], m[1]);
		pickFile(a, png(60, 30, BLUE, BLUE));
		assertColor(BLUE, cell.getmItem().getmBitmap().getPixel(5, 5));
		assertColor(GREEN, save(a).getPixel(1, 1));
	}
}
