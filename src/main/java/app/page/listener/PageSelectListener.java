package app.page.listener;

/**
 * Result of an account page (phone binding, login from an account page): 0 on success.
 */
public interface PageSelectListener {
    void onPageSelected(int code);
}
