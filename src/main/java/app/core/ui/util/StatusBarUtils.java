package app.core.ui.util;

import android.app.Activity;
import android.content.res.Resources;

/** The height of the system status bar, for pages drawn under it. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** In pixels; 0 when the activity is null or the system does not say. */
    public static int getStatusBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
