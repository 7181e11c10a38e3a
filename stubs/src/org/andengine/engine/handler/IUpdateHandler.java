/* Stand-in for AndEngine's IUpdateHandler: something run on each engine update; no update loop runs here. */
package org.andengine.engine.handler;

public interface IUpdateHandler {

	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
