package app.page.listener;

/**
 * Result of the real-name verification started through AccountManager: 0 when verified.
 */
public interface PageErrorListener {
    void onResult(int code);
}
