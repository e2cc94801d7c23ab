/*
 * Binds one VoucherItem to a row through a generated view binding. The date and title are copied
 * as given, the time becomes a formatted date-time, and the amount is placed into a localized
 * increase string.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderAutoVoucherDetailBinding;

import org.jetbrains.annotations.NotNull;

import app.voucher.model.VoucherItem;
import app.util.TimeFormatter;
import app.common.MoneyFormatter;
import app.common.StringUtils2;

public final class AutoVoucherDetailHolder extends BaseViewHolder<VoucherItem> {

    @NotNull
    public final HolderAutoVoucherDetailBinding binding;

    public AutoVoucherDetailHolder(@NotNull View itemView) {
        super(itemView);
        binding = HolderAutoVoucherDetailBinding.bind(itemView);
    }

    @Override
    public void setData(@NotNull VoucherItem data) {
        super.setData(data);
        binding.dateText.setText(data.getInfo().getDate());
        binding.titleText.setText(data.getInfo().getTitle());
        // getTime is in seconds and is multiplied by 1000L for the millisecond formatter; the long
        // literal keeps the product in long arithmetic.
        binding.descriptionText.setText(TimeFormatter.formatDateTime(data.getInfo().getTime() * 1000L));
        // The money-formatted amount fills the placeholder in the guobi_increase_in_str resource.
        binding.valueText.setText(StringUtils2.format(mContext.getString(R.string.guobi_increase_in_str), MoneyFormatter.formatMoney(data.getInfo().getAmount())));
    }
}
