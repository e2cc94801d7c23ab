/*
 * Receives events from a search-post row's LikeButton. A click records FAVORITE_POST_LIKE_CLICK,
 * and each like change is passed with its ts and state to the bound item's applyIfMatch.
 */
package com.ll.llgame.module.community.view.holder.like;

import app.analytics.Analytics;
import app.post.info.MultiTypePostInfo;
import app.download.code.StatusCodes;
import com.ll.llgame.module.common.view.widget.LikeButton;

public final class ResearchPostLikeListener implements LikeButton.LikeButtonListener {

  public final MultiTypePostInfo data;

  public ResearchPostLikeListener(MultiTypePostInfo data) {
    this.data = data;
  }

  @Override
  public void onLikeClick() {
    Analytics.getInstance().getEventTracker().trackEvent(StatusCodes.FAVORITE_POST_LIKE_CLICK);
  }

  @Override
  public void onLikeChanged(long ts, int state) {
    data.applyIfMatch(ts, state);
  }
}
