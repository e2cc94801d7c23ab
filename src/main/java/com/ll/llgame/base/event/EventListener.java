package com.ll.llgame.base.event;

/** A page that EventBus tells about app-wide notices (an action) and page messages. */
public interface EventListener {
    void onNotify(String action);

    void onMessage(String page, String action);
}
