package com.ll.llgame.module.message.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.core.proto.MessageItem;

/** One row of a message list: the message and the view type that shows it. */
public class InteractionMessageData extends ListItemBase {
    private MessageItem message;
    private final int itemType;

    public InteractionMessageData(MessageItem message, int itemType) {
        this.message = message;
        this.itemType = itemType;
    }

    public MessageItem getMessage() {
        return message;
    }

    public void setMessage(MessageItem message) {
        this.message = message;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
