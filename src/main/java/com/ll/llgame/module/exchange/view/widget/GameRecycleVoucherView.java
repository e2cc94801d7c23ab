package com.ll.llgame.module.exchange.view.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.ViewGameRecycleVoucherBinding;

import app.common.MoneyFormatter;
import app.model.VoucherInfo;

/**
 * One voucher a recycled account is paid with (RecycleVoucherAdapter): its amount, the spending
 * it needs, its name and how long it is valid.
 */
public class GameRecycleVoucherView extends RecyclerView.ViewHolder {

    private final ViewGameRecycleVoucherBinding binding;

    public GameRecycleVoucherView(View itemView) {
        super(itemView);
        binding = ViewGameRecycleVoucherBinding.bind(itemView);
    }

    /** Same as bindData (RecycleAllVoucherHolder's single low-discount card). */
    public void setVoucher(VoucherInfo voucher) {
        bindData(voucher);
    }

    public void bindData(VoucherInfo voucher) {
        binding.text1.setText("¥" + MoneyFormatter.format(voucher.getAmount()));
        binding.text2.setText(voucher.getThreshold() > 0 ? "满" + voucher.getThreshold() + "元可用" : "无门槛");
        binding.text3.setText(voucher.getTitle());
        binding.text4.setText(voucher.getValidWording());
    }
}
