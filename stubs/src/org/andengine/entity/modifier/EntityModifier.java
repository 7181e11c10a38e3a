/* Stand-in for AndEngine's EntityModifier: base of the modifiers; it sets the end values at once, then calls onModifierFinished. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

	private final float mDuration;
	private boolean mFinished = false;

	public EntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public boolean applyAtOnce(IEntity pEntity) {
		if (!onApplyAtOnce(pEntity)) {
			return false;
		}
		mFinished = true;
		onModifierFinished(pEntity);
		return true;
	}

	/** Sets the end values; returns false if this modifier never ends. */
	protected abstract boolean onApplyAtOnce(IEntity pEntity);

	/** Called once the entity has its end values. */
	protected void onModifierFinished(IEntity pItem) {
	}
}
