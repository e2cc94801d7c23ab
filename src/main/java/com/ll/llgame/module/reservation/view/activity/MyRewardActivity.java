/*
 * My-prizes page on the shared reservation list activity. It gives a fixed title and empty text,
 * builds a MyRewardPresenter, and spaces items with its own decoration.
 */
package com.ll.llgame.module.reservation.view.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.game.app.module.reservation.contract.ReservationPresenter;
import core.game.app.module.reservation.presenter.MyRewardPresenter;
import app.common.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * [我的奖品页面] .
 */
public final class MyRewardActivity extends ReservationGameListBaseActivity {

  @Override
  public RecyclerView.ItemDecoration getItemDecoration() {
    // A new decoration is returned on each call. The base activity calls this once, during init.
    return new RewardItemDecoration();
  }

  @Override
  public ReservationPresenter getPresenter() {
    return new MyRewardPresenter(this);
  }

  @Override
  public String getEmptyText() {
    return "还没有获得奖品哦~";
  }

  @Override
  public String getTitleText() {
    return "我的奖品";
  }

  /**
   * [我的奖品页面 item间距] .
   */
  public final class RewardItemDecoration extends RecyclerView.ItemDecoration {

    public RewardItemDecoration() {
      // Checks that the enclosing activity reference is not null.
      Intrinsics.checkNotNullParameter(MyRewardActivity.this, "this$0");
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
        RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      // Every item gets a 10 dp bottom gap, converted to pixels for this screen. Only position 0
      // also gets a 15 dp top gap, so the list starts 15 dp below the title bar.
      outRect.bottom = ScreenUtils.dipToPxInt(MyRewardActivity.this, 10.0f);
      final int position = parent.getChildAdapterPosition(view);
      if (position == 0) {
        outRect.top = ScreenUtils.dipToPxInt(MyRewardActivity.this, 15.0f);
      }
    }
  }
}
