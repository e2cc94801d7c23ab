package com.veltevio.basic_lib.widget;

import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class BottomListDialog
  extends ListView
{
  private boolean overScroll;
  private CoordinatorLayout coordinatorLayout;
  
  public final void setOverScroll(boolean paramBoolean)
  {
    this.overScroll = paramBoolean;
  }
  
  /**
   * Without a coordinatorLayout the list measures normally. With one, only the height spec is
   * replaced and the width spec passes through.
   */
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    if (this.coordinatorLayout == null)
    {
      super.onMeasure(paramInt1, paramInt2);
      return;
    }
    Resources localObject = getResources();
    // Example: a screen 1920 px tall gives 1920 × 0.618 = 1186.56, truncated to 1186.
    double d = localObject.getDisplayMetrics().heightPixels;
    // Limit the list to the golden-ratio share of the screen height.
    super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec((int)(float)(d * 0.618D), 0));
  }
  
  protected void onOverScrolled(int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2)
  {
    super.onOverScrolled(paramInt1, paramInt2, paramBoolean1, paramBoolean2);
    // Records whether the last over-scroll was clamped vertically (clampedY).
    this.overScroll = paramBoolean2;
  }
  
  protected void onScrollChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.onScrollChanged(paramInt1, paramInt2, paramInt3, paramInt4);
  }
  
  protected BottomListDialog()
  {
    super(null);
  }
}
