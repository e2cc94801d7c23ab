/*
 * Maps view types to row holders for the welfare list on the game detail page: 7 to an
 * activity-and-notice row, 9 to a no-data row and 1 to a title row. Any other type reaches the
 * default branch and throws IllegalArgumentException, so the list may hold only these three types.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailActivityAndNoticeHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailSubNoDataHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailTitleHolder;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class GameDetailWelfareAdapter extends
    BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 7: {
        View itemView = getItemView(R.layout.holder_activity_and_notice, parent);
        return new GameDetailActivityAndNoticeHolder(itemView);
      }
      case 9: {
        View itemView = getItemView(2131427527, parent);
        return new GameDetailSubNoDataHolder(itemView);
      }
      case 1: {
        View itemView = getItemView(2131427598, parent);
        return new GameDetailTitleHolder(itemView);
      }
      default:
        break;
    }
    // Reached for any type other than 7, 9 and 1, since each of those cases returns.
    throw new IllegalArgumentException("viewType is not defined");
  }
}
