/*
 * Hides the tab indicator once the content has scrolled down by more than the indicator's height,
 * and shows it again when scrolling turns back. onStartNestedScroll accepts only vertical nested
 * scrolls. For each accepted scroll, onNestedPreScroll adds dy into scrollOffset and compares the
 * running total with the child's height and visibility.
 */
package com.ll.llgame.module.main.view.widget.alphatab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.game.core.module.home.view.widget.tab.AlphaTabsIndicator;

public class AlphaTabsIndicatorBehavior extends CoordinatorLayout.Behavior<AlphaTabsIndicator> {
    /**
     * Sum of dy since the last change of scroll direction. It grows positive while scrolling down
     * and negative while scrolling up.
     */
    public int scrollOffset = 0;

    public AlphaTabsIndicatorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AlphaTabsIndicator child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // only react to vertical nested scrolling
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AlphaTabsIndicator child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // When the sign of dy differs from the running sum, any running show/hide animation is
        // cancelled and the sum restarts. For example, an offset of 120 followed by dy -5 becomes
        // -5, which calls show().
        if ((dy > 0 && this.scrollOffset < 0) || (dy < 0 && this.scrollOffset > 0)) {
            child.animate().cancel();
            this.scrollOffset = 0;
        }
        this.scrollOffset += dy;
        // The visibility checks gate each call: hide only runs while the child is VISIBLE, and
        // show only runs while it is INVISIBLE.
        if (this.scrollOffset > child.getHeight() && child.getVisibility() == View.VISIBLE) {
            child.hide();
        } else if (this.scrollOffset < 0 && child.getVisibility() == View.INVISIBLE) {
            child.show();
        }
    }
}
