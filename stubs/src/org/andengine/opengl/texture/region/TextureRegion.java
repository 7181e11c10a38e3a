/* Stand-in for AndEngine's TextureRegion: a rectangle of a texture, with the source of its pixels. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegion implements ITextureRegion {

	private final ITexture mTexture;
	private final float mTextureX;
	private final float mTextureY;
	private final float mWidth;
	private final float mHeight;
	private final IBitmapTextureAtlasSource mSource;

	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
		this(pTexture, pTextureX, pTextureY, pWidth, pHeight, null);
	}

	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight,
			IBitmapTextureAtlasSource pSource) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
		mSource = pSource;
	}

	@Override
	public float getTextureX() {
		return mTextureX;
	}

	@Override
	public float getTextureY() {
		return mTextureY;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public ITexture getTexture() {
		return mTexture;
	}

	@Override
	public IBitmapTextureAtlasSource getSource() {
		return mSource;
	}
}
