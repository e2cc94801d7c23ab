/*
 * Binds one HistoryLogItem into an income history row. It shows the log name, the log time
 * converted to milliseconds and formatted, and the amount, with the color and string resource
 * chosen by the entry's direction.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderExchangeIncomeHistoryItemBinding;

import app.data.model.HistoryLog;
import app.trade.model.HistoryLogItem;
import com.ll.llgame.utils.NumberUtils;
import app.util.TimeFormatter;

public final class HolderExchangeIncomeHistory extends BaseViewHolder<HistoryLogItem> {
    public final HolderExchangeIncomeHistoryItemBinding binding;

    public HolderExchangeIncomeHistory(View itemView) {
        super(itemView);

        binding = HolderExchangeIncomeHistoryItemBinding.bind(itemView);
    }

    @Override
    public void setData(HistoryLogItem data) {
        super.setData(data);

        HistoryLog incomeHistoryItem = data.getHistoryLog();
        binding.amountText.setText(incomeHistoryItem.getName());

        // Multiplying by the long literal 1000L keeps the conversion to milliseconds in long
        // arithmetic.
        long calTime = 1000L * incomeHistoryItem.getTime();
        String dayTimeString = TimeFormatter.formatTime(calTime);
        binding.timeText.setText(dayTimeString);

        // Any direction of 1 or more, such as 2, takes the first color and the exchange_amount
        // string, while 0 or negative values take the other color and unexchange_amount. Both
        // branches format the same amount to 2 places.
        if (incomeHistoryItem.getDirection() >= 1) {
            binding.titleText.setTextColor(Color.parseColor("#15B2A1"));
            binding.titleText.setText(mContext.getString(R.string.exchange_amount,
                    NumberUtils.formatNumber(incomeHistoryItem.getAmount(), 2)));
        } else {
            binding.titleText.setTextColor(Color.parseColor("#FA4C46"));
            binding.titleText.setText(mContext.getString(R.string.unexchange_amount,
                    NumberUtils.formatNumber(incomeHistoryItem.getAmount(), 2)));
        }
    }
}
