package com.ll.llgame.view.dialog;

import android.app.Activity;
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
}
