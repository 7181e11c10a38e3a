/*
 * A background rectangle for the editor that shows either a flat color or a bitmap. It starts dark
 * grey. reLoad builds a texture from a bitmap and stretches a sprite over the whole rectangle.
 * setMyColor drops that texture and sprite and tints the rectangle itself. Both methods release
 * the previous atlas and sprite first, so only the latest background stays attached.
 */
package com.telvivo.square.photo.collage.rec;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;

import com.telvivo.square.photo.collage.main.MainEditorActivity;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class BackgroundRec extends BaseRec {

	/**
	 * Sprite that displays the bitmap background; it is null until the first reLoad.
	 */
	Sprite mSpriteBackground;
	BitmapTextureAtlas mBitmapTextureAtlasn;
	ITextureRegion mITextureRegion;

	public BackgroundRec(MainEditorActivity maingame, Scene scene, float x,
			float y, float sx, float sy,
			VertexBufferObjectManager vertexbufferobjectmanager) {
		super(maingame, scene, x, y, sx, sy, vertexbufferobjectmanager);

		this.setColor(0.16078432f, 0.16078432f, 0.16078432f, 1f);
	}

	// texture source that fills the area with the bitmap tiled
	private IBitmapTextureAtlasSource getAtlasBitmap(final int width,
			final int height, final Bitmap bitmap) {
		// The decorator paints onto an empty source of the given size, so the texture's pixels
		// come only from onDecorateBitmap.
		return new BaseBitmapTextureAtlasSourceDecorator(
				new EmptyBitmapTextureAtlasSource(width, height)) {

			@Override
			public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
				// Copying this source is not supported; any deep copy request throws.
				throw new IModifier.DeepCopyNotSupportedException();
			}

			@Override
			protected void onDecorateBitmap(Canvas canvas) throws Exception {

				mPaint.setAntiAlias(true);
				mPaint.setDither(true);
				BitmapShader localBitmapShader = new BitmapShader(bitmap,
						Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

				mPaint.setShader(localBitmapShader);

				// With REPEAT tiling, the shader repeats the bitmap across the rectangle. reLoad
				// passes the bitmap's own size, so the bitmap is drawn once, filling the texture.
				canvas.drawRect(0, 0, width, height, mPaint);
			}
		};
	}

	/**
	 * Frees the previous texture and sprite before making new ones. This keeps repeated calls from
	 * stacking sprites or leaving atlases loaded.
	 */
	public void reLoad(Bitmap mBitmap) {
		if (mBitmapTextureAtlasn != null)
			mBitmapTextureAtlasn.unload();

		if (mSpriteBackground != null)
			mMainGame.removeEntity(mSpriteBackground);

		// The atlas matches the bitmap's pixel size exactly, with RGBA_8888 format and bilinear
		// filtering.
		mBitmapTextureAtlasn = new BitmapTextureAtlas(
				mMainGame.getTextureManager(), mBitmap.getWidth(),
				mBitmap.getHeight(), BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR);

		mITextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromSource(mBitmapTextureAtlasn, getAtlasBitmap(
						mBitmap.getWidth(), mBitmap.getHeight(), mBitmap), 0, 0);

		// The atlas has to be loaded for the region to have pixels on screen. The sprite then
		// stretches the bitmap-sized texture to this rectangle's width and height.
		mBitmapTextureAtlasn.load();
		mSpriteBackground = new Sprite(0, 0, this.getWidth(),
				this.getHeight(), mITextureRegion, mMainGame.mVertexBufferObjectManager);
		this.attachChild(mSpriteBackground);

	}

	/**
	 * Example: 0xFF336699 gives red 0x33/255 = 0.2, green 0x66/255 = 0.4, blue 0x99/255 = 0.6 and
	 * alpha 1. The bitmap sprite is removed first, so the tint of the rectangle itself shows.
	 */
	public void setMyColor(int color) {
		if (mBitmapTextureAtlasn != null)
			mBitmapTextureAtlasn.unload();
		if (mSpriteBackground != null)
			mMainGame.removeEntity(mSpriteBackground);

		setColor(Color.red(color) / 255f, Color.green(color) / 255f,
				Color.blue(color) / 255f, Color.alpha(color) / 255f);

	}

	/**
	 * Nothing is preloaded here; reLoad builds its textures when called.
	 */
	@Override
	public void loadResource() {
	}

}
