/*
 * Binds the account summary row of the recycle detail: game name, icon, the discount marker
 * DiscountHelper puts on that icon, account name, and the price formatted with 2 as the digit
 * argument into a string resource.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderRecycleBaseInfoBinding;

import app.domain.ImageOptions;
import account.validate.DiscountHelper;
import app.trade.model.AccountInfoPacket;
import com.ll.llgame.utils.NumberUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 回收的基本信息
 */
public final class RecycleBaseInfoHolder extends BaseViewHolder<AccountInfoPacket> {
    public final HolderRecycleBaseInfoBinding binding;

    public RecycleBaseInfoHolder(View itemView) {
        super(itemView);
        HolderRecycleBaseInfoBinding bind = HolderRecycleBaseInfoBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        binding = bind;
    }

    @Override
    public void setData(AccountInfoPacket data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setData(data);
        // 游戏名称
        binding.gameNameText.setText(data.getSoftData().getBaseInfo().getAppName());
        // 游戏icon
        binding.recycleAccountDetailGameIcon.setImage(
                data.getSoftData().getBaseInfo().getIcon().getUrl(),
                ImageOptions.getDefault());

        CommonImageView gameIcon = binding.recycleAccountDetailGameIcon;
        Intrinsics.checkNotNullExpressionValue(gameIcon, "binding.recycleAccountDetailGameIcon");
        DiscountHelper.instance.updateDiscountIcon(data.getSoftData(), gameIcon);
        // The game account info is dereferenced here and again for the price below without a null
        // check.
        binding.accountNameText.setText(data.getGameAccountInfo().getAccountName());
        // 金额
        String price = NumberUtils.format(data.getGameAccountInfo().getPrice(), 2);
        // The formatted price is passed as the format argument of recycle_account_detail_price.
        binding.priceText.setText(mContext.getString(R.string.recycle_account_detail_price, price));
    }
}
