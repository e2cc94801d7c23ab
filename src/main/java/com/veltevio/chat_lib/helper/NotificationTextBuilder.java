package com.veltevio.chat_lib.helper;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** The line shown for a team notification message (member joined, left, ...). */
public final class NotificationTextBuilder {
    private NotificationTextBuilder() {
    }

    public static String getDisplayText(IMMessage message, String sessionId) {
        if (message.getAttachment() instanceof NotificationAttachment) {
            return ((NotificationAttachment) message.getAttachment()).getText();
        }
        return message.getContent() == null ? "" : message.getContent();
    }
}
