/* Stand-in for AndEngine's TouchOptions: a plain holder; the engine hands on every pointer anyway. */
package org.andengine.engine.options;

public class TouchOptions {

	private boolean mNeedsMultiTouch;

	public boolean needsMultiTouch() {
		return mNeedsMultiTouch;
	}

	public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
		mNeedsMultiTouch = pNeedsMultiTouch;
		return this;
	}
}
