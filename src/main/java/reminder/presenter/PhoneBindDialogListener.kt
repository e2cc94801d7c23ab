/*
 * Button listener for the bind-phone prompt. Confirming starts phone binding through
 * AccountManager with the application context, and either button dismisses the dialog.
 */
package reminder.presenter

import android.app.Dialog
import android.content.Context
import app.common.AppUtils
import app.dialog.DialogParams
import app.page.listener.AccountManager

class PhoneBindDialogListener : DialogParams.DialogButtonListener {
    override fun onPositiveClick(dialog: Dialog, context: Context) {
        AccountManager.getInstance().bindPhone(AppUtils.getContext(), null)
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: Dialog, context: Context) {
        dialog.dismiss()
    }
}
