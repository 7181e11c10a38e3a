/*
 * The editor's bottom toolbar. When attached, it loads its textures, lays out tool buttons in five
 * equal cells over a background sprite, and registers each button as a scene touch area. It
 * listens to its own buttons through ItfButtonSp. Clicks are matched by identity and routed to
 * MainEditorActivity, which hides the other panels and opens the chosen tool. The bar itself is
 * transparent; its look comes from the bg_bottom sprite sized to the bar.
 */
package com.telvivo.square.photo.collage.rec;

import com.telvivo.square.photo.collage.base.MainButton;
import com.telvivo.square.photo.collage.main.Config;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.meinterface.ItfButtonSp;

import dev.fiorastudio.baselib.myinterface.IHandler;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class BottomRec extends BaseRec implements ItfButtonSp {

	private MainButton btnSelectPhoto;
	private MainButton btnSelectBorder;
	private MainButton btnSelectBackgroud;
	private MainButton btnSelectSticker;
	private MainButton btnSelectShare;
	private MainButton btnInputText;

	private Sprite SpriteBgBottom;

	private ITextureRegion txBgBottom;
	private ITextureRegion mbtnSelectBackground;
	private ITextureRegion mbtnSelectSticker;
	private ITextureRegion mbtnSelectShare;
	private ITextureRegion mbtnSelectBorderR;
	private ITextureRegion mbtnSelectPhoto;
	private ITextureRegion mbtnInputText;
	private Rectangle mRectangleSelect;

	/**
	 * Bar height taken from the constructor's size; it caps the button size and sets the highlight
	 * rectangle's height.
	 */
	private float PH;
	private Rectangle mRectangBg;

	public BottomRec(MainEditorActivity maingame, Scene scene, float x, float y,
			float sx, float sy,
			VertexBufferObjectManager vertexbufferobjectmanager) {
		super(maingame, scene, x, y, sx, sy, vertexbufferobjectmanager);
		this.setColor(Color.TRANSPARENT);
		PH = this.getHeight();
	}

	public void iniRectangleToolsBottom() {
		SpriteBgBottom = new Sprite(0, 0, this.getWidth(), this.getHeight(),
				txBgBottom, mVertexBufferObjectManager);
		this.attachChild(SpriteBgBottom);

		mRectangBg = new Rectangle(0, 0, this.getWidth(), PH,
				mVertexBufferObjectManager);
		this.attachChild(mRectangBg);
		mRectangBg.setColor(Color.TRANSPARENT);
		// Example with a 720 by 92 bar: tW = 144 and H = min(144, 92) = 92. With a 216 by 210
		// region, btnH = 92 * 210 / 216 ≈ 89.4 and mY ≈ 46 - 44.7 = 1.3.
		float tW = this.getWidth() / 5f;

		// button width: one fifth of the bar, but no more than the bar height
		float H = tW;
		if (H>PH) {
			H = PH;
		}
		// Evaluates to 0, so the photo button and the highlight start at the bar's left edge.
		float mX = 1*tW - tW/2 - tW/2;
		// button height keeps the aspect ratio of the button textures
		float btnH = H * mbtnSelectBackground.getHeight() / mbtnSelectBackground.getWidth();
		// Centers the buttons vertically; Math.abs keeps the offset non-negative if btnH exceeds
		// PH.
		float mY = Math.abs(PH / 2 - btnH / 2);
		mRectangleSelect = new Rectangle(mX,  0, H, PH, mVertexBufferObjectManager);
		mRectangleSelect.setColor(0.08627451f, 0.1882353f, 0.2078431f);
		// Parked at x = -1000, out of view; hideRectangleSelect returns it there.
		mRectangleSelect.setPosition(-1000, 0);
		this.attachChild(mRectangleSelect);

		btnSelectPhoto = new MainButton(mX, mY, H, btnH,
				mbtnSelectPhoto, mVertexBufferObjectManager);
		btnSelectPhoto.setmIButtonSprite(this);
		// Registering with the scene delivers touches to the button, and attaching it to
		// mRectangBg draws it; each button below repeats both steps with this bar as listener.
		mScene.registerTouchArea(btnSelectPhoto);
		mRectangBg.attachChild(btnSelectPhoto);

		// Starts at tW, the left edge of the second cell.
		btnSelectBorder = new MainButton(2 * tW - tW , mY, H, btnH,
				mbtnSelectBorderR, mVertexBufferObjectManager);
		btnSelectBorder.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectBorder);
		mRectangBg.attachChild(btnSelectBorder);

		// k*tW - tW/2 - H/2 centers a button in cell k; for the 720-wide example, 432 - 72 - 46 =
		// 314.
		btnSelectBackgroud = new MainButton(3 * tW - tW / 2 - H/2, mY, H, btnH,
				mbtnSelectBackground, mVertexBufferObjectManager);
		btnSelectBackgroud.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectBackgroud);
		mRectangBg.attachChild(btnSelectBackgroud);

		btnSelectSticker = new MainButton(4 * tW - tW / 2 - H/2, mY, H, btnH,
				mbtnSelectSticker, mVertexBufferObjectManager);
		btnSelectSticker.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectSticker);
		mRectangBg.attachChild(btnSelectSticker);

		btnSelectShare = new MainButton(5 * tW - tW / 2 - H/2, mY, H, btnH,
				mbtnSelectShare, mVertexBufferObjectManager);
		btnSelectShare.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectShare);
		mRectangBg.attachChild(btnSelectShare);

		btnInputText = new MainButton(5 * tW - tW / 2 - H/2, mY, H, btnH,
				mbtnInputText, mVertexBufferObjectManager);
		btnInputText.setmIButtonSprite(this);
		mScene.registerTouchArea(btnInputText);
		mRectangBg.attachChild(btnInputText);

	}

	/**
	 * Moves the highlight back off-screen while keeping its y.
	 */
	public void hideRectangleSelect() {
		mRectangleSelect.setPosition(-1000, mRectangleSelect.getY());
	}

	@Override
	public void onAttached() {
		super.onAttached();
		// Textures load before layout, because iniRectangleToolsBottom reads
		// mbtnSelectBackground's size and passes every region to a button.
		loadResource();
		iniRectangleToolsBottom();
	}

	@Override
	public void loadResource() {

		txBgBottom = mMainGame.loadTextureRegion("bottom/", "bg_bottom.png",
				720, 92, mListBitmapTextureAtlas);

		mbtnSelectBackground = mMainGame.loadTextureRegion("bottom/",
				"ic_background.png", 216, 210, mListBitmapTextureAtlas);

		mbtnSelectSticker = mMainGame.loadTextureRegion("bottom/",
				"ic_sticker.png", 216, 210, mListBitmapTextureAtlas);

		mbtnSelectShare = mMainGame.loadTextureRegion("bottom/", "ic_share.png",
				216, 210, mListBitmapTextureAtlas);

		mbtnSelectBorderR = mMainGame.loadTextureRegion("bottom/",
				"ic_frame.png", 216, 210, mListBitmapTextureAtlas);

		mbtnSelectPhoto = mMainGame.loadTextureRegion("bottom/", "ic_photo.png",
				216, 210, mListBitmapTextureAtlas);

		mbtnInputText = mMainGame.loadTextureRegion("bottom/", "ic_text.png",
				216, 210, mListBitmapTextureAtlas);
	}

	/**
	 * Only onClick acts; the other touch phases return null.
	 */
	@Override
	public Sprite onDown(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onClick(Sprite mSprite) {

		// The sprite passed in is returned whether or not it matched a button.
		if (mSprite == btnSelectBorder) {
			mMainGame.hidellSticker();
			mMainGame.hideLlFunction();
			mMainGame.nextSelectFrame("frame");
		} else if (mSprite == btnInputText) {
			mMainGame.hidellSticker();
			mMainGame.hideLlFrame();
			mMainGame.hideLlFunction();
			mMainGame.unRegisterClip();
			mMainGame.showDialogIbputText();
		} else if (mSprite == btnSelectPhoto) {
			mMainGame.hidellSticker();
			mMainGame.hideLlFrame();
			mMainGame.hideLlFunction();
			mMainGame.setCheckBg(false);
			mMainGame.showDialogChooseImage(true);
		} else if (mSprite == btnSelectBackgroud) {
			mMainGame.hidellSticker();
			mMainGame.hideLlFunction();
			mMainGame.clickButtonFunction();
		} else if (mSprite == btnSelectSticker) {
			// The sticker branch runs through mMainGame.handlerDoWork. It hides the frame and
			// function panels, then calls clickButtonSticker, and nothing is done with a true
			// result.
			mMainGame.handlerDoWork(new IHandler() {

				@Override
				public void doWork() {
					mMainGame.hideLlFrame();
					mMainGame.hideLlFunction();
					if (mMainGame.clickButtonSticker()) {

					}
				}
			});

		} else if (mSprite == btnSelectShare) {
			mMainGame.hidellSticker();
			mMainGame.hideLlFunction();
			mMainGame.hideLayoutColorPick();
			// The capture file name is Config.PHOTO_SAVE + current milliseconds + ".png", tagged
			// "SHARE"; the sticker and function panels and the color picker are hidden first.
			mMainGame.capture(Config.PHOTO_SAVE + System.currentTimeMillis()
					+ ".png", "SHARE", null, null);
		}
		return mSprite;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}

}
