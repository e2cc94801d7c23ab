package com.veltevio.chat_lib.model.attachment;

import com.veltevio.chat_lib.model.RedPackageInfoModel;

/** A red package a player sent to the group, with the sender's name and wish text. */
public class CustomUserRedPackageAttachment extends CustomAttachment implements RedPackageAttachable {
    public static final int TYPE = 6;

    public int redPackageId;
    /** What one opening gets, in hundredths. */
    public long amount;
    /** Thank-you lines offered after opening, one per line. */
    public String replies = "";
    public String userId = "";
    public String userName = "";
    public String desc = "";
    public transient long groupId;
    public transient long gameId;
    public transient String groupName = "";
    /** The message this red package came in (see RedPackageManager.sign). */
    public transient String sign = "";
    public transient RedPackageInfoModel redPackageInfo;

    @Override
    public int getAttachmentType() {
        return TYPE;
    }

    @Override
    public int getRedPackageId() {
        return redPackageId;
    }

    @Override
    public RedPackageInfoModel getRedPackageInfo() {
        return redPackageInfo;
    }

    @Override
    public void setRedPackageInfo(RedPackageInfoModel info) {
        this.redPackageInfo = info;
    }
}
