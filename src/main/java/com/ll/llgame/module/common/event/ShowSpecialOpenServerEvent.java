package com.ll.llgame.module.common.event;

/** Shows the special (dynamic) open-server info of the game with this id on its detail page. */
public class ShowSpecialOpenServerEvent {
    public int appId;
    public String serverInfo = "";
}
