package app.util.common.cloud;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.core.common.BackgroundExecutor;
import app.common.net.NetUtils;

/**
 * The cloud switches: one JSON object fetched from the server; getInt/getString read the last one
 * fetched (the default when there is none or the key is missing).
 */
public final class CloudConfigs {

    public interface Callback {
        void onSuccess();

        void onRequestFail();
    }

    private static volatile JSONObject configs = new JSONObject();

    /**
     * Fetches url in the background; the callback runs on the main thread.
     */
    public static void request(final String url, final Callback callback) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String body = NetUtils.fetchString(url, 5000);
                JSONObject parsed = null;
                if (body != null) {
                    try {
                        parsed = new JSONObject(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                final JSONObject result = parsed;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callback.onRequestFail();
                        } else {
                            configs = result;
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    public static int getInt(String key, int defValue) {
        return configs.optInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return configs.optString(key, defValue);
    }

    /** The object under key; null when there is none. */
    public static JSONObject getObject(String key) {
        return configs.optJSONObject(key);
    }

    /** The array under key; null when there is none. */
    public static JSONArray getArray(String key) {
        return configs.optJSONArray(key);
    }
}
