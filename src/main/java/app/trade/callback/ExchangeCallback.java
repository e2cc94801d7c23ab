package app.trade.callback;

import app.widget.recycler.adapter.base.LoadDataCallback;

/**
 * Exchange result events; paired with an ExchangeInfoSource via setExchangeCallback.
 */
public interface ExchangeCallback {
    void onExchangeResult(long id, String text, LoadDataCallback<?> callback);
    void setExchangeCallback(ExchangeInfoSource source);
}
