/* Stand-in for AndEngine's MoveYModifier: changes the entity's y from one value to another; here it ends at once. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends EntityModifier {

	private final float mToValue;

	/** Only the end value counts: the change ends at once. */
	public MoveYModifier(float pDuration, float pFromValue, float pToValue) {
		mToValue = pToValue;
	}

	@Override
	protected boolean onApplyAtOnce(IEntity pEntity) {
		pEntity.setY(mToValue);
		return true;
	}
}
