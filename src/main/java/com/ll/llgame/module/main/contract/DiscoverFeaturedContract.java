package com.ll.llgame.module.main.contract;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.common.mvp.view.IBaseView;

/** The featured page of the discover tab (DiscoverFeaturedFragment) and its presenter. */
public interface DiscoverFeaturedContract {

    interface View extends IBaseView {
    }

    interface Presenter {
        /** Loads the first page (a first load or a reload) into callback. */
        void loadData(ListCallback<ListItemBase> callback);

        /** Loads count items from start into callback; extra is optional (null by default). */
        void requestData(int start, int count, Object extra, ListCallback<ListItemBase> callback);

        /** The caller's form of requestData with its default third argument (bit 4 of mask: extra left out). */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void requestData$default(Presenter presenter, int start, int count, Object extra,
                    ListCallback<ListItemBase> callback, int mask, Object marker) {
                if ((mask & 4) != 0) {
                    extra = null;
                }
                presenter.requestData(start, count, extra, callback);
            }
        }
    }
}
