/*
 * Shows a discount item's icon resource and text. Tapping opens the discount report page for the
 * bound game's app name and sends analytics event 1702 with the app name and package name. The two
 * views are looked up once in the constructor and reused on every setData.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;

import app.ad.config.ViewJumpManager;
import app.recharge.model.DiscountItem;
import app.analytics.Analytics;

/**
 * 充值 折扣、下降
 */
public class RechargeDiscountReportHolder extends BaseViewHolder<DiscountItem> {
    public final ImageView iconView;
    public final TextView textView;

    public RechargeDiscountReportHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.iv_icon);
        textView = itemView.findViewById(R.id.tv_text);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same app name read from mData is used both for navigation and for the event.
                ViewJumpManager.openReportDiscount(mData.getGame().getGameInfo().getAppName());
                Analytics.EventBuilder b = Analytics.tracker().newEvent();
                b.put("appName", mData.getGame().getGameInfo().getAppName());
                b.put("pkgName", mData.getGame().getGameInfo().getPkgName());
                b.send(1702);
            }
        });
    }

    @Override
    public void setData(DiscountItem data) {
        super.setData(data);
        iconView.setImageResource(data.getIconRes());
        textView.setText(data.getText());
    }
}
