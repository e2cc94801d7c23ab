/*
 * Shows a message with a picture and formatted text, and opens the picture full-size on tap.
 * bindContentView draws the attachment's drawable into rcPictureContainer, or sets that container
 * to GONE when no attachment of this type has been bound. bindHolder runs the base binding and
 * then fills the text: inside a user bubble with the bubble's font colour and
 * MessageTextFormatter.formatText, otherwise through MessageTextFormatter.setMessageText. The tap
 * path picks the url or, when it is empty, the local path, as the picture holder does.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderChatMessagePictureTextBinding
import com.veltevio.chat_lib.module.choose_pic.view.CheckBigImagePopUp
import com.veltevio.chat_lib.api.NimUIKit
import com.veltevio.chat_lib.helper.MessageTextFormatter
import com.veltevio.chat_lib.model.attachment.CustomPictureTextAttachment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 图文消息
 */
class MsgViewHolderPictureText(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    private var subBinding: HolderChatMessagePictureTextBinding? = null
    /**
     * Keeps the last bound picture-text attachment; it is not cleared for messages of another
     * attachment type.
     */
    private var pictureTextAttachment: CustomPictureTextAttachment? = null

    override fun bindContentView() {
        val imMessageAttachment = message.attachment
        if (imMessageAttachment is CustomPictureTextAttachment) {
            pictureTextAttachment = imMessageAttachment
        }
        if (pictureTextAttachment != null) {
            subBinding?.rcPictureContainer?.showDrawable(
                pictureTextAttachment!!.drawable,
                pictureTextAttachment!!.width,
                pictureTextAttachment!!.height
            )
        } else {
            // Unlike the other branch this uses !!, so subBinding must already be set by
            // bindSubView or this throws.
            subBinding!!.rcPictureContainer.visibility = View.GONE
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderChatMessagePictureTextBinding.bind(subView)
    }

    override fun bindHolder(holder: BaseViewHolder) {
        // The base binding runs first, then the text view is filled according to hasUserBubble.
        super.bindHolder(holder)
        if (hasUserBubble()) {
            // Color.parseColor throws IllegalArgumentException if the bubble font colour string is
            // not a valid colour.
            subBinding?.tvText?.setTextColor(Color.parseColor(getUserBubbleFontColor()))
            // The raw text is read from the message and then passed to formatText with the root
            // view's context.
            val text: String = MessageTextFormatter.getMessageText(message)
            subBinding!!.tvText.text =
                MessageTextFormatter.formatText(subBinding!!.root.context, text, 0.6f, 0)
        } else {
            // Without a user bubble, formatting and assignment are left to setMessageText, using
            // the application context from NimUIKit.
            MessageTextFormatter.setMessageText(NimUIKit.getContext(), subBinding!!.tvText, message, 0)
        }
    }

    override fun getContentResId(): Int {
        return R.layout.holder_chat_message_picture_text
    }

    override fun onItemClick() {
        if (pictureTextAttachment==null)return
        // Remote url first; the local path is appended only when the url is empty, so just one of
        // the two is used.
        val url = StringBuilder(pictureTextAttachment!!.url)
        if (TextUtils.isEmpty(url.toString())) {
            url.append(pictureTextAttachment!!.localPath)
        }
        XPopup.Builder(binding.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnBackPressed(true)
            .asCustom(CheckBigImagePopUp(msgAdapter.config.activity, url.toString()))
            .show()
    }
}
