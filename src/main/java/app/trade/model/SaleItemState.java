/*
 * Mutable holder of a GameInfo, a SoftData and a checked flag, used as the element type of
 * SaleListItem's logs; the three start as null, null and false.
 */
package app.trade.model;

import app.model.GameInfo;
import app.model.SoftData;

public final class SaleItemState {
    public GameInfo account;
    public SoftData item;
    public boolean checked;

    public final SoftData getItem() {
        return item;
    }

    public final GameInfo getAccount() {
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

    public final void setAccount(GameInfo account) {
        this.account = account;
    }
}
