/* Stand-in for AndEngine's StreamUtils: flushes and closes a stream, ignoring failures. */
package org.andengine.util;

import java.io.IOException;
import java.io.OutputStream;

public class StreamUtils {

	public static void flushCloseStream(OutputStream pOutputStream) {
		if (pOutputStream == null) {
			return;
		}
		try {
			pOutputStream.flush();
		} catch (IOException e) {
			// ignored
		}
		try {
			pOutputStream.close();
		} catch (IOException e) {
			// ignored
		}
	}
}
