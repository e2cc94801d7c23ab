package com.game.box.app.message.bean;

import com.core.proto.MessageItem;
import com.ll.llgame.module.message.model.InteractionMessageData;

/** An interaction (type 3 message: reply or like), shown as an interaction row (view type 6). */
public class MessageItemType3 extends InteractionMessageData {
    public MessageItemType3(MessageItem message) {
        super(message, 6);
    }
}
