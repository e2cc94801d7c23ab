/*
 * Fallback holder for messages with no dedicated view. It inflates the unknown-message layout,
 * binds nothing per message, and only supplies its own left and right background drawables.
 */
package com.veltevio.chat_lib.business.session.viewholder;

import android.view.View;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 未知消息类型
 */
public final class MsgViewHolderUnknown extends MsgViewHolderBase {

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_unknown;
    }

    @Override
    public void bindContentView() {

    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_share_account_message_right;
    }

    @Override
    protected int leftBackground() {
        return R.drawable.bg_chat_text_left_message;
    }

    @Override
    public void bindSubView(View subView) {

    }
}
