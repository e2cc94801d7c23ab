package com.ll.llgame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.dialog.DialogParams;

/**
 * The settings of a common dialog (app.dialog.DialogParams) set one by one; DialogShower shows it.
 */
public class DialogBuilder extends DialogParams {

    /** What the two buttons do; each gets the dialog to dismiss. */
    public interface DialogButtonListener {
        void onPositive(Dialog dialog, Context context);

        void onNegative(Dialog dialog, Context context);
    }

    public DialogBuilder() {
        showTitle = true;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        this.showTitle = title != null && !title.isEmpty();
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.content = message;
        return this;
    }

    /** Asked for a centred message: the common dialog (DialogUtils.buildDialog) lays its message out itself. */
    public DialogBuilder setCenterMessage(boolean center) {
        return this;
    }

    public DialogBuilder setPositiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public DialogBuilder setNegativeText(String text) {
        this.negativeText = text;
        this.hideNegativeButton = text == null;
        return this;
    }

    /** A view shown under the message. */
    public DialogBuilder setContentView(View view) {
        setBottomView(view);
        return this;
    }

    public DialogBuilder setButtonListener(final DialogButtonListener listener) {
        this.buttonListener = listener == null ? null : new DialogParams.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                listener.onPositive(dialog, context);
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                listener.onNegative(dialog, context);
            }
        };
        return this;
    }
}
