/* Stand-in for AndEngine's IUpdateHandler: something an engine update would run; no update loop runs here, so nothing is called. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
}
