/*
 * Turns an AndEngine sprite into a touchable button that reports down, up, click, move and
 * move-out events to an optional ItfButtonSp listener. A press shrinks the sprite to 0.8 scale and
 * an up restores it to 1. An up counts as a click only while isUp is still true. When isAni is
 * set, a looping pulse starts when the sprite is attached and again after each click, and every
 * press clears it.
 */
package com.telvivo.square.photo.collage.base;

import com.telvivo.square.photo.collage.meinterface.ItfButtonSp;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MainButton extends Sprite {
	/**
	 * Optional listener; every callback is null-checked, so without one the button still scales
	 * and animates.
	 */
	private ItfButtonSp mIButtonSprite;

	public ItfButtonSp getmIButtonSprite() {
		return mIButtonSprite;
	}

	public void setmIButtonSprite(ItfButtonSp mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}

	public boolean isAni() {
		return isAni;
	}

	public void setAni(boolean isAni) {
		this.isAni = isAni;
	}

	public boolean isMoveEnabled() {
		return isMoveEnabled;
	}

	public void setMoveEnabled(boolean isMoveEnabled) {
		this.isMoveEnabled = isMoveEnabled;
	}

	public boolean isScale() {
		return isScale;
	}

	/**
	 * Toggles the press-shrink effect. This boolean overload is separate from the inherited
	 * setScale(float), which the touch code calls with 0.8f and 1f.
	 */
	public void setScale(boolean isScale) {
		this.isScale = isScale;
	}

	boolean isAni = false;
	boolean isMoveEnabled = false;
	boolean isScale = true;
	/**
	 * Set on each down. The move-out path clears it only when no listener is set, and the
	 * following up then fires no onClick.
	 */
	boolean isUp = true;

	public MainButton(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pVertexBufferObjectManager);
	}

	public MainButton(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, boolean isAni) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pVertexBufferObjectManager);
		this.isUp = true;
		this.isScale = true;
		this.isAni = false;
		this.isMoveEnabled = false;
		this.isAni = isAni;
	}

	public MainButton(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.isUp = true;
		this.isScale = true;
		this.isAni = false;
		this.isMoveEnabled = false;
	}

	public MainButton(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, boolean isAni) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.isUp = true;
		this.isScale = true;
		this.isAni = false;
		this.isMoveEnabled = false;
		this.isAni = isAni;
	}

	@Override
	public void onAttached() {
		super.onAttached();
		animationSprite();
	}

	public void animationSprite() {
		if (isAni) {
			// Clearing first keeps repeated calls, one after each click, from stacking several
			// loops. Each cycle scales from 1 to 1.05 over one second and back over one second.
			this.clearEntityModifiers();
			this.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(new ScaleModifier(1f, 1f, 1.05f),
							new ScaleModifier(1f, 1.05f, 1f))));
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.isActionDown()) {
			// Stops the pulse so the running loop does not overwrite the press scale.
			this.clearEntityModifiers();
			if (isScale) {
				this.setScale(0.8f);
			}
			isUp = true;
			if (mIButtonSprite != null) {
				mIButtonSprite.onDown(this);
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			if (isScale) {
				this.setScale(1f);
			}

			if (mIButtonSprite != null) {
				mIButtonSprite.onUp(this);
			}
			if (isUp) {

				if (mIButtonSprite != null) {
					mIButtonSprite.onClick(this);
				}
				animationSprite();

			}
		} else if (pSceneTouchEvent.isActionMove()) {
			// The pointer counts as out when it is within one unit of any edge, e.g. width 100
			// with x = 99.5.
			if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth() - 1
					|| pTouchAreaLocalY < 1
					|| pTouchAreaLocalY > getHeight() - 1) {

				if (isScale) {
					this.setScale(1f);
				}
				if (mIButtonSprite != null) {	
					mIButtonSprite.onMoveOut(this);
					// With move enabled, leaving the area ends the press as if it were an up,
					// firing onUp and then onClick.
					if (isMoveEnabled) {
						if (isScale) {
							this.setScale(1f);
						}
						if (mIButtonSprite != null) {
							mIButtonSprite.onUp(this);
						}
						if (isUp) {

							if (mIButtonSprite != null) {
								mIButtonSprite.onClick(this);
							}
							animationSprite();

						}
						// Returning false leaves the event unhandled so it can pass on, and the
						// onMove call below is skipped.
						return false;
					}
					return false;
				} else {
					animationSprite();
				}
				isUp = false;
			}
			if (mIButtonSprite != null) {
				mIButtonSprite.onMove(this);
			}

		} else if (pSceneTouchEvent.isActionOutside()) {
		}

		// Downs, ups and in-area moves are reported as handled.
		return true;
	}
}
