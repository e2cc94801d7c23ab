package app.home.callback;

import com.chad.library.adapter.base.ListCallback;

/**
 * Callbacks for list updates on the main page.
 */
public interface ItemUpdateListener {
    void requestDiscoverRecommendPage(ListCallback<?> itemWrapper, boolean isFirst);

    void onReset();

    void onRemove(ListCallback<?> itemWrapper);

    void onAttach(MainPageView parent);

    void onUnbind(ListCallback<?> itemWrapper, boolean isFirst);
}
