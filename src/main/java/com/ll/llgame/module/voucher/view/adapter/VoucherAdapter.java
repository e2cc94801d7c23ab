package com.ll.llgame.module.voucher.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.voucher.view.adapter.holder.GuobiCardHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherConsumerRecordHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherFundHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherRemainMoneyHolder;
import com.ll.llgame.view.widget.recycler.holder.SubNoDataHolder;

import com.chad.library.adapter.base.entity.ListItemBase;

public class VoucherAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder> {

  /**
   * Maps each item type to its holder. Types 1 to 5 select the voucher, remaining-money,
   * consumer-record, Guobi card and fund holders, 20001 a title row, and 9999 the no-data row.
   */
  @Override
  public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder holder;
    switch (viewType) {
      case 20001:
        holder = new HolderTitle(getItemView(2131427678, parent));
        break;
      case 2:
        holder = new VoucherRemainMoneyHolder(
            getItemView(2131427688, parent));
        break;
      case 1:
        holder = new VoucherHolder(getItemView(2131427685, parent));
        break;
      case 4:
        holder = new GuobiCardHolder(getItemView(2131427607, parent));
        break;
      case 3:
        holder = new VoucherConsumerRecordHolder(
            getItemView(2131427686, parent));
        break;
      case 5:
        holder = new VoucherFundHolder(getItemView(2131427687, parent));
        break;
      case 9999:
        holder = new SubNoDataHolder(getItemView(2131427858, parent));
        break;
      // Any other type throws, so every item in the list must report one of the types above.
      default:
        throw new IllegalArgumentException("viewType is not defined");
    }

    return holder;
  }

}
