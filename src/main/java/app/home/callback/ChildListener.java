package app.home.callback;

import com.chad.library.adapter.base.ListCallback;

/**
 * Binds a search callback and forwards refresh and item clicks.
 */
public interface ChildListener {
    void bindChild(SearchCallback searchCallback);

    void onRefresh();

    void onItemClick(int clickType, int index, ListCallback<?> itemWrapper);
}
