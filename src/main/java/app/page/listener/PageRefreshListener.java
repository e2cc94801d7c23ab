package app.page.listener;

/**
 * Told by AccountManager of every change of the account state (1 logged in, 2 logged out,
 * 3 user info refreshed).
 */
public interface PageRefreshListener {
    void onPageRefresh(int state);
}
