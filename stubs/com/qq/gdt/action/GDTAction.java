// Stand-in for the Tencent GDT ad conversion SDK (com.qq.gdt.action, not served): ad service; plain stand-in that records calls and sends nothing.
package com.qq.gdt.action;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class GDTAction {
    private static boolean initialized;
    private static final List<String> actions = new ArrayList<>();

    private GDTAction() {
    }

    public static void init(Context context, String userActionSetId, String appSecretKey, String channel) {
        initialized = true;
    }

    public static void logAction(String action) {
        if (initialized) {
            actions.add(action);
        }
    }

    public static List<String> getLoggedActions() {
        return actions;
    }
}
