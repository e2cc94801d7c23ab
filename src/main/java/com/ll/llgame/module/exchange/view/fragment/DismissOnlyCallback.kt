package com.ll.llgame.module.exchange.view.fragment

import android.app.Dialog
import android.content.Context
import com.ll.llgame.widget.dialog.CommonDialogBuilder

/**
 * The negative button does nothing. It is used with dialogs that set only a positive button, as in
 * onLoadFailed.
 */
class DismissOnlyCallback : CommonDialogBuilder.DialogButtonListener {
    override fun onPositive(dialog: Dialog, context: Context) {
        dialog.dismiss()
    }

    override fun onNegative(dialog: Dialog, context: Context) {

    }
}
