/* Stand-in for AndEngine's EntityModifier: base of the modifiers; it sets the end values at once, then calls onModifierFinished. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

	@Override
	public boolean applyAtOnce(IEntity pEntity) {
		if (!onApplyAtOnce(pEntity)) {
			return false;
		}
		onModifierFinished(pEntity);
		return true;
	}

	/** Sets the end values; returns false if this modifier never ends. */
	protected abstract boolean onApplyAtOnce(IEntity pEntity);

	/** Called once the entity has its end values. */
	protected void onModifierFinished(IEntity pItem) {
	}
}
