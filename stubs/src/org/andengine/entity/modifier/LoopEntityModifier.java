/* Stand-in for AndEngine's LoopEntityModifier: repeats a modifier forever; here it never ends and changes nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {

	public LoopEntityModifier(IEntityModifier pModifier) {
	}

	/** Never ends: the entity keeps it until clearEntityModifiers(). */
	@Override
	protected boolean onApplyAtOnce(IEntity pEntity) {
		return false;
	}
}
