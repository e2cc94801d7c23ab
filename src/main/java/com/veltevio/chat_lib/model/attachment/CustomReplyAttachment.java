package com.veltevio.chat_lib.model.attachment;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A reply: its text (and picture), and the message it answers with that message's sender. */
public class CustomReplyAttachment extends CustomPictureBaseAttachment {
    public static final int TYPE = 3;

    public String account = "";
    public String replyContent = "";
    public transient IMMessage repliedMessage;

    @Override
    public int getAttachmentType() {
        return TYPE;
    }
}
