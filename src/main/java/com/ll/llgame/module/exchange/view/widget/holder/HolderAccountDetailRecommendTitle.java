/*
 * Binds the recommendation header of an account detail page. It sets a title, switched to its v2
 * text when CloudSwitchManager.exchangeVersion is set, a count built from the item's getType(),
 * and a more button wired to the item's own click listener.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderAccountDetailRecommendTitleBinding;

import app.ad.config.CloudSwitchManager;
import app.trade.model.ClickItem;

public final class HolderAccountDetailRecommendTitle extends BaseViewHolder<ClickItem> {

  public final HolderAccountDetailRecommendTitleBinding binding;

  public HolderAccountDetailRecommendTitle(View itemView) {
    super(itemView);
    binding = HolderAccountDetailRecommendTitleBinding.bind(itemView);
  }

  @Override
  public void setData(ClickItem data) {
    super.setData(data);
    binding.title.setText(mContext.getString(R.string.account_detail_recommend_title));
    if (CloudSwitchManager.exchangeVersion) {
      binding.title.setText(mContext.getString(R.string.account_detail_recommend_title_v2));
    }
    binding.count.setText(mContext.getString(R.string.account_detail_recommend_count, data.getType()));
    // The listener comes from the item, so whoever builds the ClickItem decides what the button
    // does.
    binding.more.setOnClickListener(data.getClickListener());
  }
}
