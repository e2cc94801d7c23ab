/*
 * Displays a notification message as a middle item. bindContentView builds the display text from
 * the message and its session id, then hands it to the formatter on the bound label and enables
 * link taps. bindSubView has to run first; otherwise the text is skipped without an error.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.text.method.LinkMovementMethod
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderChatMessageNotificationBinding
import com.veltevio.chat_lib.helper.MessageTextFormatter
import com.veltevio.chat_lib.helper.NotificationTextBuilder
/**
 * 通知消息 ViewHolder
 */
class MsgViewHolderNotification(

    adapter: BaseMultiItemFetchLoadAdapter<*, *>
) : MsgViewHolderBase(adapter) {

    private var subBinding: HolderChatMessageNotificationBinding? = null

    private fun handleTextNotification(text: String) {
        if (subBinding != null) {
            MessageTextFormatter.showNotificationText(
                binding.root.context,
                subBinding!!.messageItemNotificationLabel,
                text,
                0
            )
            // LinkMovementMethod lets clickable spans in the formatted text respond to taps.
            subBinding!!.messageItemNotificationLabel.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun bindContentView() {
        val text = NotificationTextBuilder.getDisplayText(message, message.sessionId)
        handleTextNotification(text)
    }

    override fun bindSubView(subView: View) {

        subBinding = HolderChatMessageNotificationBinding.bind(subView)
    }

    override fun getContentResId() = R.layout.holder_chat_message_notification

    override fun isMiddleItem() = true
}
