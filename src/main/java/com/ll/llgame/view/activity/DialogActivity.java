package com.ll.llgame.view.activity;

import android.app.Dialog;
import android.os.Bundle;

import app.dialog.DialogParams;
import app.dialog.DialogUtils;

/**
 * A screen with nothing but the common dialog, for dialogs asked for where there is no activity
 * (DialogUtils.showDialogActivity). It closes with the dialog.
 */
public class DialogActivity extends BaseActivity {

    private static DialogParams pendingDialogInfo;

    /** The dialog the next DialogActivity shows. */
    public static void setPendingDialogInfo(DialogParams params) {
        pendingDialogInfo = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogParams params = pendingDialogInfo;
        pendingDialogInfo = null;
        if (params == null) {
            finish();
            return;
        }
        Dialog dialog = DialogUtils.buildDialog(this, params);
        dialog.setOnDismissListener(d -> finish());
    }
}
