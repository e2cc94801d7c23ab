// Stand-in for the OceanEngine (ByteDance AppLog) conversion SDK (com.bytedance, not served): ad service; plain stand-in that records calls and sends nothing.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    private static final AppLog INSTANCE = new AppLog();
    private static final List<IEventObserver> observers = new CopyOnWriteArrayList<>();
    private static InitConfig config;
    private static boolean encryptAndCompress = true;

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void addEventObserver(IEventObserver observer) {
        observers.add(observer);
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static boolean hasStarted() {
        return config != null;
    }

    /** Records event locally and tells the observers; nothing leaves the device. */
    public static void onEventV3(String event, JSONObject params) {
        if (config == null) {
            return;
        }
        for (IEventObserver observer : observers) {
            observer.onEventV3(event, params);
        }
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
