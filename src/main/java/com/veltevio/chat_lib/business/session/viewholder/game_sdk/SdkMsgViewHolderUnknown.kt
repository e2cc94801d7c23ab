/*
 * Shows messages of unrecognized type using a fixed layout and binds no message data; it only
 * chooses the bubble drawable for each side.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/**
 * The nullable adapter is forced non-null, so constructing with null throws a
 * NullPointerException.
 */
class SdkMsgViewHolderUnknown(adapter: BaseMultiItemFetchLoadAdapter<*, *>?) : MsgViewHolderBase(adapter!!){


    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_msg_unknow
    }

    override fun bindContentView() {

    }

    override fun bindSubView(subView: View) {

    }

    override fun leftBackground(): Int {
        return R.drawable.bg_chat_text_left_message
    }

    override fun rightBackground(): Int {
        return R.drawable.bg_share_message_right
    }

}
