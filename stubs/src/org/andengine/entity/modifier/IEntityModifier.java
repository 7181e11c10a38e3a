/* Stand-in for AndEngine's IEntityModifier: a modifier of an entity; it is applied at once, not over the update loop. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

	/**
	 * Brings the entity at once to this modifier's end values and reports the end. Returns false
	 * for a modifier that never ends (a loop), which then changes nothing.
	 */
	public boolean applyAtOnce(IEntity pEntity);
}
