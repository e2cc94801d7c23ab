package com.veltevio.chat_lib.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import proto.ProtoMessage;

/** A chat message: the messaging service's message and, when the server sent one, our group message. */
public class MessageHolder {
    public ProtoMessage groupMessage;
    public IMMessage imMessage;

    public MessageHolder() {
    }

    public MessageHolder(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
