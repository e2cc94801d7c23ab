package com.ll.llgame.module.chat.model;

/** A community post to share to a group chat. */
public class PostShareInfo {
    public long postId;
    public String label = "";
    public String title = "";
    public String content = "";
    public String imageUrl = "";
    public String authorName = "";
    public long postTime;
    public String gameName = "";
    public String icon = "";
    public String categoryName = "";
}
