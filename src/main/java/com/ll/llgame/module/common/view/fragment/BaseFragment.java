package com.ll.llgame.module.common.view.fragment;

/**
 * A page fragment that loads its data lazily: onLazyLoad runs once per created view, on the
 * first time the page is shown.
 */
public class BaseFragment extends BasePageFragment {

    @Override
    public void onPageLazyStart() {
        super.onPageLazyStart();
        onLazyLoad();
    }

    /** Loads the page's data; called on the first show of each created view. */
    public void onLazyLoad() {
    }
}
