package com.ll.llgame.view.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView with a load-more footer and a listener of its content offset: a ListView moves its
 * rows without a scroll position, so the offset is worked out from the first visible row.
 */
public class GPListView extends ListView {
    private ScrollChangeListener scrollChangeListener;
    private int lastY;

    public GPListView(Context context) {
        super(context);
    }

    public GPListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ScrollChangeListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    public void setLoadMoreFooter(View footer) {
        addFooterView(footer);
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View first = getChildAt(0);
        if (scrollChangeListener == null || first == null) {
            return;
        }
        int y = getFirstVisiblePosition() * first.getHeight() - first.getTop();
        if (y != lastY) {
            int oldY = lastY;
            lastY = y;
            scrollChangeListener.onScrollChanged(0, y, 0, oldY);
        }
    }
}
