package com.veltevio.chat_lib.model.attachment;

/** Kept on this device only: the line telling that a kouling red package was claimed. */
public class CustomLocalKouLingRecordAttachment extends CustomAttachment {
    public static final int TYPE = 11;

    public String recordText = "";

    @Override
    public int getAttachmentType() {
        return TYPE;
    }

    public String getRecordText() {
        return recordText;
    }
}
