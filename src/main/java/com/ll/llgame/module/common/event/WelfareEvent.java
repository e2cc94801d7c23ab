package com.ll.llgame.module.common.event;

import app.model.WelfareList;

/** The welfare row of a game detail page was tapped: the game's welfare cards. */
public class WelfareEvent {
    public WelfareList welfareList;
}
