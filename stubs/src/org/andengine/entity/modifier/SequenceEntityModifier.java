/* Stand-in for AndEngine's SequenceEntityModifier: its parts one after another; here all applied at once, in order. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {

	private final IEntityModifier[] mModifiers;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	/** A part that never ends stops the sequence there. */
	@Override
	protected boolean onApplyAtOnce(IEntity pEntity) {
		for (IEntityModifier m : mModifiers) {
			if (!m.applyAtOnce(pEntity)) {
				return false;
			}
		}
		return true;
	}
}
