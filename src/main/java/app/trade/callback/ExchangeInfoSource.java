/*
 * Supplies a page lifecycle and receives the ExchangeResult when an exchange is done.
 */
package app.trade.callback;

import app.data.model.ExchangeResult;
import app.data.model.page.PageLifecycleCallback;

public interface ExchangeInfoSource {
    PageLifecycleCallback getExchangeInfo();
    void onExchangeDone(ExchangeResult result);
}
