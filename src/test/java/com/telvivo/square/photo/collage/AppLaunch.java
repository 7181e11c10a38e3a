/*
 * The single test, launch, runs under Robolectric and can be started from main through JUnitCore.
 * It builds the intent, seeds the screen size in ConfigScreen, creates and resumes the activity,
 * then pumps the main looper before reading anything. Reading comes in a fixed order: the title
 * line, the visible TextView tree through dump, the AndEngine scene counts when the activity is a
 * BaseGameActivity, and finally the PNG, which is only written when the decor view has a nonzero
 * size.
 */
package com.telvivo.square.photo.collage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;

import java.io.FileOutputStream;

import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app outside of mvn test (README): the launcher, or the activity named by
 * -Dactivity=Name[?key=value&...] (relative to the app package), under Robolectric. Prints the
 * texts its screen shows and writes screenshot-Name.png. Not matched by surefire's includes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

	@Test
	public void launch() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		String name = System.getProperty("activity", "");
		Intent intent;
		if (name.isEmpty()) {
			intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(pkg);
		} else {
			// The "?" is regex-escaped: "main.ImageActivity?type=hat" starts
			// pkg.main.ImageActivity with the string extra type=hat. Every pair needs an "=" or
			// the index 1 throws, and "a=b=c" yields the value "b".
			String[] parts = name.split("\\?");
			intent = new Intent().setClassName(pkg, pkg + "." + parts[0]);
			if (parts.length > 1) {
				for (String pair : parts[1].split("&")) {
					intent.putExtra(pair.split("=")[0], pair.split("=")[1]);
				}
			}
		}
		// the screen size as the earlier screens of the app leave it (ImageActivity reads it)
		ConfigScreen.SCREENWIDTH = RuntimeEnvironment.getApplication().getResources()
				.getDisplayMetrics().widthPixels;
		ConfigScreen.SCREENHEIGHT = RuntimeEnvironment.getApplication().getResources()
				.getDisplayMetrics().heightPixels;
		// An unknown class name throws ClassNotFoundException here and fails the test.
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class
				.forName(intent.getComponent().getClassName());
		// setup drives the activity through create, start, postCreate, resume and visible before
		// any reading happens.
		Activity a = Robolectric.buildActivity(cls, intent).setup().get();
		// lets network and worker threads hand their results to the screen
		for (int i = 0; i < 40; i++) {
			// Forty rounds of 50 ms give posted and background work about two seconds of wall
			// time.
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		System.out.println("LAUNCHED " + cls.getName() + " title=" + a.getTitle()
				+ (a.isFinishing() ? " (finishing)" : ""));
		View root = a.getWindow().getDecorView();
		dump(root, "");
		if (a instanceof BaseGameActivity) {
			Scene scene = ((BaseGameActivity) a).getEngine().getScene();
			System.out.println("  scene: " + scene.getChildCount() + " entities, "
					+ scene.getTouchAreas().size() + " touch areas");
		}
		// A decor view that was never laid out has zero size, and createBitmap would reject it, so
		// in that case only the texts are printed.
		if (root.getWidth() > 0 && root.getHeight() > 0) {
			// An exact measure and layout at the current size make draw use up-to-date child
			// bounds.
			root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
			root.layout(0, 0, root.getWidth(), root.getHeight());
			Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
					Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(shot));
			// The file is relative to the working directory, so the printed target/ path only
			// holds when run from there.
			String file = "screenshot-" + cls.getSimpleName() + ".png";
			FileOutputStream out = new FileOutputStream(file);
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("SCREENSHOT target/" + file);
		}
	}

	/**
	 * A view that is not VISIBLE is skipped along with its whole subtree. Buttons and EditTexts
	 * print too because they are TextViews, and each nesting level adds one space of indent.
	 */
	private static void dump(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			System.out.println("  " + indent + v.getClass().getSimpleName() + ": "
					+ ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				dump(g.getChildAt(i), indent + " ");
			}
		}
	}

	public static void main(String[] args) {
		Result r = JUnitCore.runClasses(AppLaunch.class);
		for (Failure f : r.getFailures()) {
			System.err.println(f.getTrace());
		}
		System.out.println(r.wasSuccessful() ? "LAUNCH OK" : "LAUNCH FAILED");
		// The exit code is 0 only when the test passed, so scripts can branch on it.
		System.exit(r.wasSuccessful() ? 0 : 1);
	}
}
