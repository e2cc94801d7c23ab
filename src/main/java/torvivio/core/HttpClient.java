package torvivio.core;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import torvivio.log.SdkLog;

/**
 * Posts a record body to the Torvivio server.
 */
public class HttpClient {

	/**
	 * Posts body to url, or to Torvivio.serverUrl when url is null. With no address set nothing is
	 * sent and the answer is status 0 (not a success).
	 */
	public HttpResponse send(String url, String body, boolean gzip) throws Exception {
		String target = url != null ? url : Torvivio.serverUrl;
		if (target == null || target.length() == 0) {
			SdkLog.warn("[Http] no server address set, nothing sent.");
			return new HttpResponse(0, null);
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			byte[] data = body.getBytes("UTF-8");
			if (gzip) {
				ByteArrayOutputStream zipped = new ByteArrayOutputStream();
				GZIPOutputStream gz = new GZIPOutputStream(zipped);
				gz.write(data);
				gz.close();
				data = zipped.toByteArray();
				conn.setRequestProperty("Content-Encoding", "gzip");
			}
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			int status = conn.getResponseCode();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					answer.write(buf, 0, n);
				}
				in.close();
			}
			return new HttpResponse(status, answer.toString("UTF-8"));
		} finally {
			conn.disconnect();
		}
	}
}
