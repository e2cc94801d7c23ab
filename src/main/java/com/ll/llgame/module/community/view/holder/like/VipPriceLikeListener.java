/*
 * Like-button listener for VIP-price favorite rows: it logs each like tap and passes like-state
 * changes to the bound MultiTypePostInfo.
 */
package com.ll.llgame.module.community.view.holder.like;

import com.ll.llgame.module.common.view.widget.LikeButton;

import app.analytics.Analytics;
import app.post.info.MultiTypePostInfo;
import app.download.code.StatusCodes;

/**
 * 会员价格list的事件监听器
 */

public final class VipPriceLikeListener implements LikeButton.LikeButtonListener {

    /**
     * Holds the item that was bound when the listener was created, so each bind needs its own
     * instance.
     */
    public final MultiTypePostInfo data;

    public VipPriceLikeListener(MultiTypePostInfo data) {
        this.data = data;
    }

    @Override
    public void onLikeClick() {
        Analytics.getInstance().getTracker()
                .track(StatusCodes.LIKE_FAVORITE_POST);
    }

    @Override
    public void onLikeChanged(long id, int newState) {
        // The id and new state go to applyIfMatch, so this item decides whether the change applies
        // to it.
        data.applyIfMatch(id, newState);
    }

}
