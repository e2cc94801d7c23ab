package com.ll.llgame.module.main.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.common.event.CommonEvents;

import org.greenrobot.eventbus.EventBus;

public final class LeaderBoardBaseFragment$initList$1 extends RecyclerView.OnScrollListener {

  LeaderBoardBaseFragment$initList$1() {
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // No events are posted while the list is idle, which matches DiscoverCategoryListFragment. A
    // dy of exactly 0 is posted as ScrollDownEvent.
    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
      if (dy < 0) {
        EventBus.getDefault().post(new CommonEvents.ScrollUpEvent());
      } else {
        EventBus.getDefault().post(new CommonEvents.ScrollDownEvent());
      }

    }
  }
}
