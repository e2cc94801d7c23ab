/*
 * ViewPager2 page transformer that keeps the current page full size and shrinks its neighbours.
 * Pages to the left scale down and fade toward a pivot beyond the right screen edge. Pages to the
 * right shrink by up to maxOffset pixels of width, and pages a full step or more away are scaled
 * to zero. When a page has a child with id background_mask, that child's alpha follows the page's
 * distance.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ll.llgame.R;
import app.common.AppUtils;
import app.common.ScreenUtils;

public final class ScaleInTransformer implements ViewPager2.PageTransformer {
    public final float maxOffset = ScreenUtils.dipToPxFromResources(AppUtils.getContext().getResources(), 30.0f);
    public final int screenWidth = ScreenUtils.getScreenWidth();

    @Override
    public void transformPage(View view, float position) {
        // Elevation drops the farther a page is from position 0, so the current page draws above
        // its neighbours.
        view.setElevation(-Math.abs(position));
        view.setPivotY(view.getHeight() / 2);
        if (position <= -1.0f) {
            view.setScaleX(0.0f);
            view.setScaleY(0.0f);
            view.setAlpha(1.0f);
        } else if (position <= 0.0f && position > -1.0f) {
            // The pivot sits at 1.1 × screen width, right of the page, so a left page shrinks
            // toward the right edge.
            view.setPivotX(this.screenWidth * 1.1f);
            view.setScaleX(position + 1.0f);
            view.setScaleY(position + 1.0f);
            View backgroundMask = view.findViewById(R.id.background_mask);
            if (backgroundMask != null) {
                backgroundMask.setAlpha(-position);
            }
            view.setAlpha(position + 1.0f);
        } else {
            // The pivot moves from the page centre at position 0 to its left edge at 1; for
            // example, it sits at 0.25 × width at position 0.5.
            view.setPivotX(view.getWidth() * (0.5f * ((-position) + 1.0f)));
            if (position <= 1.0f) {
                float pageWidth = view.getWidth();
                // Fall back to 1 while the page has no width yet
                float divisor = pageWidth != 0.0f ? pageWidth : 1.0f;
                // Shrinks the page by maxOffset × position pixels; for example, width 900 px,
                // maxOffset 90 px and position 0.5 give (900 − 45) / 900 = 0.95.
                float scale = (view.getWidth() - (this.maxOffset * position)) / divisor;
                view.setScaleX(scale);
                view.setScaleY(scale);
                View backgroundMask = view.findViewById(R.id.background_mask);
                if (backgroundMask != null) {
                    backgroundMask.setAlpha(position);
                }
            } else {
                view.setScaleX(0.0f);
                view.setScaleY(0.0f);
            }
        }
    }
}
