package com.ll.llgame.view.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-down-to-refresh layout of GPPullView: tells the scroll callback how far the content
 * scrolls while the user drags it.
 */
public class GPSwipeRefreshLayout extends SwipeRefreshLayout {
    private GPPullScrollCallback scrollCallback;

    public GPSwipeRefreshLayout(Context context) {
        super(context);
    }

    public GPSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollCallback(GPPullScrollCallback callback) {
        this.scrollCallback = callback;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (scrollCallback != null && (dxConsumed != 0 || dyConsumed != 0)) {
            scrollCallback.onScrollChanged(target, dxConsumed, dyConsumed, 0, 0);
        }
    }
}
