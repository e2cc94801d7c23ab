package com.veltevio.chat_lib.model.attachment;

/** The notice of a red package to come: a text template (month, day, time) and the time (ms). */
public class CustomRedPackageNoticeAttachment extends CustomAttachment {
    public static final int TYPE = 8;

    public String content = "";
    public long time;

    @Override
    public int getAttachmentType() {
        return TYPE;
    }
}
