// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface UserService {
    /** The kept profile of account, or null. */
    NimUserInfo getUserInfo(String account);

    void saveUserInfo(NimUserInfo info);
}
