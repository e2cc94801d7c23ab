package com.game.box.app.message.bean;

import com.core.proto.MessageItem;
import com.ll.llgame.module.message.model.InteractionMessageData;

/** A like message (type 4), shown as a like row (view type 8). */
public class MessageItemType4 extends InteractionMessageData {
    public MessageItemType4(MessageItem message) {
        super(message, 8);
    }
}
