package app.sale.event;

import app.model.SaleAccount;
import app.model.SoftData;

/**
 * Posted on the default EventBus when an account row under a sale item is tapped
 * (app.account.view.AccountForSaleHolderView): the sale item's game, the account, and whether the
 * tap was on the count text (fromCount) rather than the status text. (exchange)
 */
public final class AccountRecycleEvent {
    private SoftData item;
    private SaleAccount account;
    private boolean fromCount;

    public SoftData getItem() {
        return item;
    }

    public void setItem(SoftData item) {
        this.item = item;
    }

    public SaleAccount getAccount() {
        return account;
    }

    public void setAccount(SaleAccount account) {
        this.account = account;
    }

    public boolean isFromCount() {
        return fromCount;
    }

    public void setFromCount(boolean fromCount) {
        this.fromCount = fromCount;
    }
}
