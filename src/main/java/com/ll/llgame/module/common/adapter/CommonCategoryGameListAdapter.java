/*
 * Adapter for the category game list screen; every default row is built from the common game-list
 * item layout with a CommonGameListHolder, while paging and the empty view are wired in by the
 * activity that uses it.
 */
package com.ll.llgame.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListHolder;

/**
 * 通用列表的游戏列表
 */
public final class CommonCategoryGameListAdapter extends
    BaseQuickAdapter<ListItemBase,
          BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    // No branching on viewType here, unlike a multi-type adapter.
    View itemView = getItemView(R.layout.holder_common_game_list_item, viewGroup);
    return new CommonGameListHolder(itemView);
  }

}
