/*
 * Shows a plain text message. bindContentView sends taps on the text body to onItemClick and long
 * presses to the shared longClickListener. bindHolder sets the text after the base binding. With a
 * user bubble it applies the bubble's font color and formats the text with MessageTextFormatter at
 * 0.6f. Otherwise it passes the view and message to MessageTextFormatter.setMessageText.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.graphics.Color
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderGameSdkMsgTextBinding
import com.veltevio.chat_lib.api.NimUIKit
import com.veltevio.chat_lib.helper.MessageTextFormatter
class SdkMsgViewHolderText(adapter: BaseMultiItemFetchLoadAdapter<*, *>?) :
    MsgViewHolderBase(adapter!!) {
    private var subBinding: HolderGameSdkMsgTextBinding? = null

    override fun getContentResId(): Int = R.layout.holder_game_sdk_msg_text

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkMsgTextBinding.bind(subView)
    }

    override fun bindContentView() {
        // If the sub-view has not been bound yet, no listeners are attached.
        if (subBinding == null) return
        subBinding!!.nimMessageItemTextBody.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onItemClick()
            }
        })
        subBinding!!.nimMessageItemTextBody.setOnLongClickListener(longClickListener)
    }

    /**
     * super.bindHolder runs first and the text is set afterward. subBinding is force-unwrapped
     * here, so bindSubView must already have run.
     */
    override fun bindHolder(holder: BaseViewHolder) {
        super.bindHolder(holder)
        if (hasUserBubble()) {
            subBinding!!.nimMessageItemTextBody.setTextColor(Color.parseColor(getUserBubbleFontColor()))
            val finalStr = MessageTextFormatter.getMessageText(message)
            subBinding!!.nimMessageItemTextBody.text =
                MessageTextFormatter.formatText(
                    subBinding!!.root.context,
                    finalStr, 0.6f, 0
                )
        } else {
            MessageTextFormatter.setMessageText(NimUIKit.getContext(), subBinding!!.nimMessageItemTextBody, message, 0)
        }
    }
}
