package torvivio.core.crash;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

import torvivio.core.AsyncFileWriter;
import torvivio.core.Torvivio;
import torvivio.log.SdkLog;

/**
 * Records an uncaught exception in the SDK's log file, then hands it on to the handler that was
 * installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public final Thread.UncaughtExceptionHandler previous;

	public CrashHandler(Thread.UncaughtExceptionHandler previous) {
		this.previous = previous;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			StringWriter trace = new StringWriter();
			ex.printStackTrace(new PrintWriter(trace));
			JSONObject obj = new JSONObject();
			obj.put("app_key", Torvivio.appKey);
			obj.put("device_id", Torvivio.deviceUuid);
			obj.put("thread", thread.getName());
			obj.put("time", System.currentTimeMillis());
			obj.put("stack", trace.toString());
			if (Torvivio.filesPath != null) {
				new AsyncFileWriter().writeToDefaultFile(obj.toString() + "\n");
			}
			SdkLog.error("[Crash] " + ex);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
