package com.ll.llgame.module.main.contract.discover;

import com.chad.library.adapter.base.ListCallback;

/** Loads the discover page: its first page on refresh, further pages as the list scrolls. */
public interface DiscoverPresenter {
    void attachView(DiscoverView view);

    void detachView();

    void refresh(ListCallback callback);

    void loadPage(int start, int count, ListCallback callback);

    /** How many games of the page have this game id. */
    int countById(long gameId);
}
