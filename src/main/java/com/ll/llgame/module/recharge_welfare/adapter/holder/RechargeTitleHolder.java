/*
 * Binds a TipItem's title and an optional description to the title and subtitle views, hiding the
 * subtitle when there is no description.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;

import app.recharge.model.TipItem;

/**
 * 充值信息界面 title
 */
public class RechargeTitleHolder extends BaseViewHolder<TipItem> {

    public final TextView titleView;
    public final TextView subtitleView;

    public RechargeTitleHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        subtitleView = itemView.findViewById(R.id.tv_sub_title);
    }

    @Override
    public void setData(TipItem data) {
        super.setData(data);
        titleView.setText(data.getTitle());
        // Visibility is set in both branches because holders are recycled: a row that hid the
        // subtitle must show it again when bound to an item that has a description.
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(data.getDesc())) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(data.getDesc());
        }
    }
}
