/* Stand-in for AndEngine's ScaleModifier: changes the entity's scale from one value to another; here it ends at once. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {

	private final float mToValue;

	/** Only the end value counts: the change ends at once. */
	public ScaleModifier(float pDuration, float pFromValue, float pToValue) {
		mToValue = pToValue;
	}

	@Override
	protected boolean onApplyAtOnce(IEntity pEntity) {
		pEntity.setScale(mToValue);
		return true;
	}
}
