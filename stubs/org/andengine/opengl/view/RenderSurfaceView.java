// Stand-in for AndEngine's RenderSurfaceView: a plain View that renders nothing and turns its MotionEvents into the engine's
// TouchEvents in camera units.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(final Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if (mEngine == null || getWidth() == 0 || getHeight() == 0) {
			return false;
		}
		final float x = pEvent.getX() * mEngine.getCamera().getWidth() / getWidth();
		final float y = pEvent.getY() * mEngine.getCamera().getHeight() / getHeight();
		mEngine.onTouchEvent(new TouchEvent(x, y, pEvent.getActionMasked()));
		return true;
	}
}
