package com.veltevio.chat_lib.module.main.view.panel;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.config.MessageListConfig;
import com.veltevio.chat_lib.session.ChatAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the incoming messages of the open session (messages of other sessions, and messages the
 * list already holds, such as our own sends, are left out) and adds them to the list.
 */
public class ReceiveObserver implements Observer<List<IMMessage>> {
    private final ChatAdapterConfig container;
    private final MessageListConfig cache;

    public ReceiveObserver(ChatAdapterConfig container, MessageListConfig cache) {
        this.container = container;
        this.cache = cache;
    }

    @Override
    public void onEvent(List<IMMessage> messages) {
        List<IMMessage> added = new ArrayList<>();
        for (IMMessage message : messages) {
            if (container.getSessionId() != null && container.getSessionId().equals(message.getSessionId())
                    && !cache.contains(message)) {
                added.add(message);
            }
        }
        if (!added.isEmpty()) {
            cache.onAdded(added);
        }
    }
}
