package com.ll.llgame.view.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView kind that GPPullView treats as a plain list (footer and scroll listener added by
 * GPPullView itself).
 */
public class GPLoadMoreListView extends ListView {
    public GPLoadMoreListView(Context context) {
        super(context);
    }

    public GPLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
