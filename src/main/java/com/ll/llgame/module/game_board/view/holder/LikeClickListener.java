/*
 * Reports event 3106 when a game-board comment is liked and ignores changes to the like state.
 */
package com.ll.llgame.module.game_board.view.holder;

import app.analytics.Analytics;
import com.ll.llgame.module.common.view.widget.LikeButton;

public final class LikeClickListener implements LikeButton.LikeButtonListener {

    /**
     * Package-private, so only classes in this package, such as GameBoardDetailHolder, can create
     * it.
     */
    LikeClickListener() {
    }

    @Override
    public void onLikeClick() {
        Analytics.getInstance().getReporter().report(3106);
    }

    @Override
    public void onLikeChanged(long postId, int state) {
    }
}
