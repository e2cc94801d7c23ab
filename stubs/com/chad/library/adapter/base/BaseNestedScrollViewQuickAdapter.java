// Stand-in for the list adapter library (com.chad.library, not served): BaseQuickAdapter for a list
// laid out in full inside a NestedScrollView; the next page is asked for when that view is scrolled
// to its bottom.
package com.chad.library.adapter.base;

import androidx.core.widget.NestedScrollView;

public abstract class BaseNestedScrollViewQuickAdapter<T, VH extends BaseViewHolder>
        extends BaseQuickAdapter<T, VH> {

    protected final NestedScrollView nestedScrollView;
    /** Also told of every scroll of the view (the page's own reactions to scrolling). */
    private NestedScrollView.OnScrollChangeListener scrollListener;

    public BaseNestedScrollViewQuickAdapter(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(
                    (NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
                        if (v.getChildCount() > 0
                                && y + v.getHeight() >= v.getChildAt(0).getMeasuredHeight()) {
                            loadMoreIfNeeded();
                        }
                        if (scrollListener != null) {
                            scrollListener.onScrollChange(v, x, y, oldX, oldY);
                        }
                    });
        }
    }

    public void setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onLastItemBound() {
        // Every row is bound at once inside a NestedScrollView; paging follows its scrolling.
    }

    @Override
    protected void loadMoreIfNeeded() {
        super.onLastItemBound();
    }
}
