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
    }
}
