// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk.msg.attachment;

/** The payload of a team notification message (member joined, left, ...). */
public class NotificationAttachment implements MsgAttachment {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    }
}
