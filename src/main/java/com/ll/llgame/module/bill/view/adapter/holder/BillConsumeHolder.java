/*
 * Renders one consume record. setData passes the record's log to bindItem, which first has
 * fillAmounts rebuild amountArray with one entry per positive payment amount, then fills the name,
 * amount and time views. setData then attaches a fresh AmountAdapter to the nested recordList.
 * That adapter reads amountArray from the enclosing holder on every count and bind, so the array
 * is state the holder and its inner adapter share. Each entry shows as a PayTypeHolder row with a
 * pay type label beside its formatted amount.
 */
package com.ll.llgame.module.bill.view.adapter.holder;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderBillConsumeBinding;
import com.ll.llgame.databinding.HolderConsumerItemPayTypeBinding;
import com.ll.llgame.view.widget.recycler.LinearDecoration;

import common.proto.model.ConsumeLog;
import common.game.app.module.bill.model.list.item.ConsumeItem;
import app.util.TimeFormatter;
import app.common.StringUtils2;
import app.common.MoneyFormatter;
import com.xxlib.utils.log.Logger;

public final class BillConsumeHolder extends BaseViewHolder<ConsumeItem> {

  /**
   * Keys run 0, 1, 2 and so on with no gaps, so a key is also a list position.
   */
  public SparseArray<AmountItem> amountArray;
  public final String tag;
  public final HolderBillConsumeBinding viewBinding;

  public final class PayTypeHolder extends RecyclerView.ViewHolder {

    public final HolderConsumerItemPayTypeBinding binding;

    public PayTypeHolder(View itemView) {
      super(itemView);
      binding = HolderConsumerItemPayTypeBinding.bind(itemView);
    }

    public final void bind(AmountItem data) {
      binding.amountText.setText(data.getAmount());
      binding.typeText.setText(data.getPayType());
    }
  }

  /**
   * Holds a pay type label and an amount string that already carries the currency unit.
   */
  public static final class AmountItem {

    public String amount;
    public String payType;

    /**
     * Takes the pay type first and the amount second.
     */
    public AmountItem(String payType, String amount) {
      this.payType = payType;
      this.amount = amount;
    }

    public final String getAmount() {
      return amount;
    }

    public final String getPayType() {
      return payType;
    }
  }

  /**
   * Declared as an inner class so that it reads the holder's current amountArray field and not a
   * copy. The field is null until fillAmounts has run, so this adapter must be attached after
   * that.
   */
  public final class AmountAdapter extends RecyclerView.Adapter<PayTypeHolder> {

    public AmountAdapter() {
    }

    @Override
    public int getItemCount() {
      //noinspection ConstantConditions
      return amountArray.size();
    }

    @Override
    public PayTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new PayTypeHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.holder_consumer_item_pay_type, parent, false));
    }

    @Override
    public void onBindViewHolder(PayTypeHolder holder, int position) {
      //noinspection ConstantConditions
      holder.bind(amountArray.get(position));
    }
  }

  public BillConsumeHolder(View itemView) {
    super(itemView);
    this.tag = "BillConsumeHolder";
    this.viewBinding = HolderBillConsumeBinding.bind(itemView);
    // The layout manager and decoration are set once per holder here, because a reused holder only
    // swaps its adapter in setData and so never stacks decorations.
    viewBinding.recordList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
    LinearDecoration.Builder builder = new LinearDecoration.Builder(itemView.getContext());
    builder.setAlignment(LinearDecoration.Alignment.CENTER);
    builder.setOrientation(RecyclerView.HORIZONTAL);
    builder.setSpace(5.0F);
    viewBinding.recordList.addItemDecoration(builder.build());
  }

  /**
   * Checks five amounts in a fixed order: voucher, discount, balance, third-party recharge, then
   * financial. It adds an entry for each amount above zero, so zero and negative amounts are
   * skipped. For example, voucher 0, discount 2, balance 10 and the rest 0 gives two entries: key
   * 0 for discount and key 1 for balance.
   */
  public final void fillAmounts(ConsumeLog tradeLog) {
    float voucherAmount = tradeLog.getVoucherAmount();
    float balanceAmount = tradeLog.getBalanceAmount();
    float rechargeThirdAmount = tradeLog.getRechargeThirdAmount();
    float discountAmount = tradeLog.getDiscountAmount();
    float financialAmount = tradeLog.getFinancialAmount();
    Logger.error(tag, "voucherAmount : " + voucherAmount);
    Logger.error(tag, "balanceAmount : " + balanceAmount);
    Logger.error(tag, "rechargeThirdAmount : " + rechargeThirdAmount);
    Logger.error(tag, "discountAmount : " + discountAmount);
    Logger.error(tag, "financialAmount : " + financialAmount);
    int amountIndex = 0;
    // A new array is made on each call, so entries from a previously bound record don't remain
    // when the holder is reused.
    amountArray = new SparseArray<>();
    if (voucherAmount > 0) {
      //noinspection ConstantConditions
      amountArray.put(amountIndex, new AmountItem(
          mContext.getResources().getString(R.string.voucher_name),
          StringUtils2.format(
              itemView.getContext().getString(R.string.common_money_unit),
              MoneyFormatter.format(voucherAmount))
      ));
      amountIndex++;
    }
    if (discountAmount > 0) {
      //noinspection ConstantConditions
      amountArray.put(amountIndex, new AmountItem(
          "折扣抵扣",
          StringUtils2.format(
              itemView.getContext().getString(R.string.common_money_unit),
              MoneyFormatter.format(discountAmount))
      ));
      amountIndex++;
    }
    if (balanceAmount > 0) {
      //noinspection ConstantConditions
      amountArray.put(amountIndex, new AmountItem(
          mContext.getResources().getString(R.string.consumer_currency_type),
          StringUtils2.format(
              itemView.getContext().getString(R.string.common_money_unit),
              MoneyFormatter.format(balanceAmount))
      ));
      amountIndex++;
    }
    // The label comes from the record's own pay type string rather than from a resource.
    if (rechargeThirdAmount > 0) {
      //noinspection ConstantConditions
      amountArray.put(amountIndex, new AmountItem(
          tradeLog.getRechargePayType(),
          StringUtils2.format(
              itemView.getContext().getString(R.string.common_money_unit),
              MoneyFormatter.format(rechargeThirdAmount))
      ));
      amountIndex++;
    }
    // This is the last case, so the key counter needs no further increment.
    if (financialAmount > 0) {
      //noinspection ConstantConditions
      amountArray.put(amountIndex, new AmountItem(
          "拿去玩",
          StringUtils2.format(
              itemView.getContext().getString(R.string.common_money_unit),
              MoneyFormatter.format(financialAmount))
      ));
    }
  }

  public final void bindItem(ConsumeLog tradeLog) {
    // Must run before the adapter is set in setData, because that adapter reads amountArray.
    fillAmounts(tradeLog);

    String name = tradeLog.getName();
    String amount = StringUtils2.format(itemView.getContext().getString(R.string.common_money_unit),
        MoneyFormatter.format(tradeLog.getAmount()));
    // payTime is multiplied by 1000 as a long before formatting, e.g. 1600000000 becomes
    // 1600000000000, so the product can't overflow int.
    String payTime = TimeFormatter.format(tradeLog.getPayTime() * 1000L);
    viewBinding.typeText.setText(name);
    viewBinding.timeText.setText(amount);
    viewBinding.amountText.setText(payTime);
    Logger.error(tag, "name : " + name);
    Logger.error(tag, "amount : " + amount);
    Logger.error(tag, "payTime : " + payTime);
  }

  @Override
  public void setData(ConsumeItem data) {
    super.setData(data);
    bindItem(data.getConsumeLog());
    // A new adapter is made on each bind, and it is created after bindItem so that its first count
    // sees the array just built.
    viewBinding.recordList.setAdapter(new AmountAdapter());
  }
}
