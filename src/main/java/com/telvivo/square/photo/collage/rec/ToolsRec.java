/*
 * Draws a transparent bottom toolbar over a background sprite, with icon buttons for zoom in, zoom
 * out, rotate left, rotate right, horizontal flip, vertical flip and close. Touches reach it
 * through the ItfButtonSp callbacks, and the actions are forwarded to the ItfClickBtnToolsSprite
 * listener set by setmOnClickBtnToolsSprite, which must be set before any button is pressed. Zoom
 * and rotation repeat on a single shared TimerHandler while the finger stays down, and onUp stops
 * it. The bar slides in and out vertically, and the isShow and isCompleted flags stop a slide from
 * starting while another one is running.
 */
package com.telvivo.square.photo.collage.rec;

import com.telvivo.square.photo.collage.base.MainButton;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.meinterface.ItfButtonSp;
import com.telvivo.square.photo.collage.meinterface.ItfClickBtnToolsSprite;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ToolsRec extends BaseRec implements ItfButtonSp {

	/**
	 * Bar height captured at construction; it sizes the button container and caps the button size.
	 */
	private float PH;
	private ItfClickBtnToolsSprite mOnClickBtnToolsSprite;
	private Rectangle mRectangBg;
	private Sprite SpriteBgTop;
	private ITextureRegion txBgTop;
	private ITextureRegion mbtnZoomInTTR, mbtnZoomOutTTR, mbtnRotationLeftTTR, mbtnRotationRightTTR, mbtnCloseTTR, mbtnFlipVTTR, mbtnFlipHTTR;
	private MainButton btnZoomOut, btnRotationLeft, btnRotationRight, btnClose, btnFlipV, btnFlipH, btnZoomIn;
	/**
	 * The single repeating timer shared by zoom and rotation; each new press unregisters the
	 * previous one first, so at most one repeats at a time.
	 */
	private TimerHandler mTimerHandler;
	private MainEditorActivity mEditorActivity;
	/**
	 * False only while a slide animation runs; both slide methods check it so a new slide never
	 * interrupts a running one.
	 */
	private boolean isCompleted = true;
	private boolean isShow = true;

	public ToolsRec(MainEditorActivity maingame, Scene scene, float x, float y, float w, float h, VertexBufferObjectManager tmpVBO) {
		super(maingame, scene, x, y, w, h, tmpVBO);
		this.mEditorActivity = maingame;
		this.setColor(Color.TRANSPARENT);
		PH = getHeight();
	}

	public ItfClickBtnToolsSprite getmOnClickBtnToolsSprite() {
		return mOnClickBtnToolsSprite;
	}

	/**
	 * Slides the bar over 0.2 s from its current Y to a Y equal to its own height; it does nothing
	 * if the bar is already hidden or still moving. isShow flips at once, but isCompleted returns
	 * to true only when the modifier finishes.
	 */
	public void hideRectang() {
		if (isShow && isCompleted) {
			isCompleted = false;
			registerEntityModifier(new MoveYModifier(0.2f, getY(), getHeight()) {
				@Override
				protected void onModifierFinished(IEntity ient) {
					super.onModifierFinished(ient);
					isCompleted = true;
				}
			});
			isShow = false;
		}

	}

	/**
	 * Slides the given rectangle off to the screen width over 0.5 s, but only when its X is
	 * exactly 0, so a rectangle already moved or mid-slide is left alone.
	 */
	public void hideRectangOption(Rectangle mRectangBgOption2) {
		float xEndRB = mRectangBgOption2.getX();
		if (xEndRB == 0)
			mRectangBgOption2.registerEntityModifier(new MoveXModifier(0.5f, xEndRB, ConfigScreen.SCREENWIDTH));
	}

	/**
	 * Needs loadResource to have run first, since the icon regions are read here for sizes. The
	 * background sprite is attached before the container so the buttons draw on top of it.
	 */
	public void iniRectangleToolsBottom() {
		SpriteBgTop = new Sprite(0, 0, getWidth(), getHeight(),
				txBgTop,
				mVertexBufferObjectManager);
		attachChild(SpriteBgTop);

		mRectangBg = new Rectangle(0, 0, getWidth(), PH, mVertexBufferObjectManager);
		attachChild(mRectangBg);
		mRectangBg.setColor(Color.TRANSPARENT);

		// buttons are centered in slots of a sixth of the width, capped at the bar height
		float psize = getWidth() / 6f;
		float sizeBtn = psize;
		if (sizeBtn > PH) sizeBtn = PH;
		// Each slot n has its centre at n*psize - psize/2, so subtracting sizeBtn/2 centres the
		// button in it. Example: width 720 and PH 92 give psize 120 and sizeBtn 92, so slot 1 puts
		// fX at 120 - 60 - 46 = 14.
		float fX = (1 * psize) - (psize / 2f) - (sizeBtn / 2f);
		// All icon regions are loaded as 155x155, so one aspect ratio serves every button. Here
		// heightBtn equals sizeBtn.
		float heightBtn = mbtnFlipVTTR.getHeight() * sizeBtn / mbtnFlipVTTR.getWidth();
		// Top offset that centres the button vertically in the bar; with heightBtn 92 and PH 92
		// this is 0.
		float yBtn = Math.abs(PH / 2f - heightBtn / 2f);
		btnZoomIn = new MainButton(fX, yBtn, sizeBtn, heightBtn, mbtnZoomInTTR, mVertexBufferObjectManager);
		btnZoomIn.setmIButtonSprite(this);
		// Each button is registered as a scene touch area and given this object as its callback,
		// so its presses arrive in onDown and onUp below.
		mScene.registerTouchArea(btnZoomIn);
		mRectangBg.attachChild(btnZoomIn);

		fX = (2 * psize) - (psize / 2f) - (sizeBtn / 2f);
		btnZoomOut = new MainButton(fX, yBtn, sizeBtn, heightBtn, mbtnZoomOutTTR, mVertexBufferObjectManager);
		btnZoomOut.setmIButtonSprite(this);
		mScene.registerTouchArea(btnZoomOut);
		mRectangBg.attachChild(btnZoomOut);

		fX = (3 * psize) - (psize / 2f) - (sizeBtn / 2f);
		btnRotationLeft = new MainButton(fX, yBtn, sizeBtn, heightBtn, mbtnRotationLeftTTR, mVertexBufferObjectManager);
		btnRotationLeft.setmIButtonSprite(this);
		mScene.registerTouchArea(btnRotationLeft);
		mRectangBg.attachChild(btnRotationLeft);

		fX = (4 * psize) - (psize / 2f) - (sizeBtn / 2f);
		btnRotationRight = new MainButton(fX, yBtn, sizeBtn, heightBtn, mbtnRotationRightTTR, mVertexBufferObjectManager);
		btnRotationRight.setmIButtonSprite(this);
		mScene.registerTouchArea(btnRotationRight);
		mRectangBg.attachChild(btnRotationRight);

		fX = (5 * psize) - (psize / 2f) - (sizeBtn / 2f);
		btnFlipH = new MainButton(fX, yBtn, sizeBtn, heightBtn, mbtnFlipHTTR, mVertexBufferObjectManager);
		btnFlipH.setmIButtonSprite(this);
		mScene.registerTouchArea(btnFlipH);
		mRectangBg.attachChild(btnFlipH);

		fX = (6 * psize) - (psize / 2f) - (sizeBtn / 2f);
		btnFlipV = new MainButton(fX, yBtn, sizeBtn, heightBtn, mbtnFlipVTTR, mVertexBufferObjectManager);
		btnFlipV.setmIButtonSprite(this);
		mScene.registerTouchArea(btnFlipV);
		mRectangBg.attachChild(btnFlipV);

		fX = (7 * psize) - (psize / 2f) - (sizeBtn / 2f);
		btnClose = new MainButton(fX, yBtn, sizeBtn, heightBtn, mbtnCloseTTR, mVertexBufferObjectManager);
		btnClose.setmIButtonSprite(this);
		mScene.registerTouchArea(btnClose);
	}

	@Override
	public void loadResource() {
		// Background region loaded at 720x92, the same image TopRec uses for its bar.
		txBgTop = mMainGame.loadTextureRegion("bottom/", "bg_bottom.png", 720, 92, mListBitmapTextureAtlas);

		mbtnFlipVTTR = mMainGame.loadTextureRegion("bottom/", "ic_flip_v.png", 155, 155, mListBitmapTextureAtlas);
		mbtnFlipHTTR = mMainGame.loadTextureRegion("bottom/", "ic_flip_h.png", 155, 155, mListBitmapTextureAtlas);

		mbtnCloseTTR = mMainGame.loadTextureRegion("bottom/", "ic_hidden.png", 155, 155, mListBitmapTextureAtlas);
		mbtnZoomOutTTR = mMainGame.loadTextureRegion("bottom/", "ic_zoomout.png", 155, 155, mListBitmapTextureAtlas);
		mbtnZoomInTTR = mMainGame.loadTextureRegion("bottom/", "ic_zoomin.png", 155, 155, mListBitmapTextureAtlas);
		mbtnRotationLeftTTR = mMainGame.loadTextureRegion("bottom/", "ic_rotate_l.png", 155, 155, mListBitmapTextureAtlas);
		mbtnRotationRightTTR = mMainGame.loadTextureRegion("bottom/", "ic_rotate_r.png", 155, 155, mListBitmapTextureAtlas);
	}

	/**
	 * Loads, builds, then hides, so the bar starts in the hidden position: isShow and isCompleted
	 * both begin true, which lets this first hideRectang run.
	 */
	@Override
	public void onAttached() {
		super.onAttached();
		loadResource();
		iniRectangleToolsBottom();
		hideRectang();

	}

	@Override
	public Sprite onClick(final Sprite sprite) {
		return sprite;
	}

	/**
	 * Returns null when the press was handled here, or otherwise the sprite unchanged. Zoom and
	 * rotation act once at once and then keep repeating through the timer until onUp.
	 */
	@Override
	public Sprite onDown(Sprite sprite) {
		if (sprite == btnZoomIn) {
			pickZoom(0.03f, 0, 0);
			sprite = null;
		} else if (sprite == btnZoomOut) {
			pickZoom(-0.03f, 0, 0);
			sprite = null;
		} else if (sprite == btnRotationLeft) {
			pickRotation(-2f);
			sprite = null;
		} else if (sprite == btnRotationRight) {
			pickRotation(2f);
			sprite = null;
		} else if (sprite == btnFlipH) {
			// The arguments select the axis: (true, false) for horizontal and (false, true) for
			// vertical.
			mOnClickBtnToolsSprite.OnFlipClick(true, false);
			sprite = null;
		} else if (sprite == btnFlipV) {
			mOnClickBtnToolsSprite.OnFlipClick(false, true);
			sprite = null;
		} else if (sprite == btnClose) {
			hideRectang();
			sprite = null;
		}
		return sprite;
	}

	@Override
	public Sprite onMove(Sprite sprite) {
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite sprite) {
		return null;
	}

	/**
	 * Only the four repeating buttons stop the timer on release; flips and close act once in
	 * onDown, so their branches do nothing.
	 */
	@Override
	public Sprite onUp(Sprite sprite) {
		if (sprite == btnFlipH) {
		} else if (sprite == btnFlipV) {
		} else if (sprite == btnClose) {
		} else if (sprite == btnZoomOut || sprite == btnZoomIn || sprite == btnRotationLeft || sprite == btnRotationRight) {
			if (mTimerHandler != null) mScene.unregisterUpdateHandler(mTimerHandler);
		}
		return null;
	}

	/**
	 * Applies the step once immediately, then every 0.1 s. At 2 degrees per tick a held button
	 * turns about 20 degrees per second. A value of exactly 90 or -90 is applied only once, with
	 * no timer, though the old timer is still stopped.
	 */
	public void pickRotation(final float degrees) {
		if (mTimerHandler != null) {
			mScene.unregisterUpdateHandler(mTimerHandler);
		}
		mOnClickBtnToolsSprite.OnRotationClick(degrees);
		if (degrees == 90 || degrees == -90) return;
		mTimerHandler = new TimerHandler(0.1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mOnClickBtnToolsSprite.OnRotationClick(degrees);

			}
		});
		mScene.registerUpdateHandler(mTimerHandler);

	}

	/**
	 * Same repeat pattern as pickRotation, with no single-shot case. At 0.03 per tick, holding
	 * zoom in for one second sends about ten extra steps, or 0.3 in total.
	 */
	public void pickZoom(final float zoom, final float zoomX, final float zoomY) {
		if (mTimerHandler != null) {
			mScene.unregisterUpdateHandler(mTimerHandler);
		}
		mOnClickBtnToolsSprite.OnZoomClick(zoom, zoomX, zoomY);
		mTimerHandler = new TimerHandler(0.1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mOnClickBtnToolsSprite.OnZoomClick(zoom, zoomX, zoomY);
			}
		});
		mScene.registerUpdateHandler(mTimerHandler);

	}

	public void setmOnClickBtnToolsSprite(ItfClickBtnToolsSprite mOnClickBtnToolsSprite) {
		this.mOnClickBtnToolsSprite = mOnClickBtnToolsSprite;
	}

	/**
	 * Mirror of hideRectang: slides the bar back to Y 0 over 0.2 s. It also sets the editor
	 * activity's close button X to 0 as the slide starts.
	 */
	public void showRectang() {
		if (!isShow && isCompleted) {
			isShow = true;
			isCompleted = false;
			mEditorActivity.getBtnCLose().setX(0);
			registerEntityModifier(new MoveYModifier(0.2f, getY(), 0) {
				@Override
				protected void onModifierFinished(IEntity ient) {
					super.onModifierFinished(ient);
					isCompleted = true;
				}
			});
		}

	}

}
