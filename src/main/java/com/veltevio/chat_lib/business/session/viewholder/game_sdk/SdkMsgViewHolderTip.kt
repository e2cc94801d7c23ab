/*
 * Shows a centered tip message. The text comes from the message's own content, else from the
 * String "content" entry of its remote extension, else a fixed fallback. The text is only written
 * once bindSubView has stored the binding, so an unbound holder shows nothing.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkTipBinding

class SdkMsgViewHolderTip(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    private var subBinding: HolderGameSdkTipBinding? = null

    override fun bindContentView() {
        var tip = "未知通知提醒"
        if (TextUtils.isEmpty(message.content)) { //没文本时，直接读附加字段提示
            if (message.remoteExtension != null && !message.remoteExtension.isEmpty()) {
                // A missing or non-String "content" value keeps the fallback, because of the safe
                // cast and elvis.
                tip = message.remoteExtension["content"] as? String ?: tip
            }
        } else { //有正规的文本内容,优先用它
            tip = message.content
        }
        subBinding?.contentText?.let {
            it.text = tip
        }
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_tip
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkTipBinding.bind(subView)
    }

    override fun isMiddleItem(): Boolean {
        return true
    }

}
