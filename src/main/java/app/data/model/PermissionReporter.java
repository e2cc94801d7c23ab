package app.data.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.AppUtils;
import app.common.util.permission.PermissionUtils;
import com.xxlib.utils.log.Logger;

/**
 * Which of some permissions the app lacks, and what became of a request for them.
 */
public final class PermissionReporter {

    /**
     * The permissions of the given ones that are not held.
     */
    public static List<String> getDeniedPermissionNames(String... permissions) {
        Context context = AppUtils.getContext();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static List<String> getDeniedPermission(String... permissions) {
        return getDeniedPermissionNames(permissions);
    }

    public static List<String> getLocalizedNames(String... permissions) {
        return getDeniedPermissionNames(permissions);
    }

    /**
     * Logs, for the page, each permission that was asked and whether it is granted now.
     */
    public static void reportPermissionResults(String page, List<String> asked, String[] granted) {
        for (String permission : asked) {
            boolean ok = Arrays.asList(granted).contains(permission);
            Logger.i("PermissionReporter", page + ": " + permission + (ok ? " granted" : " denied"));
        }
    }
}
