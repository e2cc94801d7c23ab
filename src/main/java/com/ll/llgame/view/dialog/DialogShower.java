package com.ll.llgame.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.content.Context;

import app.dialog.DialogUtils;

/** Shows the common dialogs: a DialogBuilder's dialog, and the "please log in again" notice. */
public final class DialogShower {
    private DialogShower() {
    }

    public static void show(Context context, DialogBuilder builder) {
        DialogUtils.showOnMainThread(context, builder);
    }

    public static void showLoginRequired(Activity activity) {
        DialogUtils.showNoticeOnce(activity);
    }

    /** Shows a loading dialog (a spinner, cancelable) over activity and returns it; null without a live activity. */
    public static Dialog createLoadingDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
}
