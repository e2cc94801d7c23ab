/*
 * Base for leaderboard list pages, where subclasses supply the presenter, title and adapter. When
 * the view is created, the presenter is attached, then the list is configured, then the
 * onListReady hook runs. The adapter is set on the recycler view only on the first lazy page
 * start. Each page request is passed to the presenter with its callback. The presenter is released
 * in onDestroy, and user-driven scrolls are posted as EventBus scroll events.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.LoadingPopup;
import com.common.mvp.view.IBaseView;
import com.ll.llgame.databinding.FragmentCommonListBinding;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.contract.LeaderBoardContract;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import org.greenrobot.eventbus.EventBus;

public abstract class LeaderBoardBaseFragment extends BasePageFragment implements LeaderBoardContract.View {

  public FragmentCommonListBinding binding;

  /**
   * Called separately to attach, to request each page and to release. Those calls reach one
   * presenter only if this returns the same instance every time.
   */
  protected abstract LeaderBoardContract.Presenter getPresenter();

  /**
   * Used as the empty view's text, not as a page heading.
   */
  protected abstract String getTitle();

  /**
   * Called again for each setting in initList and in onPageLazyStart. The settings stick only if
   * the same adapter is returned every time.
   */
  protected abstract BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> getAdapter();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    FragmentCommonListBinding binding = FragmentCommonListBinding
        .inflate(inflater, container, false);
    this.binding = binding;
    return binding.getRoot();
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindPresenter();
    initList();
    // Runs after the list is configured, so subclasses overriding onListReady can rely on the
    // adapter's listener and empty view being set.
    onListReady();
  }

  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    RecyclerView recyclerView = this.binding.recyclerView;
    // Attaching only when no adapter is present keeps later lazy starts from resetting the list
    // and its loaded pages.
    if (recyclerView.getAdapter() == null) {
      recyclerView.setAdapter(getAdapter());
    }
  }

  @Override
  public IBaseView getMvpView() {
    return this;
  }

  private final void initList() {
    RecyclerView recyclerView = this.binding.recyclerView;
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    recyclerView.addItemDecoration(new CommonRecyclerViewDecoration(getContext()));
    recyclerView.addOnScrollListener(new ScrollEventPoster());
    LoadingPopup emptyView = new LoadingPopup();
    emptyView.setContext(getContext());
    emptyView.setEmptyText(this.getTitle());
    this.getAdapter().setEmptyView(emptyView);
    // Load-more is enabled, so the adapter keeps asking for further pages with larger start values
    // beyond the first.
    this.getAdapter().setEnableLoadMore(true);
    this.getAdapter().setRequestDataListener(new com.chad.library.adapter.base.DataRequestListener<ListItemBase>() {
      @Override
      public final void onRequestData(int start, int count,
          com.chad.library.adapter.base.ListCallback<ListItemBase> onLoadDataCompleteCallback) {
        LeaderBoardContract.Presenter presenter = LeaderBoardBaseFragment.this.getPresenter();
        presenter.requestData(start, count, onLoadDataCompleteCallback);
      }
    });
  }

  /**
   * Empty by default. Subclasses may override it to act once the list is configured.
   */
  public void onListReady() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.getPresenter().release();
  }

  private final void bindPresenter() {
    this.getPresenter().attachView(this);
  }

  private static final class ScrollEventPoster extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Idle-state scrolls are skipped, so only scrolls in progress post events. Negative dy posts
      // ScrollUpEvent, and zero or positive dy posts ScrollDownEvent.
      if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
        if (dy < 0) {
          EventBus.getDefault().post(new CommonEvents.ScrollUpEvent());
        } else {
          EventBus.getDefault().post(new CommonEvents.ScrollDownEvent());
        }

      }
    }
  }
}
