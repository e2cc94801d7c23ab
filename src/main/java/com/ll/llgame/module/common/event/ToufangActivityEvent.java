package com.ll.llgame.module.common.event;

/** Shows the promotion page at url (its name) over the game detail page. */
public class ToufangActivityEvent {
    public String url = "";
    public String name = "";
}
