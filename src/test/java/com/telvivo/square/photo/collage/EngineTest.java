package com.telvivo.square.photo.collage;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvivo.square.photo.collage.base.MainButton;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.meinterface.ItfButtonSp;
import com.telvivo.square.photo.collage.rec.ItemCollageRec;
import com.telvivo.square.photo.collage.rec.ToolsRec;

import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The editor's engine parts as the editor joins them: MainButton, ToolsRec, TopRec's tabs and the
 * bars laid out from the asset textures' sizes, touched through the render surface.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	private MainEditorActivity a;
	private Scene scene;
	private IEntity top, bottom;

	@Before
	public void setUp() {
		// layout 2: two cells
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MainEditorActivity.class)
				.putExtra(LoveFrameActivity.FRAME_ID, 2);
		a = Robolectric.buildActivity(MainEditorActivity.class, i).setup().get();
		scene = a.getEngine().getScene();
		top = scene.getChildByIndex(0);
		bottom = scene.getChildByIndex(scene.getChildCount() - 1);
	}

	private static RectangularShape child(IEntity e, int... path) {
		for (int i : path) {
			e = e.getChildByIndex(i);
		}
		return (RectangularShape) e;
	}

	/** Down at the shape's centre, a move by dx, dy, and up there. */
	private void drag(RectangularShape s, float dx, float dy) {
		float[] c = SceneTouch.centre(s);
		SceneTouch.touch(a, ACTION_DOWN, c[0], c[1]);
		SceneTouch.touch(a, ACTION_MOVE, c[0] + dx, c[1] + dy);
		SceneTouch.touch(a, ACTION_UP, c[0] + dx, c[1] + dy);
	}

	@Test
	public void buttonReportsPressReleaseAndMoveOut() {
		// the bottom bar's Photo button
		MainButton b = (MainButton) child(bottom, 1, 0);
		final StringBuilder log = new StringBuilder();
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
		float[] c = SceneTouch.centre(b);
		SceneTouch.touch(a, ACTION_DOWN, c[0], c[1]);
		assertEquals(0.8f, b.getScaleX(), 0);
		SceneTouch.touch(a, ACTION_MOVE, c[0] + 2, c[1]);
		SceneTouch.touch(a, ACTION_UP, c[0] + 2, c[1]);
		assertEquals(1f, b.getScaleX(), 0);
		assertEquals("down move up click ", log.toString());

		// dragged off its right edge: move-out, back to full size, and the release clicks nothing
		log.setLength(0);
		SceneTouch.touch(a, ACTION_DOWN, c[0], c[1]);
		SceneTouch.touch(a, ACTION_MOVE, c[0] + b.getWidth(), c[1]);
		assertEquals(1f, b.getScaleX(), 0);
		SceneTouch.touch(a, ACTION_UP, c[0] + b.getWidth(), c[1]);
		assertEquals("down out ", log.toString());
	}

	@Test
	public void toolsBarShowsAndHidesAgainAndAgain() {
		ToolsRec tools = a.getmRectangleToolsSprite();
		MainButton close = a.getBtnCLose();
		float h = tools.getHeight();
		// hidden at start, behind the bottom bar
		assertEquals(h, tools.getY(), 0);
		assertEquals(bottom.getY(), tools.convertLocalToSceneCoordinates(0, 0)[1], 1e-3);
		for (int i = 0; i < 2; i++) {
			tools.showRectang();
			assertEquals(0, tools.getY(), 0);
			assertEquals(0, close.getX(), 0);
			// a real tap on the editor's close button hides the bar and parks the button
			SceneTouch.tap(a, close);
			assertEquals(h, tools.getY(), 0);
			assertEquals(-1000, close.getX(), 0);
		}
		tools.showRectang();
		tools.hideRectang();
		assertEquals(h, tools.getY(), 0);
	}

	/** The cells take touches (Frame mode) or the sticker layer does (Sticker mode). */
	private void assertFrameMode(boolean frame) {
		List<ITouchArea> areas = scene.getTouchAreas();
		int cells = 0;
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof ItemCollageRec) {
				cells++;
				assertEquals(frame, areas.contains(((ItemCollageRec) scene.getChildByIndex(i)).mRectangle));
			}
		}
		assertEquals(2, cells);
		assertEquals(!frame, areas.contains(a.getmRectangleEditor()));
		// the active tab is orange, the other grey
		RectangularShape on = child(top, 1, frame ? 2 : 3), off = child(top, 1, frame ? 3 : 2);
		assertEquals(1f, on.getRed(), 0);
		assertEquals(0.23921569f, on.getGreen(), 0);
		assertEquals(0.1921569f, off.getRed(), 0);
		assertEquals(0.1882353f, off.getGreen(), 0);
	}

	@Test
	public void tabsSwitchBetweenCellsAndStickers() {
		RectangularShape frame = child(top, 1, 2), sticker = child(top, 1, 3);
		assertFrameMode(true);
		// a press dragged off the tab does not switch
		drag(sticker, sticker.getWidth(), 0);
		assertFrameMode(true);
		SceneTouch.tap(a, sticker);
		assertFrameMode(false);
		drag(frame, -frame.getWidth(), 0);
		assertFrameMode(false);
		SceneTouch.tap(a, frame);
		assertFrameMode(true);
	}

	@Test
	public void barsLayOutFromTheAssetSizes() {
		float pw = child(top).getWidth(), ph = child(top).getHeight();
		assertEquals(720, ((Sprite) child(top, 0)).getTextureRegion().getWidth(), 0);
		assertEquals(92, ((Sprite) child(top, 0)).getTextureRegion().getHeight(), 0);
		// Save (150x51) and Back (130x50)
		RectangularShape save = child(top, 1, 0), back = child(top, 1, 1);
		assertEquals(pw / 8, save.getWidth(), 1e-3);
		assertEquals(51 * pw / 8 / 150, save.getHeight(), 1e-3);
		assertEquals(pw - pw / 8 - ph / 10, save.getX(), 1e-3);
		assertEquals(50 * pw / 8 / 130, back.getHeight(), 1e-3);
		// bottom bar icons are 216x210, tools bar icons 155x155
		RectangularShape photo = child(bottom, 1, 0);
		float side = Math.min(pw / 5, ph);
		assertEquals(side, photo.getWidth(), 1e-3);
		assertEquals(side * 210 / 216, photo.getHeight(), 1e-3);
		RectangularShape zoom = child(a.getmRectangleToolsSprite(), 1, 0);
		assertEquals(zoom.getWidth(), zoom.getHeight(), 1e-3);
		assertEquals(Math.min(pw / 6, ph), zoom.getHeight(), 1e-3);
	}
}
