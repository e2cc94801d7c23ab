package com.ll.llgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderAccountExchangeBinding;

import app.ad.config.ViewJumpManager;
import app.analytics.Analytics;
import app.home.model.ExtraInfoModel;

/**
 * The discover page's bottom card of the account market (view type 1023, ExtraInfoModel), on the
 * same layout as HolderAccountExchange: its title, subtitle and count; a click opens the market tab.
 */
public final class HolderRecyclerExchange extends BaseViewHolder<ExtraInfoModel> implements View.OnClickListener {
    public final HolderAccountExchangeBinding binding;

    public HolderRecyclerExchange(View itemView) {
        super(itemView);
        binding = HolderAccountExchangeBinding.bind(itemView);
        binding.contentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ViewJumpManager.openMainTab(mContext, 3);
        Analytics.EventBuilder log = Analytics.getInstance().newEvent();
        log.put("title", mData.getTitle());
        log.send(1585);
    }

    @Override
    public void setData(ExtraInfoModel data) {
        super.setData(data);
        binding.titleText.setText(data.getTitle());
        binding.orb.setVisibility(View.GONE);
        binding.actionText.setVisibility(TextUtils.isEmpty(data.getSubtitle()) ? View.GONE : View.VISIBLE);
        binding.actionText.setText(data.getSubtitle());
        binding.contentText.setText(data.getCount() + "个");
        binding.list.setVisibility(View.GONE);
    }
}
