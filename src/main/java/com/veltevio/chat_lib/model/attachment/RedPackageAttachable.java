package com.veltevio.chat_lib.model.attachment;

import com.veltevio.chat_lib.model.RedPackageInfoModel;

/** A message payload that is a red package: its id and, once opened, the result. */
public interface RedPackageAttachable {
    int getRedPackageId();

    RedPackageInfoModel getRedPackageInfo();

    void setRedPackageInfo(RedPackageInfoModel info);
}
