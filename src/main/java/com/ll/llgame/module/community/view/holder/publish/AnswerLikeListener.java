/*
 * Like-button listener for the user's own answer rows. It logs LIKE_MY_ANSWER when tapped and
 * passes state changes to the held QaPostItem.
 */
package com.ll.llgame.module.community.view.holder.publish;

import com.ll.llgame.module.common.view.widget.LikeButton;

import app.analytics.Analytics;
import app.post.item.QaPostItem;
import app.download.code.StatusCodes;

/**
 * 回答list - 监听器
 */
public final class AnswerLikeListener implements LikeButton.LikeButtonListener {

    /**
     * The QaPostItem captured when HolderMyAnswerPost binds a row.
     */
    public final QaPostItem data;

    public AnswerLikeListener(QaPostItem data) {
        this.data = data;
    }

    @Override
    public void onLikeClick() {
        Analytics.getInstance().getTracker()
                .track(StatusCodes.LIKE_MY_ANSWER);
    }

    @Override
    public void onLikeChanged(long id, int newState) {
        // Unlike the favorite listeners, this one calls updateIfMatch on a QaPostItem, passing the
        // id and the new state.
        data.updateIfMatch(id, newState);
    }

}
