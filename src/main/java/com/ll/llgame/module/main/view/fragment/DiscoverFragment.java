/*
 * Shows the discover feed as a paged RecyclerView list driven by a presenter. onCreateView binds
 * the views and registers for EventBus, and onViewCreated builds the presenter, the adapter and
 * its empty view. The adapter's data requests go to presenter.refresh for the first page and
 * presenter.loadPage after that. The adapter is only attached in onLazyLoad. Reservation events
 * either rebind the rows or clear and reload the list. The list-change event also sets
 * skipNextScroll, so the scroll that follows the reload does not toggle the main tab bar.
 * onDestroyView undoes the binding, detaches the presenter and unregisters from the bus.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.DataRequestListener;
import com.ll.llgame.R;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.view.fragment.BaseFragment;
import com.ll.llgame.module.main.contract.discover.DiscoverPresenter;
import com.ll.llgame.module.main.contract.discover.DiscoverView;
import com.ll.llgame.module.main.presenter.DiscoverPresenterImpl;
import com.ll.llgame.module.main.view.adapter.DiscoverAdapter;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import app.discover.widget.DiscoverTopBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseFragment implements DiscoverView {
    private Unbinder unbinder;
    @BindView(R.id.activity_main_top_bar)
    DiscoverTopBarView mTopBar;
    @BindView(R.id.rv_fragment_home)
    RecyclerView mRecyclerView;

    private DiscoverPresenter presenter;
    private DiscoverAdapter adapter;

    /**
     * Set by onReservationListChangeEvent just before a reload and cleared by the next onScrolled
     * call, which it suppresses.
     */
    private boolean skipNextScroll = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so both ends must stay in the same lifecycle pair.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置tab页面的title
        mTopBar.setTabName("发现tab");

        presenter = new DiscoverPresenterImpl();

        presenter.attachView(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new DiscoverAdapter();

        adapter.setRequestDataListener(new DataRequestListener<com.chad.library.adapter.base.entity.ListItemBase>() {
            @Override
            public void onRequestData(int start, int count, ListCallback<com.chad.library.adapter.base.entity.ListItemBase> callback) {
                // A start of 0 means the first page, which goes through refresh; any later offset
                // loads the page of count items at start.
                if (start == 0) {
                    presenter.refresh(callback);
                } else {
                    presenter.loadPage(start, count, callback);
                }
            }
        });

        com.chad.library.adapter.base.status.EmptyView loadHolder = new com.chad.library.adapter.base.status.EmptyView();
        loadHolder.setContext(getContext());
        loadHolder.setEmptyTextRes(R.string.state_common_no_data);

        // Gives the adapter a holder that shows state_common_no_data when the list has no items.
        adapter.setEmptyView(loadHolder);

        initScrollListener();
    }

    private void initScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //跳过一次滚动处理
                if (skipNextScroll) {
                    // The flag is cleared before returning, so each list-change event suppresses
                    // exactly one onScrolled call.
                    skipNextScroll = false;
                    return;
                }

                //仍在滚动时
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    //隐藏\显示tabbar
                    if (dy > 0) {
                        // dy > 0 hides the tab bar; dy <= 0 shows it.
                        LLMainActivity.Companion.getInstance().hideTabBar();
                    } else {
                        LLMainActivity.Companion.getInstance().showTabBar();
                    }
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // The RecyclerView has no adapter until this lazy load, so the adapter's requests cannot
        // start before then.
        mRecyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReservationSuccessEvent(CommonEvents.ReservationSuccessEvent event) {
        if (null == event) {
            return;
        }

        if (null != adapter) {
            // Rebinds the rows already loaded without fetching data again.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReservationErrorEvent(CommonEvents.ReservationErrorEvent event) {
        // Skipped when the fragment is not attached, since the handler may touch the presenter and
        // views.
        if (null == event ||
                !isAdded()) {
            return;
        }

        // Code 1000 reloads whenever a presenter exists; code 1001 reloads only when
        // presenter.countById returns zero or less for the event's reservation id.
        if (event.getCode() == 1000) {
            if (presenter != null) {
                //当前适配器仍是发现页适配器时重新加载
                if (mRecyclerView.getAdapter()!=null &&
                        mRecyclerView.getAdapter() instanceof DiscoverAdapter) {
                    // Reloads in place when this adapter is already on the list; otherwise, for
                    // example before onLazyLoad, attaching the adapter is done instead.
                    adapter.clearData();
                    adapter.refresh();
                } else {
                    //否则重新设置适配器
                    mRecyclerView.setAdapter(adapter);
                }
            }
        } else if (event.getCode() == 1001) {
            if (presenter != null &&
                    presenter.countById(event.getReservationId()) <= 0) {
                //当前适配器仍是发现页适配器时重新加载
                if (mRecyclerView.getAdapter()!=null &&
                        mRecyclerView.getAdapter() instanceof DiscoverAdapter) {
                    adapter.clearData();
                    adapter.refresh();
                } else {
                    //否则重新设置适配器
                    mRecyclerView.setAdapter(adapter);
                }
            }
        }
    }

    /**
     * 预约列表变化后重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReservationListChangeEvent(CommonEvents.ReservationListChangeEvent event) {
        if (event == null) {
            return;
        }

        if (null != presenter) {
            // Set before clearing the data so the scroll caused by the reload does not hide or
            // show the tab bar.
            skipNextScroll = true;
            adapter.clearData();
            adapter.refresh();
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields first; presenter detach and EventBus unregister follow, so no
        // later callback or event reaches this fragment.
        unbinder.unbind();

        if (null != presenter) {
            presenter.detachView();
        }

        EventBus.getDefault().unregister(this);
    }
}
