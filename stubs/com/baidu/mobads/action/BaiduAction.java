// Stand-in for the Baidu ad conversion SDK (com.baidu.mobads.action, not served): ad service; plain stand-in that records calls and sends nothing.
package com.baidu.mobads.action;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BaiduAction {
    private static boolean initialized;
    private static final List<String> actions = new ArrayList<>();

    private BaiduAction() {
    }

    public static void setPrintLog(boolean print) {
    }

    public static void init(Context context, long userActionSetId, String appSecretKey) {
        initialized = true;
    }

    public static void setActivateInterval(Context context, int days) {
    }

    public static void setPrivacyStatus(int status) {
    }

    /** Remembers the action; nothing leaves the device. */
    public static void logAction(String action) {
        if (initialized) {
            actions.add(action);
        }
    }

    public static List<String> getLoggedActions() {
        return actions;
    }
}
