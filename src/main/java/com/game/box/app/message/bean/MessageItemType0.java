package com.game.box.app.message.bean;

import com.core.proto.MessageItem;
import com.ll.llgame.module.message.model.InteractionMessageData;

/** A notice (type 0 message), shown as a notification row (view type 1). */
public class MessageItemType0 extends InteractionMessageData {
    public MessageItemType0(MessageItem message) {
        super(message, 1);
    }
}
