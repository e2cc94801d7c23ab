/*
 * Slides a floating view off the bottom of the screen while nested content scrolls down and brings
 * it back when scrolling goes up. CoordinatorLayout calls onStartNestedScroll, which accepts
 * vertical scrolls, and then onNestedScroll. On first use onNestedScroll records the child as
 * anchorView, then picks animateOut or animateIn from the sign of dyConsumed. The out-animation's
 * listener sets and clears the animating flag, which stops another out-animation from starting
 * while one is running.
 */
package com.ll.llgame.module.main.view.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.common.ScreenUtils;

import com.xxlib.utils.log.Logger;

public class GPFloatADBehavior extends CoordinatorLayout.Behavior<View> {

    public View anchorView;
    public static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    public boolean animating = false;
    /**
     * Starts as the full screen, but every getGlobalVisibleRect call overwrites it. It only
     * receives that call's output.
     */
    public Rect visibleRect = new Rect(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());

    public GPFloatADBehavior(Context context, AttributeSet attrs) {
    }

    public GPFloatADBehavior() {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes) {
        // Accepts only when axes equals SCROLL_AXIS_VERTICAL exactly; otherwise the base class
        // decides.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
    }

    // Hide the view while scrolling down, show it again when scrolling up
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (anchorView == null) {
            anchorView = child;
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Hides only on a downward scroll (dyConsumed > 0) when no out-animation is running and
        // some part of the child is visible on screen.
        if (dyConsumed > 0 && !animating
                && child.getGlobalVisibleRect(visibleRect)
        ) {
            animateOut();
        } else if (dyConsumed < 0) {
            // Shows again only on an upward scroll when the child reports no visible area on
            // screen.
            if (!child.getGlobalVisibleRect(visibleRect))
                animateIn();
        }
    }

    /**
     * Only MarginLayoutParams carry a bottom margin. Any other params count as 0.
     */
    public final int getBottomMargin(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) lp).bottomMargin;
        }
        return 0;
    }

    public void animateOut() {
        if(anchorView==null) return;
        Logger.e("GPFloatADBehavior","animateOut");
        // Slides down by the height plus the bottom margin. For example, height 150 and margin 20
        // move the view 170 px, clearing the bottom edge.
        ViewCompat.animate(anchorView)
                .translationY(anchorView.getHeight() + getBottomMargin(anchorView))
                .setInterpolator(INTERPOLATOR)
                .withLayer()
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        animating = false;
                        // The view is made INVISIBLE only when the animation ends. A cancel leaves
                        // it visible wherever the translation stopped.
                        view.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        animating = false;

                    }
                }).start();
    }

    public void animateIn() {
        if(anchorView==null) return;
        Logger.e("GPFloatADBehavior","animateIn");
        // Visibility is restored before sliding back so the motion can be seen. setListener(null)
        // removes the out-animation's listener, so its end callback cannot hide the view again.
        anchorView.setVisibility(View.VISIBLE);
        ViewCompat.animate(anchorView).translationY(0)
                .setInterpolator(INTERPOLATOR).withLayer().setListener(null)
                .start();
    }
}
