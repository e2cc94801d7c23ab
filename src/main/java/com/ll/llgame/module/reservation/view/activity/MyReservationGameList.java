/*
 * My-reservations page built on the shared reservation list activity. It supplies the title, the
 * empty-list text, a MyReservationPresenter and a spacing decoration. It also adds a "我的奖品" action
 * on the right of the title bar, which opens the prize page and records a tracking event. The
 * decoration reads the activity's adapter data, so it depends on init having set the adapter.
 */
package com.ll.llgame.module.reservation.view.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

import app.ad.config.ViewJumpManager;
import core.game.app.module.reservation.contract.ReservationPresenter;
import core.game.app.module.reservation.presenter.MyReservationPresenter;
import app.analytics.Analytics;
import app.common.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * [我的预约活动页面] .
 */
public final class MyReservationGameList extends ReservationGameListBaseActivity {

  @Override
  public String getTitleText() {
    String string = getString(R.string.reservation_my_game_title);
    // A null string from getString throws here instead of reaching the title bar.
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.reservation_my_game_title)");
    return string;
  }

  @Override
  public RecyclerView.ItemDecoration getItemDecoration() {
    return new MyReservationItemDecoration();
  }

  @Override
  public String getEmptyText() {
    String string = getString(R.string.reservation_my_reservation_is_empty);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.reser…_my_reservation_is_empty)");
    return string;
  }

  @Override
  public ReservationPresenter getPresenter() {
    // A new presenter bound to this activity is built on each call.
    return new MyReservationPresenter(this);
  }

  @Override
  public void initTitleBar() {
    // The base version sets the title and the back handler first. This override then adds the
    // right-side action on top of that.
    super.initTitleBar();
    getBinding().titleBar.setRightText("我的奖品", MyReservationGameList::onAwardButtonClick);
  }

  /**
   * Static because it uses no activity state and is passed as a method reference.
   */
  public static final void onAwardButtonClick(View view) {
    ViewJumpManager.instance.openMyPrize();
    Analytics.getInstance().getEventTracker().track(1865);
  }

  /**
   * [Recycle view item decoration] .
   */
  public final class MyReservationItemDecoration extends RecyclerView.ItemDecoration {

    public MyReservationItemDecoration() {
      // Checks that the enclosing activity reference is not null.
      Intrinsics.checkNotNullParameter(MyReservationGameList.this, "this$0");
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
        RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      // Offsets are in pixels, converted from dp against this activity.
      final int position = parent.getChildAdapterPosition(view);
      // The last position is taken from the adapter's data size. With 5 items, position 4 gets a
      // 15 dp bottom gap, positions 0 to 3 get 10 dp, and position 0 also gets a 15 dp top gap.
      final int count = MyReservationGameList.this.getAdapter().getData().size();
      if (position == count - 1) {
        outRect.bottom = ScreenUtils.dipToPxInt(MyReservationGameList.this, 15.0f);
      } else {
        outRect.bottom = ScreenUtils.dipToPxInt(MyReservationGameList.this, 10.0f);
      }
      if (position == 0) {
        outRect.top = ScreenUtils.dipToPxInt(MyReservationGameList.this, 15.0f);
      }
    }
  }
}
