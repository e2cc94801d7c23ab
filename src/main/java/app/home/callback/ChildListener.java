package app.home.callback;

import com.chad.library.adapter.base.ListCallback;

/**
 * Binds a search callback and forwards refresh and the loading of list pages.
 */
public interface ChildListener {
    void bindChild(SearchCallback searchCallback);

    void onRefresh();

    void loadAccounts(int clickType, int index, ListCallback<?> itemWrapper);
}
