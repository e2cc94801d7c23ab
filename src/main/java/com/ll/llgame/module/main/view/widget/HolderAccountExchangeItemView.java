/*
 * Binds one goods cell in the exchange grid: the game icon with its discount badge, the name, and
 * a price derived from the sale price. setData sends exposure event ACCOUNT_EXCHANGE_ITEM_EXPOSE
 * with the app name and package name each time the holder is bound. A click opens main tab 3 and
 * sends event 1584 with the same fields plus a game type label. Missing links in the item →
 * SoftData → AppInfo chain become null fields rather than errors, except for the price.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;

import app.domain.ImageOptions;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import app.home.model.GoodsItemModel;
import account.validate.DiscountHelper;
import app.download.code.StatusCodes;
import app.model.AppInfo;
import app.data.model.GoodsItem;
import com.proto.model.ProductConfigs.Thumbnail;
import app.model.SoftData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderAccountExchangeListItemBinding;

import java.math.BigDecimal;

public final class HolderAccountExchangeItemView extends BaseViewHolder<GoodsItemModel> implements View.OnClickListener {
    public final HolderAccountExchangeListItemBinding binding;

    public HolderAccountExchangeItemView(View itemView) {
        super(itemView);
        binding = HolderAccountExchangeListItemBinding.bind(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        GoodsItem nowItem = mData.getGoodsItem();
        // A model with no goods item ignores the click and sends no event.
        if (nowItem != null) {
            nowItem.getId();
            ViewJumpManager.openMainTab(mContext, 3);
            Analytics.EventBuilder log = Analytics.getInstance().newEvent();
            SoftData softData = mData.getGoodsItem() == null ? null : mData.getGoodsItem().getSoftData();
            AppInfo base = softData == null ? null : softData.getBase();
            log.put("appName", base == null ? null : base.getAppName());
            log.put("pkgName", base == null ? null : base.getPackageName());
            log.put("title", "角色交易");
            int gameType = 0;
            if (mData.getGoodsItem() != null) {
                if (mData.getGoodsItem().getSoftData() != null) {
                    if (mData.getGoodsItem().getSoftData().getBase() != null) {
                        // Only game type 106 gets the "H5游戏" label; any other value, or a missing
                        // link in the chain, gets "常规游戏".
                        if (mData.getGoodsItem().getSoftData().getBase().getGameType() == 106) {
                            gameType = 1;
                        }
                    }
                }
            }
            if (gameType != 0) {
                log.put("gameType", "H5游戏");
            } else {
                log.put("gameType", "常规游戏");
            }
            log.send(1584);
        }
    }

    @Override
    public void setData(GoodsItemModel data) {
        super.setData(data);
        GoodsItem item = data.getGoodsItem();
        SoftData softData = item == null ? null : item.getSoftData();
        AppInfo base = softData == null ? null : softData.getBase();
        Thumbnail thumbnail = base == null ? null : base.getThumbnail();
        // Null links in the chain pass a null URL to the image view.
        binding.newIcon.setImage(thumbnail == null ? null : thumbnail.getUrl(), ImageOptions.defaultOptions());

        DiscountHelper.instance.updateDiscountIcon(softData,
                binding.newIcon);

        binding.name.setText(base == null ? null : base.getAppName());
        // Throws when the item is missing, as the price is required
        Long price = item == null ? null : item.getSalePrice();
        // The sale price is in hundredths; e.g. 1999 becomes 19.99 and is shown as "¥19.99", with
        // half-up rounding at the second decimal place.
        binding.text.setText(String.format("¥%.2f",
                new BigDecimal(price).
                        divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));

        // A recycled holder that is bound again sends this event again.
        Analytics.EventBuilder log = Analytics.getInstance().newEvent();
        GoodsItem nowItem = mData.getGoodsItem();
        SoftData nowSoftData = nowItem == null ? null : nowItem.getSoftData();
        AppInfo nowBase = nowSoftData == null ? null : nowSoftData.getBase();
        log.put("appName", nowBase == null ? null : nowBase.getAppName());
        log.put("pkgName", nowBase == null ? null : nowBase.getPackageName());
        log.put("title", "角色交易");
        log.send(StatusCodes.ACCOUNT_EXCHANGE_ITEM_EXPOSE);
    }
}
