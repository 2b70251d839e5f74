// Stand-in for AndEngine's AnimatedSprite: steps through tiles with per-frame durations, looping or not, telling its listener.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUS = -1;

	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLoopCount;
	private int mRemainingLoopCount;
	private int mCurrentFrameIndex;
	private float mAnimationProgressMilliseconds;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop, final IAnimationListener pAnimationListener) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	/** A loop count of 0 plays the frames once; LOOP_CONTINUOUS repeats them until stopAnimation(). */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount, final IAnimationListener pAnimationListener) {
		if (pLastTileIndex - pFirstTileIndex + 1 != pFrameDurations.length) {
			throw new IllegalArgumentException("One duration is needed for each tile from " + pFirstTileIndex + " to " + pLastTileIndex);
		}
		mFrameDurations = pFrameDurations.clone();
		mFirstTileIndex = pFirstTileIndex;
		mLoopCount = pLoopCount;
		mRemainingLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mCurrentFrameIndex = 0;
		mAnimationProgressMilliseconds = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
		// The listener hears of the start inside animate() here; AndEngine fires
		// onAnimationStarted on the sprite's first update afterwards.
		if (mAnimationListener != null) {
			mAnimationListener.onAnimationStarted(this, pLoopCount);
		}
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mAnimationRunning) {
			mAnimationProgressMilliseconds += pSecondsElapsed * 1000;
			while (mAnimationRunning && mAnimationProgressMilliseconds >= mFrameDurations[mCurrentFrameIndex]) {
				mAnimationProgressMilliseconds -= mFrameDurations[mCurrentFrameIndex];
				if (mCurrentFrameIndex + 1 < mFrameDurations.length) {
					changeFrame(mCurrentFrameIndex + 1);
				} else if (mRemainingLoopCount == 0) {
					mAnimationRunning = false;
					if (mAnimationListener != null) {
						mAnimationListener.onAnimationFinished(this);
					}
				} else {
					if (mRemainingLoopCount != LOOP_CONTINUOUS) {
						mRemainingLoopCount--;
					}
					if (mAnimationListener != null) {
						mAnimationListener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
					}
					changeFrame(0);
				}
			}
		}
	}

	private void changeFrame(final int pNewFrameIndex) {
		final int oldFrameIndex = mCurrentFrameIndex;
		mCurrentFrameIndex = pNewFrameIndex;
		setCurrentTileIndex(mFirstTileIndex + pNewFrameIndex);
		if (mAnimationListener != null) {
			mAnimationListener.onAnimationFrameChanged(this, oldFrameIndex, pNewFrameIndex);
		}
	}

	public interface IAnimationListener {
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		public void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
