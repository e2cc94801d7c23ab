package com.veltevio.chat_lib.model.attachment;

/** A kouling red package: whoever sends the kouling text to the group may open it. */
public class CustomKouLingRedPackageAttachment extends CustomAttachment {
    public static final int TYPE = 7;

    public int redPackageId;
    public String kouLing = "";

    @Override
    public int getAttachmentType() {
        return TYPE;
    }
}
