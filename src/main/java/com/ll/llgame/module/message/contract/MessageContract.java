package com.ll.llgame.module.message.contract;

import com.chad.library.adapter.base.ListCallback;

/** What a message list asks of its presenter. */
public interface MessageContract {
    /** Loads count messages from start into the list's callback. */
    void loadMessages(int start, int count, ListCallback<?> callback);

    /** Sends the request for one message; refresh: update the unread counter after it. */
    void deleteMessage(long id, boolean refresh);

    /** Marks every message of the type read. */
    void markAsRead(int type);
}
