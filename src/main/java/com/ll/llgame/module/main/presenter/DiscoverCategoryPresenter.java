package com.ll.llgame.module.main.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.module.common.presenter.CommonGameListPresenter;
import com.ll.llgame.module.main.contract.DiscoverCategoryContract;

/**
 * Loads the pages of one category's games for a DiscoverCategoryListFragment through the common
 * category game list request (CommonGameListPresenter, DownloadSoftItem rows).
 */
public class DiscoverCategoryPresenter implements DiscoverCategoryContract.Presenter {

    private final CommonGameListPresenter games = new CommonGameListPresenter();
    private DiscoverCategoryContract.View view;

    @Override
    public void attachView(DiscoverCategoryContract.View view) {
        this.view = view;
    }

    @Override
    public void requestData(long categoryId, int start, int count, ListCallback<ListItemBase> callback) {
        games.requestCategoryGameList(categoryId, start, count, callback);
    }
}
