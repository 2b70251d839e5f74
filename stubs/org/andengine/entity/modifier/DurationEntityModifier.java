// Stand-in for AndEngine's duration modifiers' common part: runs for its duration and hands subclasses the fraction done.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier implements IEntityModifier {
	protected final float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	public DurationEntityModifier(final float pDuration) {
		mDuration = pDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		onSetValue(pItem, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentageDone);

	protected void onModifierFinished(final IEntity pItem) {
	}

	protected float getSecondsElapsed() {
		return mSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
