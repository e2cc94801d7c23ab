package app.trade.callback;

import app.data.model.AccountInfo;
import app.data.model.BuyItemInfo;

/**
 * Account events; the int meanings are defined by implementers.
 */
public interface AccountCallback {
    void onAccountCount(int count);
    void onAccountInfo(AccountInfo accountInfo);
    void onAccountNamed(String name, int value);
    void onAccountStatus(int status);
    void onBuyItem(BuyItemInfo buyItem);
}
