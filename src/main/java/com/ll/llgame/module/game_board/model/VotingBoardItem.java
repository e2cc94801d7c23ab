package com.ll.llgame.module.game_board.model;

import app.model.SoftData;

/** One game of a board still open for voting, shown in VotingGameBoardBottomLayout. */
public class VotingBoardItem {
    private SoftData softData;

    public VotingBoardItem(SoftData softData) {
        this.softData = softData;
    }

    public SoftData getSoftData() {
        return softData;
    }
}
