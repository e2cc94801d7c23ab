/*
 * Confirm handler for the dialog shown after a reminder is added. The constructor flag chooses
 * where the confirm button leads.
 */
package reminder.presenter

import android.app.Dialog
import android.content.Context
import app.ad.config.ViewJumpManager
import app.analytics.Analytics
import app.dialog.DialogParams

class ReminderConfirmListener(private val hasWeChatNickName: Boolean) : DialogParams.DialogButtonListener {

    override fun onPositiveClick(dialog: Dialog, dialogContext: Context) {
        // Without a WeChat nickname it opens the gift center and sends analytics event 2170 with a
        // page parameter, and with one it opens notification page 0. Both buttons dismiss the
        // dialog.
        if (!hasWeChatNickName) {
            ViewJumpManager.openGiftCenter()
            val event: Analytics.EventBuilder = Analytics.getInstance().newEvent()
            event.addParam("page", "全部开服列表")
            event.send(2170)
        } else {
            ViewJumpManager.openNotificationPage(0)
        }
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: Dialog, dialogContext: Context) {
        dialog.dismiss()
    }
}
