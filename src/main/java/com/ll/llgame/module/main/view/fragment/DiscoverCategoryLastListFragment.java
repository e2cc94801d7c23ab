/*
 * Declares a public initPresenter that clears the attached adapter's data and refreshes it. It
 * returns early when no adapter is set yet.
 */
package com.ll.llgame.module.main.view.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class DiscoverCategoryLastListFragment extends DiscoverCategoryListFragment {
    public void initPresenter() {
        if (binding.recyclerView == null || binding.recyclerView.getAdapter() == null) {
            return;
        }

        ((BaseQuickAdapter) binding.recyclerView.getAdapter()).clearData();
        ((BaseQuickAdapter) binding.recyclerView.getAdapter()).refresh();
    }
}
