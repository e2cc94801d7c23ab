// Stand-in for the OceanEngine (ByteDance AppLog) conversion SDK (com.bytedance, not served): ad service; plain stand-in that records calls and sends nothing.
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameReportHelper {
    private GameReportHelper() {
    }

    /** Records a registration made through method. */
    public static void onEventRegister(String method, boolean success) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", method);
            params.put("is_success", success ? "yes" : "no");
        } catch (JSONException ignored) {
            // put with a String key and value cannot fail
        }
        AppLog.onEventV3("register", params);
    }
}
