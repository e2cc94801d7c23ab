package com.ll.llgame.module.main.contract;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/** Loads the BT page of the discover tab for DiscoverBtFragment. */
public interface DiscoverBtPresenter {
    void attach(DiscoverBtView view);

    /** After this no answer reaches the page. */
    void detach();

    /** Loads the page into callback (a reload passes the callback the page was loaded into). */
    void loadPage(ListCallback<ListItemBase> callback);
}
