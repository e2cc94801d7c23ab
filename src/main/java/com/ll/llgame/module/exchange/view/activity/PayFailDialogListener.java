/*
 * Button handler for the payment-failure dialog: both buttons dismiss it and then notify
 * GPPayCenter that payment finished with code 1000, so the button chosen does not change the
 * outcome.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;

import app.pay.center.GPPayCenter;
import app.dialog.DialogParams;

import kotlin.jvm.internal.Intrinsics;

public final class PayFailDialogListener implements DialogParams.DialogButtonListener {
    @Override
    public void onNegativeClick(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        dialog.dismiss();
        GPPayCenter.getInstance().notifyPayFinish(1000);
    }

    @Override
    public void onPositiveClick(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        dialog.dismiss();
        // The same code as the negative button; nothing else is started here.
        GPPayCenter.getInstance().notifyPayFinish(1000);
    }
}
