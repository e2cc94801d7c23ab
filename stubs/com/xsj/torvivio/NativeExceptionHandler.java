// Stand-in for the native crash handler (com.xsj.torvivio.NativeExceptionHandler, not served): plain
// stand-in; no native code, it keeps the extras a crash report would carry.
package com.xsj.torvivio;

import java.util.HashMap;
import java.util.Map;

public final class NativeExceptionHandler {
    private static final NativeExceptionHandler INSTANCE = new NativeExceptionHandler();
    private final Map<String, String> extras = new HashMap<>();

    private NativeExceptionHandler() {
    }

    public static NativeExceptionHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public synchronized Map<String, String> getExtras() {
        return new HashMap<>(extras);
    }
}
