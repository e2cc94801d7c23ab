package app.home.callback;

import i.f.a.a.a.a_2;

/**
 * Callbacks for list updates on the main page. The nested helper fills in defaulted arguments for
 * requestDiscoverRecommendPage.
 */
public interface ItemUpdateListener {
    void requestDiscoverRecommendPage(a_2<?> itemWrapper, boolean isFirst);

    void onReset();

    void onRemove(a_2<?> itemWrapper);

    void onAttach(MainPageView parent);

    void onUnbind(a_2<?> itemWrapper, boolean isFirst);

    final class ItemUpdateListenerDefaults {
        /**
         * Bit 2 of mask marks isFirst as omitted, so it becomes false. A non-null handler always
         * throws.
         */
        public static void requestDiscoverRecommendPage$default(ItemUpdateListener itemUpdateListener, a_2 itemWrapper, boolean isFirst, int mask, Object handler) {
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
