package core.app.shared.module.voucher.data;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.ItemInfo;

/** One use of a voucher (view type 3, VoucherConsumerRecordHolder): amount, time (seconds), what it paid. */
public final class VoucherConsumeRecord extends ListItemBase {
    private final ItemInfo info;

    public VoucherConsumeRecord(ItemInfo info) {
        this.info = info;
    }

    public ItemInfo getInfo() {
        return info;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
