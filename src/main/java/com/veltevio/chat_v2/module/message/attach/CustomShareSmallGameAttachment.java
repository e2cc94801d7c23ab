package com.veltevio.chat_v2.module.message.attach;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.veltevio.chat_lib.model.attachment.CustomAttachment;

/** A shared small game: its picture (shown small in the chat, big on a tap). */
public class CustomShareSmallGameAttachment extends CustomAttachment {
    public static final int TYPE = 12;

    public String image = "";
    public String bigImage = "";
    public int imageWidth;
    public int imageHeight;

    @Override
    public int getAttachmentType() {
        return TYPE;
    }

    /** Shown until the picture is loaded. */
    public Drawable getDrawable() {
        return new ColorDrawable(Color.LTGRAY);
    }
}
