// Stand-in for the OceanEngine (ByteDance AppLog) conversion SDK (com.bytedance, not served): ad service; plain stand-in that records calls and sends nothing.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

public final class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();
    private boolean initialized;

    private BDConvert() {
    }

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    /** Links conversion tracking to appLog. */
    public void init(Context context, AppLog appLog) {
        initialized = appLog != null;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
