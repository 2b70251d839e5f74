// Stand-in for AndEngine's LoopEntityModifier: restarts its modifier each time it finishes, forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (remaining > 0) {
			final float used = mEntityModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (!mEntityModifier.isFinished()) {
				break;
			}
			mEntityModifier.reset();
			if (used == 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mEntityModifier.reset();
	}
}
