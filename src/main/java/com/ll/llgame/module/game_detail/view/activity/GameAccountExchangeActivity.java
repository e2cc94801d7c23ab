/*
 * Shows a paged list of account-trade items for one game, identified by a soft id read from the
 * launching intent, and closes itself when that id is missing or not positive. The adapter asks
 * for each page through its request-data listener, which passes page, page size and the completion
 * callback to a GameAccountExchangePresenter built with this activity as its view. A LoadingPopup
 * serves as the empty and status view and reloads the list on click. A RefreshExchangeListEvent
 * posted on EventBus between onCreate and onDestroy also reloads the list.
 */
package com.ll.llgame.module.game_detail.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.ActivityGameAccountExchangeBinding;
import com.ll.llgame.module.game_detail.adapter.GameDetailSubExchangeAdapter;
import com.ll.llgame.view.activity.BaseActivity;

import com.chad.library.adapter.base.status.LoadingPopup;
import app.ad.config.ViewJumpManager;
import shared.app.main.module.common.event.RefreshExchangeListEvent;
import shared.app.main.module.gamedetail.contract.ExchangePresenter;
import shared.app.main.module.gamedetail.contract.ExchangeView;
import shared.app.main.module.gamedetail.presenter.GameAccountExchangePresenter;
import app.data.model.page.PageLifecycleCallback;
import app.common.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GameAccountExchangeActivity extends BaseActivity implements ExchangeView {

  public ActivityGameAccountExchangeBinding binding;

  /**
   * Stays 0 when the intent has no extra under "INTENT_KEY_OF_SOFT"; readSoftId then finishes the
   * activity.
   */
  public long softId;

  public ExchangePresenter presenter;
  public GameDetailSubExchangeAdapter adapter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityGameAccountExchangeBinding inflate = ActivityGameAccountExchangeBinding
        .inflate(getLayoutInflater());
    this.binding = inflate;
    setContentView(binding.getRoot());
    // finish() here does not stop onCreate, so the presenter, views and EventBus registration are
    // still set up when the id is invalid; onDestroy unregisters later.
    readSoftId();
    createPresenter();
    initViews();
    // Registration is balanced by the unregister in onDestroy, so events stop once the activity is
    // destroyed.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  public final void createPresenter() {
    presenter = new GameAccountExchangePresenter(this);
  }

  public final void readSoftId() {
    try {
      // getLongExtra falls back to 0 if the value cannot be read as a long, and the catch keeps a
      // bad intent from crashing the screen; both cases end in finish() below.
      if (getIntent().hasExtra("INTENT_KEY_OF_SOFT")) {
        softId = getIntent().getLongExtra("INTENT_KEY_OF_SOFT", 0);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (softId <= 0) {
      finish();
    }
  }


  public final void initViews() {
    binding.titleBar.getMidTitle().setText("交易");
    binding.titleBar.setLeftImgOnClickListener((view) -> finish());
    // The listener reads softId when it is clicked, not when it is set.
    binding.titleBar.setRightText("卖号",
        (view) -> ViewJumpManager.instance.openAccountSaleList(softId, false));
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

    adapter = new GameDetailSubExchangeAdapter();
    LoadingPopup loadingPopup = new LoadingPopup();
    loadingPopup
        .attach(binding.getRoot(), binding.recyclerView);
    loadingPopup.setEmptyText("暂时还没有商品哦~");
    // Tapping the status view, for example the empty text, reloads the list from the first page.
    loadingPopup.setOnStatusClickListener((page) -> adapter.refresh());
    adapter
        .setEmptyView(loadingPopup);

    // The presenter fills the page and reports back through onLoadDataCompleteCallback; the null
    // check skips the request if no presenter exists yet.
    adapter.setRequestDataListener((page, pageSize, onLoadDataCompleteCallback) -> {
      if (presenter != null) {
        presenter.loadPage(softId, page, pageSize, onLoadDataCompleteCallback);
      }
    });

    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent,
          @NonNull RecyclerView.State state) {
        // Spacing in dp: the first item gets 10 on top, each item gets 10 below, and the last gets
        // 20 below. A one-item list gets 10 above and 20 below.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
          outRect.top = ScreenUtils.dipToPxInt(GameAccountExchangeActivity.this, 10);
        }
        outRect.bottom = ScreenUtils.dipToPxInt(GameAccountExchangeActivity.this, 10);
        if (position == adapter.getItemCount() - 1) {
          outRect.bottom = ScreenUtils.dipToPxInt(GameAccountExchangeActivity.this, 20);
        }
      }
    });
  }

  /**
   * The return compiles only because this activity is itself a PageLifecycleCallback, so the
   * presenter can follow the page lifecycle through it.
   */
  @Override
  public PageLifecycleCallback getLifecycleCallback() {
    return this;
  }


  /**
   * Runs on the main thread, so the adapter refresh touches views safely; the adapter check covers
   * events that arrive before initViews.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshExchangeListEvent(RefreshExchangeListEvent event) {
    if (event == null) {
      return;
    }
    if (adapter != null) {
      adapter.refresh();
    }
  }
}
