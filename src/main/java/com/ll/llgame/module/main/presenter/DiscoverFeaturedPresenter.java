package com.ll.llgame.module.main.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.module.common.presenter.CommonGameListPresenter;
import com.ll.llgame.module.main.contract.DiscoverFeaturedContract;

import app.model.network.NetworkRequest;
import app.net.RequestExecutor;

/**
 * Loads the pages of the discover tab's featured games (the games recommended on the discover tab,
 * RequestExecutor.loadRecommendGames with tab 1) as DownloadSoftItem rows.
 */
public class DiscoverFeaturedPresenter implements DiscoverFeaturedContract.Presenter {

    /** loadData gets no count: the first page holds as many games as the list asks per page. */
    private static final int FIRST_PAGE_SIZE = 15;
    /** guess-you-like tab index of the discover tab */
    private static final int TAB_DISCOVER = 1;

    private final DiscoverFeaturedContract.View view;

    public DiscoverFeaturedPresenter(DiscoverFeaturedContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData(ListCallback<ListItemBase> callback) {
        requestData(0, FIRST_PAGE_SIZE, null, callback);
    }

    @Override
    public void requestData(int start, int count, Object extra, ListCallback<ListItemBase> callback) {
        boolean sent = RequestExecutor.loadRecommendGames(TAB_DISCOVER, 0L, start, count,
                new NetworkRequest(CommonGameListPresenter.gamePage(callback), null));
        if (!sent) {
            callback.onFail();
        }
    }
}
