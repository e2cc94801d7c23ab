package com.ll.llgame.module.chat.model;

/** A group chat of the share list was picked. */
public interface OnItemClickListener {
    void onItemClick(GroupChatInfo params);
}
