/*
 * Builds holders for the income history list, where the only supported view type is 1, a history
 * item. Any other type throws IllegalArgumentException naming this adapter, so the items must
 * report type 1.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.HolderExchangeIncomeHistory;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * 收益记录页面adapter
 */
public final class ExchangeIncomeHistoryAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {


  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    // A null parent throws here, before anything is inflated.
    Intrinsics.checkNotNullParameter(parent, "parent");
    BaseViewHolder<?> viewHolder;
    switch (viewType) {
      case 1:
        View historyItemView = getItemView(R.layout.holder_exchange_income_history_item, parent);
        Intrinsics.checkNotNullExpressionValue(historyItemView,
            "getItemView(R.layout.hol\u2026ome_history_item, parent)");
        viewHolder = new HolderExchangeIncomeHistory(historyItemView);
        break;
      // The message names the adapter but not the failing type.
      default:
        throw new IllegalArgumentException("ExchangeIncomeHistoryAdapter can not find the view holder");
    }

    return viewHolder;
  }

}
