// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): share service; plain stand-in, Weibo is never reachable here.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
