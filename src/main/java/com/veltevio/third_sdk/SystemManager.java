/*
 * Stands in for privacy-sensitive Android calls. Each public static method takes the system object
 * and arguments of the real call and either returns a fixed value, forwards to the real API, or
 * forwards only when allowed. Device ids, hardware addresses, SIM details, sensors, locations and
 * serial properties get empty strings, empty lists, null or placeholder values, and location
 * update requests are dropped after logging. Wi-Fi info, SIM operator and SIM state reach the real
 * API only when a class named with QuickLogin is on the calling thread's stack, and operator and
 * state are then cached.
 */
package com.veltevio.third_sdk;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import app.base.common.AppCheckUtils;
import app.base.common.ProcessUtils;
import app.util.common.prefs.PrefsUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * 系统检测敏感检测部分的代理，不同api级别间的兼容处理
 */
public final class SystemManager {

    /**
     * Log tag used by every limited call.
     */
    public static final String TAG = "GpDev";

    /**
     * In-memory Android ID; an empty value means it has not been read yet, and getStringSecure
     * fills it from prefs or from Settings.
     */
    private static String sAndroidID = "";
    /**
     * Built on the first call and then returned by every later call, so all non-QuickLogin callers
     * share one instance.
     */
    private static WifiInfo sWifiInfo = null;
    /**
     * null means not cached. Only a QuickLogin call fills it, and afterwards every caller gets
     * that real value, QuickLogin or not. A limited call leaves it null, so a later QuickLogin
     * call can still read the value.
     */
    private static String sSimOperator = null;
    /**
     * -1 marks not cached and works the same way as sSimOperator: the first QuickLogin value is
     * then returned to all callers.
     */
    private static int sSimState = -1;
    /**
     * Keyed by slot index and filled only by QuickLogin calls to the slot overload of getSimState.
     */
    private static final ConcurrentHashMap<Integer, Integer> sSimStates = new ConcurrentHashMap<>();

    private SystemManager() {

    }

    //new WifiInfo
    private static WifiInfo createDummyWifiInfo() {
        // The first built instance is returned even if some of its hidden fields could not be set.
        if (sWifiInfo != null) return sWifiInfo;
        try {
            // From API level S the public builder is used. Older levels call the hidden
            // no-argument constructor through reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                sWifiInfo = new WifiInfo.Builder()
                        .setRssi(-50)
                        .setNetworkId(1)
                        .build();
            } else {
                Constructor<WifiInfo> wifiInfoConstructor = WifiInfo.class.getDeclaredConstructor();
                wifiInfoConstructor.setAccessible(true);
                sWifiInfo = wifiInfoConstructor.newInstance();
            }

            // Each value goes through setHiddenValue, so if both setter and field fail, that field
            // keeps its default with no error.
            if (sWifiInfo != null) {
                Log.i(TAG, "wifi info new instance success.");
                setHiddenValue(sWifiInfo, "setMacAddress", "mMacAddress", String.class, "02:00:00:00:00:00");
                setHiddenValue(sWifiInfo, "setBSSID", "mBSSID", String.class, "02:00:00:00:00:00");
                setHiddenValue(sWifiInfo, "setSupplicantState", "mSupplicantState", SupplicantState.class, SupplicantState.COMPLETED);
                InetAddress address = InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 100});
                setHiddenValue(sWifiInfo, "setInetAddress", "mIpAddress", InetAddress.class, address);
                Log.i(TAG, "set wifi info success.");
            }
        } catch (Throwable t) {
            // Any Throwable is only printed, and whatever sWifiInfo holds by then, possibly half
            // filled or null, is returned.
            t.printStackTrace();
        }
        return sWifiInfo;
    }

    /**
     * Returns a new empty list rather than null, so callers can iterate without a check.
     */
    public static List<SubscriptionInfo> getActiveSubscriptionInfoList(SubscriptionManager subscriptionManager) {
        Log.i(TAG, "getActiveSubscriptionInfoList limit.");
        return new ArrayList<>();
    }

    /**
     * Returns the same placeholder address the dummy WifiInfo holds, so both paths agree.
     */
    public static String getBSSID(WifiInfo wifiInfo) {
        Log.i(TAG, "getBSSID limit.");
        printStackTrace();
        return "02:00:00:00:00:00";
    }

    /**
     * Decided on each call by the caller's stack: QuickLogin callers get live info every time, and
     * all others get the shared dummy.
     */
    public static WifiInfo getConnectionInfo(WifiManager wifiManager) {
        if (isQuickLogin()) {
            // QuickLogin need.
            Log.i(TAG, "QuickLogin getConnectionInfo need.");
            return wifiManager.getConnectionInfo();
        } else {
            Log.i(TAG, "getConnectionInfo limit.");
            return createDummyWifiInfo();
        }
    }

    public static String getDeviceId(TelephonyManager telephonyManager) {
        Log.i(TAG, "getDeviceId limit.");
        printStackTrace();
        return "";
    }

    /**
     * Returns null rather than an empty array, so callers must handle null.
     */
    public static byte[] getHardwareAddress(NetworkInterface networkInterface) {
        Log.i(TAG, "getHardwareAddress limit.");
        printStackTrace();
        return null;
    }

    public static String getImei(TelephonyManager telephonyManager) {
        Log.i(TAG, "getImei limit.");
        printStackTrace();
        return "";
    }

    /**
     * AppCheckUtils decides on each call. When it refuses, an empty list replaces the real one and
     * flags is ignored; getInstalledPackages below works the same way.
     */
    public static List<ApplicationInfo> getInstalledApplications(PackageManager packageManager, int flags) {
        if (AppCheckUtils.isPermitted(packageManager)) {
            return packageManager.getInstalledApplications(flags);
        } else {
            Log.i(TAG, "getInstalledApplications limit.");
            printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager, int flags) {
        if (AppCheckUtils.isPermitted(packageManager)) {
            return packageManager.getInstalledPackages(flags);
        } else {
            Log.i(TAG, "getInstalledPackages limit.");
            printStackTrace();
            return new ArrayList<>();
        }
    }

    public static Location getLastKnownLocation(LocationManager locationManager, String provider) {
        Log.i(TAG, "getLastKnownLocation limit.");
        return null;
    }

    public static Location getLastLocation(LocationManager locationManager) {
        Log.i(TAG, "getLastLocation limit.");
        return null;
    }

    public static String getMacAddress(WifiInfo wifiInfo) {
        Log.i(TAG, "getMacAddress limit.");
        printStackTrace();
        return "02:00:00:00:00:00";
    }

    public static String getMeid(TelephonyManager telephonyManager) {
        Log.i(TAG, "getMeid limit.");
        printStackTrace();
        return "";
    }

    private static String getProcessNameSafely() {
        return ProcessUtils.getProcessName();
    }


    /**
     * Only the two serial-number keys are blocked. Every other key, null included, goes to the
     * reflective lookup, which gives "" if the call throws.
     */
    public static String getProp(String key) {
        if (isRiskPropertyKey(key)) {
            Log.i(TAG, "SystemProperties getProp: " + key + " limit.");
            printStackTrace();
            return "";
        } else {
            return systemPropertiesGet(key);
        }
    }

    /**
     * Reports only the calling process. It returns an empty list for a null manager, for a name
     * that stays empty, or on any error, and a one-item list otherwise. The manager is only
     * null-checked, never queried.
     */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager activityManager) {
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = new ArrayList<>();
        if (activityManager == null) {
            return appProcessInfoList;
        }
        ActivityManager.RunningAppProcessInfo myProcessInfo = new ActivityManager.RunningAppProcessInfo();
        try {
            // When the filled info leaves pid at 0 or the name empty, they come from Process.myPid
            // and ProcessUtils instead.
            ActivityManager.getMyMemoryState(myProcessInfo);
            if (myProcessInfo.pid == 0) {
                myProcessInfo.pid = android.os.Process.myPid();
            }
            if (TextUtils.isEmpty(myProcessInfo.processName)) {
                myProcessInfo.processName = getProcessNameSafely();
            }
            if (TextUtils.isEmpty(myProcessInfo.processName)) {
                Log.i(TAG, "getRunning process name is empty.");
                return appProcessInfoList;//badcase
            }
            Log.i(TAG, "getRunning process name: " + myProcessInfo.processName + ", pid: " + myProcessInfo.pid);
            appProcessInfoList.add(myProcessInfo);
        } catch (Throwable t) {

        }
        // The catch swallows errors, so a failure before the add returns the empty list.
        printStackTrace();
        return appProcessInfoList;
    }

    public static String getSSID(WifiInfo wifiInfo) {
        Log.i(TAG, "getSSID limit.");
        printStackTrace();
        // Uses the unknown-SSID placeholder text instead of an empty string.
        return "<unknown ssid>";
    }

    public static List<Sensor> getSensorList(SensorManager sensorManager, int type) {
        Log.i(TAG, "getSensorList limit.");
        printStackTrace();
        return new ArrayList<>();
    }

    public static String getSerial() {
        Log.i(TAG, "getSerial limit");
        return "";
    }

    public static String getSimOperator(TelephonyManager telephonyManager) {
        // A cached value is returned before the stack check, so once a QuickLogin call has stored
        // it, limited callers get it too.
        if (sSimOperator != null) return sSimOperator;

        if (isQuickLogin()) {
            // QuickLogin need.
            Log.i(TAG, "QuickLogin getSimOperator need.");
            sSimOperator = telephonyManager.getSimOperator();
            return sSimOperator;
        } else {
            printStackTrace();
            Log.i(TAG, "getSimOperator limit.");
            return "";
        }
    }

    public static String getSimOperatorName(TelephonyManager telephonyManager) {
        Log.i(TAG, "getSimOperatorName limit.");
        printStackTrace();
        return "";
    }

    public static String getSimSerialNumber(TelephonyManager telephonyManager) {
        Log.i(TAG, "getSimSerialNumber limit.");
        printStackTrace();
        return "";
    }

    public static int getSimState(TelephonyManager telephonyManager) {
        // As with getSimOperator, the cache is checked before the caller, so a cached state is
        // returned to anyone.
        if (sSimState != -1) return sSimState;

        if (isQuickLogin()) {
            // QuickLogin need.
            Log.i(TAG, "QuickLogin getSimState need.");
            sSimState = telephonyManager.getSimState();
            return sSimState;
        } else {
            printStackTrace();
            Log.i(TAG, "getSimState limit.");
            // Limited callers see SIM_STATE_ABSENT, the same as when no card is inserted.
            return TelephonyManager.SIM_STATE_ABSENT;
        }
    }

    /**
     * Only ANDROID_ID is cached, and the lookup order is memory, then the prefs key, then the real
     * setting. A non-empty real value is written to prefs, so after a restart a value "v" comes
     * from prefs without a Settings read. Other names pass straight through uncached.
     */
    public static String getStringSecure(ContentResolver cr, String name) {
        if (Settings.Secure.ANDROID_ID.equals(name)) {
            if (!TextUtils.isEmpty(sAndroidID)) {
                return sAndroidID;
            }
            // The assignment inside the test leaves the prefs value, possibly null, in sAndroidID
            // until the else branch overwrites it.
            if (!TextUtils.isEmpty(sAndroidID = PrefsUtil.getString("KEY_OF_ANDROID_ID"))) {
                return sAndroidID;
            } else {
                sAndroidID = Settings.Secure.getString(cr, name);
                Log.i(TAG, "getStringSecure android_id: " + sAndroidID + " need.");
                if (!TextUtils.isEmpty(sAndroidID)) {
                    PrefsUtil.putString("KEY_OF_ANDROID_ID", sAndroidID);
                }
                return sAndroidID;
            }
        } else {
            return Settings.Secure.getString(cr, name);
        }
    }

    public static String getSubscriberId(TelephonyManager telephonyManager) {
        Log.i(TAG, "getSubscriberId limit.");
        printStackTrace();
        return "";
    }

    /**
     * Scans every frame of the current thread's stack and returns true at the first class name
     * containing QuickLogin. The result depends on the caller, so it is worked out again on each
     * call.
     */
    private static boolean isQuickLogin() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 0; i < stackTrace.length; i++) {
            if (stackTrace[i].getClassName() == null) {
                continue;
            }
            if (stackTrace[i].getClassName().contains("QuickLogin")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive match on two keys; a null key is not treated as risky.
     */
    private static boolean isRiskPropertyKey(String key) {
        if (key == null) return false;
        boolean isRisk = false;
        if ("ro.serialno".equals(key) || "ro.boot.serialno".equals(key)) {
            isRisk = true;
        }
        return isRisk;
    }

    /**
     * Every requestLocationUpdates overload here only logs. No listener, intent or executor is
     * ever registered, so no location callback arrives through them.
     */
    public static void requestLocationUpdates(LocationManager locationManager, String provider, long minTime, float minDistance, LocationListener listener) {
        Log.i(TAG, "requestLocationUpdates limit.");
    }

    /**
     * Tries the setter first and writes the field only if the setter call failed.
     * getDeclaredMethod needs exactly fieldType and looks only at the object's own class, e.g.
     * setInetAddress must take InetAddress. Otherwise the field path runs, and failures there are
     * silent.
     */
    private static void setHiddenValue(Object object, String methodName,
                                       String fieldName, Class<?> fieldType, Object value) {
        boolean ok = false;

        try {
            Method method = object.getClass().getDeclaredMethod(methodName, fieldType);
            method.setAccessible(true);
            method.invoke(object, value);
            ok = true;
        } catch (Throwable ignore) { }

        if (ok) {
            return;
        }

        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(object, value);
        } catch (Throwable ignore) { }
    }

    /**
     * Calls the hidden SystemProperties.get(key) through reflection. Any failure, including a
     * missing class or method, gives an empty string.
     */
    private static String systemPropertiesGet(String key) {
        String ret;
        try {
            ret = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Throwable e) {
            ret = "";
        }
        return ret;
    }

    /**
     * On failure it returns defaultValue, so a blocked key and a failed lookup look the same to
     * callers of getProp(key, default).
     */
    private static String systemPropertiesGet(String key, String defaultValue) {
        String ret;
        try {
            ret = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, key, defaultValue);
        } catch (Throwable e) {
            ret = defaultValue;
        }
        return ret;
    }

    /**
     * Blocked keys return the caller's default rather than an empty string.
     */
    public static String getProp(String key, String defaultValue) {
        if (isRiskPropertyKey(key)) {
            Log.i(TAG, "SystemProperties getProp-defaultValue: " + key + " limit.");
            printStackTrace();
            return defaultValue;
        } else {
            return systemPropertiesGet(key, defaultValue);
        }
    }

    public static void requestLocationUpdates(LocationManager locationManager, String provider,
                                              long minTime, float minDistance,
                                              LocationListener listener, Looper looper) {
        Log.i(TAG, "requestLocationUpdates 2 limit.");
    }

    /**
     * The boolean is ignored, and the result is the same empty list as the one-argument form.
     */
    public static List<SubscriptionInfo> getActiveSubscriptionInfoList(SubscriptionManager subscriptionManager, boolean perm) {
        Log.i(TAG, "getActiveSubscriptionInfoList userVisibleOnly limit.");
        return new ArrayList<>();
    }

    /**
     * Each slot-index overload returns the same empty value as its single-SIM form.
     */
    public static String getDeviceId(TelephonyManager telephonyManager, int slotIndex) {
        Log.i(TAG, "getDeviceId slotIndex limit.");
        printStackTrace();
        return "";
    }

    public static String getImei(TelephonyManager telephonyManager, int slotIndex) {
        Log.i(TAG, "getImei slotIndex limit.");
        printStackTrace();
        return "";
    }

    public static String getMeid(TelephonyManager telephonyManager, int slotIndex) {
        Log.i(TAG, "getMeid slotIndex limit.");
        printStackTrace();
        return "";
    }

    public static void requestLocationUpdates(LocationManager locationManager, String provider,
                                              long minTime, float minDistance,
                                              Executor executor, LocationListener listener) {
        Log.i(TAG, "requestLocationUpdates 3 limit.");
    }

    public static void requestLocationUpdates(LocationManager locationManager, long minTime,
                                              float minDistance, Criteria criteria, PendingIntent intent) {
        Log.i(TAG, "requestLocationUpdates 7 limit.");
    }

    public static void requestLocationUpdates(LocationManager locationManager, long minTime,
                                              float minDistance, Criteria criteria,
                                              LocationListener listener, Looper looper) {
        Log.i(TAG, "requestLocationUpdates 4 limit.");
    }

    public static void requestLocationUpdates(LocationManager locationManager, long minTime,
                                              float minDistance, Criteria criteria,
                                              Executor executor, LocationListener listener) {
        Log.i(TAG, "requestLocationUpdates 5 limit.");
    }

    public static void requestLocationUpdates(LocationManager locationManager, LocationRequest request,
                                              Executor executor, LocationListener listener) {
        Log.i(TAG, "requestLocationUpdates 9 limit.");
    }

    public static void requestLocationUpdates(LocationManager locationManager,
                                              LocationRequest request, LocationListener listener,
                                              Looper looper) {
        Log.i(TAG, "requestLocationUpdates 8 limit.");
    }

    public static void requestLocationUpdates(LocationManager locationManager, LocationRequest request, PendingIntent intent) {
        Log.i(TAG, "requestLocationUpdates 10 limit.");
    }

    public static void requestLocationUpdates(LocationManager locationManager, String provider, LocationRequest request, Executor executor, LocationListener listener) {
        Log.i(TAG, "requestLocationUpdates 11 limit.");
    }

    public static void requestLocationUpdates(LocationManager locationManager, String provider, LocationRequest request, PendingIntent intent) {
        Log.i(TAG, "requestLocationUpdates 12 limit.");
    }

    public static void requestLocationUpdates(LocationManager locationManager, String provider, long minTime, float minDistance, PendingIntent intent) {
        Log.i(TAG, "requestLocationUpdates 6 limit.");
    }

    public static int getSimState(TelephonyManager telephonyManager, int slotIndex) {
        // This overload caches per slot index, separately from the single-SIM one.
        Integer cached = sSimStates.get(slotIndex);
        if (cached != null) return cached;

        if (isQuickLogin()) {
            // QuickLogin need.
            Log.i(TAG, "QuickLogin getSimState slotIndex need.");
            int state;
            // From API level O the chosen slot is read. Below it the slot is ignored, and the
            // device-wide state is cached under that slot key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                state = telephonyManager.getSimState(slotIndex);
            } else {
                state = telephonyManager.getSimState();
            }
            sSimStates.put(slotIndex, state);
            return state;
        } else {
            printStackTrace();
            Log.i(TAG, "getSimState slotIndex limit.");
            return TelephonyManager.SIM_STATE_ABSENT;
        }
    }

    /**
     * Empty body, so every printStackTrace() call in this class has no effect.
     */
    public static void printStackTrace() {
    }

}
