// Stand-in for AndEngine's MenuScene: a scene of menu items laid out as a centred column; a tap released on an item goes to
// its IOnMenuItemClickListener.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.Shape;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private boolean mBackgroundEnabled = true;

	public MenuScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/**
	 * Stored but never read here; AndEngine turns the background colour on or off.
	 */
	public void setBackgroundEnabled(final boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	/** Places the items one under another, each centred across the camera, the column centred down it. */
	public void buildAnimations() {
		float totalHeight = 0;
		for (final IMenuItem item : mMenuItems) {
			totalHeight += ((Shape) item).getHeight();
		}
		float y = (mCamera.getHeight() - totalHeight) / 2;
		for (final IMenuItem item : mMenuItems) {
			final Shape shape = (Shape) item;
			shape.setPosition((mCamera.getWidth() - shape.getWidth()) / 2, y);
			y += shape.getHeight();
		}
	}

	@Override
	public void reset() {
		clearChildScene();
		buildAnimations();
	}

	/**
	 * Unlike AndEngine's, items are never told onSelected or onUnselected; only an up goes to the
	 * listener.
	 */
	@Override
	protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null && pTouchArea instanceof IMenuItem) {
			return mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}

	public interface IOnMenuItemClickListener {
		public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
