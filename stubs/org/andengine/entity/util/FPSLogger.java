// Stand-in for AndEngine's FPSLogger: counts the frames it is updated for; logs nothing.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mFrames++;
	}

	@Override
	public void reset() {
		mFrames = 0;
	}
}
