package com.veltevio.chat_lib.model.attachment;

/** A game account for sale shared to the group. */
public class ShareAccountAttachment extends CustomAttachment {
    public static final int TYPE = 9;

    public String title = "";
    public String gameName = "";
    public String imageUrl = "";
    public String description = "";
    /** Amounts in hundredths. */
    public double consumeAmount;
    public double price;
    /** 101 iOS, 102 Android. */
    public int platform;
    public long accountId;
    public int type;
    public String icon = "";
    public String accountName = "";
    public double resumeDesc;
    /** The words the sharer added. */
    public String extMessage = "";

    @Override
    public int getAttachmentType() {
        return TYPE;
    }
}
