package com.veltevio.chat_lib.module.main.view.panel;

import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.business.session.module.list.MsgAdapter;
import com.veltevio.chat_lib.config.MessageListConfig;
import com.veltevio.chat_lib.model.MessageHolder;
import com.veltevio.chat_lib.session.ChatAdapterConfig;

/** What a click on a row of the message list does: it is passed on to the chat page. */
public class MessageActionHandler implements MsgAdapter.MessageActionListener {
    private final ChatAdapterConfig container;
    private final MessageListConfig cache;

    public MessageActionHandler(ChatAdapterConfig container, MessageListConfig cache) {
        this.container = container;
        this.cache = cache;
    }

    @Override
    public void onMessageClick(IMMessage message) {
        container.getListener().onMessageAdded(message);
    }

    @Override
    public void onMessageResend(IMMessage message) {
        container.getListener().onMessageResend(new MessageHolder(message));
    }

    @Override
    public boolean onMessageLongClick(View view, View touchView, IMMessage message) {
        container.getListener().onMessageAdded(message);
        return true;
    }

    @Override
    public void onPortraitLongClick(IMMessage message) {
        container.getListener().onAtMessage(message);
    }
}
