/*
 * Shows the sale list's not-logged-in row. Each bind puts a click listener on the title text, and
 * that listener starts login through the AccountManager singleton with the context from AppUtils,
 * not the clicked view's.
 */
package com.ll.majia.sale.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderMajiaSaleNotLoginBinding;

import app.common.AppUtils;
import app.page.listener.AccountManager;
import app.main.majia.sale.model.SaleNotLoginData;

public final class HolderSaleNotLogin extends BaseViewHolder<SaleNotLoginData> {

    public final HolderMajiaSaleNotLoginBinding binding;

    public HolderSaleNotLogin(@NonNull View itemView) {
        super(itemView);
        binding = HolderMajiaSaleNotLoginBinding.bind(itemView);
    }

    public static void onLoginButtonClick(View view) {
        AccountManager
                .Companion
                .getInstance()
                .login(AppUtils.getContext(), null);
    }

    @Override
    public void setData(SaleNotLoginData data) {
        super.setData(data);
        // Set on every bind; the new listener replaces the old one, so a recycled holder never
        // stacks them.
        binding.titleText.setOnClickListener(HolderSaleNotLogin::onLoginButtonClick);
    }

}
