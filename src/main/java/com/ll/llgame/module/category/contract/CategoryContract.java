package com.ll.llgame.module.category.contract;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.core.shared.ui.ViewHost;

/**
 * The category screen: its presenter loads the quick entrances and the categories in one page.
 */
public interface CategoryContract {
    interface CategoryView extends ViewHost {
        ViewHost getHostContext();
    }

    interface CategoryPresenter {
        void attachView(CategoryView view);

        void requestCategoryData(ListCallback<ListItemBase> callback);
    }
}
