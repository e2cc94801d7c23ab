/*
 * Binds a PasswordItem into a payment tip: the name goes in the second tip text, and the password
 * goes in the first.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderAccountPayTipBinding;

import app.trade.model.PasswordItem;
import app.common.StringUtils2;

public final class HolderPaymentTips extends BaseViewHolder<PasswordItem> {
    public final HolderAccountPayTipBinding binding;

    public HolderPaymentTips(View itemView) {
        super(itemView);

        binding = HolderAccountPayTipBinding.bind(itemView);
    }


    @Override
    public void setData(PasswordItem data) {
        super.setData(data);

        binding.tipTextSecond.setText(data.getName());
        // The password passes through StringUtils2.wrapText before display, while the name is
        // shown as is.
        binding.tipTextFirst.setText(StringUtils2.wrapText(data.getPassword()));
    }
}
