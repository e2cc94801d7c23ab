/*
 * Builds the bill list's row holders from the view type each item reports, inflating a separate
 * consume or recharge layout for each. The record fragments use this as their paged list adapter.
 */
package com.ll.llgame.module.bill.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.bill.view.adapter.holder.BillConsumeHolder;
import com.ll.llgame.module.bill.view.adapter.holder.BillRechargeHolder;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class BillAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder< ? > > {

  @Override
  public BaseViewHolder< ? > onCreateDefViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder< ? > holder;
    // 1: consume record, 2: recharge record
    switch (viewType) {
      case 1:
        holder = new BillConsumeHolder(getItemView(R.layout.holder_bill_consume, parent));
        break;
      case 2:
        holder = new BillRechargeHolder(getItemView(R.layout.holder_bill_recharge, parent));
        break;
      default:
        // Any other view type fails here at once rather than handing the list a null holder.
        throw new IllegalArgumentException("viewType is not defined");
    }
    return holder;
  }
}
