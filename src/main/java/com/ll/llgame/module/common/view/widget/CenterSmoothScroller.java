/*
 * Smooth-scrolls a RecyclerView so the target item ends up centred in the list, not just brought
 * into view. When the scroller finds the target, onTargetFound asks calculateDistanceToCenter for
 * the offset between the item's centre and the container's centre. It turns that offset into a
 * decelerating duration and hands both to the Action, on the scroll axis only.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    /**
     * 计算目标View中心与容器中心之间的距离
     */
    public final int calculateDistanceToCenter(View targetView) {
        // Without an attached layout manager there is nothing to measure, so the distance is 0 and
        // onTargetFound then makes no update.
        if (getLayoutManager() == null) {
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        OrientationHelper orientationHelper = null;
        // The helper follows the scroll axis: a vertical manager measures tops and heights, any
        // other manager left edges and widths.
        if (layoutManager.canScrollVertically()) {
            orientationHelper = OrientationHelper.createVerticalHelper(getLayoutManager());
        } else {
            orientationHelper = OrientationHelper.createHorizontalHelper(getLayoutManager());
        }
        // This is the item's centre including its decorations, e.g. decorated start 600 and
        // measurement 200 give 600 + 100 = 700.
        final int childCenter =
                orientationHelper.getDecoratedStart(targetView) + (orientationHelper
                        .getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        RecyclerView.LayoutManager layoutManager1 = getLayoutManager();
        Intrinsics.checkNotNull(layoutManager1);
        // With clipToPadding on, the centre sits inside the padding, e.g. start 20 and total space
        // 960 give 20 + 480 = 500. Otherwise it is half the full end, e.g. 1000 gives
        // 500.
        if (layoutManager1.getClipToPadding()) {
            containerCenter = orientationHelper.getStartAfterPadding() + orientationHelper
                    .getTotalSpace() / 2;
        } else {
            containerCenter = orientationHelper.getEnd() / 2;
        }
        // A positive result means the item sits past the centre and the list must scroll forward,
        // e.g. 700 - 500 = 200.
        return childCenter - containerCenter;
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(action, "action");
        int dis = calculateDistanceToCenter(targetView);
        // A zero distance gives zero time, so an item that is already centred leaves the action
        // unchanged.
        final int time = calculateTimeForDeceleration(dis);
        if (time > 0) {
            if (getLayoutManager() != null) {
                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                Intrinsics.checkNotNull(layoutManager);
                // A vertical list moves by dy only; any other list, including one whose layout
                // manager has gone, moves by dx.
                if (layoutManager.canScrollVertically()) {
                    action.update(0, dis, time, mDecelerateInterpolator);
                    return;
                }
            }
            action.update(dis, 0, time, mDecelerateInterpolator);
        }
    }
}
