/*
 * Shows a plain text chat message. bindSubView creates the binding, and bindContentView routes
 * taps on the text body to onItemClick and long presses to the shared longClickListener.
 * bindHolder then sets the text. When the sender has a custom bubble, the text takes that bubble's
 * font color and is formatted by formatText with the values 0.6f and 0; otherwise
 * MessageTextFormatter.setMessageText styles it.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.graphics.Color
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderChatMessageTextBinding
import com.veltevio.chat_lib.api.NimUIKit
import com.veltevio.chat_lib.helper.MessageTextFormatter
class MsgViewHolderText(adapter: BaseMultiItemFetchLoadAdapter<*, *>?) :
    MsgViewHolderBase(adapter!!) {

    private var subBinding: HolderChatMessageTextBinding? = null

    override fun getContentResId(): Int {
        return R.layout.holder_chat_message_text
    }

    override fun bindContentView() {
        subBinding?.let {
            it.nimMessageItemTextBody.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onItemClick()
                }
            })

            it.nimMessageItemTextBody.setOnLongClickListener(
                longClickListener
            )
        }
    }

    /**
     * Runs the base binding first, then styles the text. subBinding must already be set, or the !!
     * below throws.
     */
    override fun bindHolder(holder: BaseViewHolder) {
        super.bindHolder(holder)
        // 根据用户气泡自定义来定字体颜色
        if (hasUserBubble()) {
            subBinding!!.run {
                // Color.parseColor throws IllegalArgumentException if the bubble font color string
                // is not a color it can parse.
                nimMessageItemTextBody.setTextColor(Color.parseColor(getUserBubbleFontColor()))
                val content = MessageTextFormatter.getMessageText(message);
                nimMessageItemTextBody.setText(
                    MessageTextFormatter.formatText(
                        root.context,
                        content, 0.6f, 0
                    )
                );
            }
        } else {
            MessageTextFormatter.setMessageText(
                NimUIKit.getContext(),
                subBinding!!.nimMessageItemTextBody,
                message,
                0
            )
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderChatMessageTextBinding.bind(subView)
    }
}
