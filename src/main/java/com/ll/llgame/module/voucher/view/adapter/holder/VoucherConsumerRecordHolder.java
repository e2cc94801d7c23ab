/*
 * Shows one voucher consumption record: the amount as a negative value, the time, and the
 * description.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;

import core.app.shared.module.voucher.data.VoucherConsumeRecord;
import app.util.TimeFormatter;
import app.common.MoneyFormatter;

/**
 * 代金券消耗记录
 */
public class VoucherConsumerRecordHolder extends BaseViewHolder<VoucherConsumeRecord> {
    // 消耗价格
    public final TextView moneyText;
    // 消耗描述
    public final TextView descText;
    // 时间
    public final TextView timeText;

    public VoucherConsumerRecordHolder(View itemView) {
        super(itemView);
        moneyText = itemView.findViewById(R.id.tv_money);
        timeText = itemView.findViewById(R.id.tv_time);
        descText = itemView.findViewById(R.id.tv_desc);
    }

    @Override
    public void setData(VoucherConsumeRecord data) {
        super.setData(data);
        // The formatted amount is prefixed with "-" to mark it as spent; for example, an amount of
        // 5 shows as "-" followed by its formatted form.
        moneyText.setText(String.format("-%s", MoneyFormatter.formatAmount(data.getInfo().getAmount())));
        // The record time is in seconds and is scaled to milliseconds for the formatter.
        timeText.setText(TimeFormatter.formatTimestamp(data.getInfo().getTime() * 1000L));
        descText.setText(data.getInfo().getDesc());
    }
}
