/*
 * Fills an auto-voucher card from a VoucherItem with the price, the status, the activity time
 * range and the games it applies to. Tapping anywhere on the card posts an AutoVoucherClickEvent
 * on the default EventBus instead of calling back directly, so the code that handles it must be
 * registered on that bus.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderAutoVoucherBinding;

import app.common.ScreenUtils;
import app.recharge.model.VoucherItem;
import app.main.core.module.voucher.event.AutoVoucherClickEvent;
import app.data.model.AppFonts;
import app.util.TimeFormatter;
import app.model.GameInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值 自动代金券 holder
 */

public final class RechargeAutoVoucherHolder extends BaseViewHolder<VoucherItem> {
    public final HolderAutoVoucherBinding binding;

    public RechargeAutoVoucherHolder(View itemView) {
        super(itemView);
        binding = HolderAutoVoucherBinding.bind(itemView);

        binding.getRoot().setOnClickListener(v -> EventBus.getDefault().post(new AutoVoucherClickEvent()));
    }

    @Override
    public void setData(VoucherItem data) {
        super.setData(data);

        // The price is cut to an int before formatting, so 12.9 shows as "12"; the digit count
        // then sets the size, for example "1000" (four characters) gets 30 and "999" gets 40.
        String priceStr = String.valueOf((int) data.getVoucher().getPrice());
        // 四位及以上的金额使用较小字号
        if (priceStr.length() >= 4) {
            binding.priceText.setTextSize(30);
        } else {
            binding.priceText.setTextSize(40);
        }
        binding.priceText.setTypeface(AppFonts.Companion.getInstance().getBoldTypeface());
        binding.priceText.setRMBSymbolSize((int) ScreenUtils.spToPx(mContext.getResources(), 20));
        binding.priceText.setText(mContext.getString(R.string.recharge_6_money, priceStr));


        binding.statusText.setText(data.getVoucher().getStatusText());

        // The start and end values are multiplied by 1000, so they are treated as seconds and the
        // formatter receives milliseconds; the long literal keeps the product from overflowing
        // int.
        String startTime = TimeFormatter.format(data.getVoucher().getStartTime() * 1000L);
        String endTime = TimeFormatter.format(data.getVoucher().getEndTime() * 1000L);
        String timeText = "活动时间：" + startTime + "-" + endTime;

        binding.expireText.setText(timeText);

        StringBuilder builder = new StringBuilder();
        List<GameInfo> games = data.getVoucher().getGamesList();

        // An empty list shows only "暂无适用游戏" because the loop below then adds nothing; otherwise
        // each name follows "适用于" with a trailing space, so two games A and B give "适用于A B ".
        if (games.size() <= 0) {
            builder.append("暂无适用游戏");
        } else {
            builder.append("适用于");
        }
        for (GameInfo gameInfo : games) {
            builder.append(gameInfo.getName());
            builder.append(" ");
        }

        binding.codeText.setText(builder);
    }
}
