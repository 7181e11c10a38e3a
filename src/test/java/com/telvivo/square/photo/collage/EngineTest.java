/*
 * Opens the editor on frame 2 and takes the Photo button from its bottom bar in the engine scene.
 * It swaps that button's listener for one that writes each callback's name to a log. It then sends
 * touches to the render surface through SceneTouch. The first gesture checks that a press shrinks
 * the button, a release restores it, and the order of the callbacks. The second gesture drags the
 * finger off the button and checks what is reported.
 */
package com.telvivo.square.photo.collage;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvivo.square.photo.collage.base.MainButton;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.meinterface.ItfButtonSp;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The editor's engine buttons as the editor joins them, touched through the render surface.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	@Test
	public void buttonReportsPressReleaseAndMoveOut() {
		// The extra chooses which frame the editor opens.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MainEditorActivity.class)
				.putExtra(LoveFrameActivity.FRAME_ID, 2);
		MainEditorActivity a = Robolectric.buildActivity(MainEditorActivity.class, i).setup().get();
		Scene scene = a.getEngine().getScene();
		// The bottom bar is taken to be the scene's last child, so this lookup depends on the
		// order in which the editor attaches its children.
		IEntity bottom = scene.getChildByIndex(scene.getChildCount() - 1);
		// the bottom bar's Photo button
		MainButton b = (MainButton) bottom.getChildByIndex(1).getChildByIndex(0);
		// All callbacks write to one log, so a single string comparison checks both which events
		// fired and their order.
		final StringBuilder log = new StringBuilder();
		// Each callback returns the sprite it receives unchanged and only records its name.
		b.setmIButtonSprite(new ItfButtonSp() {
			public Sprite onDown(Sprite s) {
				log.append("down ");
				return s;
			}

			public Sprite onUp(Sprite s) {
				log.append("up ");
				return s;
			}

			public Sprite onClick(Sprite s) {
				log.append("click ");
				return s;
			}

			public Sprite onMove(Sprite s) {
				log.append("move ");
				return s;
			}

			public Sprite onMoveOut(Sprite s) {
				log.append("out ");
				return s;
			}
		});
		// A centre in scene coordinates makes each touch land on the button itself, wherever the
		// bar sits.
		float[] c = SceneTouch.centre(b);
		SceneTouch.touch(a, ACTION_DOWN, c[0], c[1]);
		// A zero delta makes this an exact check that a press scales the button to 0.8.
		assertEquals(0.8f, b.getScaleX(), 0);
		// A 2-pixel move stays inside the button, so it reports a move rather than a move-out, and
		// the release that follows still clicks.
		SceneTouch.touch(a, ACTION_MOVE, c[0] + 2, c[1]);
		SceneTouch.touch(a, ACTION_UP, c[0] + 2, c[1]);
		assertEquals(1f, b.getScaleX(), 0);
		assertEquals("down move up click ", log.toString());

		// dragged off its right edge: move-out, back to full size, and the release clicks nothing
		log.setLength(0);
		SceneTouch.touch(a, ACTION_DOWN, c[0], c[1]);
		// From the centre, a move of one full width lands half a width past the right edge.
		SceneTouch.touch(a, ACTION_MOVE, c[0] + b.getWidth(), c[1]);
		assertEquals(1f, b.getScaleX(), 0);
		SceneTouch.touch(a, ACTION_UP, c[0] + b.getWidth(), c[1]);
		// After the move-out, the release reports neither "up" nor "click".
		assertEquals("down out ", log.toString());
	}
}
