package com.ll.llgame.module.game_detail.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.voucher.model.VoucherData;

import app.model.VoucherInfo;

/** One voucher in the voucher sheet of a game detail page: its amount and the spend it needs. */
public class GameDetailRecycleVoucherItemView extends RecyclerView.ViewHolder {
    private final TextView amountText;
    private final TextView conditionText;

    public GameDetailRecycleVoucherItemView(View itemView) {
        super(itemView);
        amountText = itemView.findViewById(R.id.voucher_amount);
        conditionText = itemView.findViewById(R.id.voucher_condition);
    }

    public void setData(VoucherData data) {
        VoucherInfo info = data.getInfo();
        float amount = info.getAmount();
        amountText.setText(amount == (int) amount ? "¥" + (int) amount : "¥" + amount);
        conditionText.setText(info.getThreshold() > 0
                ? itemView.getContext().getString(R.string.voucher_threshold, info.getThreshold())
                : itemView.getContext().getString(R.string.voucher_no_threshold));
    }
}
