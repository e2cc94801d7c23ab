package com.ll.llgame.view.widget.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;

import app.ui.maintab.list.model.SubNoDataModel;

/** The "nothing here" row of a voucher list: its tip. */
public class SubNoDataHolder extends BaseViewHolder<SubNoDataModel> {
    private final TextView tipsText;

    public SubNoDataHolder(View itemView) {
        super(itemView);
        tipsText = itemView.findViewById(R.id.no_data_tips);
    }

    @Override
    public void setData(SubNoDataModel data) {
        super.setData(data);
        tipsText.setText(data.getNoDataTips());
    }
}
