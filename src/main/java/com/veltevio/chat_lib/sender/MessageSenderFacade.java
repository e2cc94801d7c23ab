package com.veltevio.chat_lib.sender;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.callback.MessageEventListener;
import com.veltevio.chat_lib.model.ChatMessageItem;
import com.veltevio.chat_lib.model.MessageHolder;

/**
 * Sends the messages of a group chat through the messaging service and reports each step
 * (sending, taken, failed) to the page's listener.
 */
public final class MessageSenderFacade {
    public static final MessageSenderFacade instance = new MessageSenderFacade();

    private MessageSenderFacade() {
    }

    public void sendText(long groupId, String sessionId, String text, MessageEventListener listener) {
        send(MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.Team, text), false, listener);
    }

    /** Sends a message carrying a custom attachment (picture, share, ...). */
    public void sendAttachment(long groupId, String sessionId, MsgAttachment attachment, MessageEventListener listener) {
        send(MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team, attachment), false, listener);
    }

    public void resendMessage(long groupId, MessageHolder message, MessageEventListener listener) {
        if (listener != null) {
            listener.onResend(message, 0);
        }
        send(message.imMessage, true, listener);
    }

    private void send(final IMMessage message, boolean resend, final MessageEventListener listener) {
        message.setStatus(MsgStatusEnum.sending);
        if (listener != null) {
            listener.onSending(message);
        }
        NIMClient.getService(MsgService.class).sendMessage(message, resend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (listener != null) {
                    listener.onSendSuccess(new ChatMessageItem(message, 0));
                }
            }

            @Override
            public void onFailed(int code) {
                message.setStatus(MsgStatusEnum.fail);
                if (listener != null) {
                    listener.onSendFailed(message, code, 0);
                }
            }

            @Override
            public void onException(Throwable exception) {
                message.setStatus(MsgStatusEnum.fail);
                if (listener != null) {
                    listener.onSendFailed(message, -1, 0);
                }
            }
        });
    }
}
