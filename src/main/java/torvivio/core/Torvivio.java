package torvivio.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import torvivio.core.transaction.TransactionTimeEntry;

/**
 * The state of the Torvivio statistics SDK: app key, device, where records are kept and sent,
 * and the transactions in progress.
 */
public final class Torvivio {

	public static Context context;
	public static String appKey;
	public static long initTime;
	public static String deviceUuid;
	public static String filesPath;
	public static int mergedSessionCount;

	/**
	 * Where the records are posted; null (the default) keeps them on the device.
	 */
	public static String serverUrl;

	public static final TransactionTimes transactionTimes = new TransactionTimes();
	public static final List<String> openTransactions = new ArrayList<String>();

	/**
	 * Matches the endpoint suffix that ends a stored record.
	 */
	public static final Pattern jsonStripPattern = Pattern.compile("#[a-z]+#$");

	public static boolean isEnabled() {
		return context != null && appKey != null;
	}

	/**
	 * Keeps the application context, the files folder and a device id that stays the same across
	 * runs. False when there is no context.
	 */
	public static boolean initDevice(Context ctx) {
		if (ctx == null) {
			return false;
		}
		Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		context = app;
		filesPath = app.getFilesDir().getAbsolutePath();
		SharedPreferences prefs = app.getSharedPreferences("torvivio", Context.MODE_PRIVATE);
		deviceUuid = prefs.getString("device_uuid", null);
		if (deviceUuid == null) {
			deviceUuid = UUID.randomUUID().toString();
			prefs.edit().putString("device_uuid", deviceUuid).apply();
		}
		return true;
	}

	/**
	 * Ends every record: tells the server which endpoint the record is for.
	 */
	public static String endpointSuffix(Endpoints endpoint) {
		return "#" + endpoint.name() + "#";
	}

	/**
	 * The start times of the transactions in progress, by name.
	 */
	public static final class TransactionTimes {
		private final Map<String, TransactionTimeEntry> entries = new HashMap<String, TransactionTimeEntry>();

		public synchronized TransactionTimeEntry getEntry(String name) {
			return entries.get(name);
		}

		public synchronized void removeEntry(String name) {
			entries.remove(name);
		}
	}
}
