package app.base.common;

import android.content.pm.PackageManager;

import app.util.common.prefs.PrefsUtil;

/**
 * Whether the app may read the device's sensitive lists (installed apps): only once the user has
 * admitted the privacy policy.
 */
public final class AppCheckUtils {

    public static boolean isPermitted(PackageManager packageManager) {
        return PrefsUtil.getBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", false);
    }
}
