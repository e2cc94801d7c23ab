package com.ll.llgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderRecyclerExchangePageEntranceBinding;

import app.ad.config.ViewJumpManager;
import app.domain.ImageOptions;
import app.home.model.TextInfoItem;

/**
 * One entrance of the exchange page (RecyclerExchangePageEntranceAdapter's row). Its item is what
 * ExchangeManager.showEntrances makes of a SaleEntrance: title = the icon url, subtitle = the
 * entrance name, tag = its subtitle, description = the page url, footer = the recycler warning
 * (rank 2 only), shown as the badge. A click opens the entrance's page.
 */
public class HolderRecyclerExchangePageEntrance extends BaseViewHolder<TextInfoItem> implements View.OnClickListener {

    private final HolderRecyclerExchangePageEntranceBinding binding;

    public HolderRecyclerExchangePageEntrance(View itemView) {
        super(itemView);
        binding = HolderRecyclerExchangePageEntranceBinding.bind(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(TextInfoItem data) {
        super.setData(data);
        binding.iconImage.setImage(data.getTitle(), ImageOptions.iconOptions());
        binding.title.setText(data.getSubtitle());
        binding.subtitleText.setText(data.getTag());
        binding.badgeText.setText(data.getFooter());
        binding.badgeLayout.setVisibility(TextUtils.isEmpty(data.getFooter()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        ViewJumpManager.openWebView(mContext, mData.getSubtitle(), mData.getDescription());
    }
}
