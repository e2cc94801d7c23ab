package com.ll.llgame.module.main.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.module.main.contract.LeaderBoardContract;

import app.discover.leaderboard.LeaderboardLoader;

/**
 * Loads the pages of one leaderboard (the board's ranked games, as SoftHeaderItem rows numbered from
 * 1) for a LeaderBoardListFragment.
 */
public class LeaderBoardListPresenter implements LeaderBoardContract.Presenter {

    private final LeaderboardLoader loader = new LeaderboardLoader(null);
    private LeaderBoardContract.View view;

    public LeaderBoardListPresenter(long boardId) {
        loader.setBoardId(boardId);
    }

    @Override
    public void attachView(LeaderBoardContract.View view) {
        this.view = view;
    }

    @Override
    public void requestData(int start, int count, ListCallback<ListItemBase> callback) {
        // the current board (timestamp 0)
        loader.loadLeaderboard(0L, start, count, callback);
    }

    @Override
    public void release() {
        view = null;
    }
}
