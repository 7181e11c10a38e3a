/*
 * Stand-in for AndEngine's Entity: a scene-graph node that keeps position (top-left in its
 * parent), colour, scale, rotation (degrees, clockwise, about the transform centre), visibility,
 * z-index, parent and children. Modifiers end at once; update handlers run on the engine's updates.
 * No rendering.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class Entity implements IEntity {

	private float mX;
	private float mY;
	private float mRed = 1f;
	private float mGreen = 1f;
	private float mBlue = 1f;
	private float mAlpha = 1f;
	private float mScaleX = 1f;
	private float mScaleY = 1f;
	private float mRotation = 0f;
	private boolean mVisible = true;
	private int mZIndex = 0;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	// position

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	// rotation and scale

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public void setScaleX(float pScaleX) {
		mScaleX = pScaleX;
	}

	public void setScaleY(float pScaleY) {
		mScaleY = pScaleY;
	}

	/**
	 * Local point that scale and rotation turn about; a plain entity turns about its origin,
	 * shapes about their centre.
	 */
	protected float getTransformCenterX() {
		return 0;
	}

	protected float getTransformCenterY() {
		return 0;
	}

	// colour

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	/** Keeps the alpha. */
	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		setColor(pRed, pGreen, pBlue);
		mAlpha = pAlpha;
	}

	// visibility and order

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	// tree

	public IEntity getParent() {
		return mParent;
	}

	public void setParent(IEntity pParent) {
		mParent = pParent;
	}

	/** Sets the child's parent, then calls its onAttached(). */
	public void attachChild(IEntity pChild) {
		if (pChild.getParent() != null) {
			throw new IllegalStateException("The entity already has a parent.");
		}
		mChildren.add(pChild);
		pChild.setParent(this);
		pChild.onAttached();
	}

	/** Removes the child and clears its parent. */
	public boolean detachChild(IEntity pChild) {
		if (!mChildren.remove(pChild)) {
			return false;
		}
		pChild.setParent(null);
		return true;
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		return mParent.detachChild(this);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	/** Stable sort by z-index: equal z-indices keep their attach order. */
	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<IEntity>() {
			@Override
			public int compare(IEntity pA, IEntity pB) {
				return Integer.compare(pA.getZIndex(), pB.getZIndex());
			}
		});
	}

	public void onAttached() {
	}

	// coordinates

	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float[] inParent = convertLocalToParent(pX, pY);
		if (mParent == null) {
			return inParent;
		}
		return mParent.convertLocalToSceneCoordinates(inParent[0], inParent[1]);
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] inParent = (mParent == null) ? new float[] { pX, pY }
				: mParent.convertSceneToLocalCoordinates(pX, pY);
		return convertParentToLocal(inParent[0], inParent[1]);
	}

	private float[] convertLocalToParent(float pX, float pY) {
		float cx = getTransformCenterX();
		float cy = getTransformCenterY();
		float dx = (pX - cx) * mScaleX;
		float dy = (pY - cy) * mScaleY;
		if (mRotation != 0) {
			double rad = Math.toRadians(mRotation);
			float cos = (float) Math.cos(rad);
			float sin = (float) Math.sin(rad);
			float rx = dx * cos - dy * sin;
			float ry = dx * sin + dy * cos;
			dx = rx;
			dy = ry;
		}
		return new float[] { mX + cx + dx, mY + cy + dy };
	}

	private float[] convertParentToLocal(float pX, float pY) {
		float cx = getTransformCenterX();
		float cy = getTransformCenterY();
		float dx = pX - mX - cx;
		float dy = pY - mY - cy;
		if (mRotation != 0) {
			double rad = Math.toRadians(mRotation);
			float cos = (float) Math.cos(rad);
			float sin = (float) Math.sin(rad);
			float rx = dx * cos + dy * sin;
			float ry = -dx * sin + dy * cos;
			dx = rx;
			dy = ry;
		}
		// a zero scale gives an infinite or NaN point, which no shape contains
		return new float[] { cx + dx / mScaleX, cy + dy / mScaleY };
	}

	// modifiers and update handlers

	/**
	 * Brings this entity at once to the modifier's end values (then the modifier's
	 * onModifierFinished runs). A modifier that never ends (a loop) is kept and does nothing.
	 */
	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		if (!pEntityModifier.applyAtOnce(this)) {
			mEntityModifiers.add(pEntityModifier);
		}
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs the update handlers; one that an earlier one unregistered is not run. */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Never called: nothing is drawn. */
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
	}
}
