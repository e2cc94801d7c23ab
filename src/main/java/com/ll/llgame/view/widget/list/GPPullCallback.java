package com.ll.llgame.view.widget.list;

/**
 * What a GPPullView's owner does when the user pulls down to refresh or reaches the footer.
 * The owner calls finishRefresh / finishLoadMore (or showNoMore) on the view when the data is in.
 */
public interface GPPullCallback {
    void onRefresh(GPPullView pullView);

    void onLoadMore(GPPullView pullView);
}
