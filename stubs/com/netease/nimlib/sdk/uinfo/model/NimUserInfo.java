// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;
import java.util.Map;

public class NimUserInfo implements Serializable {
    private final String account;
    private final String name;
    private final Map<String, Object> extensionMap;

    public NimUserInfo(String account, String name, Map<String, Object> extensionMap) {
        this.account = account;
        this.name = name;
        this.extensionMap = extensionMap;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }
}
