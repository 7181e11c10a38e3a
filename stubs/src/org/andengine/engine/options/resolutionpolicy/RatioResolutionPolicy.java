/* Stand-in for AndEngine's RatioResolutionPolicy: asks for a width/height ratio; nothing is sized here. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
