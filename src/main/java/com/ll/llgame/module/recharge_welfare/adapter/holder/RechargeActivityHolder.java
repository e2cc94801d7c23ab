/*
 * Tapping opens the bound item's activity URL in a web view titled "活动详情" and sends analytics
 * event 1760 with the game's app name and package name. Display comes from
 * GameDetailActivityAndNoticeHolder; this class adds only the click behaviour.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;

import app.ad.config.ViewJumpManager;
import app.game.model.ProductItem;
import app.recharge.model.ProductInfoItem;
import app.analytics.Analytics;

import com.ll.llgame.module.game_detail.adapter.holder.GameDetailActivityAndNoticeHolder;

/**
 * 充值 活动
 */
public class RechargeActivityHolder extends GameDetailActivityAndNoticeHolder {


    public RechargeActivityHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String activityUrl = ((ProductItem) mData).getActivityInfo().getUrl();
                ViewJumpManager.openWebView(mContext, "活动详情", activityUrl);
                // A new event is built on each click, and both fields are read from mData at click
                // time, so they match the item bound at that moment.
                Analytics.EventBuilder b = Analytics.tracker().newEvent();
                b.put("appName", ((ProductInfoItem) mData).getGame().getGameInfo().getAppName());
                b.put("pkgName", ((ProductInfoItem) mData).getGame().getGameInfo().getPkgName());
                b.send(1760);
            }
        });
    }
}
