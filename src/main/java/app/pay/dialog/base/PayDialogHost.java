package app.pay.dialog.base;

import android.app.Activity;

/**
 * Implemented by PayDialog, whose getBalance prefers an override balance over the account's.
 */
public interface PayDialogHost {
    float getBalance();
    Activity getActivity();
    void setDismissReason(int dismissReason);
    void cancelDialog();
}
