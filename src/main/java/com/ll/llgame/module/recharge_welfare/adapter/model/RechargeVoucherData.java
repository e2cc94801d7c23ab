package com.ll.llgame.module.recharge_welfare.adapter.model;

import com.ll.llgame.module.voucher.model.VoucherData;

import app.model.VoucherInfo;

/**
 * A voucher of the recharge-welfare list, named with the game it belongs to.
 */
public class RechargeVoucherData extends VoucherData {

    public RechargeVoucherData(int status, VoucherInfo info, String appName, String pkgName) {
        super(status, info, appName, pkgName);
    }

    /** The voucher row of the recharge-welfare list (RechargeAdapter view type 4). */
    @Override
    public int getItemType() {
        return 4;
    }
}
