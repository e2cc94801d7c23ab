/*
 * Shows a WelfareTipItem's content as plain text. The whole item view is cast to TextView, so the
 * layout's root must itself be a TextView or setData throws ClassCastException.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import app.main.core.module.recharge.adapter.model.WelfareTipItem;

/**
 * 充值信息界面 福利提示
 */
public class RechargeWlefareTipsHolder extends BaseViewHolder<WelfareTipItem> {

    public RechargeWlefareTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(WelfareTipItem data) {
        super.setData(data);
        TextView textView = (TextView) itemView;
        textView.setText(data.getContent());
    }
}
