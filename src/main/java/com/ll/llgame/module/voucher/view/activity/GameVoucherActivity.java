/*
 * Shows the voucher list for one game, whose id and optional soft data come in as intent extras,
 * next to an anchor indicator that follows and drives the list position. onCreate reads the
 * extras, builds the presenter, then sets up the views, so the presenter already exists when the
 * adapter first asks for data through loadData. The presenter hands the loaded items to the
 * adapter's callback, and setAnchors fills the indicator. moveToPosition, an AnchorView callback,
 * scrolls the list. pendingScroll, scrollTarget and indicatorSyncEnabled are shared by
 * moveToPosition and the scroll listener, which use them to finish two-step scrolls and to pause
 * indicator updates.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.ActivityGameVoucherBinding;
import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.AnchorIndicator;

import app.page.listener.AccountManager;
import app.page.listener.PageRefreshListener;
import app.ad.config.ViewJumpManager;
import app.home.anchor.AnchorView;
import app.home.anchor.SoftDataLoader;
import app.voucher.list.VoucherListPresenter;
import app.model.SoftData;
import app.data.model.page.PageLifecycleCallback;
import app.common.ScreenUtils;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.status.LoadingPopup;

import java.util.List;

public final class GameVoucherActivity extends BaseActivity implements AnchorView,
    PageRefreshListener {

  public ActivityGameVoucherBinding binding;
  public VoucherAdapter adapter;
  public long gameId;
  public LinearLayoutManager layoutManager;
  public SoftDataLoader presenter;
  /**
   * Set when a smooth scroll targets an item below the visible range; the next onScrolled clears
   * it and runs moveToPosition again with scrollTarget.
   */
  public boolean pendingScroll;
  public int scrollTarget;

  /**
   * False while a scroll started by moveToPosition is running, so onScrolled does not walk the
   * indicator through every item it passes; set back to true when scrolling goes idle.
   */
  public boolean indicatorSyncEnabled = true;
  public SoftData softData;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityGameVoucherBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    readIntentExtras();
    initPresenter();
    initViews();
    // Added here and removed in onDestroy, so refresh events reach onPageRefresh only while the
    // activity exists.
    AccountManager.Companion.getInstance().addListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    AccountManager.Companion.getInstance().removeListener(this);
  }

  public final void initViews() {
    initTitleBar();
    initRecyclerView();
  }

  public final void initTitleBar() {
    binding.titleBar.getMidTitle().setText("代金券");
    binding.titleBar.setLeftImgOnClickListener(view -> finish());
    binding.titleBar.setRightText("我的代金券", (view -> openVoucherList()));
  }

  public final void initRecyclerView() {
    adapter = new VoucherAdapter();
    adapter.setEnableLoadMore(false);

    LoadingPopup emptyView = new LoadingPopup();
    emptyView.attach(binding.getRoot(), binding.recyclerView);
    emptyView.setEmptyText("暂无代金券");
    emptyView
        .setOnStatusClickListener(status -> {
          // Only these two status codes reload the list; any other click on the status view does
          // nothing.
          if (status == 3 || status == 4) {
            adapter.refresh();
          }
        });
    adapter.setEmptyView(emptyView);

    // The page number and page size are dropped here; only gameId and the completion callback are
    // passed to the presenter.
    adapter.setRequestDataListener(this::loadData);

    layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);

    binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        Integer type = adapter == null ? null
            : adapter.getItemViewType(parent.getChildAdapterPosition(view));
        // Items of view type 20001 get a 15dp gap above them; if the adapter is null the top
        // offset stays zero.
        if (type != null && type == 20001) {
          outRect.top = ScreenUtils.dipToPxInt(GameVoucherActivity.this, 15f);
        }

        // The last data item gets a 15dp gap below it and every other item gets 10dp: with 4
        // items, position 3 gets 15dp and positions 0 to 2 get 10dp.
        if (parent.getChildLayoutPosition(view)
            == GameVoucherActivity.this.adapter.getData().size() - 1) {
          outRect.bottom = ScreenUtils.dipToPxInt(GameVoucherActivity.this, 15f);
        } else {
          outRect.bottom = ScreenUtils.dipToPxInt(GameVoucherActivity.this, 10f);
        }
      }
    });
    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This is the second step of a scroll to an item that started below the screen: once the
        // list has moved, moveToPosition runs again and can now align the item's top.
        if (pendingScroll) {
          pendingScroll = false;
          moveToPosition(scrollTarget);
        }
        if(indicatorSyncEnabled) {
          int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
          selectIndicator(firstVisibleItem);
        }
      }

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Indicator tracking comes back only when the scroll comes to rest, including a scroll
        // started by moveToPosition.
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
          indicatorSyncEnabled = true;
        }
      }
    });
  }

  public final void initPresenter() {
    presenter = new VoucherListPresenter(this);
    // softData is read from the intent just before this call, so readIntentExtras must run first.
    if (softData != null) {
      presenter.setSoftData(softData);
    }
  }

  private void loadData(int currentPage, int firstPageCount,
      ListCallback onLoadDataCompleteCallback) {
    presenter.loadData(gameId, onLoadDataCompleteCallback);
  }

  public final void readIntentExtras() {
    try {
      // If the extra is missing, gameId stays 0.
      if (getIntent() != null && getIntent().hasExtra("INTENT_KEY_OF_GAME_ID")) {
        gameId = getIntent().getLongExtra("INTENT_KEY_OF_GAME_ID", 0L);
      }
      if (getIntent() != null && getIntent()
          .hasExtra("INTENT_KEY_OF_SOFT_DATA")) {
        softData = SoftData.
            parseFrom(getIntent().getByteArrayExtra("INTENT_KEY_OF_SOFT_DATA"));
      }
    } catch (Exception e) {
      // A soft data payload that fails to parse, or any other error here, closes the activity.
      e.printStackTrace();
      finish();
    }
  }

  @Override
  public void onPageRefresh(int refreshType) {
    // Only these two refresh types reload the list.
    if (refreshType == 1 || refreshType == 2) {
      adapter.refresh();
    }
  }

  @Override
  public void setAnchors(List<AnchorIndicator.AnchorIndicatorData> list) {
    binding.anchorIndicator.setIndicatorData(list);
  }

  public void selectIndicator(int position) {
    binding.anchorIndicator.updateSelection(position);
  }

  @Override
  public void moveToPosition(int index) {
    // Keeps onScrolled from selecting anchors while this scroll runs.
    indicatorSyncEnabled = false;
    int firstIdx = layoutManager.findFirstVisibleItemPosition();
    int lastIdx = layoutManager.findLastVisibleItemPosition();
    // Example with items 3 to 7 visible: index 1 scrolls up until item 1 is shown; index 5 scrolls
    // by item 5's top offset so that it lands at the top edge; index 10 goes to the last branch.
    if (index < firstIdx) {
      binding.recyclerView.smoothScrollToPosition(index);
    } else if (index <= lastIdx) {
      View child = layoutManager.findViewByPosition(index);
      assert child != null;
      int top = child.getTop();
      binding.recyclerView.smoothScrollBy(0, top);
    } else {
      // Target lies below the visible range: align it once scrolling brings it into view
      binding.recyclerView.smoothScrollToPosition(index);
      // Saved so that onScrolled calls moveToPosition(10) again once item 10 is on screen; that
      // call takes the middle branch and aligns the item.
      scrollTarget = index;
      pendingScroll = true;
    }
  }

  @Override
  public PageLifecycleCallback getPresenter() {
    return this;
  }

  private void openVoucherList() {
    ViewJumpManager.openVoucherCenter();
  }
}
