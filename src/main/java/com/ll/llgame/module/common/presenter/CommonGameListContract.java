package com.ll.llgame.module.common.presenter;

import com.app.core.base.PageOwner;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * The common game lists: a game list by its id, or the games of one category, a page at a time.
 */
public interface CommonGameListContract {
    /** A category's games (CommonCategoryGameListActivity). */
    interface View extends PageOwner {
        PageOwner getPageOwner();

        String getPageTitle();
    }

    /** A game list by id (CommonGameListActivity). */
    interface View2 {
        String getGameListTitle();
    }

    interface Presenter {
        void attachView(View view);

        void attachView(View2 view);

        void detachView();

        void requestGameList(long gameListId, int offset, int count, ListCallback<ListItemBase> callback);

        /** listType 1: the games of the category categoryId. */
        void requestGameList(long categoryId, int offset, int count, int listType, ListCallback<ListItemBase> callback);

        void requestCategoryGameList(long categoryId, int offset, int count, ListCallback<ListItemBase> callback);
    }
}
