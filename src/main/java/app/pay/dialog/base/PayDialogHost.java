package app.pay.dialog.base;

import android.app.Activity;

/**
 * Implemented by PayDialog, whose getBalance2 prefers an override balance over the account's.
 */
public interface PayDialogHost {
    float getBalance2();
    Activity getActivity();
    void setDismissReason(int dismissReason);
    void cancelDialog();
}
