package app.trade.model;

import app.model.SaleAccount;
import app.model.SoftData;

/**
 * Check state of one account under a sale item. Fields start null and unchecked, and nothing here
 * enforces them.
 */
public final class SaleItemState {
    public SaleAccount account;
    public SoftData item;
    public boolean checked;

    public final SoftData getItem() {
        return item;
    }

    public final SaleAccount getAccount() {
        return account;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final void setItem(SoftData item) {
        this.item = item;
    }

    public final void setAccount(SaleAccount account) {
        this.account = account;
    }
}
