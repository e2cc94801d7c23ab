package com.veltevio.chat_lib.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A message the server took: the message, and the activity (popup) id the server attached, 0 for none. */
public class ChatMessageItem {
    public final IMMessage imMessage;
    public final int activeId;

    public ChatMessageItem(IMMessage imMessage, int activeId) {
        this.imMessage = imMessage;
        this.activeId = activeId;
    }
}
