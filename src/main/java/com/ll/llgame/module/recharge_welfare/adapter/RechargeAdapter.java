/*
 * Builds the holder for each row of a mixed recharge list, turning a view type number from 1 to 8
 * into one holder class over its own layout inflated by getItemView. BaseQuickAdapter calls
 * onCreateDefViewHolder once per new holder, and the holder then binds whatever item the base
 * adapter gives it.
 */
package com.ll.llgame.module.recharge_welfare.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeActivityHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeAutoVoucherHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeDiscountReportHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeTipsHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeTitleHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeWlefareTipsHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.recharge.RechargeHolder;

/**
 * 充值 适配器
 */
public class RechargeAdapter extends BaseQuickAdapter {

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Type 4 reuses VoucherHolder from the voucher module with the holder_voucher layout,
        // while type 8 uses RechargeAutoVoucherHolder with holder_auto_voucher.
        switch (viewType) {
            case 1: {
                return new RechargeHolder(getItemView(R.layout.holder_recharge_money, parent));
            }
            case 2: {
                return new RechargeDiscountReportHolder(getItemView(R.layout.holder_recharge_discount_report, parent));
            }
            case 3: {
                return new RechargeTitleHolder(getItemView(R.layout.holder_recharge_title, parent));
            }
            case 4: {
                return new VoucherHolder(getItemView(R.layout.holder_voucher, parent));
            }
            case 5: {
                return new RechargeActivityHolder(getItemView(R.layout.holder_activity, parent));
            }
            case 6: {
                return new RechargeTipsHolder(getItemView(R.layout.holder_recharge_tip, parent));
            }
            case 7: {
                return new RechargeWlefareTipsHolder(getItemView(R.layout.holder_recharge_welfare_tip, parent));
            }
            case 8: {
                return new RechargeAutoVoucherHolder(getItemView(R.layout.holder_auto_voucher, parent));
            }
            // Any type outside 1 to 8 returns null instead of a holder, so every item placed in
            // this adapter must report one of these eight types.
            default:
                return null;
        }
    }
}
