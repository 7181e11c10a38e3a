// Stand-in for the studio's libs: work handed to the main thread.
package dev.fiorastudio.libs;

public interface IHandler {

	// runs on the main thread
	void doWork();
}
