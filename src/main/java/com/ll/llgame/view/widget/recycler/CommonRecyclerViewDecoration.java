package com.ll.llgame.view.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ScreenUtils;

/** The common gap of the app's card lists: 10dp above the first row and below every row. */
public class CommonRecyclerViewDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public CommonRecyclerViewDecoration(Context context) {
        gap = ScreenUtils.dipToPxInt(context, 10f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        outRect.set(0, position == 0 ? gap : 0, 0, gap);
    }
}
