/* Stand-in for AndEngine's RenderOptions: takes the wishes and keeps none; nothing is rendered here. */
package org.andengine.engine.options;

public class RenderOptions {

	public RenderOptions setDithering(boolean pDithering) {
		return this;
	}

	public RenderOptions setMultiSampling(boolean pMultiSampling) {
		return this;
	}
}
