package com.ll.llgame.module.chat.model;

/** A game account for sale to share to a group chat (amounts in hundredths). */
public class ActionData {
    public long accountId;
    public String icon = "";
    public String accountName = "";
    public String gameName = "";
    public double price;
    public double resumeDesc;
}
