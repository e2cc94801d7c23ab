package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.game.box.app.income.bean.IncomeDetailItem;
import com.game.box.app.income.bean.IncomeItem;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.HolderMyIncomeRecord;
import com.ll.llgame.module.exchange.view.widget.holder.HolderMyWithdrawRecord;

/** The income records (MineIncomeFragment) and the withdrawal records (WithdrawActivity) of the user. */
public class MineIncomeAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == IncomeItem.TYPE) {
            return new HolderMyIncomeRecord(getItemView(R.layout.holder_my_income_record, parent));
        }
        if (viewType == IncomeDetailItem.TYPE) {
            return new HolderMyWithdrawRecord(getItemView(R.layout.holder_my_withdraw_record, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }
}
