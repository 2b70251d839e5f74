// Stand-in for AndEngine's Line: a segment that collides with a shape when it crosses the shape's rectangle.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {
	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1, pVertexBufferObjectManager);
	}

	/** Clips the segment against the other shape's rectangle (Liang-Barsky). */
	@Override
	public boolean collidesWith(final Shape pOtherShape) {
		final float[] start = convertLocalToSceneCoordinates(0, 0);
		final float[] rect = pOtherShape.convertLocalToSceneCoordinates(0, 0);
		final float[] p = {-mWidth, mWidth, -mHeight, mHeight};
		final float[] q = {start[0] - rect[0], rect[0] + pOtherShape.getWidth() - start[0],
				start[1] - rect[1], rect[1] + pOtherShape.getHeight() - start[1]};
		float enter = 0;
		float exit = 1;
		for (int i = 0; i < 4; i++) {
			if (p[i] == 0) {
				if (q[i] < 0) {
					return false;
				}
			} else {
				final float t = q[i] / p[i];
				if (p[i] < 0) {
					enter = Math.max(enter, t);
				} else {
					exit = Math.min(exit, t);
				}
			}
		}
		return enter <= exit;
	}
}
