package ad.manager.gdt;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds GDT process and app values. gdtJson has no default and may stay null.
 */
public final class GdtData {
    public String processName = "";
    public String appName = "";
    public String deviceId = "";
    public JSONObject gdtJson;

    /**
     * Returns null if a JSONException is thrown. When gdtJson is null, putOpt leaves out the
     * "gdt_json" key.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject;
        JSONObject ret = (JSONObject) null;
        try {
            jSONObject = new JSONObject();
            jSONObject.putOpt("process_name", this.processName);
            jSONObject.putOpt("appn", this.appName);
            jSONObject.putOpt("device_id", this.deviceId);
            jSONObject.putOpt("gdt_json", this.gdtJson);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("GDTData", "parseJson exception");
            jSONObject = ret;
        }
        return jSONObject;
    }

    public final void setAppName(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.appName = s;
    }

    public final void setDeviceId(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.deviceId = s;
    }

    public final void setGdtJson(JSONObject jSONObject) {
        this.gdtJson = jSONObject;
    }

    public final void setProcessName(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.processName = s;
    }
}
