// Stand-in for the Tencent GDT ad conversion SDK (com.qq.gdt.action, not served): ad service; plain stand-in that records calls and sends nothing.
package com.qq.gdt.action;

public final class ActionUtils {
    private ActionUtils() {
    }

    /** Logs a registration made through method. */
    public static void onRegister(String method, boolean success) {
        if (success) {
            GDTAction.logAction("REGISTER");
        }
    }
}
