package com.gamebox.core.ui.popup;

import android.app.Activity;
import android.app.AlertDialog;

import com.ll.llgame.R;
import com.ll.llgame.utils.NumberUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the buyer to confirm paying the order from the balance: the pay sheet hands it (as its ratio)
 * the order total, in fen, when the balance alone covers it, shown in yuan as the sheet shows it
 * (12000 reads ¥120.00). Confirm runs the confirm action, cancel the cancel action.
 */
public class DiscountConfirmDialog {

    private final Activity activity;
    private double amount;
    private Function0<Unit> confirmAction;
    private Function0<Unit> cancelAction;

    public DiscountConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public void setRatio(double amount) {
        this.amount = amount;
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
                .setMessage(activity.getString(R.string.pay_balance_confirm_message,
                        activity.getString(R.string.app_price_str, NumberUtils.formatNumber(amount, 2))))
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
