/*
 * Builds view holders for the list of the user's own published posts, choosing a holder class by
 * view type. All four known types inflate the same shared layout and differ only in which holder
 * binds it. Any other type throws.
 */
package com.ll.llgame.module.community.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.community.view.holder.publish.HolderMyAnswerPost;
import com.ll.llgame.module.community.view.holder.publish.HolderMyNormalPost;
import com.ll.llgame.module.community.view.holder.publish.HolderMyQuestionPost;
import com.ll.llgame.module.community.view.holder.publish.HolderMyStrategyPost;
import com.ll.llgame.R;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class MyCommunityPublishAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    // Only types 4, 5, 9 and 10 are handled. For example, type 0 or type 6 reaches the default
    // branch and throws IllegalArgumentException.
    switch (viewType) {
      case 4:
        final View view = getItemView(R.layout.holder_my_post_common_view, viewGroup);
        return new HolderMyQuestionPost(view);
      case 5:
        final View answerPostView = getItemView(R.layout.holder_my_post_common_view, viewGroup);
        return new HolderMyAnswerPost(answerPostView);
      case 9:
        final View normalPostview = getItemView(R.layout.holder_my_post_common_view, viewGroup);
        return new HolderMyNormalPost(normalPostview);
      case 10:
        final View strategyPostView = getItemView(R.layout.holder_my_post_common_view, viewGroup);
        return new HolderMyStrategyPost(strategyPostView);
      default: {
        throw new IllegalArgumentException("viewType is not defined");
      }
    }
  }
}
