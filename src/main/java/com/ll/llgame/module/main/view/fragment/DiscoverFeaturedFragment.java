/*
 * Builds the featured discover list and keeps it current. When the view is created, the fragment
 * makes a presenter and sets up the recycler view and a FeaturedAdapter whose page requests go to
 * that presenter. On lazy start it subscribes to EventBus and FeedManager. Events from either
 * source call adapter.refresh, which re-requests data through the same listener. The subscriptions
 * are undone in onDestroy.
 */
package com.ll.llgame.module.main.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.LoadingPopup;
import com.common.mvp.view.IBaseView;
import com.ll.llgame.R;
import com.ll.llgame.core.feed.FeedChangeListener;
import com.ll.llgame.core.feed.FeedManager;
import com.ll.llgame.databinding.FragmentDiscoverRecommendBinding;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.common.view.widget.CommonGameListHolder;
import com.ll.llgame.module.main.contract.DiscoverFeaturedContract;
import com.ll.llgame.module.main.presenter.DiscoverFeaturedPresenter;
import com.ll.llgame.module.main.view.adapter.FeaturedAdapter;
import app.common.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter is created and configured along with the view but is attached to the recycler view
 * only in onPageLazyStart. Until then the list stays empty.
 */
public final class DiscoverFeaturedFragment extends BasePageFragment implements FeedChangeListener, DiscoverFeaturedContract.View {

  private FragmentDiscoverRecommendBinding binding;

  private DiscoverFeaturedContract.Presenter presenter;

  /**
   * Created with the fragment and kept across view recreation. The request listener and empty view
   * are set on this same instance in onViewCreated.
   */
  private FeaturedAdapter adapter = new FeaturedAdapter();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    FragmentDiscoverRecommendBinding binding = FragmentDiscoverRecommendBinding
        .inflate(inflater, container, false);
    this.binding = binding;
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initPresenter();
    RecyclerView recyclerView = this.binding.recyclerView;
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    // Adds a 10dp bottom gap only under CommonGameListHolder rows. Other featured rows get no
    // offset.
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
          RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
      if (viewHolder instanceof CommonGameListHolder) {
        outRect.bottom = ScreenUtils.dipToPxInt(getContext(), 10.0F);
      }
      }
    });
    FeaturedAdapter adapter = this.adapter;
    LoadingPopup emptyView = new LoadingPopup();
    emptyView.setContext(getContext());
    emptyView.setEmptyTextRes(R.string.state_common_no_data);
    adapter.setEmptyView((LoadingPopup) emptyView);
    adapter.setRequestDataListener(new com.chad.library.adapter.base.DataRequestListener<ListItemBase>() {
      @Override
      public final void onRequestData(int start, int count,
          com.chad.library.adapter.base.ListCallback<ListItemBase> onLoadDataCompleteCallback) {
        // The first page, at start 0, goes through loadData, which takes only the callback. Later
        // pages go through requestData with start, count and a null third argument.
        if (start == 0) {
          DiscoverFeaturedFragment.this.presenter.loadData(onLoadDataCompleteCallback);
        } else {
          DiscoverFeaturedFragment.this.presenter.requestData(start, count, null, onLoadDataCompleteCallback);
        }
      }
    });
  }

  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    // These subscriptions are made here, not in onViewCreated, so events only reach the fragment
    // once its page has started. onDestroy removes both.
    EventBus.getDefault().register(this);
    FeedManager.getInstance().addListener(this);

    this.binding.recyclerView.setAdapter(adapter);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    FeedManager.getInstance().removeListener(this);
  }

  private final void initPresenter() {
    DiscoverFeaturedContract.Presenter presenter = new DiscoverFeaturedPresenter(this);
    this.presenter = presenter;
  }

  @Override
  public IBaseView getMvpView() {
    return this;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onRefreshFeaturedEvent(CommonEvents.RefreshFeaturedEvent event) {
    // The refresh runs 100 ms after the event on the recycler view's message queue, not inside the
    // event call.
    this.binding.recyclerView.postDelayed(new Runnable() {
      @Override
      public final void run() {
        DiscoverFeaturedFragment.this.adapter.refresh();
      }
    }, 100L);
  }

  @Override
  public void onStatusChanged(int type) {
    // Only status types 1 and 2 refresh the list. Any other type is ignored.
    switch (type) {
      case 1:
      case 2:
        this.adapter.refresh();
        break;
    }
  }
}
