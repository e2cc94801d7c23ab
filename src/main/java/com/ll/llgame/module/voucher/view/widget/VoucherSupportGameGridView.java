package com.ll.llgame.module.voucher.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of a voucher's supported games on its detail page. It sits in the page's scrolling
 * content, so it takes the height of all its rows instead of scrolling itself.
 */
public class VoucherSupportGameGridView extends GridView {

  public VoucherSupportGameGridView(Context context) {
    super(context);
  }

  public VoucherSupportGameGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
  }
}
