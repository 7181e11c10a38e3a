/* Stand-in for AndEngine's GLState: remembers the scissor-test flag only; no GL calls. */
package org.andengine.opengl.util;

public class GLState {

	private boolean mScissorTestEnabled = false;

	/** Turns the scissor test on; returns whether it was on before. */
	public boolean enableScissorTest() {
		boolean previous = mScissorTestEnabled;
		mScissorTestEnabled = true;
		return previous;
	}

	public void setScissorTestEnabled(boolean pEnabled) {
		mScissorTestEnabled = pEnabled;
	}
}
