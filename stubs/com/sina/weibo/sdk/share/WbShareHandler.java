// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): share service; plain stand-in, Weibo is never reachable here.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/** Without Weibo a share comes back failed through the activity's next result intent. */
public class WbShareHandler {
    private final Activity activity;
    private boolean registered;
    private boolean pending;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        pending = registered;
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (callback != null) {
            pending = false;
            callback.onWbShareFail();
        }
    }
}
