/*
 * Builds the single kind of row this adapter supports: view type 4001 gets the
 * holder_account_goods layout wrapped in HolderAccountGoods, which is the same pairing
 * MyFavoriteAdapter uses for that type, and any other view type throws IllegalArgumentException.
 */
package com.ll.llgame.module.favorite.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.HolderAccountGoods;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class MyFavoriteAccountAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    switch (viewType) {
      case 4001: {
        View view = getItemView(R.layout.holder_account_goods, viewGroup);
        return new HolderAccountGoods(view);
      }
      default:
        throw new IllegalArgumentException("wrong viewType!!!");
    }
  }
}
