package com.ll.llgame.module.common.event;

/** Shows the price-protection rules of the game with this id on its detail page. */
public class GameDetailPriceProtectEvent {
    public int appId;
}
