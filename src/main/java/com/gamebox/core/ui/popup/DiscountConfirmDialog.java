package com.gamebox.core.ui.popup;

import android.app.Activity;
import android.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the buyer to confirm a payment that uses a discount (the ratio of the price paid with the
 * discount): confirm runs the confirm action, cancel the cancel action.
 */
public class DiscountConfirmDialog {

    private final Activity activity;
    private double ratio;
    private Function0<Unit> confirmAction;
    private Function0<Unit> cancelAction;

    public DiscountConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setConfirmAction(Function0<Unit> confirmAction) {
        this.confirmAction = confirmAction;
    }

    public void setCancelAction(Function0<Unit> cancelAction) {
        this.cancelAction = cancelAction;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("确认支付")
                .setMessage("本次支付将使用折扣，折扣比例 " + Math.round(ratio * 100) + "%，确认支付吗？")
                .setPositiveButton("确认", (dialog, which) -> {
                    if (confirmAction != null) {
                        confirmAction.invoke();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (cancelAction != null) {
                        cancelAction.invoke();
                    }
                })
                .show();
    }
}
