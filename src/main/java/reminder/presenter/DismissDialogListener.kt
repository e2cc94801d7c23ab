/*
 * Dialog button listener whose positive button dismisses the dialog and whose negative button does
 * nothing.
 */
package reminder.presenter

import android.app.Dialog
import android.content.Context
import app.dialog.DialogParams

class DismissDialogListener : DialogParams.DialogButtonListener {
    override fun onPositiveClick(dialog: Dialog, context: Context) {
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: Dialog, context: Context) {}
}
