/* Stand-in for AndEngine's ScaleModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, pFromScale, pToScale, null);
	}

	/**
	 * This needs an Entity, while AndEngine scales any IEntity.
	 */
	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		((Entity) pItem).setScale(pValue);
	}
}
