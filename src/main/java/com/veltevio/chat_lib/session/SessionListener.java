package com.veltevio.chat_lib.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.model.MessageHolder;

/** What the message list and the input panel tell the chat page. */
public interface SessionListener {
    /** A message of the list was picked (to reply to it). */
    void onMessageAdded(IMMessage message);

    /** The list started scrolling: the input area folds. */
    void onInputCollapsed();

    /** The input panel sends this text; true when it was taken. */
    boolean onSendText(String text);

    /** The sender of this message is to be @-mentioned. */
    void onAtMessage(IMMessage message);

    /** A message that failed is to be sent again. */
    void onMessageResend(MessageHolder message);

    /** A kouling red package message came in. */
    void onKouLingMessage(IMMessage message);
}
