package com.ll.llgame.module.common.event;

/** Shows the open-server reminder sheet of the game with this id on its detail page. */
public class ShowOpenServerRemindMeEvent {
    public int appId;
}
