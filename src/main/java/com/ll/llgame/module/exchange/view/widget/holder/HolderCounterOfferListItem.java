/*
 * Binds one counter-offer entry from an ItemHolderItem. It shows the item name, the item time
 * converted with 1000L to milliseconds and formatted as a date, and the price formatted by
 * NumberUtils with 2 inside the exchange_price string.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderCounterOfferListItemBinding;

import app.trade.model.ItemHolderItem;
import com.ll.llgame.utils.NumberUtils;
import app.util.TimeFormatter;
import app.common.AppUtils;
import app.common.StringUtils2;

public final class HolderCounterOfferListItem extends BaseViewHolder<ItemHolderItem> {
    public final HolderCounterOfferListItemBinding binding;

    public HolderCounterOfferListItem(View itemView) {
        super(itemView);

        binding = HolderCounterOfferListItemBinding.bind(itemView);
    }


    @Override
    public void setData(ItemHolderItem data) {
        super.setData(data);

        binding.nameText.setText(data.getItem().getName());
        binding.statusText.setText(TimeFormatter.formatDate(data.getItem().getTime() * 1000L));
        // This string lookup goes through AppUtils.getContext() rather than the holder's mContext,
        // and the result is passed through StringUtils2.wrapText before it is displayed.
        binding.priceText.setText(StringUtils2.wrapText(AppUtils.getContext().getString(R.string.exchange_price,
                NumberUtils.formatNumber(data.getItem().getPrice(), 2))));
    }
}
