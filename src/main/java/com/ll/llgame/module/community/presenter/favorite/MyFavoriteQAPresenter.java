package com.ll.llgame.module.community.presenter.favorite;

import com.ll.llgame.module.community.view.fragment.like.BaseMyFavoriteFragment;

import app.game.core.request.CommunityRequester;

/**
 * The favourite questions list: as MyFavoritePresenter, and it tells the server when the new
 * answers of a question were seen.
 */
public class MyFavoriteQAPresenter extends MyFavoritePresenter {

    public MyFavoriteQAPresenter(BaseMyFavoriteFragment view) {
        super(view);
    }

    public void markAsRead(long postId) {
        CommunityRequester.markQuestionRead(postId, null);
    }
}
