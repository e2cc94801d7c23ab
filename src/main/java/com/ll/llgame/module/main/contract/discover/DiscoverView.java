package com.ll.llgame.module.main.contract.discover;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The discover page (DiscoverFragment) as its presenter sees it: the list it fills. */
public interface DiscoverView {
    BaseQuickAdapter getAdapter();
}
