/*
 * An AndEngine sprite for one item placed in the editor scene, carrying the source Bitmap, the
 * texture atlas and region it is drawn from, and string id and type tags. The constructor hands
 * the region to Sprite for drawing and also keeps it, with the atlas, so unload can release the
 * texture later. Each time the sprite is attached to a parent it plays a one-second entrance
 * animation.
 */
package com.telvivo.square.photo.collage.model;

import android.graphics.Bitmap;

import com.telvivo.square.photo.collage.main.MainEditorActivity;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EditorOb extends Sprite {
	/**
	 * Tags identifying this item; both start as empty strings and are overwritten by the
	 * constructor and setters.
	 */
	public String id = "";
	public String type = "";

	public Bitmap getmBitmap() {
		return mBitmap;
	}

	public BitmapTextureAtlas getmBitmapTextureAtlasn() {
		return mBitmapTextureAtlasn;
	}

	public ITextureRegion getmITextureRegion() {
		return mITextureRegion;
	}

	public MainEditorActivity getmMainGame() {
		return mMainGame;
	}

	public void setmBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}

	public void setmBitmapTextureAtlasn(BitmapTextureAtlas mBitmapTextureAtlasn) {
		this.mBitmapTextureAtlasn = mBitmapTextureAtlasn;
	}

	public void setmITextureRegion(ITextureRegion mITextureRegion) {
		this.mITextureRegion = mITextureRegion;
	}

	public void setmMainGame(MainEditorActivity mMainGame) {
		this.mMainGame = mMainGame;
	}

	/**
	 * Source bitmap of the item; it is public and also exposed through getmBitmap and setmBitmap.
	 */
	public Bitmap mBitmap;
	private BitmapTextureAtlas mBitmapTextureAtlasn;
	private ITextureRegion mITextureRegion;
	private MainEditorActivity mMainGame;

	/**
	 * x and y are the sprite position; mTextureR is both drawn by Sprite and stored for unload,
	 * and the atlas should be the one holding that region.
	 */
	public EditorOb(MainEditorActivity maingame, Bitmap bitmap, String type,
			String id, float x, float y,
			BitmapTextureAtlas mBitmapTextureAtlas, ITextureRegion mTextureR,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(x, y, mTextureR, pVertexBufferObjectManager);
		this.mMainGame = maingame;
		this.mBitmap = bitmap;
		this.type = type;
		this.id = id;
		this.mBitmapTextureAtlasn = mBitmapTextureAtlas;
		this.mITextureRegion = mTextureR;
	}

	/**
	 * Releases the GPU texture when an atlas is present and drops the stored region reference; the
	 * Bitmap and the region held by Sprite are left untouched, so getmITextureRegion returns null
	 * afterwards.
	 */
	public void unload() {
		if (mBitmapTextureAtlasn != null)
			mBitmapTextureAtlasn.unload();
		mITextureRegion = null;
	}

	@Override
	public void onAttached() {
		super.onAttached();
		// fade in while popping up and settling back to normal size
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				new AlphaModifier(1, 0, 1), new SequenceEntityModifier(
						new ScaleModifier(0.5f, 0.7f, 1.3f),
						new ScaleModifier(0.5f, 1.3f, 1f)));
		// Alpha runs from 0 to 1 over 1 s, while the scale runs from 0.7 to 1.3 in 0.5 s and then
		// from 1.3 to 1 in 0.5 s, so both finish together.
		registerEntityModifier(mParallelEntityModifier);
	}

	public String getId() {

		return id;
	}

	public String getType() {

		return type;
	}

	public void setId(String id) {

		this.id = id;
	}

	public void setType(String type) {

		this.type = type;
	}

}
