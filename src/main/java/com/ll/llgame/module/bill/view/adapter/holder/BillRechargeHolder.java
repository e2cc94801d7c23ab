/*
 * Renders one recharge record. setData hands the item's recharge log to bindItem, which writes the
 * order number, the pay time and the formatted amount into the bound views.
 */
package com.ll.llgame.module.bill.view.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderBillRechargeBinding;

import common.proto.model.RechargeLog;
import common.game.app.module.bill.model.list.item.RechargeItem;
import app.util.TimeFormatter;
import app.common.StringUtils2;
import app.common.MoneyFormatter;

public final class BillRechargeHolder extends BaseViewHolder<RechargeItem> {

  public final HolderBillRechargeBinding viewBinding;

  public BillRechargeHolder(View itemView) {
    super(itemView);
    viewBinding = HolderBillRechargeBinding.bind(itemView);
  }

  public final void bindItem(RechargeLog rechargeLog) {
    viewBinding.orderText.setText(rechargeLog.getOrderNo());
    viewBinding.amountText.setText(
        StringUtils2.format(itemView.getContext().getString(R.string.bill_recharge_amount),
            TimeFormatter.format(rechargeLog.getPayTime() * 1000L)));
    viewBinding.timeText.setText(
        StringUtils2.format(
            itemView.getContext().getString(R.string.bill_recharge_money),
            MoneyFormatter.format(rechargeLog.getAmount())));
  }

  @Override
  public void setData(RechargeItem data) {
    super.setData(data);
    bindItem(data.getRechargeLog());
  }
}
