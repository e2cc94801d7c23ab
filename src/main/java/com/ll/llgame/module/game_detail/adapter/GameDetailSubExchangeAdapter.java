/*
 * Maps each item's view type to a row holder for a game detail sub page: 4001 to an account goods
 * row, 9 to a no-data row and 1 to a title row, each inflated from its own layout. Any other type
 * falls out of the switch and throws IllegalArgumentException, so the list may hold only these
 * three types.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailSubNoDataHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailTitleHolder;
import com.ll.llgame.module.main.view.widget.HolderAccountGoods;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class GameDetailSubExchangeAdapter extends
    BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 4001: {
        View itemView = getItemView(R.layout.holder_account_goods, parent);
        return new HolderAccountGoods(itemView);
      }
      case 9: {
        View itemView = getItemView(R.layout.game_detail_sub_no_data, parent);
        return new GameDetailSubNoDataHolder(itemView);
      }
      case 1: {
        View itemView = getItemView(R.layout.holder_game_detail_title, parent);
        return new GameDetailTitleHolder(itemView);
      }
    }
    throw new IllegalArgumentException("viewType is not defined");
  }
}
