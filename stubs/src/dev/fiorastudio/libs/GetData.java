// Stand-in for the studio's libs: fetches a JSON object over HTTP.
package dev.fiorastudio.libs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class GetData {

	private static final int TIMEOUT = 10 * 1000;

	// GET url and parse the body; null on any failure
	public static JSONObject getData(String url) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setRequestMethod("GET");
			con.setConnectTimeout(TIMEOUT);
			con.setReadTimeout(TIMEOUT);
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;

			InputStream in = con.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			try {
				while ((n = in.read(buf)) != -1)
					body.write(buf, 0, n);
			} finally {
				in.close();
			}
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			// bad URL, I/O error or not a JSON object
			return null;
		} finally {
			if (con != null)
				con.disconnect();
		}
	}
}
