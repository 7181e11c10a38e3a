/* Stand-in for AndEngine's IUpdateHandler: run by the engine's update loop with the seconds since its last frame. */
package org.andengine.engine.handler;

public interface IUpdateHandler {

	public void onUpdate(float pSecondsElapsed);
}
