/*
 * Holds three strings and an optional nested JSON object and serialises them under fixed keys. The
 * strings start as "" and their setters reject null. gdtJson has no default and its setter accepts
 * null, so putOpt leaves "gdt_json" out until it is set. toJson returns null if a JSONException is
 * caught.
 */
package ad.manager.gdt;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class GdtData {
    public String processName = "";
    public String appName = "";
    public String deviceId = "";
    public JSONObject gdtJson;

    public final JSONObject toJson() {
        JSONObject json;
        try {
            json = new JSONObject();
            json.putOpt("process_name", this.processName);
            json.putOpt("appn", this.appName);
            json.putOpt("device_id", this.deviceId);
            json.putOpt("gdt_json", this.gdtJson);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("GDTData", "parseJson exception");
            json = null;
        }
        return json;
    }

    public final void setAppName(String appName) {
        Intrinsics.checkNotNullParameter(appName, "<set-?>");
        this.appName = appName;
    }

    public final void setDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final void setGdtJson(JSONObject gdtJson) {
        this.gdtJson = gdtJson;
    }

    public final void setProcessName(String processName) {
        Intrinsics.checkNotNullParameter(processName, "<set-?>");
        this.processName = processName;
    }
}
