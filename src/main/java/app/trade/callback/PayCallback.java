package app.trade.callback;

import app.data.model.PayResult;
import app.data.model.page.PageLifecycleCallback;

/**
 * Payment events; getPageLifecycleCallback exposes the page lifecycle to implementers.
 */
public interface PayCallback {
    PageLifecycleCallback getPageLifecycleCallback();
    void onPayChannel(String channel);
    void onPayDone();
    void onPayResult(PayResult result);
    void onPayStart();
    void onPayStatus(int status);
}
