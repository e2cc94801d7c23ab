// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    public static final int RES_ECONNECTION = 415;
    public static final int RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
