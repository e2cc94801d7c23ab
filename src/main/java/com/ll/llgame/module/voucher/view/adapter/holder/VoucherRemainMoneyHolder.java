/*
 * Shows the remaining voucher balance, formatted as an amount followed by the yuan character.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;

import core.app.shared.module.voucher.data.VoucherRemainMoney;
import app.common.MoneyFormatter;

/**
 * 代金券剩余额度显示
 */
public class VoucherRemainMoneyHolder extends BaseViewHolder<VoucherRemainMoney> {
    // 剩余额度
    public final TextView moneyText;

    public VoucherRemainMoneyHolder(View itemView) {
        super(itemView);
        // The balance is shown in the view with the guobi_face_value_text id.
        moneyText = itemView.findViewById(R.id.guobi_face_value_text);
    }

    @Override
    public void setData(VoucherRemainMoney data) {
        super.setData(data);
        // The remaining money is formatted by MoneyFormatter and then suffixed with "元".
        moneyText.setText(String.format("%s元", MoneyFormatter.formatAmount(data.getRemainMoney())));
    }
}
