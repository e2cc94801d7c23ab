/*
 * Builds holders for the counter-offer list. The view type is ignored: every row inflates the same
 * layout into a HolderCounterOfferListItem, so no type makes it throw, and only a null parent or
 * inflated view fails the Intrinsics checks.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.HolderCounterOfferListItem;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * 议价列表adapter
 */
public final class CounterOfferListAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = getItemView(R.layout.holder_counter_offer_list_item, parent);
    Intrinsics.checkNotNullExpressionValue(view,
        "getItemView(R.layout.hol\u2026_offer_list_item, parent)");
    return new HolderCounterOfferListItem(view);
  }
}
