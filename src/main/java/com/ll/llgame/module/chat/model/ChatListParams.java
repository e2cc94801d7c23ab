package com.ll.llgame.module.chat.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.List;

/** The group chats the share list offers. */
public class ChatListParams {
    public List<ListItemBase> items;
}
