// Stand-in for the studio's base library: work handed to the main thread.
package dev.fiorastudio.baselib.myinterface;

public interface IHandler {

	// runs on the main thread
	void doWork();
}
