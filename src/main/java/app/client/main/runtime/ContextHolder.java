package app.client.main.runtime;

import android.app.Activity;
import android.content.Context;

import app.ad.config.ActivityHolder;
import app.common.AppUtils;

/**
 * The context to show a dialog in: the activity on top, else the application.
 */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context get() {
        Activity activity = ActivityHolder.getInstance().getActivity();
        return activity != null ? activity : AppUtils.getContext();
    }
}
