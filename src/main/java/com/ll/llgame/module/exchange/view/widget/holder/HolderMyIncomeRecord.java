package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.game.box.app.income.bean.IncomeItem;
import com.ll.llgame.databinding.HolderMyIncomeRecordBinding;

import app.util.TimeFormatter;

/** One income record (a sold account): its title, the amount in yuan and the day. */
public class HolderMyIncomeRecord extends BaseViewHolder<IncomeItem> {

    private final HolderMyIncomeRecordBinding binding;

    public HolderMyIncomeRecord(View itemView) {
        super(itemView);
        binding = HolderMyIncomeRecordBinding.bind(itemView);
    }

    @Override
    public void setData(IncomeItem data) {
        super.setData(data);
        binding.titleText.setText(data.note == null ? data.title : data.title + "（" + data.note + "）");
        binding.amountText.setText("+" + app.common.MoneyFormatter.format(data.amount));
        binding.timeText.setText(TimeFormatter.formatDate(data.time * 1000L));
    }
}
