package com.veltevio.chat_lib.model.attachment;

/** A picture message. */
public class CustomPictureAttachment extends CustomPictureBaseAttachment {
    public static final int TYPE = 1;

    @Override
    public int getAttachmentType() {
        return TYPE;
    }
}
