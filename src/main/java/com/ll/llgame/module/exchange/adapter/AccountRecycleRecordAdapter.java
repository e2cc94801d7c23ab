/*
 * Builds holders for the account-recycle record list, where every row is a record item of view
 * type 3001. Any other type throws IllegalArgumentException, so the data must produce only type
 * 3001.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * 账号回收--记录页面adapter
 */
public final class AccountRecycleRecordAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder<?> viewHolder;
    switch (viewType) {
      case 3001:
        View typeView = getItemView(R.layout.holder_recycle_record_item, parent);
        Intrinsics.checkNotNullExpressionValue(typeView,
            "getItemView(R.layout.hol\u2026ycle_record_item, parent)");
        viewHolder = new HolderRecycleRecordItem(typeView);
        break;
      // The message does not include the failing type.
      default:
        throw new IllegalArgumentException("illegal recycle record view holder");
    }
    return viewHolder;
  }

}
