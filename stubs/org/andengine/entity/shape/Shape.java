// Stand-in for AndEngine's rectangular Shape: an entity with a size that can be touched and collide by its rectangle.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Shape extends Entity implements ITouchArea {
	protected float mWidth;
	protected float mHeight;
	private final VertexBufferObjectManager mVertexBufferObjectManager;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
		setRotationCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/** Rectangles in scene coordinates overlap; a Line tests its segment against this rectangle. */
	public boolean collidesWith(final Shape pOtherShape) {
		if (pOtherShape instanceof Line) {
			return pOtherShape.collidesWith(this);
		}
		// Here an axis-aligned, unscaled rectangle from the scene origin is tested; AndEngine
		// tests transformed vertices, so rotation and scale count there.
		final float[] a = convertLocalToSceneCoordinates(0, 0);
		final float[] b = pOtherShape.convertLocalToSceneCoordinates(0, 0);
		return a[0] < b[0] + pOtherShape.getWidth() && b[0] < a[0] + mWidth
				&& a[1] < b[1] + pOtherShape.getHeight() && b[1] < a[1] + mHeight;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// Same unscaled, axis-aligned rectangle as collidesWith, unlike AndEngine.
		final float[] origin = convertLocalToSceneCoordinates(0, 0);
		return pX >= origin[0] && pX <= origin[0] + mWidth && pY >= origin[1] && pY <= origin[1] + mHeight;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] origin = convertLocalToSceneCoordinates(0, 0);
		return new float[] {pX - origin[0], pY - origin[1]};
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
