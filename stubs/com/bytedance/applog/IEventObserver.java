// Stand-in for the OceanEngine (ByteDance AppLog) conversion SDK (com.bytedance, not served): ad service; plain stand-in that records calls and sends nothing.
package com.bytedance.applog;

import org.json.JSONObject;

/** Told of every event the SDK records. */
public interface IEventObserver {
    void onEventV3(String event, JSONObject params);
}
