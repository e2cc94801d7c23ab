/*
 * Calls ViewTipHelper.update on a stored TextView when a dialog is dismissed; ChatSessionView
 * attaches it to its announcement or rules dialog with the matching button.
 */
package com.veltevio.chat_lib.module.main.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.veltevio.chat_lib.helper.ViewTipHelper;

final class DismissListener implements DialogInterface.OnDismissListener {
    final TextView view;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ViewTipHelper tipHelper = ViewTipHelper.INSTANCE;
        View target = (View) this.view;
        tipHelper.update(target);
    }


    DismissListener(TextView view) {
        this.view = view;
    }

}
