package com.ll.llgame.module.main.contract;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.common.mvp.view.IBaseView;

/** One category's paged game list on the discover tab (DiscoverCategoryListFragment) and its presenter. */
public interface DiscoverCategoryContract {

    interface View extends IBaseView {
        void scrollToTop();
    }

    interface Presenter {
        void attachView(View view);

        /** Loads count games of category categoryId from start into callback. */
        void requestData(long categoryId, int start, int count, ListCallback<ListItemBase> callback);
    }
}
