/*
 * A list entry wrapping one voucher, item type 8; unlike the other recharge entries it answers
 * true to the data and trackable checks. The presenter builds it only for vouchers of type 6.
 */
package app.recharge.model;

import app.model.VoucherInfo;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * 代金券条目
 */
public class VoucherItem extends ListItemBase {
    private VoucherInfo voucher;

    public VoucherItem(VoucherInfo voucher) {
        this.voucher = voucher;
    }

    public VoucherInfo getVoucher() {
        return voucher;
    }

    @Override
    public int getItemType() {
        return 8;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }
}
