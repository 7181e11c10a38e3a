/* Stand-in for AndEngine's RenderOptions: a plain holder; nothing is rendered here. */
package org.andengine.engine.options;

public class RenderOptions {

	private boolean mDithering;
	private boolean mMultiSampling;

	public boolean isDithering() {
		return mDithering;
	}

	public RenderOptions setDithering(boolean pDithering) {
		mDithering = pDithering;
		return this;
	}

	public boolean isMultiSampling() {
		return mMultiSampling;
	}

	public RenderOptions setMultiSampling(boolean pMultiSampling) {
		mMultiSampling = pMultiSampling;
		return this;
	}
}
