// Stand-in for the studio's base library: a job run on a worker thread.
package dev.fiorastudio.baselib.myinterface;

public interface IDoBackGround {

	// runs on the worker thread
	void onDoBackGround(boolean refresh);

	// runs on the main thread once the work is done
	void onComplelted();
}
