package app.pay.center;

import app.client.main.module.pay.model.PayResult;

/**
 * Hands the result of a payment finished on the pay web page (PayWebViewActivity) to the channel
 * that opened it; the callback is used once.
 */
public final class PayCallbackManager {
    private static final PayCallbackManager INSTANCE = new PayCallbackManager();

    public interface Callback {
        void onResult(PayResult result);
    }

    private Callback callback;

    public static PayCallbackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void notifyResult(PayResult result) {
        Callback current;
        synchronized (this) {
            current = callback;
            callback = null;
        }
        if (current != null) {
            current.onResult(result);
        }
    }
}
