package com.veltevio.chat_lib.model.attachment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;

/**
 * A question to the group (text in the message content, maybe a picture). Once sent, the answer
 * (askId, joinType) is reported when report is set.
 */
public class CustomAskAttachment extends CustomAttachment implements AskAttachmentInfo {
    public static final int TYPE = 4;

    public long askId;
    public int joinType;
    public boolean report;
    public String picUrl = "";
    public String picPath = "";
    public int picWidth;
    public int picHeight;

    @Override
    public int getAttachmentType() {
        return TYPE;
    }

    public boolean needReport() {
        return report;
    }

    public boolean isPicMode() {
        return !TextUtils.isEmpty(picUrl) || !TextUtils.isEmpty(picPath);
    }

    public String getPicUrl() {
        return picUrl;
    }

    /** The picture's file on this device, used when it has no address. */
    public String getFallbackPicUrl() {
        return picPath;
    }

    public Drawable getPicDrawable() {
        if (!TextUtils.isEmpty(picPath) && new File(picPath).exists()) {
            Drawable drawable = Drawable.createFromPath(picPath);
            if (drawable != null) {
                return drawable;
            }
        }
        return new ColorDrawable(Color.LTGRAY);
    }

    @Override
    public boolean hasPicture() {
        return isPicMode();
    }

    @Override
    public Drawable getPictureDrawable() {
        return getPicDrawable();
    }

    @Override
    public int getPictureWidth() {
        return picWidth;
    }

    @Override
    public int getPictureHeight() {
        return picHeight;
    }

    @Override
    public String getPictureUrl() {
        return picUrl;
    }

    @Override
    public String getPicturePath() {
        return picPath;
    }
}
