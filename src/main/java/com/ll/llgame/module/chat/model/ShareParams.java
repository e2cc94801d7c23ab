package com.ll.llgame.module.chat.model;

/** What the share popup shares (a PostShareInfo or an ActionData) and to which group. */
public class ShareParams {
    public final GroupChatInfo groupInfo;
    public final Object shareParam;

    public ShareParams(GroupChatInfo groupInfo, Object shareParam) {
        this.groupInfo = groupInfo;
        this.shareParam = shareParam;
    }
}
