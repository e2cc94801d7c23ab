package com.veltevio.chat_lib.model.attachment;

import android.graphics.drawable.Drawable;

/** The picture of a question message, as the game chat reads it. */
public interface AskAttachmentInfo {
    boolean hasPicture();

    Drawable getPictureDrawable();

    int getPictureWidth();

    int getPictureHeight();

    String getPictureUrl();

    String getPicturePath();
}
