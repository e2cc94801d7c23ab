/*
 * Requests an exchange by id and text, answered through a ListCallback, and attaches an
 * ExchangeInfoSource.
 */
package app.trade.callback;

import com.chad.library.adapter.base.ListCallback;

public interface ExchangeCallback {
    void onExchangeResult(long id, String text, ListCallback<?> callback);
    void setExchangeCallback(ExchangeInfoSource source);
}
