// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): share service; plain stand-in, Weibo is never reachable here.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public final class Utility {
    private Utility() {
    }

    /** A new unique id for a shared object. */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
