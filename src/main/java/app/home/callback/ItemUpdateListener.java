package app.home.callback;

import com.chad.library.adapter.base.ListCallback;

/**
 * Callbacks for list updates on the main page. The nested helper fills in defaulted arguments for
 * requestDiscoverRecommendPage.
 */
public interface ItemUpdateListener {
    void requestDiscoverRecommendPage(ListCallback<?> itemWrapper, boolean isFirst);

    void onReset();

    void onRemove(ListCallback<?> itemWrapper);

    void onAttach(MainPageView parent);

    void onUnbind(ListCallback<?> itemWrapper, boolean isFirst);

    final class ItemUpdateListenerDefaults {
        /**
         * Bit 2 of mask marks isFirst as omitted, so it becomes false. A non-null handler always
         * throws.
         */
        public static void requestDiscoverRecommendPage$default(ItemUpdateListener itemUpdateListener, ListCallback itemWrapper, boolean isFirst, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestDiscoverRecommendPage");
            }
            if ((mask & 2) != 0) {
                isFirst = false;
            }
            itemUpdateListener.requestDiscoverRecommendPage(itemWrapper, isFirst);
        }
    }
}
