package com.veltevio.chat_lib.bean;

/** One announcement (or rule) of a group. */
public class AnnounceItem {
    public String content = "";

    public AnnounceItem(String content) {
        this.content = content;
    }
}
