/* Stand-in for AndEngine's AlphaModifier: changes the entity's alpha from one value to another; here it ends at once. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {

	private final float mToValue;

	/** Only the end value counts: the change ends at once. */
	public AlphaModifier(float pDuration, float pFromValue, float pToValue) {
		mToValue = pToValue;
	}

	@Override
	protected boolean onApplyAtOnce(IEntity pEntity) {
		pEntity.setAlpha(mToValue);
		return true;
	}
}
