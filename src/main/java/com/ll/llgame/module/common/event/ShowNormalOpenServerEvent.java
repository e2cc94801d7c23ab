package com.ll.llgame.module.common.event;

/** Shows the open-server list of the game with this id on its detail page. */
public class ShowNormalOpenServerEvent {
    public int appId;
}
