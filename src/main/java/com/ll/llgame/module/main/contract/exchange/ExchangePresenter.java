package com.ll.llgame.module.main.contract.exchange;

import com.chad.library.adapter.base.ListCallback;

/** Loads the exchange tab: the pages of accounts on sale and the official recommend block. */
public interface ExchangePresenter {
    void attachView(ExchangeView view);

    void detachView();

    void loadPage(int start, int count, ListCallback callback);

    void loadOfficialRecommend();
}
