/*
 * A ListView that records whether its last overscroll hit a vertical edge. When the
 * coordinatorLayout field is non-null, it measures with a height spec derived from the screen
 * height instead of the parent's spec.
 */
package com.veltevio.basic_lib.widget;

import android.view.View;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class BottomListDialog
  extends ListView
{
  private boolean overScroll;
  private CoordinatorLayout coordinatorLayout;
  
  public final void setOverScroll(boolean overScroll)
  {
    this.overScroll = overScroll;
  }
  
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    if (this.coordinatorLayout == null)
    {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    // On a screen 2000 pixels high, the spec size is (int)(2000 × 0.618) = 1236 pixels.
    double screenHeight = getResources().getDisplayMetrics().heightPixels;
    // Limit the list to the golden-ratio share of the screen height.
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int)(float)(screenHeight * 0.618D), View.MeasureSpec.UNSPECIFIED));
  }
  
  protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
  {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    // Overwrites any value given to setOverScroll: true only when this overscroll was clamped at
    // the top or bottom edge.
    this.overScroll = clampedY;
  }
  
  protected void onScrollChanged(int l, int t, int oldl, int oldt)
  {
    super.onScrollChanged(l, t, oldl, oldt);
  }
  
  protected BottomListDialog()
  {
    super(null);
  }
}
