package com.ll.llgame.module.common.event;

/** The user asks to join the test flight with this id. */
public class GameDetailJoinTestFlightEvent {
    public int applicationId;
}
