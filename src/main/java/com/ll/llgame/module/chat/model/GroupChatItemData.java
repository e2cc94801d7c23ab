package com.ll.llgame.module.chat.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/** A row of the share list: one group chat. */
public class GroupChatItemData extends ListItemBase {
    public static final int TYPE = 20002;

    public final GroupChatInfo info;
    private OnItemClickListener onItemClickListener;

    public GroupChatItemData(GroupChatInfo info) {
        this.info = info;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
