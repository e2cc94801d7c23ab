/*
 * Renders a chat message carrying a CustomAskAttachment as text with an optional picture, and
 * opens a large-image popup when tapped. bindSubView must run first, because every later step
 * reads subBinding and several use it with !!. bindContentView stores the attachment, then sets
 * the text, the picture visibility and the text's bottom margin. bindHolder then sets the text
 * again, recoloured and reformatted when a user bubble is present. onItemClick uses the stored
 * attachment, so a tap does nothing until bindContentView has found one.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderChatMessagePictureTextBinding
import com.veltevio.chat_lib.module.choose_pic.view.CheckBigImagePopUp
import app.common.ScreenUtils
import com.veltevio.chat_lib.api.NimUIKit
import com.veltevio.chat_lib.helper.MessageTextFormatter
import com.veltevio.chat_lib.model.attachment.CustomAskAttachment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 自定义图文问询消息
 */
class MsgViewHolderAsk(

    adapter: BaseMultiItemFetchLoadAdapter<*, *>
) : MsgViewHolderBase(adapter) {

    private var askAttachment: CustomAskAttachment? = null

    /**
     * Null until bindSubView binds the content view; the !! uses below throw if it has not.
     */
    private var subBinding: HolderChatMessagePictureTextBinding? = null

    override fun bindContentView() {

        (message.attachment as? CustomAskAttachment)?.let {
            askAttachment = it
        }

        askAttachment?.let {
            subBinding?.tvText?.isVisible = true
            MessageTextFormatter.setMessageText(
                NimUIKit.getContext(),
                subBinding!!.tvText,
                message,
                0
            )
            // The cast assumes tvText sits in a LinearLayout, and it throws ClassCastException
            // otherwise; the margin is changed on the existing params object.
            val params = subBinding!!.tvText.layoutParams as LinearLayout.LayoutParams
            // In picture mode, the drawable is shown at the attachment's width and height, and an
            // 8dp gap, converted to pixels for this context, separates it from the text.
            if (it.isPicMode) {
                subBinding?.rcPictureContainer?.showDrawable(
                    it.picDrawable,
                    it.picWidth,
                    it.picHeight
                )
                params.bottomMargin = ScreenUtils.dipToPxInt(subBinding!!.root.context, 8f)
            } else {
                subBinding!!.rcPictureContainer.isGone = true
                params.bottomMargin = 0
            }
        } ?: kotlin.run {
            subBinding?.tvText?.isGone = true
            subBinding!!.rcPictureContainer.isGone = true
        }
    }

    override fun bindHolder(holder: BaseViewHolder) {
        super.bindHolder(holder)
        if (this.hasUserBubble()) {
            // Color.parseColor throws IllegalArgumentException if the bubble font colour string is
            // not a colour it can parse.
            subBinding?.tvText?.setTextColor(Color.parseColor(getUserBubbleFontColor()))
            val summary = MessageTextFormatter.getMessageText(message)
            subBinding!!.tvText.text = MessageTextFormatter.formatText(
                subBinding!!.root.context,
                summary,
                0.6f,
                0
            )
        } else {
            // Without a user bubble, the text is set the same way as in bindContentView.
            MessageTextFormatter.setMessageText(
                NimUIKit.getContext(),
                subBinding!!.tvText,
                message,
                0
            )
        }
    }

    override fun bindSubView(subView: View) {

        subBinding = HolderChatMessagePictureTextBinding.bind(subView)
    }

    override fun getContentResId() = R.layout.holder_chat_message_picture_text

    override fun getMessageContentLabel() =
        NimUIKit.getContext().resources.getString(R.string.chat_session_ask_button)

    override fun onItemClick() {

        askAttachment?.let {

            // Picks the picture URL: the primary one, or the fallback if the primary is empty; if
            // both are empty, no popup opens.
            val builder = StringBuilder(it.getPicUrl())
            if (TextUtils.isEmpty(builder.toString())) {
                builder.append(it.getFallbackPicUrl())
            }
            if (!TextUtils.isEmpty(builder.toString())) {
                // The popup closes on back press or on a touch outside it, and it is built with
                // the adapter config's activity.
                XPopup.Builder(binding.root.context)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(
                        CheckBigImagePopUp(
                            msgAdapter.config.activity,
                            builder.toString()
                        )
                    )
                    .show()
            }
        }
    }
}
