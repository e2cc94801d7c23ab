/*
 * Builds holders for the trade record list, which holds purchase and sale rows. View type 301 gets
 * a purchase record holder and 302 a sale record holder, each from its own layout. Both kinds can
 * share one list because the holder is chosen per row from its type. Any other type throws
 * IllegalArgumentException.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.HolderPurchaseRecordItem;
import com.ll.llgame.module.exchange.view.widget.holder.HolderSaleRecordItem;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * 交易记录（购买/出售）adapter
 */
public final class ExchangeRecordAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    BaseViewHolder<?> viewHolder;
    switch (viewType) {
      case 301:
        View purchaseRecordView = getItemView(R.layout.holder_purchase_record_item, parent);
        Intrinsics.checkNotNullExpressionValue(purchaseRecordView,
            "getItemView(R.layout.hol\u2026hase_record_item, parent)");
        viewHolder = new HolderPurchaseRecordItem(purchaseRecordView);
        break;
      case 302:
        View saleRecordView = getItemView(R.layout.holder_sale_record_item, parent);
        Intrinsics.checkNotNullExpressionValue(saleRecordView,
            "getItemView(R.layout.hol\u2026sale_record_item, parent)");
        viewHolder = new HolderSaleRecordItem(saleRecordView);
        break;
      // The fixed message leaves out the type, so an unexpected row reports only "viewType is not
      // defined".
      default:
        throw new IllegalArgumentException("viewType is not defined");
    }

    return viewHolder;
  }

}
