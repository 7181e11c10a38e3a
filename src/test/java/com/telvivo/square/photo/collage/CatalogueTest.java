package com.telvivo.square.photo.collage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.telvivo.square.photo.collage.adapter.ImageAdapter;
import com.telvivo.square.photo.collage.dialogs.DownloadImageDialog;
import com.telvivo.square.photo.collage.fragment.DSLVFragment;
import com.telvivo.square.photo.collage.main.Config;
import com.telvivo.square.photo.collage.main.ImageActivity;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.main.SharePrefApp;
import com.telvivo.square.photo.collage.meinterface.ItfBitmap;
import com.telvivo.square.photo.collage.model.EditorOb;
import com.telvivo.square.photo.collage.rec.BackgroundRec;
import com.telvivo.square.photo.collage.rec.EditorRec;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.libs.utils.UtilLib;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.andengine.entity.IEntity;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The photo catalogue, its download dialog and its images in the editor, against the server stand-in
 * on port 80, whose answers come from stubs/server/data (tests run in target/).
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

	static final File DATA = new File("../stubs/server/data");
	static final String BASE = "http://photos.example/app/photo/";

	// sorted sub-folders (categories) or files of a data folder
	static String[] list(String path) {
		String[] s = new File(DATA, path).list();
		Arrays.sort(s);
		return s;
	}

	// idles the main looper until c holds, up to 10 s
	static void await(Callable<Boolean> c) throws Exception {
		for (int i = 0; i < 200 && !c.call(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		assertTrue("timed out", c.call());
	}

	static ActivityController<ImageActivity> catalogue(String type) {
		Intent i = new Intent().putExtra("type", type);
		return Robolectric.buildActivity(ImageActivity.class, i);
	}

	// the rows of the left menu
	static ViewGroup rows(Activity a) {
		ViewGroup menu = a.findViewById(R.id.layout_menu);
		return menu.getChildCount() == 0 ? null : (ViewGroup) menu.getChildAt(0);
	}

	// the grid of the fragment added last
	static GridView grid(Activity a) {
		ViewGroup c = a.findViewById(R.id.container1);
		int n = c.getChildCount();
		return n == 0 ? null : (GridView) ((ViewGroup) c.getChildAt(n - 1)).getChildAt(0);
	}

	static int gridCount(Activity a) {
		GridView g = grid(a);
		return g == null || g.getAdapter() == null ? -1 : g.getAdapter().getCount();
	}

	static Bitmap shot(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	// Catalogue: categories and images from the server, then from the cache; a tap returns the image.
	@Test
	public void catalogueListsCachesAndReturnsImage() throws Exception {
		String[] cats = list("hat");
		ConfigScreen.SCREENWIDTH = 320; // as the editor leaves them
		ConfigScreen.SCREENHEIGHT = 470;
		// a cached list whose first item can't be read is loaded again from the server
		new SharePrefApp(RuntimeEnvironment.getApplication()).set(UtilLib.md5(
				"http://photo-data.example/app/photo/hat/list_hat_photoeditor.php"), "{\"data\":[1]}");
		ActivityController<ImageActivity> c = catalogue("hat").create();
		final ImageActivity a = c.get();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog && loading.isShowing());
		c.start().resume().visible();
		await(() -> gridCount(a) == list("hat/" + cats[0]).length
				&& grid(a).getChildCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
		View cell = grid(a).getChildAt(0); // the whole thumbnail fits its cell
		assertTrue(cell.findViewById(R.id.image).getWidth() <= cell.getWidth());
		ViewGroup rows = rows(a);
		assertEquals(cats.length, rows.getChildCount());
		for (int i = 0; i < cats.length; i++) {
			String name = ((TextView) rows.getChildAt(i).findViewById(R.id.txt_name))
					.getText().toString();
			assertEquals(cats[i], name.replace(' ', '_').toLowerCase());
		}
		// recreated by the system, the screen shows its grid again
		final ImageActivity re = c.recreate().get();
		await(() -> gridCount(re) == list("hat/" + cats[0]).length);

		// second visit: rows from the cache in onCreate, before any posted work runs
		c = catalogue("hat").create();
		final ImageActivity b = c.get();
		assertEquals(cats.length, rows(b).getChildCount());
		c.start().resume().visible();
		assertEquals(list("hat/" + cats[0]).length, gridCount(b));
		assertEquals(BASE + "hat/" + cats[0] + "/" + list("hat/" + cats[0])[0], grid(b).getAdapter()
				.getView(0, null, grid(b)).findViewById(R.id.image).getTag());
		// positions asked out of order still get their own images
		ImageAdapter ad = new ImageAdapter(b, "hat", "x", new JSONArray("[{\"name\":\"0.png\"},{\"name\":\"1.png\"}]"));
		ad.getView(1, null, null);
		assertEquals(BASE + "hat/x/0.png", ad.getView(0, null, null).findViewById(R.id.image).getTag());

		GridView first = grid(b);
		rows(b).getChildAt(1).performClick();
		String[] files = list("hat/" + cats[1]);
		await(() -> grid(b) != first && gridCount(b) == files.length);
		GridView g = grid(b);
		// the new category covers the old one: the container looks like its top grid alone
		ViewGroup box = b.findViewById(R.id.container1);
		assertTrue(shot(box).sameAs(shot((View) g.getParent())));
		g.getAdapter().getView(files.length - 1, null, g).performClick();
		assertTrue(b.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
		Intent r = shadowOf(b).getResultIntent();
		assertEquals(BASE + "hat/" + cats[1] + "/" + files[files.length - 1],
				r.getStringExtra("linkImage"));
		assertEquals("hat", r.getStringExtra("type"));
	}

	@Test
	public void catalogueWithoutExtrasCloses() {
		ImageActivity a = Robolectric.buildActivity(ImageActivity.class).setup().get();
		assertTrue(a.isFinishing());
	}

	static MainEditorActivity editor() {
		new File(Config.TMP_PATH).mkdirs();
		return Robolectric.buildActivity(MainEditorActivity.class).setup().get();
	}

	// Download: progress, then the served PNG as a bitmap; a 404 gives none and closes.
	// The first answer comes from a socket of the test, in two halves, so the panel can be read
	// between them.
	@Test
	public void downloadGivesBitmapOr404Nothing() throws Exception {
		MainEditorActivity e = editor();
		String path = "paint/heart/" + list("paint/heart")[0];
		byte[] png = Files.readAllBytes(new File(DATA, path).toPath());
		int half = png.length / 2;
		final Bitmap[] got = new Bitmap[2];
		DownloadImageDialog d;
		try (ServerSocket server = new ServerSocket(0)) {
			d = new DownloadImageDialog(e, "http://localhost:" + server.getLocalPort() + "/" + path,
					new ItfBitmap() {
						public void onCompleted(Bitmap bm) {
							got[0] = bm;
						}
					});
			d.show();
			assertNull(d.findViewById(android.R.id.title));
			TextView percent = d.findViewById(R.id.txtPercent);
			try (Socket s = server.accept()) {
				OutputStream out = s.getOutputStream();
				out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + png.length + "\r\n\r\n").getBytes());
				out.write(png, 0, half);
				out.flush();
				await(() -> percent.getText().toString().equals(half * 100 / png.length + "/100%"));
				assertTrue(d.isShowing());
				out.write(png, half, png.length - half);
			}
		}
		await(() -> got[0] != null && !d.isShowing());
		Bitmap served = BitmapFactory.decodeByteArray(png, 0, png.length);
		assertEquals(served.getWidth(), got[0].getWidth());
		assertEquals(served.getHeight(), got[0].getHeight());

		DownloadImageDialog d2 = new DownloadImageDialog(e, BASE + "paint/heart/none.png",
				new ItfBitmap() {
					public void onCompleted(Bitmap bm) {
						got[1] = bm;
					}
				});
		d2.show();
		await(() -> !d2.isShowing());
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		assertNull(got[1]);
	}

	static <T> T child(IEntity parent, Class<T> cls) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (cls.isInstance(parent.getChildByIndex(i)))
				return cls.cast(parent.getChildByIndex(i));
		}
		return null;
	}

	// Editor: a catalogue result in the editor becomes a frame, the background or a sticker.
	@Test
	public void catalogueResultEntersCollage() throws Exception {
		MainEditorActivity e = editor();
		EditorRec rec = e.getmRectangleEditor();
		BackgroundRec bg = child(e.getEngine().getScene(), BackgroundRec.class);
		DSLVFragment layers = (DSLVFragment) e.getSupportFragmentManager()
				.findFragmentById(R.id.layoutLayer);
		for (String type : new String[] { "frame", "background", "hat" }) {
			String folder = list(type)[0];
			e.nextSelectFrame(type);
			Intent started = shadowOf(e).getNextStartedActivityForResult().intent;
			assertEquals(ImageActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(type, started.getStringExtra("type"));
			int n = rec.getChildCount() + bg.getChildCount();
			shadowOf(e).receiveResult(started, Activity.RESULT_OK, new Intent()
					.putExtra("linkImage", BASE + type + "/" + folder + "/" + list(type + "/" + folder)[0])
					.putExtra("type", type));
			await(() -> rec.getChildCount() + bg.getChildCount() == n + 1);
			if (type.equals("frame")) {
				EditorOb f = rec.getFrame();
				assertEquals(rec.getWidth(), f.getWidth(), 0.5f);
				assertEquals(rec.getHeight(), f.getHeight(), 0.5f);
			} else if (type.equals("background")) {
				assertEquals(1, bg.getChildCount());
			} else {
				EditorOb s = (EditorOb) rec.getChildByIndex(rec.getChildCount() - 1);
				assertEquals(type, s.getType());
				assertEquals(1, layers.getmListItemLayer().size());
				assertEquals(s.getId(), layers.getmListItemLayer().get(0).getId());
			}
		}
	}
}
