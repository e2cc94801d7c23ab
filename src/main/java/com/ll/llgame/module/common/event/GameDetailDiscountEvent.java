package com.ll.llgame.module.common.event;

/** Shows the discount sheet of the game with this id on its detail page. */
public class GameDetailDiscountEvent {
    public int appId;
}
