package app.ad.config;

import android.content.Context;

import app.util.common.prefs.PrefsUtil;

/**
 * What the settings and mine screens read of the app's own configuration: whether a newer version
 * of the app is known (kept by whatever learns of one, under KEY_HAS_NEW_VERSION), and opening a
 * web page for them.
 */
public final class ConfigUtils {
    public static final ConfigUtils INSTANCE = new ConfigUtils();
    public static final String KEY_HAS_NEW_VERSION = "KEY_HAS_NEW_VERSION";

    private ConfigUtils() {
    }

    public static boolean hasNewVersion() {
        return PrefsUtil.getBoolean(KEY_HAS_NEW_VERSION, false);
    }

    public static void setHasNewVersion(boolean hasNewVersion) {
        PrefsUtil.putBoolean(KEY_HAS_NEW_VERSION, hasNewVersion);
    }

    /** The version row shows its arrow (a newer version can be had) under the same flag. */
    public static boolean isSaleEnabled() {
        return hasNewVersion();
    }

    public void openUrl(Context context, String url) {
        openWebUrl(context, url);
    }

    public static void openWebUrl(Context context, String url) {
        ViewJumpManager.openWebView(context, "", url);
    }
}
