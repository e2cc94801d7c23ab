/*
 * Supplies a page lifecycle and hears of submit success or failure and of a sent verify code.
 */
package app.trade.callback;

import app.data.model.page.PageLifecycleCallback;

public interface OrderCallback {
    PageLifecycleCallback getOrderInfo();
    void onSubmitSuccess();
    void onVerifyCodeSent();
    void onSubmitFailed();
}
