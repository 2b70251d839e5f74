// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mSubModifiers;
	private int mCurrentSubModifierIndex;

	/**
	 * No modifiers make one that is finished at once here; AndEngine throws
	 * IllegalArgumentException for an empty list.
	 */
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		mSubModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (mCurrentSubModifierIndex < mSubModifiers.length) {
			final IEntityModifier current = mSubModifiers[mCurrentSubModifierIndex];
			remaining -= current.onUpdate(remaining, pItem);
			if (!current.isFinished()) {
				break;
			}
			mCurrentSubModifierIndex++;
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public boolean isFinished() {
		return mCurrentSubModifierIndex >= mSubModifiers.length;
	}

	@Override
	public void reset() {
		mCurrentSubModifierIndex = 0;
		for (final IEntityModifier modifier : mSubModifiers) {
			modifier.reset();
		}
	}
}
