package app.home.callback;

import i.f.a.a.a.a_2;

/**
 * Binds a search callback and forwards refresh and item clicks.
 */
public interface ChildListener {
    void bindChild(SearchCallback searchCallback);

    void onRefresh();

    void onItemClick(int clickType, int index, a_2<?> itemWrapper);
}
