/*
 * Stand-in for AndEngine's Scene: the root entity, with touch areas. A touch goes to the areas
 * from the last registered to the first. With binding on, the area that took a pointer's DOWN
 * gets that pointer's later events until its UP or CANCEL; if it returns false for one of them it
 * lets the pointer go, and the pointer's events up to its UP reach no area. No rendering.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final HashMap<Integer, ITouchArea> mBoundTouchAreas = new HashMap<Integer, ITouchArea>();
	/** Pointers whose bound area let them go: their events up to the UP go nowhere. */
	private final HashSet<Integer> mReleasedPointers = new HashSet<Integer>();
	private boolean mTouchAreaBindingOnActionDownEnabled = false;

	public Scene() {
		super(0, 0);
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	/** A pointer bound to the area is let go (its events up to the UP reach no area). */
	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		Iterator<Map.Entry<Integer, ITouchArea>> it = mBoundTouchAreas.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, ITouchArea> binding = it.next();
			if (binding.getValue() == pTouchArea) {
				mReleasedPointers.add(binding.getKey());
				it.remove();
			}
		}
		return mTouchAreas.remove(pTouchArea);
	}

	/** The live list, in registration order. */
	public List<ITouchArea> getTouchAreas() {
		return mTouchAreas;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
		if (!pEnabled) {
			mBoundTouchAreas.clear();
			mReleasedPointers.clear();
		}
	}

	/** The only order here: the last registered area is tried first. */
	public void setOnAreaTouchTraversalFrontToBack() {
	}

	/**
	 * Hands the scene-coordinate event to the touch areas. Returns true when an area handled it,
	 * and for every event of a bound (or let go) pointer.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final Integer pointer = Integer.valueOf(pSceneTouchEvent.getPointerID());
		final boolean ends = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();

		if (pSceneTouchEvent.isActionDown()) {
			mBoundTouchAreas.remove(pointer);
			mReleasedPointers.remove(pointer);
		} else if (mReleasedPointers.contains(pointer)) {
			if (ends) {
				mReleasedPointers.remove(pointer);
			}
			return true;
		} else if (mBoundTouchAreas.containsKey(pointer)) {
			ITouchArea bound = ends ? mBoundTouchAreas.remove(pointer) : mBoundTouchAreas.get(pointer);
			float[] local = bound.convertSceneToLocalCoordinates(x, y);
			if (!bound.onAreaTouched(pSceneTouchEvent, local[0], local[1]) && !ends) {
				mBoundTouchAreas.remove(pointer);
				mReleasedPointers.add(pointer);
			}
			return true;
		}

		// a copy: areas may (un)register areas while handling the touch
		ITouchArea[] areas = mTouchAreas.toArray(new ITouchArea[mTouchAreas.size()]);
		for (int i = areas.length - 1; i >= 0; i--) {
			ITouchArea area = areas[i];
			if (area instanceof IEntity && !((IEntity) area).isVisible()) {
				continue;
			}
			if (!area.contains(x, y)) {
				continue;
			}
			float[] local = area.convertSceneToLocalCoordinates(x, y);
			if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()
						&& mTouchAreas.contains(area)) {
					mBoundTouchAreas.put(pointer, area);
				}
				return true;
			}
		}
		return false;
	}
}
