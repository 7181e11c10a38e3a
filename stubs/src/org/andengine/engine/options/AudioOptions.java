/* Stand-in for AndEngine's AudioOptions: takes the wishes and keeps none; no sound here. */
package org.andengine.engine.options;

public class AudioOptions {

	public AudioOptions setNeedsSound(boolean pNeedsSound) {
		return this;
	}

	public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
		return this;
	}
}
