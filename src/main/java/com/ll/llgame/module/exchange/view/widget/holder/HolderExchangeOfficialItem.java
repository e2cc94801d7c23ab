/*
 * Fills one list row with an official exchange goods entry: its game icon, item title, a subtitle
 * naming the game it is limited to, a formatted price and a tap that opens the goods detail page.
 * The constructor looks up the four child views once, and bind fills them from the goods object
 * each time the row is reused.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.util.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.PriceTextView;

import util.DensityUtil;

import helper.PriceFormatter;

import model.ExchangeOfficialData;

import router.AppRouter;

public class HolderExchangeOfficialItem extends RecyclerView.ViewHolder {

    public CommonImageView image;
    public TextView title;
    public TextView subtitle;
    public PriceTextView price;

    public HolderExchangeOfficialItem(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.item_image);
        title = itemView.findViewById(R.id.item_title);
        subtitle = itemView.findViewById(R.id.item_subtitle);
        price = itemView.findViewById(R.id.item_price);
    }

    public void bind(final ExchangeOfficialData data) {
        // Returns early on null data or null goods, so the row keeps what an earlier bind showed.
        // The nested getters below (game info, base, icon) have no null checks.
        if (data == null || data.getGoods() == null) {
            return;
        }
        image.setImage(data.getGoods().getGameInfo().getBase().getIcon().getUrl(), ImageOptions.getDefaultImage());
        title.setText(data.getGoods().getItem().getTitle());
        String describe = itemView.getContext().getString(R.string.exchange_official_list_game_limit, data.getGoods().getGameInfo().getBase().getName());
        subtitle.setText(describe);
        price.setRMBSymbolSize(DensityUtil.dpToPx(price.getContext(), 10F));
        // The price is formatted with 2 as the second argument and then placed into the string
        // resource template.
        String priceStr = itemView.getContext().getString(R.string.exchange_official_order_cell_need_price, PriceFormatter.format(data.getGoods().getPrice(), 2));
        price.setText(priceStr);
        // A new listener replaces the old one on every bind, so a tap always uses the data from
        // the latest bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.jumpToOfficialGoodsDetail(data.getGoods().getId());
            }
        });
    }
}
