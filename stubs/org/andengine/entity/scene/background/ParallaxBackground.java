// Stand-in for AndEngine's ParallaxBackground: a background holding shapes that scroll by their parallax factor.
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.shape.Shape;

public class ParallaxBackground extends Background {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	/**
	 * Only stored here; AndEngine draws each shape shifted by the parallax value times its factor.
	 */
	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Shape mShape;

		public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
			mParallaxFactor = pParallaxFactor;
			mShape = pShape;
		}
	}
}
