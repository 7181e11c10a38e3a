package com.telvivo.square.photo.collage.rec;

import android.graphics.Bitmap;

import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.meinterface.ItfClickBtnToolsSprite;
import com.telvivo.square.photo.collage.model.EditorOb;
import com.telvivo.square.photo.collage.model.LayerListOb;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * Layer over the collage holding the stickers (hat, paint, troll, text) and the frame, each with
 * its own id, as its children in drawing order. The tools bar acts on mSpriteSelectEditor, which is
 * a cell's photo or a sticker. While registered as a touch area, a press selects the top sticker
 * under the finger and a drag moves it; the frame is never moved.
 */
public class EditorRec extends BaseRec implements ItfClickBtnToolsSprite {

	private EditorOb mSpriteSelectEditor;
	private EditorOb mSpriteMove;
	private float mLastX, mLastY;
	private int mCount = 0;

	public EditorRec(MainEditorActivity maingame, Scene scene, float x, float y,
			float sx, float sy,
			VertexBufferObjectManager vertexbufferobjectmanager) {
		super(maingame, scene, x, y, sx, sy, vertexbufferobjectmanager);
		setColor(Color.TRANSPARENT);
	}

	/**
	 * A frame is stretched over the whole layer at the back and replaces the earlier one; any other
	 * type is centred on top of the others.
	 */
	public EditorOb addSticker(Bitmap bitmap, String type,
			BitmapTextureAtlas atlas, ITextureRegion region) {
		mCount++;
		EditorOb ob;
		if (type.equals("frame")) {
			EditorOb old = getFrame();
			if (old != null) {
				removeSticker(old.getId());
			}
			ob = new EditorOb(mMainGame, bitmap, type, type + mCount, 0, 0,
					atlas, region, mVertexBufferObjectManager);
			ob.setWidth(getWidth());
			ob.setHeight(getHeight());
			ob.setZIndex(0);
		} else {
			ob = new EditorOb(mMainGame, bitmap, type, type + mCount,
					getWidth() / 2f - region.getWidth() / 2f, getHeight() / 2f
							- region.getHeight() / 2f, atlas, region,
					mVertexBufferObjectManager);
			ob.setZIndex(mCount);
		}
		attachChild(ob);
		sortChildren();
		return ob;
	}

	public EditorOb getSticker(String id) {
		for (int i = 0; i < getChildCount(); i++) {
			EditorOb ob = (EditorOb) getChildByIndex(i);
			if (ob.getId().equals(id)) {
				return ob;
			}
		}
		return null;
	}

	public EditorOb getFrame() {
		for (int i = 0; i < getChildCount(); i++) {
			EditorOb ob = (EditorOb) getChildByIndex(i);
			if (ob.getType().equals("frame")) {
				return ob;
			}
		}
		return null;
	}

	/**
	 * Frees the sticker's texture and takes it off the layer.
	 */
	public void removeSticker(String id) {
		EditorOb ob = getSticker(id);
		if (ob != null) {
			if (ob == mSpriteSelectEditor) {
				mSpriteSelectEditor = null;
			}
			ob.unload();
			mMainGame.removeEntity(ob);
		}
	}

	public void selectSticker(String id) {
		EditorOb ob = getSticker(id);
		if (ob != null) {
			setmSpriteSelectEditor(ob);
			mMainGame.getmRectangleToolsSprite().showRectang();
		}
	}

	/**
	 * Restacks the stickers in the layer list's order: the top row is drawn in front.
	 */
	public void restack(ArrayList<LayerListOb> list) {
		for (int i = 0; i < list.size(); i++) {
			EditorOb ob = getSticker(list.get(i).getId());
			if (ob != null) {
				ob.setZIndex(list.size() - i);
			}
		}
		sortChildren();
	}

	/**
	 * The top sticker whose box (turned and scaled about its centre) holds the local point.
	 */
	public EditorOb getStickerAt(float x, float y) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			EditorOb ob = (EditorOb) getChildByIndex(i);
			if (ob.getType().equals("frame")) {
				continue;
			}
			float w = ob.getWidth() / 2f;
			float h = ob.getHeight() / 2f;
			float dx = x - ob.getX() - w;
			float dy = y - ob.getY() - h;
			double angle = Math.toRadians(-ob.getRotation());
			double px = (dx * Math.cos(angle) - dy * Math.sin(angle)) / ob.getScaleX();
			double py = (dx * Math.sin(angle) + dy * Math.cos(angle)) / ob.getScaleY();
			if (Math.abs(px) <= w && Math.abs(py) <= h) {
				return ob;
			}
		}
		return null;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			mSpriteMove = getStickerAt(pTouchAreaLocalX, pTouchAreaLocalY);
			if (mSpriteMove == null) {
				return false;
			}
			setmSpriteSelectEditor(mSpriteMove);
			mMainGame.getmRectangleToolsSprite().showRectang();
		} else if (pSceneTouchEvent.isActionMove()) {
			if (mSpriteMove != null) {
				mSpriteMove.setPosition(mSpriteMove.getX() + pTouchAreaLocalX
						- mLastX, mSpriteMove.getY() + pTouchAreaLocalY - mLastY);
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			mSpriteMove = null;
		}
		mLastX = pTouchAreaLocalX;
		mLastY = pTouchAreaLocalY;
		return true;
	}

	@Override
	public void OnFlipClick(boolean isFlipH, boolean isFlipV) {
		if (mSpriteSelectEditor == null) {
			return;
		}
		if (isFlipH) {
			mSpriteSelectEditor.setFlippedHorizontal(!mSpriteSelectEditor
					.isFlippedHorizontal());
		}
		if (isFlipV) {
			mSpriteSelectEditor.setFlippedVertical(!mSpriteSelectEditor
					.isFlippedVertical());
		}
	}

	@Override
	public void OnRotationClick(float angle) {
		if (mSpriteSelectEditor != null) {
			mSpriteSelectEditor.setRotation(mSpriteSelectEditor.getRotation()
					+ angle);
		}
	}

	/**
	 * x is the step added to both scales; as with a pinch, only a positive result is applied.
	 */
	@Override
	public void OnZoomClick(float x, float y, float width) {
		if (mSpriteSelectEditor != null
				&& mSpriteSelectEditor.getScaleX() + x > 0
				&& mSpriteSelectEditor.getScaleY() + x > 0) {
			mSpriteSelectEditor.setScale(mSpriteSelectEditor.getScaleX() + x,
					mSpriteSelectEditor.getScaleY() + x);
		}
	}

	/**
	 * Crop, colour and effects have no tool in this editor.
	 */
	@Override
	public void OnCropClick() {
	}

	@Override
	public void OnColorClick() {
	}

	@Override
	public void OnEffectsClick() {
	}

	@Override
	public void loadResource() {
	}

	public void setmSpriteSelectEditor(EditorOb mSpriteSelectEditor) {
		this.mSpriteSelectEditor = mSpriteSelectEditor;
	}
}
