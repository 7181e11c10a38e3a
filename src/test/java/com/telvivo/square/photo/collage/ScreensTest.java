/*
 * Checks the launcher, the Style picker, the Share screen and the menu scene in Robolectric. Each
 * test launches an activity and checks its views, the intents it starts and the folders it
 * creates. The tests share static state in Config's two paths and in ConfigScreen's screen size.
 * The Before method saves the paths, deletes the "screens" tree, points both paths into that tree
 * and zeroes the width. The After method restores only the paths. Small helpers press Back, check
 * view and editor intents, write blank PNGs, and open the Share screen on a file.
 */
package com.telvivo.square.photo.collage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telvivo.square.photo.collage.main.Config;
import com.telvivo.square.photo.collage.main.MainEditorActivity;

import dev.fiorastudio.baselib.application.SharePref;
import dev.fiorastudio.baselib.myconfig.ConfigScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Home, Style, Share and the menu scene.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * The package name that store links and share text are expected to end with.
	 */
	static final String PKG = "com.telvivo.square.photo.collage";
	/**
	 * The Config paths as found, kept so that restore can put them back.
	 */
	String root, tmp;

	@Before
	public void folders() {
		// The paths are saved before they are overwritten, so later test classes see the original
		// values.
		root = Config.ROOT_PATH;
		tmp = Config.TMP_PATH;
		// An empty tree means assertFolders passes only if the activity under test created the
		// folders during this test.
		rm(new File("screens"));
		Config.ROOT_PATH = "screens/root/";
		Config.TMP_PATH = "screens/tmp/";
		// A zero width means the width assertions pass only if the launched activity measures the
		// screen again.
		ConfigScreen.SCREENWIDTH = 0;
	}

	@After
	public void restore() {
		Config.ROOT_PATH = root;
		Config.TMP_PATH = tmp;
	}

	/**
	 * Deletes depth first. For a plain file or a missing path, listFiles returns null, so the
	 * recursion stops there, and deleting a missing file only returns false.
	 */
	static void rm(File f) {
		File[] l = f.listFiles();
		if (l != null)
			for (File c : l)
				rm(c);
		f.delete();
	}

	/**
	 * Checks the root directory and the download file inside tmp, which both the home and menu
	 * screens create.
	 */
	static void assertFolders() {
		assertTrue(new File("screens/root").isDirectory());
		assertTrue(new File("screens/tmp/" + Config.TMP_DOWNLOAD_FILE).isFile());
	}

	// the Back key, pressed and released
	static Dialog back(Activity a) {
		// Both the down and up events are sent, and the helper then takes Robolectric's most
		// recent dialog, so each call returns the exit dialog that was just shown.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	/**
	 * Compares only the action and the data string; the package and flags are not checked.
	 */
	static void assertView(Intent i, String uri) {
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(uri, i.getDataString());
	}

	// Home: the launcher screen
	@Test
	public void home() {
		// setup runs create, start and resume, so the views are laid out before they are measured.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs work posted to the main looper, where the screen width and button sizes are set.
		ShadowLooper.idleMainLooper();
		// 320 is the pixel width of Robolectric's default screen.
		assertEquals(320, ConfigScreen.SCREENWIDTH);
		// 320/3 - 320/20 = 106 - 16
		for (int id : new int[] { R.id.btnStartCollage, R.id.btnGetMore, R.id.btnRate }) {
			View b = a.findViewById(id);
			assertEquals(90, b.getWidth());
			assertEquals(90, b.getHeight());
		}
		ViewFlipper f = (ViewFlipper) a.findViewById(R.id.viewFlipperAds);
		assertEquals(3, f.getChildCount());
		// The ad strip flips by itself, and three seconds of looper time move it from the first
		// child to the second.
		assertTrue(f.isFlipping());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(1, f.getDisplayedChild());
		assertEquals(View.GONE, a.findViewById(R.id.layoutAdmob).getVisibility());
		assertFolders();
	}

	// Home: its buttons
	@Test
	public void homeButtons() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity s = shadowOf(a);
		// getNextStartedActivity removes the oldest recorded start, so each check consumes exactly
		// one intent.
		a.findViewById(R.id.btnStartCollage).performClick();
		assertEquals(StyleActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.btnGetMore).performClick();
		assertView(s.getNextStartedActivity(), "https://play.google.com/store/apps/developer?id=" + Config.DEV_STORE);
		a.findViewById(R.id.btnRate).performClick();
		assertView(s.getNextStartedActivity(), "market://details?id=" + PKG);
		// the strip: the shown app's page, before and after a flip
		ViewFlipper f = (ViewFlipper) a.findViewById(R.id.viewFlipperAds);
		// A tap on the strip opens the store page of whichever app is showing.
		f.performClick();
		assertView(s.getNextStartedActivity(), "market://details?id=com.telvivo.multicollage.art");
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		f.performClick();
		assertView(s.getNextStartedActivity(), "market://details?id=com.telvivo.idealgrid.photocollage");
		// exit dialog: No stays, Rate opens the store page, Yes closes
		Dialog d = back(a);
		// No closes the dialog, and the activity stays open.
		d.findViewById(R.id.btnNo).performClick();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
		d = back(a);
		// Rate opens the store page and also closes the dialog.
		d.findViewById(R.id.btnRate).performClick();
		assertView(s.getNextStartedActivity(), "market://details?id=" + PKG);
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
		d = back(a);
		// Yes is the only button that finishes the activity.
		d.findViewById(R.id.btnYes).performClick();
		assertFalse(d.isShowing());
		assertTrue(a.isFinishing());
	}

	/**
	 * Checks that the intent targets the editor and carries the image uri as a string extra.
	 */
	static void assertEditor(Intent i, String uri) {
		assertEquals(MainEditorActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(uri, i.getStringExtra(StyleActivity.URI_IMAGE));
	}

	// the pick sent for result (also taken off the started list)
	static IntentForResult pick(Activity a, int id) {
		a.findViewById(id).performClick();
		// Clearing the plain list means later checks in style see the editor intent, not this
		// pick.
		shadowOf(a).getNextStartedActivity();
		return shadowOf(a).getNextStartedActivityForResult();
	}

	// Style: the collage styles
	@Test
	public void style() {
		ActivityController<StyleActivity> c = Robolectric.buildActivity(StyleActivity.class).setup();
		StyleActivity a = c.get();
		ShadowActivity s = shadowOf(a);
		IntentForResult r = pick(a, R.id.btnGalleryPick);
		// The gallery pick uses request code 0 and asks for any image type.
		assertEquals(0, r.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
		assertEquals("image/*", r.intent.getType());
		// a cancelled pick opens nothing
		s.receiveResult(r.intent, Activity.RESULT_CANCELED, null);
		// A cancelled result starts nothing.
		assertNull(s.getNextStartedActivity());
		r = pick(a, R.id.btnGalleryPick);
		// A picked content uri reaches the editor as the same string.
		s.receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/7")));
		assertEditor(s.getNextStartedActivity(), "content://pics/7");
		// the camera writes into a MediaStore uri, which goes on to the editor, also when the screen
		// is recreated while the camera is in front
		r = pick(a, R.id.btnCameraPick);
		// The camera uses request code 1 and names its output file through EXTRA_OUTPUT.
		assertEquals(1, r.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
		Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertTrue(out.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
		// The result below carries no data, so the new instance can only send the editor a uri
		// that was kept through recreation.
		a = c.recreate().get();
		s = shadowOf(a);
		s.receiveResult(r.intent, Activity.RESULT_OK, null);
		assertEditor(s.getNextStartedActivity(), out.toString());
		// The collage button opens the frame list.
		a.findViewById(R.id.btnCollagePick).performClick();
		assertEquals(LoveFrameActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
		// The back image finishes the screen.
		a.findViewById(R.id.imgBack).performClick();
		assertTrue(a.isFinishing());
	}

	/**
	 * Writes a blank ARGB PNG of the given size under screens, creating the parent folder first.
	 */
	static File png(String name, int w, int h) throws Exception {
		File f = new File("screens/" + name);
		f.getParentFile().mkdirs();
		FileOutputStream o = new FileOutputStream(f);
		Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
		o.close();
		return f;
	}

	/**
	 * The Share screen gets the image path through the Config.MAIN_FILE extra.
	 */
	static ShareImageActivity share(File f) {
		Intent i = new Intent().putExtra(Config.MAIN_FILE, f.getPath());
		return Robolectric.buildActivity(ShareImageActivity.class, i).setup().get();
	}

	/**
	 * Returns null when the image view has no drawable.
	 */
	static Bitmap shown(Activity a) {
		BitmapDrawable d = (BitmapDrawable) ((ImageView) a.findViewById(R.id.imageShare)).getDrawable();
		return d == null ? null : d.getBitmap();
	}

	// Share: the saved collage
	@Test
	public void share() throws Exception {
		File f = png("s.png", 100, 50);
		ShareImageActivity a = share(f);
		ShadowActivity s = shadowOf(a);
		// narrower than half of 320: each side grows by 320 - 100
		assertEquals(320, shown(a).getWidth());
		// The height grows by the same 220: 50 + 220 = 270.
		assertEquals(270, shown(a).getHeight());
		assertEquals("Saved in: DCIM/SQUARE_INSTAPIC/",
				((TextView) a.findViewById(R.id.tvFilpathSave)).getText().toString());
		int[] rows = { R.id.llShareFace, R.id.llShareInsta };
		String[] apps = { "com.facebook.katana", "com.instagram.android" };
		// The Facebook and Instagram rows each send ACTION_SEND aimed at one package, with the
		// file's uri and the share link as text.
		for (int n = 0; n < 2; n++) {
			a.findViewById(rows[n]).performClick();
			Intent i = s.getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, i.getAction());
			assertEquals(apps[n], i.getPackage());
			assertEquals(Uri.fromFile(f), i.getParcelableExtra(Intent.EXTRA_STREAM));
			assertEquals(Config.linkShare + PKG, i.getStringExtra(Intent.EXTRA_TEXT));
		}
		// More wraps the same kind of send in a chooser, with no package set.
		a.findViewById(R.id.llShareMore).performClick();
		Intent c = s.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, c.getAction());
		Intent i = c.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals(Uri.fromFile(f), i.getParcelableExtra(Intent.EXTRA_STREAM));
		a.findViewById(R.id.imgBack).performClick();
		assertTrue(a.isFinishing());
	}

	// the picture rules: exactly half as wide is kept, an undecodable file shows the launcher
	// icon, a missing one nothing; a share to an app not installed gives a message
	@Test
	public void shareRules() throws Exception {
		// 160 is exactly half of 320, so the width is not grown.
		assertEquals(160, shown(share(png("h.png", 160, 40))).getWidth());
		File bad = new File("screens/bad.png");
		// An empty file cannot be decoded as an image.
		new FileOutputStream(bad).close();
		ImageView v = share(bad).findViewById(R.id.imageShare);
		// getCreatedFromResId shows which resource the drawable came from.
		assertEquals(R.drawable.ic_launcher, shadowOf(v.getDrawable()).getCreatedFromResId());
		ShareImageActivity a = share(new File("screens/none.png"));
		assertNull(shown(a));
		// With this check on, Robolectric throws when no activity resolves an intent, so the
		// Instagram share takes the not-installed path and shows a toast.
		shadowOf(a.getApplication()).checkActivities(true);
		a.findViewById(R.id.llShareInsta).performClick();
		assertEquals("App not installed", ShadowToast.getTextOfLatestToast());
	}

	// home's folders: when the root can't be made, both paths move to the app's own folder
	@Test
	public void homeFolderFallback() throws Exception {
		new File("screens").mkdirs();
		// A plain file named "file" stops the root below it from being created as a directory.
		new File("screens/file").createNewFile();
		Config.ROOT_PATH = "screens/file/root/";
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The app's own external folder, with a trailing slash as in the Config paths.
		String own = a.getExternalFilesDir(null).getAbsolutePath() + "/";
		assertEquals(own, Config.ROOT_PATH);
		assertEquals(own, Config.TMP_PATH);
		assertTrue(new File(own + Config.TMP_DOWNLOAD_FILE).isFile());
	}

	// the menu scene (720 px wide, as in the comments)
	@Test
	@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void menuScene() {
		// The qualifiers give 360dp at xhdpi, which is 720 px wide.
		MainScreenActivity a = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
		assertEquals(720, ConfigScreen.SCREENWIDTH);
		// The height is read back rather than fixed, and every vertical position is derived from
		// it.
		int h = ConfigScreen.SCREENHEIGHT;
		IEntity r = a.mainScene.getChildByIndex(0);
		// The first child of the scene holds the four sprites: background, begin, more and rate.
		assertEquals(4, r.getChildCount());
		Sprite bg = (Sprite) r.getChildByIndex(0), begin = (Sprite) r.getChildByIndex(1),
				more = (Sprite) r.getChildByIndex(2), rate = (Sprite) r.getChildByIndex(3);
		assertBox(bg, 0, 0, 720, h);
		// Each height is a fixed ratio applied to the sprite's width, for example bh = 310 × 360 /
		// 350 ≈ 318.86.
		float bh = 310 * 360 / 350f, mh = 220 * 270 / 245f, rh = 170 * 180 / 190f;
		// Begin is centred both ways: x = (720 − 360) / 2 = 180.
		assertBox(begin, 180, h / 2 - bh / 2, 360, bh);
		// More starts just below begin's bottom edge.
		assertBox(more, 45, begin.getY() + bh, 270, mh);
		// Rate's vertical centre sits on more's bottom edge, and its right edge is at 450 + 180 =
		// 630.
		assertBox(rate, 450, more.getY() + mh - rh / 2, 180, rh);
		assertFolders();
		// the update check: first launch, then every sixth (the counter back at 0)
		SharePref p = new SharePref(a);
		int[] seen = new int[7];
		seen[0] = p.getInt("CheckUpdate", -1);
		for (int n = 1; n < 7; n++) {
			// Only create runs, and that is enough to advance the update counter.
			Robolectric.buildActivity(MainScreenActivity.class).create();
			seen[n] = p.getInt("CheckUpdate", -1);
		}
		// The first launch stores 0, each later launch adds one, and the sixth relaunch wraps back
		// to 0.
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 0 }, seen);
	}

	/**
	 * Compares position and size together, within 0.01, so rounding in derived heights does not
	 * fail the test.
	 */
	static void assertBox(Sprite s, float x, float y, float w, float h) {
		assertArrayEquals(new float[] { x, y, w, h },
				new float[] { s.getX(), s.getY(), s.getWidth(), s.getHeight() }, 0.01f);
	}
}
