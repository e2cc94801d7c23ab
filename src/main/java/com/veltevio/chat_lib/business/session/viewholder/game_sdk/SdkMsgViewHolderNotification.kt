/*
 * Shows a notification message as a middle item. bindContentView builds display text from the
 * message and its session id and passes it to handleTextNotification. That method renders the text
 * into the label only once bindSubView has created the binding.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.text.method.LinkMovementMethod
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkNotificationBinding
import com.veltevio.chat_lib.helper.MessageTextFormatter
import com.veltevio.chat_lib.helper.NotificationTextBuilder
class SdkMsgViewHolderNotification(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    private var subBinding: HolderGameSdkNotificationBinding? = null

    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun bindContentView() {
        val text: String = NotificationTextBuilder.getDisplayText(message, message.sessionId)
        handleTextNotification(text)
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkNotificationBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_notification
    }

    /**
     * Does nothing while subBinding is still null. LinkMovementMethod is set so that clickable
     * spans in the formatted text respond to taps; without it, links would display but not react.
     */
    private fun handleTextNotification(text: String) {
        subBinding?.let {
            MessageTextFormatter.showNotificationText(binding.root.context, it.messageItemNotificationLabel, text, 0)
            it.messageItemNotificationLabel.movementMethod = LinkMovementMethod.getInstance()

        }

    }
}
