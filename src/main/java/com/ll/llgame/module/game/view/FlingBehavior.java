/*
 * AppBarLayout behavior that corrects a nested fling before handing it to the stock behavior.
 * onNestedPreScroll records the sign of the latest vertical drag in isScrollingDown.
 * handleNestedFling, which onNestedFling forwards to, reads that flag to fix the fling's sign and,
 * for a RecyclerView, derives the consumed flag from the list position.
 */
package com.ll.llgame.module.game.view;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 支持嵌套滑动的AppbarLayout behavior
 */
public class FlingBehavior extends AppBarLayout.Behavior {

  /**
   * True when the most recent nested pre-scroll had dy > 0; it stays false until the first
   * pre-scroll arrives.
   */
  private boolean isScrollingDown;

  @Override
  public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
      AppBarLayout child, View target,
      float velocityX, float velocityY, boolean consumed) {
    return handleNestedFling(coordinatorLayout,
        child, target, velocityX, velocityY, consumed);
  }

  public FlingBehavior() {
    super();
  }

  public FlingBehavior(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  /**
   * 处理嵌套滑动
   * 处理recycleView快速滑动
   */
  public boolean handleNestedFling(CoordinatorLayout coordinatorLayout,
      AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
    //处理速度反向的问题
    if ((velocityY > 0 && !isScrollingDown) || (velocityY < 0 && isScrollingDown)) {
      // Example: the last dy was 12, so isScrollingDown is true, and a fling of -3000 becomes
      // 3000. A velocity of exactly 0 is never flipped.
      velocityY = velocityY * -1;
    }
    //处理飞速滑动过程中的recycleView不要滑动到最顶部
    if (target instanceof RecyclerView && velocityY < 0) {
      RecyclerView recyclerView = (RecyclerView) target;
      final int firstVisibleItemPosition = recyclerView.getChildAdapterPosition(
          recyclerView.getChildAt(0));

      // The caller's consumed value is replaced by the first visible child's adapter position.
      // Position 5 gives true and position 2 gives false.
      consumed = firstVisibleItemPosition > 3;
    }
    return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
      View target, int dx, int dy, int[] consumed, int type) {
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    // Set after super so that the next fling is compared with this drag; a dy of 0 counts as not
    // scrolling down.
    isScrollingDown = dy > 0;
  }

}
