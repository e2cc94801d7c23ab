package com.game.box.ui.paging;

import com.chad.library.adapter.base.ListCallback;

/**
 * Loads the pages of a RecyclerPage: the first page, then the page that starts at an offset. The
 * answer of each goes to the callback.
 */
public abstract class PageLoader<T> {
    public abstract void loadFirst(int count, ListCallback<T> callback);

    public abstract void loadRange(int count, int start, ListCallback<T> callback);
}
