// Stand-in for AndEngine's PathModifier: moves an entity along its path's points in its duration, eased, telling its listener
// when the path starts, when each segment (waypoint) starts and finishes, and when the path finishes.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier extends DurationEntityModifier {
	private final Path mPath;
	private final IPathModifierListener mPathModifierListener;
	private final IEaseFunction mEaseFunction;
	private int mCurrentSegment;

	public PathModifier(final float pDuration, final Path pPath, final IEaseFunction pEaseFunction) {
		this(pDuration, pPath, null, pEaseFunction);
	}

	public PathModifier(final float pDuration, final Path pPath, final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration);
		mPath = pPath;
		mPathModifierListener = pPathModifierListener;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onModifierStarted(final IEntity pItem) {
		mCurrentSegment = 0;
		if (mPathModifierListener != null) {
			mPathModifierListener.onPathStarted(this, pItem);
			mPathModifierListener.onPathWaypointStarted(this, pItem, 0);
		}
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
		// Eases the whole path at once, so segments speed up or slow down with the ease;
		// AndEngine's PathModifier gives each segment time in proportion to its length and eases
		// each segment on its own.
		final float distance = mEaseFunction.getPercentage(getSecondsElapsed(), mDuration) * mPath.getLength();
		float start = 0;
		int segment = 0;
		while (segment < mPath.getSegmentCount() - 1 && start + mPath.getSegmentLength(segment) < distance) {
			start += mPath.getSegmentLength(segment);
			segment++;
		}
		while (mCurrentSegment < segment) {
			if (mPathModifierListener != null) {
				mPathModifierListener.onPathWaypointFinished(this, pItem, mCurrentSegment);
				mPathModifierListener.onPathWaypointStarted(this, pItem, mCurrentSegment + 1);
			}
			mCurrentSegment++;
		}
		final float length = mPath.getSegmentLength(segment);
		final float fraction = length == 0 ? 1 : Math.min(1, (distance - start) / length);
		final float x = mPath.mXs.get(segment) + (mPath.mXs.get(segment + 1) - mPath.mXs.get(segment)) * fraction;
		final float y = mPath.mYs.get(segment) + (mPath.mYs.get(segment + 1) - mPath.mYs.get(segment)) * fraction;
		pItem.setPosition(x, y);
	}

	@Override
	protected void onModifierFinished(final IEntity pItem) {
		if (mPathModifierListener != null) {
			mPathModifierListener.onPathWaypointFinished(this, pItem, mCurrentSegment);
			mPathModifierListener.onPathFinished(this, pItem);
		}
	}

	public static class Path {
		private final ArrayList<Float> mXs;
		private final ArrayList<Float> mYs;

		/**
		 * The capacity only presizes the lists, so more points may be added; AndEngine's Path
		 * holds exactly that many points.
		 */
		public Path(final int pCapacity) {
			mXs = new ArrayList<Float>(pCapacity);
			mYs = new ArrayList<Float>(pCapacity);
		}

		public Path to(final float pX, final float pY) {
			mXs.add(pX);
			mYs.add(pY);
			return this;
		}

		int getSegmentCount() {
			return mXs.size() - 1;
		}

		float getSegmentLength(final int pSegment) {
			return (float) Math.hypot(mXs.get(pSegment + 1) - mXs.get(pSegment), mYs.get(pSegment + 1) - mYs.get(pSegment));
		}

		float getLength() {
			float length = 0;
			for (int i = 0; i < getSegmentCount(); i++) {
				length += getSegmentLength(i);
			}
			return length;
		}
	}

	public interface IPathModifierListener {
		public void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		public void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
