package com.ll.llgame.module.recharge_welfare.adapter.holder.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;

import account.validate.DiscountHelper;
import app.recharge.model.CouponItem;

/**
 * 充值 金额: the recharge discount row of the recharge-welfare list (a CouponItem, view type 1):
 * the recharge icon and the game's discount.
 */
public class RechargeHolder extends BaseViewHolder<CouponItem> {
    public final ImageView iconView;
    public final TextView textView;

    public RechargeHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.iv_icon);
        textView = itemView.findViewById(R.id.tv_text);
    }

    @Override
    public void setData(CouponItem data) {
        super.setData(data);
        iconView.setImageResource(R.drawable.handset_recharge_button);
        textView.setText(DiscountHelper.instance.formatDiscountText(data.getCoupon().getDiscount()));
    }
}
