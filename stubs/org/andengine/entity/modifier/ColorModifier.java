// Stand-in for AndEngine's ColorModifier: fades an entity's red, green and blue from one value to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ColorModifier extends DurationEntityModifier {
	private final float mFromRed;
	private final float mToRed;
	private final float mFromGreen;
	private final float mToGreen;
	private final float mFromBlue;
	private final float mToBlue;

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pDuration);
		mFromRed = pFromRed;
		mToRed = pToRed;
		mFromGreen = pFromGreen;
		mToGreen = pToGreen;
		mFromBlue = pFromBlue;
		mToBlue = pToBlue;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
		pItem.setColor(mFromRed + (mToRed - mFromRed) * pPercentageDone,
				mFromGreen + (mToGreen - mFromGreen) * pPercentageDone,
				mFromBlue + (mToBlue - mFromBlue) * pPercentageDone);
	}
}
