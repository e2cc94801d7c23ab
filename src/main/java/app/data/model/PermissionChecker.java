package app.data.model;

import java.util.Arrays;
import java.util.List;

import app.common.ServerTimeUtils;
import app.util.common.prefs.PrefsUtil;

/**
 * Remembers which permission groups the user refused when asked, so that the next time the app
 * sends them to the system settings instead (PermissionUtils.hasRequested).
 */
public final class PermissionChecker {

    /**
     * asked: the permissions that were asked for; granted: those granted now. Each refused one
     * marks its group with the time: KEY_OF_REQUEST_PERMISSION_&lt;GROUP&gt;.
     */
    public static void handleRequestedPermissions(List<String> asked, String[] granted) {
        for (String permission : asked) {
            boolean ok = Arrays.asList(granted).contains(permission);
            if (!ok) {
                PrefsUtil.putLong(requestKey(permission), ServerTimeUtils.getServerTime());
            }
        }
    }

    public static String requestKey(String permission) {
        String name = permission.substring(permission.lastIndexOf('.') + 1);
        if (name.endsWith("_EXTERNAL_STORAGE")) {
            name = "STORAGE";
        } else if (name.endsWith("_CALENDAR")) {
            name = "CALENDAR";
        }
        return "KEY_OF_REQUEST_PERMISSION_" + name;
    }
}
