/*
 * Adds a 10dp bottom gap under each RecyclerView item whose adapter view type is 20002, and leaves
 * other items' offsets as they come in.
 */
package com.ll.llgame.module.common.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.common.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 为类型为20002的列表项添加底部间距
 */
public final class CommonGameListDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // A child that is not bound to an adapter position reports a negative value and is
        // skipped, as is a list with no adapter.
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && parent.getAdapter() != null) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            Intrinsics.checkNotNull(adapter);
            if (adapter.getItemViewType(position) == 20002) {
                // Only the bottom edge gets space, and the dp value is converted to pixels through
                // the app context on each call.
                outRect.set(0, 0, 0,
                        ScreenUtils.dipToPxInt(AppUtils.getContext(), 10));
            }
        }
    }
}
