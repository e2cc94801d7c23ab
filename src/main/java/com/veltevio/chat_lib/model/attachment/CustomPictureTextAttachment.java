package com.veltevio.chat_lib.model.attachment;

/** A message of text with a picture (the text is the message content). */
public class CustomPictureTextAttachment extends CustomPictureBaseAttachment {
    public static final int TYPE = 2;

    @Override
    public int getAttachmentType() {
        return TYPE;
    }
}
