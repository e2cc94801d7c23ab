package com.ll.llgame.module.voucher.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.SoftData;
import app.model.VoucherInfo;

/**
 * One voucher row: the voucher (info) and the page it is shown on (status: 1 the vouchers of a
 * game, 2 the user's own vouchers), with the game it belongs to when known.
 */
public class VoucherData extends ListItemBase {
    private final int status;
    private final VoucherInfo info;
    public SoftData softData;
    private String appName;
    private String pkgName;

    public VoucherData(int status, VoucherInfo info) {
        this.status = status;
        this.info = info;
    }

    public VoucherData(int status, VoucherInfo info, String appName, String pkgName) {
        this(status, info);
        this.appName = appName;
        this.pkgName = pkgName;
    }

    /** The kind of the voucher (its style and rules): VoucherInfo.voucher_type. */
    public static int getType(VoucherData data) {
        return data.info.getVoucherType();
    }

    /** 1 usable, 2 used up or expired, as the server says (VoucherInfo.use_state). */
    public static int getUseState(VoucherData data) {
        return data.info.getUseState();
    }

    /** How the voucher is earned: 1 by logging in on several days (VoucherInfo.condition_type). */
    public int getConditionType() {
        return info.getConditionType();
    }

    public int getStatus() {
        return status;
    }

    public VoucherInfo getInfo() {
        return info;
    }

    public VoucherInfo getData() {
        return info;
    }

    public SoftData getGame() {
        return softData;
    }

    public SoftData getSoftData() {
        return softData;
    }

    public void setSoftData(SoftData softData) {
        this.softData = softData;
    }

    public String getAppName() {
        if (appName != null) {
            return appName;
        }
        return softData == null ? "" : softData.getAppInfo().getAppName();
    }

    public String getPkgName() {
        if (pkgName != null) {
            return pkgName;
        }
        return softData == null ? "" : softData.getAppInfo().getPkgName();
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
