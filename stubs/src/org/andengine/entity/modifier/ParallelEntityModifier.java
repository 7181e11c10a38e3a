/* Stand-in for AndEngine's ParallelEntityModifier: its parts together; here all applied at once, in order. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {

	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	/** Ends only if every part ends. */
	@Override
	protected boolean onApplyAtOnce(IEntity pEntity) {
		boolean ended = true;
		for (IEntityModifier m : mModifiers) {
			if (!m.applyAtOnce(pEntity)) {
				ended = false;
			}
		}
		return ended;
	}
}
