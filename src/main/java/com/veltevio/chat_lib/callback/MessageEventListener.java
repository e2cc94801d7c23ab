package com.veltevio.chat_lib.callback;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.model.ChatMessageItem;
import com.veltevio.chat_lib.model.MessageHolder;

/** The steps of one send (or resend) of a message. */
public interface MessageEventListener {
    void onSending(IMMessage message);

    void onSendSuccess(ChatMessageItem message);

    void onSendFailed(IMMessage message, int errorCode, int exception);

    void onResend(MessageHolder message, int index);
}
