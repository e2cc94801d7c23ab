// Stand-in for the MSA device id SDK (com.bun.miitmdid, not served): device service; plain stand-in, the device offers no ids.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** The answer of InitSdk for a device whose maker offers no id service. */
    public static final int INIT_ERROR_MANUFACTURER_NOSUPPORT = 1008611;

    private MdidSdkHelper() {
    }

    /** This device has no id service: answers "maker not supported" and never calls listener. */
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return INIT_ERROR_MANUFACTURER_NOSUPPORT;
    }
}
