/* Stand-in for AndEngine's MoveXModifier: changes the entity's x from one value to another; here it ends at once. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {

	private final float mToValue;

	/** Only the end value counts: the change ends at once. */
	public MoveXModifier(float pDuration, float pFromValue, float pToValue) {
		mToValue = pToValue;
	}

	@Override
	protected boolean onApplyAtOnce(IEntity pEntity) {
		pEntity.setX(mToValue);
		return true;
	}
}
