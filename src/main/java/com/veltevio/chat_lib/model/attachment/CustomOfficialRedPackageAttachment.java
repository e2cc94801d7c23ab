package com.veltevio.chat_lib.model.attachment;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.veltevio.chat_lib.model.RedPackageInfoModel;

/**
 * An official red package sent to the group. The group, game and open state are filled on this
 * device when the message is shown; redPackageInfo is the result once opened.
 */
public class CustomOfficialRedPackageAttachment extends CustomAttachment implements RedPackageAttachable {
    public static final int TYPE = 5;

    public int redPackageId;
    /** What one opening gets, in hundredths. */
    public long amount;
    /** Thank-you lines offered after opening, one per line. */
    public String replies = "";
    public String title = "";
    public transient long groupId;
    public transient long gameId;
    public transient String groupName = "";
    public transient int openState;
    public transient SessionTypeEnum sessionType;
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
