package app.sale.event;

import app.client.core.module.common.event.SellTheAccountEvent;
import app.model.GameInfo;
import app.model.SoftData;

/**
 * Posted on the default EventBus when an account row under a sale item is tapped
 * (app.account.view.AccountForSaleHolderView): the sale item's game, the account, and whether the
 * tap was on the quick-sale text (fromCount). It is the sell event under the name the row uses:
 * the sale pages (AccountSaleListActivity, MaJiaSaleFragment) receive it as SellTheAccountEvent.
 */
public final class AccountRecycleEvent extends SellTheAccountEvent {

    public SoftData getItem() {
        return getSoftData();
    }

    public void setItem(SoftData item) {
        setSoftData(item);
    }

    public GameInfo getAccount() {
        return getGameUin();
    }

    public void setAccount(GameInfo account) {
        setGameUin(account);
    }

    public boolean isFromCount() {
        return isModify();
    }

    public void setFromCount(boolean fromCount) {
        setModify(fromCount);
    }
}
