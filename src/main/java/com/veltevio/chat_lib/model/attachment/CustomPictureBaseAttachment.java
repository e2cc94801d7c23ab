package com.veltevio.chat_lib.model.attachment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;

/** A payload that may carry a picture: its address, its file on this device and its size. */
public abstract class CustomPictureBaseAttachment extends CustomAttachment {
    public String url = "";
    public String localPath = "";
    public String fallbackUrl = "";
    public int width;
    public int height;

    public boolean getHasPicture() {
        return !TextUtils.isEmpty(url) || !TextUtils.isEmpty(localPath);
    }

    /** The picture from its file on this device; a grey square while only its address is known. */
    public Drawable getDrawable() {
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            Drawable drawable = Drawable.createFromPath(localPath);
            if (drawable != null) {
                return drawable;
            }
        }
        return new ColorDrawable(Color.LTGRAY);
    }
}
