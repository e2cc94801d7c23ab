package app.page.listener;

/**
 * Result of a login request made through AccountManager: 0 when the user is logged in, any other
 * code when the login was cancelled or failed.
 */
public interface PageScrollListener {
    void onPageScrolled(int code);
}
