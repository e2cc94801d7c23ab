/*
 * Maps each list item's view type to the holder that renders it on voucher screens, inflating a
 * separate layout for each type.
 */
package com.ll.llgame.module.voucher.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.voucher.view.adapter.holder.GuobiCardHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherConsumerRecordHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherFundHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherRemainMoneyHolder;
import com.ll.llgame.view.widget.recycler.holder.SubNoDataHolder;

import com.chad.library.adapter.base.entity.ListItemBase;

public class VoucherAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder> {

  @Override
  public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder holder;
    // Codes 1 to 5 select the voucher, remaining-money, consumer-record, Guobi-card and fund rows.
    // Code 20001 selects a section title, and 9999 selects a no-data row. Items must report one of
    // these codes, or holder creation throws; for example, type 6 raises IllegalArgumentException.
    switch (viewType) {
      case 20001:
        holder = new HolderTitle(getItemView(R.layout.holder_title, parent));
        break;
      case 2:
        holder = new VoucherRemainMoneyHolder(
            getItemView(R.layout.holder_voucher_remain_money, parent));
        break;
      case 1:
        holder = new VoucherHolder(getItemView(R.layout.holder_voucher, parent));
        break;
      case 4:
        holder = new GuobiCardHolder(getItemView(R.layout.holder_guobi_card, parent));
        break;
      case 3:
        holder = new VoucherConsumerRecordHolder(
            getItemView(R.layout.holder_voucher_consumer_record, parent));
        break;
      case 5:
        holder = new VoucherFundHolder(getItemView(R.layout.holder_voucher_fund, parent));
        break;
      case 9999:
        holder = new SubNoDataHolder(getItemView(R.layout.voucher_sub_no_data, parent));
        break;
      default:
        throw new IllegalArgumentException("viewType is not defined");
    }

    return holder;
  }

}
