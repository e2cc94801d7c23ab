/*
 * Listener for account results: a count, an AccountExchangeItem, a name with an int, a status int
 * and an app.model.BuyItem.
 */
package app.trade.callback;

import app.data.model.AccountExchangeItem;
import app.model.BuyItem;

public interface AccountCallback {
    void onAccountCount(int count);
    void onAccountInfo(AccountExchangeItem accountInfo);
    void onAccountNamed(String name, int value);
    void onAccountStatus(int status);
    void onBuyItem(BuyItem buyItem);
}
