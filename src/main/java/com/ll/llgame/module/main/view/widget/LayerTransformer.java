/*
 * Slides ViewPager2 pages so that incoming pages stay in place, using a pageOffset of 5% of the
 * screen width.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.common.ScreenUtils;

public final class LayerTransformer implements ViewPager2.PageTransformer {
  public final float pageOffset = ScreenUtils.getScreenWidth() * 0.05f;

  @Override
  public void transformPage(final View page, final float position) {
    if (position <= -1f) {
      page.setTranslationX(0f);
    } else if (position <= 0f) {
      // The page leaving to the left is pushed right by up to pageOffset, for example 27px at
      // position −0.5 on a 1080px screen.
      page.setTranslationX(-pageOffset * position);
    } else if (position <= 1f) {
      // Cancelling the page's own offset holds the incoming page at the visible slot.
      page.setTranslationX(-page.getWidth() * position);
    }
  }
}
