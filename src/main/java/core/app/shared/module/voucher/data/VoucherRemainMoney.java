package core.app.shared.module.voucher.data;

import com.chad.library.adapter.base.entity.ListItemBase;

/** The remaining-balance row of the voucher list (view type 2), in yuan. */
public final class VoucherRemainMoney extends ListItemBase {
    private float remainMoney;

    public float getRemainMoney() {
        return remainMoney;
    }

    public void setRemainMoney(float remainMoney) {
        this.remainMoney = remainMoney;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
