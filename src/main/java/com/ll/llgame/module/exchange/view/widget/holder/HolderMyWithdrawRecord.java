package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.game.box.app.income.bean.IncomeDetailItem;
import com.ll.llgame.databinding.HolderMyWithdrawRecordBinding;

import app.util.TimeFormatter;

/** One withdrawal of the user's income: what, how much (yuan), when, its state. */
public class HolderMyWithdrawRecord extends BaseViewHolder<IncomeDetailItem> {

    private final HolderMyWithdrawRecordBinding binding;

    public HolderMyWithdrawRecord(View itemView) {
        super(itemView);
        binding = HolderMyWithdrawRecordBinding.bind(itemView);
    }

    @Override
    public void setData(IncomeDetailItem data) {
        super.setData(data);
        binding.titleText.setText(data.title);
        binding.amountText.setText("-" + app.common.MoneyFormatter.format(data.amount));
        binding.timeText.setText(TimeFormatter.formatDate(data.time * 1000L));
        binding.statusText.setText(data.extra);
    }
}
