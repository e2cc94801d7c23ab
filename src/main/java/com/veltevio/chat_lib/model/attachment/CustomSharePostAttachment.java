package com.veltevio.chat_lib.model.attachment;

/** A community post shared to the group. */
public class CustomSharePostAttachment extends CustomAttachment {
    public static final int TYPE = 10;

    public int type;
    public String label = "";
    public String content = "";
    public String longContent = "";
    public String previewImage = "";
    public String imageUrl = "";
    public String gameIcon = "";
    public String gameName = "";
    public int replyCount;
    public String extraMsg = "";
    public String jumpUrl = "";
    public String link = "";
    public String url = "";
    public String valuePostTitle = "";
    public String sourceName = "";
    public long postId;
    public String title = "";
    public String authorName = "";
    public long postTime;
    public String icon = "";
    public String categoryName = "";
    /** The words the sharer added. */
    public String extMessage = "";

    @Override
    public int getAttachmentType() {
        return TYPE;
    }
}
