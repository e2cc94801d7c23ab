package com.ll.llgame.module.chat.model;

/** A group chat something can be shared to. */
public class GroupChatInfo {
    public long groupId;
    /** Passed to the chat page as its game id (ShareGroupChatCenterPopUp). */
    public long sessionId;
    /** Passed to the chat page as our group id (ShareGroupChatCenterPopUp). */
    public long creatorId;
    public String groupName = "";
    public String icon = "";
}
