package com.veltevio.chat_lib.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;

/** A row of the group chat list that shows its layout as inflated. */
public class GroupChatListBlockItemHolder extends BaseViewHolder<ListItemBase> {
    public GroupChatListBlockItemHolder(View view) {
        super(view);
    }
}
