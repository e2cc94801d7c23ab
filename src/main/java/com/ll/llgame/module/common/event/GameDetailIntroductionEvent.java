package com.ll.llgame.module.common.event;

/** Shows the introduction sheet of the game with this id on its detail page. */
public class GameDetailIntroductionEvent {
    public int appId;
}
