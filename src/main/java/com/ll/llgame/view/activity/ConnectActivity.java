package com.ll.llgame.view.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * Opens an app screen that a web page names (the JS bridge's jumpToPage): the page name is the
 * screen's activity class, in full or under this app's package, and the page's parameters (a JSON
 * text) go along as the extra "page_params".
 */
public final class ConnectActivity {
    public static final String EXTRA_PAGE_PARAMS = "page_params";

    private ConnectActivity() {
    }

    /** The intent of the named screen, or null when the app has no such screen. */
    public static Intent createIntent(Context context, String pageName, String pageParams) {
        if (pageName == null || pageName.isEmpty()) {
            return null;
        }
        String pkg = context.getPackageName();
        String[] candidates = pageName.contains(".")
                ? new String[]{pageName, pkg + pageName}
                : new String[]{pkg + "." + pageName, pkg + ".view.activity." + pageName};
        for (String className : candidates) {
            ComponentName component = new ComponentName(pkg, className);
            try {
                ActivityInfo info = context.getPackageManager().getActivityInfo(component, 0);
                if (info != null) {
                    Intent intent = new Intent().setComponent(component);
                    intent.putExtra(EXTRA_PAGE_PARAMS, pageParams == null ? "" : pageParams);
                    return intent;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }
}
