/*
 * Declares a fallback chat message holder that shows a fixed unknown-message layout on the
 * standard left and right bubble backgrounds without binding any message data to it.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/**
 * The nullable adapter is asserted non-null before it reaches the base constructor, so passing
 * null throws a NullPointerException.
 */
class MsgViewHolderUnknown(adapter: BaseMultiItemFetchLoadAdapter<*, *>?) : MsgViewHolderBase(adapter!!) {

    override fun leftBackground(): Int = R.drawable.bg_chat_text_left_message

    override fun rightBackground(): Int = R.drawable.bg_share_message_right

    override fun getContentResId(): Int = R.layout.nim_message_item_unknown

    /**
     * Both binding hooks are empty, so the inflated layout is shown unchanged for every message.
     */
    override fun bindContentView(){}

    override fun bindSubView(subView: View) {}
}
