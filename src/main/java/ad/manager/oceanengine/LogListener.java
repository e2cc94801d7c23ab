package ad.manager.oceanengine;

import android.util.Log;

import i.e.c.f_2;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs each callback under the OceanEngineSDKManager tag, and appends the JSON payload only when
 * it is not null.
 */
public final class LogListener implements f_2 {
    @Override // i.e.c.f_2
    public void a(String s, JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(s, "s");
        if (jSONObject != null) {
            Log.i("OceanEngineSDKManager", s + " , " + jSONObject);
            return;
        }
        Log.i("OceanEngineSDKManager", s);
    }
}
