/*
 * Dialog button listener whose positive click just closes the dialog.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.app.Dialog
import android.content.Context
import app.dialog.DialogParams

class DismissOnlyCallback : DialogParams.DialogButtonListener {
    override fun onPositiveClick(dialog: Dialog, context: Context) {
        dialog.dismiss()
    }

    /**
     * Empty body: a negative click leaves the dialog showing.
     */
    override fun onNegativeClick(dialog: Dialog, context: Context) {

    }
}
