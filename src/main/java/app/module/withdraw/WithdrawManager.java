package app.module.withdraw;

/**
 * Hands the result of a withdrawal (the withdraw screen) to whoever opened it (a web page's
 * jumpToWithdraw): 0 done, any other code failed or left.
 */
public final class WithdrawManager {
    private static final WithdrawManager INSTANCE = new WithdrawManager();

    public interface ResultListener {
        void onResult(int code);
    }

    private ResultListener resultListener;

    private WithdrawManager() {
    }

    public static WithdrawManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    /** The withdraw screen ended with this code; the listener hears it once. */
    public void notifyResult(int code) {
        ResultListener listener;
        synchronized (this) {
            listener = resultListener;
            resultListener = null;
        }
        if (listener != null) {
            listener.onResult(code);
        }
    }
}
