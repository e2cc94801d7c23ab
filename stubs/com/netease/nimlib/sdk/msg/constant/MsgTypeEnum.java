// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, video, location, file, avchat, notification, tip, robot, custom
}
