/* Stand-in for AndEngine's TouchOptions: takes the wish and keeps it not; the engine hands on every pointer anyway. */
package org.andengine.engine.options;

public class TouchOptions {

	public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
		return this;
	}
}
