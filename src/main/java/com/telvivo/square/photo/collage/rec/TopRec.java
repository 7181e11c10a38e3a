/*
 * Builds the editor's top bar: a background sprite, Back and Save buttons at the left and right
 * edges, and two centred tabs for Frame and Sticker. Button clicks come through the ItfButtonSp
 * onClick callback. The tabs handle their own touches and keep the active one in the shared field
 * type. Switching to Frame by touch calls registerClip on the activity, and switching to Sticker
 * calls unRegisterClip. setFrame and setSticker change the tab's look and type without those
 * calls.
 */
package com.telvivo.square.photo.collage.rec;

import com.telvivo.square.photo.collage.base.MainButton;
import com.telvivo.square.photo.collage.main.Config;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.meinterface.ItfButtonSp;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class TopRec extends BaseRec implements ItfButtonSp {


    private Scene mScene;
    Font mFont;
    float PH, PW;
    private Rectangle mRectangBg;
    private Sprite SpriteBgTop;
    private ITextureRegion txBgTop;
    private MainButton btnSave, btnBack, btnIntruction, btnShare;
    private ITextureRegion mbtnSaveTTR, mBackTTR, mFrameTTR, mStickerTTR;
    private Rectangle mRectangleFrame, mRectangleSticker;
    /**
     * Active tab: 0 for Frame, 1 for Sticker. It starts at 0 to match the Frame tab, which is
     * coloured active at creation.
     */
    private int type = 0;
    private EditorRec mRectangleEditor;

    public TopRec(MainEditorActivity maingame, Scene scene, Font font, float x, float y, float w, float h, VertexBufferObjectManager tmpVBO) {
        super(maingame, scene, x, y, w, h, tmpVBO);
        this.setColor(Color.TRANSPARENT);

        PH = getHeight();
        PW = getWidth();
        mScene = scene;
        mFont = font;
    }

    /**
     * Resources must load before the layout, because button heights come from each region's aspect
     * ratio.
     */
    @Override
    public void onAttached() {
        super.onAttached();
        loadResource();
        float borderSpace = PH / 10f;
        // Margin is a tenth of the bar height, and each text button is an eighth of the bar width
        // wide.
        float btnSize = PW / 8f;
        // background
        SpriteBgTop = new Sprite(0, 0, getWidth(), getHeight(),
                txBgTop,
                mVertexBufferObjectManager);
        attachChild(SpriteBgTop);
        // container for the buttons
        mRectangBg = new Rectangle(0, 0, getWidth(), PH, mVertexBufferObjectManager);
        attachChild(mRectangBg);
        mRectangBg.setColor(Color.TRANSPARENT);
        // btnSave
        float btnSaveWidth = btnSize;
        // Height keeps the image's aspect ratio. Example: with PW 720 the width is 90, so the
        // 150x51 region gives 51*90/150 = 30.6, and with PH 92 Y becomes 46 - 15.3 = 30.7.
        float btnSaveHeight = mbtnSaveTTR.getHeight() * btnSaveWidth / mbtnSaveTTR.getWidth();
        // Right-aligned with the margin: 720 - 90 - 9.2 = 620.8 in the example above.
        float btnSaveX = getWidth() - btnSaveWidth - borderSpace;
        float btnSaveY = PH / 2f - btnSaveHeight / 2f;
        btnSave = new MainButton(btnSaveX, btnSaveY, btnSaveWidth, btnSaveHeight, mbtnSaveTTR, mVertexBufferObjectManager);
        mRectangBg.attachChild(btnSave);
        btnSave.setmIButtonSprite(this);
        mScene.registerTouchArea(btnSave);
        // btnBack
        float btnBackWidth = btnSize;
        float btnBackHeight = mBackTTR.getHeight() * btnBackWidth / mBackTTR.getWidth();
        float btnBackX = 0 + borderSpace;
        float btnBackY = PH / 2f - btnBackHeight / 2f;
        btnBack = new MainButton(btnBackX, btnBackY, btnBackWidth, btnBackHeight, mBackTTR, mVertexBufferObjectManager);
        mRectangBg.attachChild(btnBack);
        btnBack.setmIButtonSprite(this);
        mScene.registerTouchArea(btnBack);
        iniBtnFrameSticker();
    }

    /**
     * Builds the two tabs side by side so that they meet at the horizontal centre: Frame ends at
     * width/2 and Sticker starts there. Example: PH 92 gives each tab a width of 110.4 and a
     * height of 80.5, with an X of 360 - 110.4 = 249.6 on a 720-wide bar.
     */
    public void iniBtnFrameSticker() {
        // Frame
        float wRect = 1.2f * PH;
        float hRect = PH - PH / 8f;
        float xRect = getWidth() / 2f - wRect;
        // Half of the PH/8 left over by the tab height, so the tab sits vertically centred.
        float yRect = PH / 8f / 2f;
        mRectangleFrame = new Rectangle(xRect, yRect, wRect, hRect, mVertexBufferObjectManager) {
            // Starts each gesture true and is cleared if the finger drifts within 1 unit of the
            // tab's edge or beyond it, so a drag that leaves the tab does not switch it on
            // release.
            boolean isClick = true;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    isClick = true;
                } else if (pSceneTouchEvent.isActionUp()) {
                    if (isClick) {
                        // Acts only on a change of tab, so tapping the already active Frame tab
                        // neither restarts the animation nor calls registerClip again.
                        if (type != 0) {
                            setColorActive(mRectangleFrame);
                            setColorNotActive(mRectangleSticker);
                            animation(this);
                            mMainGame.registerClip();
                            type = 0;
                        }
                    }
                } else if (pSceneTouchEvent.isActionMove()) {
                    if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth() - 1 || pTouchAreaLocalY < 1 || pTouchAreaLocalY > getHeight() - 1) {
                        isClick = false;
                    }
                } else if (pSceneTouchEvent.isActionOutside()) {
                }
                // Returning true for every action consumes the touch, so the event is not passed
                // to touch areas underneath.
                return true;
            }
        };
        setColorActive(mRectangleFrame);
        mRectangBg.attachChild(mRectangleFrame);
        mScene.registerTouchArea(mRectangleFrame);

        // The square 150x150 icon makes this equal to wRect (110.4 in the example), which is
        // taller than the tab, so yIcon is negative and the icon extends past the tab's top and
        // bottom before the 0.8 scale.
        float tempheight = mFrameTTR.getHeight() * wRect / mFrameTTR.getWidth();
        float yIcon = mRectangleFrame.getHeight() / 2f - tempheight / 2f;
        float xIcon = mRectangleFrame.getWidth() / 2f - wRect / 2f;
        Sprite sp = new Sprite(xIcon, yIcon, wRect, tempheight, mFrameTTR, mVertexBufferObjectManager);
        sp.setScale(0.8f);
        mRectangleFrame.attachChild(sp);

        //Sticker
        xRect = mRectangleFrame.getX() + mRectangleFrame.getWidth();
        mRectangleSticker = new Rectangle(xRect, yRect, wRect, hRect, mVertexBufferObjectManager) {
            boolean isClick = true;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    isClick = true;
                } else if (pSceneTouchEvent.isActionUp()) {
                    if (isClick) {
                        // Mirror of the Frame handler: switches only when Sticker is not already
                        // active, and calls unRegisterClip instead of registerClip.
                        if (type != 1) {
                            setColorActive(mRectangleSticker);
                            setColorNotActive(mRectangleFrame);
                            animation(this);
                            mMainGame.unRegisterClip();
                            type = 1;
                        }
                    }
                } else if (pSceneTouchEvent.isActionMove()) {
                    if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth() - 1 || pTouchAreaLocalY < 1 || pTouchAreaLocalY > getHeight() - 1) {
                        isClick = false;
                    }
                } else if (pSceneTouchEvent.isActionOutside()) {
                }
                return true;
            }
        };
        setColorNotActive(mRectangleSticker);
        mRectangBg.attachChild(mRectangleSticker);
        mScene.registerTouchArea(mRectangleSticker);

        Sprite sp2 = new Sprite(xIcon, yIcon, wRect, tempheight, mStickerTTR, mVertexBufferObjectManager);
        sp2.setScale(0.8f);
        mRectangleSticker.attachChild(sp2);
    }

    @Override
    public void loadResource() {
        txBgTop = mMainGame.loadTextureRegion("bottom/", "bg_bottom.png", 720, 92, mListBitmapTextureAtlas);
        mbtnSaveTTR = mMainGame.loadTextureRegion("top/", "txtSave.png", 150, 51, mListBitmapTextureAtlas);

        mBackTTR = mMainGame.loadTextureRegion("top/", "txtBack.png", 130, 50, mListBitmapTextureAtlas);

        mFrameTTR = mMainGame.loadTextureRegion("top/", "txtFrame.png", 150, 150, mListBitmapTextureAtlas);

        mStickerTTR = mMainGame.loadTextureRegion("top/", "txtSticker.png", 150, 150, mListBitmapTextureAtlas);
    }

    /**
     * Save and Share both capture to a file named from Config.PHOTO_SAVE, the current time in
     * milliseconds and ".png", and differ only in the mode string. After any click, matched or
     * not, the colour picker and frame layouts are hidden. The sprite is always returned
     * unchanged.
     */
    @Override
    public Sprite onClick(final Sprite sprite) {
        if (sprite == btnSave) {
            mMainGame.capture(Config.PHOTO_SAVE + System.currentTimeMillis() + ".png", "SAVE", null, null);
        } else if (sprite == btnBack) {
            mMainGame.onBackPressed();
        } else if (sprite == btnIntruction) {
            mMainGame.showIntruction();
        } else if (sprite == btnShare) {
            mMainGame.capture(Config.PHOTO_SAVE + System.currentTimeMillis() + ".png", "SHARE", null, null);
        }
        mMainGame.hideLayoutColorPick();
        mMainGame.hideLlFrame();
        return sprite;
    }

    /**
     * Switches to the Sticker tab from code. Unlike the touch path, it does not check the current
     * type and does not call unRegisterClip.
     */
    public void setSticker() {
        type = 1;
        setColorActive(mRectangleSticker);
        setColorNotActive(mRectangleFrame);
        animation(mRectangleSticker);

    }

    /**
     * Switches to the Frame tab from code, without calling registerClip.
     */
    public void setFrame() {
        type = 0;
        setColorActive(mRectangleFrame);
        setColorNotActive(mRectangleSticker);
        animation(mRectangleFrame);
    }

    /**
     * Fades the tab from alpha 0 to 1 over 1 s. Over the same second it scales from 0.8 to 1.2 in
     * 0.5 s and then back to 1 in 0.5 s, so the two modifiers end together.
     */
    public void animation(Rectangle tmpRec) {
        tmpRec.registerEntityModifier(new ParallelEntityModifier(new AlphaModifier(1.0f, 0, 1),
                new SequenceEntityModifier(new ScaleModifier(0.5f, 0.8f, 1.2f), new ScaleModifier(0.5f, 1.2f, 1f))));
    }

    public void setColorActive(Rectangle mRectang) {
        // Sets all four channels, so an active tab is fully opaque.
        mRectang.setColor(1, 0.23921569f, 0, 1);
    }

    public void setColorNotActive(Rectangle mRectang) {
        // Sets only RGB, so the rectangle's current alpha is kept.
        mRectang.setColor(0.1921569f, 0.1882353f, 0.1882353f);
    }

    /**
     * Press, move and release events are not used by this bar; its buttons act only through
     * onClick.
     */
    @Override
    public Sprite onDown(Sprite sprite) {
        return null;
    }

    @Override
    public Sprite onMove(Sprite sprite) {
        return null;
    }

    @Override
    public Sprite onMoveOut(Sprite sprite) {
        return null;
    }

    @Override
    public Sprite onUp(Sprite sprite) {
        return null;
    }

    public void setmRectangleEditor(EditorRec mRectangleEditor) {
        this.mRectangleEditor = mRectangleEditor;
    }

    public EditorRec getmRectangleEditor() {
        return mRectangleEditor;
    }
}
