package app.util.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

import app.common.FileUtil;

/** MD5 of what is installed: the APK file of an installed package. */
public final class Md5Utils {
    private Md5Utils() {
    }

    /** The MD5 of the installed APK of the package, or "" when it is not installed or can't be read. */
    public static String getInstalledMd5(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            String md5 = FileUtil.getFileMd5(new File(info.sourceDir));
            return md5 == null ? "" : md5;
        } catch (Exception e) {
            return "";
        }
    }
}
