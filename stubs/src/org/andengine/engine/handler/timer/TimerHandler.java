/*
 * Stand-in for AndEngine's TimerHandler: would call back each time its seconds have passed. No
 * update loop runs here, so a registered timer never fires.
 */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
	}
}
