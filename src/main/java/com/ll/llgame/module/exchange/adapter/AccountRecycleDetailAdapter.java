/*
 * Holds the rows of an account-recycle detail page and builds their holders. updateRecycleType
 * walks the current data, writes the given voucher type into every query and detail packet, and
 * then refreshes the whole list so the holders rebind with the new type. onCreateDefViewHolder
 * maps types 2001, 2004 and 2005 to the base-info, all-voucher and supported-game holders.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleAllVoucherHolder;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleBaseInfoHolder;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleVoucherSupportGameHolder;

import kotlin.jvm.internal.Intrinsics;
import app.trade.model.VoucherDetailPacket;
import app.trade.model.VoucherQueryPacket;
import com.chad.library.adapter.base.entity.ListItemBase;
import app.proto.model.VoucherType;

/**
 * 账号回收--详情页面adapter
 */
public final class AccountRecycleDetailAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  /**
   * Sets the type on every VoucherQueryPacket and VoucherDetailPacket in getData(). Other items are
   * left as they are.
   */
  public final void updateRecycleType(VoucherType type) {
    // A null type throws here, before any item is changed.
    Intrinsics.checkNotNullParameter(type, "type");
    for (ListItemBase item : getData()) {
      if (item instanceof VoucherQueryPacket) {
        ((VoucherQueryPacket) item).setType(type);
      } else if (item instanceof VoucherDetailPacket) {
        ((VoucherDetailPacket) item).setType(type);
      }
    }
    // The packets are changed in place, so no row shows the new type until this full refresh
    // rebinds the visible rows.
    notifyDataSetChanged();
  }

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder<?> viewHolder;
    switch (viewType) {
      case 2001:
        View baseInfoView = getItemView(R.layout.holder_recycle_base_info, parent);
        Intrinsics.checkNotNullExpressionValue(baseInfoView,
            "getItemView(R.layout.hol\u2026ecycle_base_info, parent)");
        viewHolder = new RecycleBaseInfoHolder(baseInfoView);
        break;
      case 2004:
        View allVoucherView = getItemView(R.layout.holder_recycle_all_voucher, parent);
        Intrinsics.checkNotNullExpressionValue(allVoucherView,
            "getItemView(R.layout.hol\u2026cycle_all_voucher,parent)");
        viewHolder = new RecycleAllVoucherHolder(allVoucherView);
        break;
      case 2005:
        View supportGameView = getItemView(R.layout.holder_recycle_voucher_support_game,parent);
        Intrinsics.checkNotNullExpressionValue(supportGameView,
            "getItemView(R.layout.hol\u2026cher_support_game,parent)");
        viewHolder = new RecycleVoucherSupportGameHolder(supportGameView);
        break;
      // Unknown types throw with the number appended directly after the text, e.g. 2002 gives
      // "Illegal view holder type2002".
      default:
        String errorMsg = Intrinsics.stringPlus("Illegal view holder type", viewType);
        throw new IllegalArgumentException(errorMsg);
    }
    return  viewHolder;
  }

}
