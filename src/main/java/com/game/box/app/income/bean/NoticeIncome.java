package com.game.box.app.income.bean;

/** The notice shown over the income page (its title and text). */
public class NoticeIncome {
    public long id;
    public String title = "";
    public String content = "";
    public String noticeData = "";
}
