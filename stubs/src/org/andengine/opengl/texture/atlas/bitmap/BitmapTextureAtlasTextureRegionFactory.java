/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes texture regions sized
 * from an asset image's bounds or from a source; each region keeps its source, so its bitmap can
 * be made later. Nothing goes to a GPU.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	/**
	 * A region of the asset image's size at (pTextureX, pTextureY). A missing or unreadable asset
	 * throws IllegalArgumentException.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		return createFromSource(pBitmapTextureAtlas, new AssetSource(pContext.getAssets(), pAssetPath),
				pTextureX, pTextureY);
	}

	public static TextureRegion createFromSource(BitmapTextureAtlas pBitmapTextureAtlas,
			IBitmapTextureAtlasSource pBitmapTextureAtlasSource, int pTextureX, int pTextureY) {
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY,
				pBitmapTextureAtlasSource.getTextureWidth(), pBitmapTextureAtlasSource.getTextureHeight(),
				pBitmapTextureAtlasSource);
	}

	/** An image of the assets; its size is read (bounds only) when it is made. */
	private static class AssetSource implements IBitmapTextureAtlasSource {

		private final AssetManager mAssetManager;
		private final String mAssetPath;
		private final int mTextureWidth;
		private final int mTextureHeight;

		AssetSource(AssetManager pAssetManager, String pAssetPath) {
			mAssetManager = pAssetManager;
			mAssetPath = pAssetPath;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			decode(options);
			if (options.outWidth <= 0 || options.outHeight <= 0) {
				throw new IllegalArgumentException("Not an image asset: " + pAssetPath);
			}
			mTextureWidth = options.outWidth;
			mTextureHeight = options.outHeight;
		}

		private AssetSource(AssetSource pOther) {
			mAssetManager = pOther.mAssetManager;
			mAssetPath = pOther.mAssetPath;
			mTextureWidth = pOther.mTextureWidth;
			mTextureHeight = pOther.mTextureHeight;
		}

		private Bitmap decode(BitmapFactory.Options pOptions) {
			InputStream in = null;
			try {
				in = mAssetManager.open(mAssetPath);
				return BitmapFactory.decodeStream(in, null, pOptions);
			} catch (IOException e) {
				throw new IllegalArgumentException("Cannot read asset: " + mAssetPath, e);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						// nothing to do
					}
				}
			}
		}

		@Override
		public int getTextureWidth() {
			return mTextureWidth;
		}

		@Override
		public int getTextureHeight() {
			return mTextureHeight;
		}

		@Override
		public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = pBitmapConfig;
			return decode(options);
		}

		@Override
		public AssetSource deepCopy() {
			return new AssetSource(this);
		}
	}
}
