/*
 * Dialog button handler for the bind-phone prompt: either button dismisses the dialog, and only
 * the positive one then starts the account manager's phone-binding flow.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;

import app.page.listener.AccountManager;
import app.dialog.DialogParams;

import kotlin.jvm.internal.Intrinsics;

public final class BindPhoneDialogListener implements DialogParams.DialogButtonListener {
    @Override
    public void onNegativeClick(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        dialog.dismiss();
    }

    @Override
    public void onPositiveClick(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        dialog.dismiss();
        // Runs after dismissal, with the given context and a null second argument.
        AccountManager.Companion.getInstance().bindPhone(context, null);
    }
}
