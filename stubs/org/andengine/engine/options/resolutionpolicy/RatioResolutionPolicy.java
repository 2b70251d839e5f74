// Stand-in for AndEngine's RatioResolutionPolicy: holds the requested width:height ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float mWidthRatio;
	private final float mHeightRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mWidthRatio = pWidthRatio;
		this.mHeightRatio = pHeightRatio;
	}
}
