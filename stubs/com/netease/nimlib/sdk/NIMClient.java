// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.local.LocalNim;

public final class NIMClient {

    private NIMClient() {
    }

    /** The in-process service implementing serviceClass (MsgService, MsgServiceObserve, TeamService, UserService). */
    public static <T> T getService(Class<T> serviceClass) {
        return LocalNim.getInstance().getService(serviceClass);
    }
}
