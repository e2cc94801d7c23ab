/*
 * Event observer for AppLog that logs each event name, followed by its parameters when the SDK
 * passes a non-null JSON object.
 */
package ad.manager.oceanengine;

import android.util.Log;

import com.bytedance.applog.IEventObserver;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LogListener implements IEventObserver {
    @Override // com.bytedance.applog.IEventObserver
    public void onEventV3(String event, JSONObject params) {
        Intrinsics.checkNotNullParameter(event, "s");
        if (params != null) {
            Log.i("OceanEngineSDKManager", event + " , " + params);
            return;
        }
        Log.i("OceanEngineSDKManager", event);
    }
}
