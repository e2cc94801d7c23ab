/*
 * Drives the exchange tab: a collapsing header with entrance, official recommendations and a
 * sort/search bar above a paged RecyclerView list. initData loads the shared ExchangeDataManager,
 * then creates the presenter, the adapter and the listeners in that order, because the adapter's
 * request listener calls the presenter. The adapter's request listener forwards each page to the
 * presenter and keeps the latest callback in loadHolder, so a tap on an error status in the empty
 * view can reload the first page. Search and sort changes go through ExchangeDataManager. A
 * RefreshExchangeListEvent shows a loading dialog, refreshes the list, scrolls to the top and
 * updates the sort title, and dismissLoading closes the dialog.
 */
package com.ll.llgame.module.main.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.game.proto.ExchangeProtos;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.DataRequestListener;
import com.ll.llgame.R;
import shared.app.main.module.common.event.RefreshExchangeListEvent;
import app.client.core.module.common.event.ShowMainBottomIndicatorEvent;
import com.ll.llgame.module.common.view.fragment.BaseFragment;
import com.ll.llgame.module.main.contract.exchange.ExchangePresenter;
import com.ll.llgame.module.main.contract.exchange.ExchangeView;
import com.ll.llgame.module.main.model.exchange.ExchangeDataManager;
import com.ll.llgame.module.main.presenter.ExchangePresenterImpl;
import com.ll.llgame.module.main.view.adapter.ExchangeTabAdapter;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.main.view.widget.ExchangeEntrance;
import com.ll.llgame.module.main.view.widget.ExchangeOfficialRecommendView;
import com.ll.llgame.module.main.view.widget.ExchangeSortPopup;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;
import com.ll.llgame.view.dialog.DialogShower;
import app.analytics.Analytics;
import app.common.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeFragment extends BaseFragment implements ExchangeView {
    private Unbinder unbinder;
    @BindView(R.id.fragment_exchange_app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.fragment_exchange_entrance_layout)
    ExchangeEntrance mEntranceLayout;
    @BindView(R.id.fragment_exchange_official_recommend)
    ExchangeOfficialRecommendView mOfficialRecommendView;
    @BindView(R.id.fragment_exchange_sort_title)
    ExchangeSortTitle mSortTitle;
    @BindView(R.id.fragment_exchange_recycler_view)
    RecyclerView mRecyclerView;

    private ExchangePresenter presenter;
    private ExchangeTabAdapter adapter;
    /**
     * Holds the most recent callback from the adapter's request listener; it stays null until the
     * adapter makes its first request, and the empty-view retry passes it back to loadPage.
     */
    private ListCallback loadHolder;
    //排序方式的弹窗
    private ExchangeSortPopup sortPopup;

    /**
     * Starts in status 1, and statuses 3 and 4 trigger a retry, which puts it back to 1 before
     * reloading.
     */
    private com.chad.library.adapter.base.status.EmptyView emptyView;

    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exchange, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initData();
    }

    /**
     * 初始化各种界面的数据
     */
    private void initData() {
        ExchangeDataManager.getInstance().load();

        initPresenter();
        initAdapter();
        initListeners();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        emptyView = new com.chad.library.adapter.base.status.EmptyView();
        emptyView.setContext(getContext());
        emptyView.setEmptyText("暂时还没有商品哦~");
        emptyView.setStatus(1);
        emptyView.setOnStatusClickListener(new com.chad.library.adapter.base.status.LoadingPopup.OnClickStateViewListener() {
            @Override
            public void onClickStateView(int state) {
                //出错状态时再次请求数据
                if (state == 4 || state == 3) {
                    emptyView.setStatus(1);

                    // The retry always reloads from offset 0 with a fixed page size of 15,
                    // whatever page size the adapter last used.
                    presenter.loadPage(0, 15, loadHolder);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ExchangeTabAdapter();

        adapter.setEmptyView(emptyView);
        adapter.setRequestDataListener(new DataRequestListener<com.chad.library.adapter.base.entity.ListItemBase>() {
            @Override
            public void onRequestData(int start, int pageSize, ListCallback<com.chad.library.adapter.base.entity.ListItemBase> callback) {
                // Stored before loading so a later retry from the empty view reports results to
                // the same adapter callback.
                loadHolder = callback;
                presenter.loadPage(start, pageSize, callback);

                //加载第一页时才请求推荐数据
                if (start == 0) {
                    // The recommendation row is fetched only with the first page, so loading later
                    // pages does not request it again.
                    presenter.loadOfficialRecommend();
                }
            }
        });

        mRecyclerView.setAdapter(adapter);

        initSortPopup();
    }

    /**
     * 初始化排序弹窗
     */
    private void initSortPopup() {
        sortPopup = new ExchangeSortPopup();
        sortPopup.init();
    }


    private void initPresenter() {
        presenter = new ExchangePresenterImpl();
        presenter.attachView(this);
    }

    /**
     * 初始化一些监听事件
     */
    private void initListeners() {
        mSortTitle.setSortTypeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换排序方式的列表
                showSortPopup(v);
            }
        });

        mSortTitle.setSortSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener casts the view it receives to EditText, so ExchangeSortTitle must
                // pass the search field itself.
                EditText editText = (EditText) v;
                String key = editText.getText().toString().trim();

                //搜索
                ExchangeDataManager.getInstance().setSearchKey(key);

                // Reloads through the data manager using the key stored just above, so the key
                // must be set before refresh.
                ExchangeDataManager.getInstance().refresh();

                Analytics.getInstance().newEvent()
                        .add("name", key)
                        .report(2907);
            }
        });

        //监听变化的时候来进行显示和隐藏
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //仍在滚动时
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    //隐藏\显示tabbar
                    if (dy < 0) {
                        // Any upward delta, e.g. dy = -12, posts false; zero or positive deltas
                        // post true.
                        EventBus.getDefault().post(new ShowMainBottomIndicatorEvent(false));
                    } else {
                        EventBus.getDefault().post(new ShowMainBottomIndicatorEvent(true));
                    }
                }
            }
        });
    }

    @Override
    public void showSearchKey(String key) {
        mSortTitle.setSearchKey(key);
    }

    /**
     * 取消loading
     */
    @Override
    public void dismissLoading() {
        //取消单次的loading
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showOfficialRecommend(List<ExchangeProtos.OfficialGame> list) {
        if (mOfficialRecommendView != null) {
            mOfficialRecommendView.setVisibility(View.VISIBLE);
            mOfficialRecommendView.setData(list);
        }
    }

    @Override
    public void hideOfficialRecommend() {
        if (mOfficialRecommendView != null) {
            mOfficialRecommendView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != unbinder) {
            unbinder.unbind();
        }

        if (null != presenter) {
            presenter.detachView();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * 展示排序popup
     *
     * @param anchor 锚点view
     */
    private void showSortPopup(View anchor) {
        // The x offset is half the anchor width minus 15.5 dp and y is -9 dp, e.g. a 300 px anchor
        // at density 2 gives 150 - 31 = 119 px and -18 px.
        sortPopup.showAsDropDown(anchor, (int) (anchor.getWidth() / 2 - 15.5 * ScreenUtils.getDensity()),
                (int) (-9 * ScreenUtils.getDensity()));
    }

    /**
     * 滚动至头部
     */
    private void scrollToTop() {
        // The cast assumes the app bar's parent is a CoordinatorLayout; if the behavior is not an
        // AppBarLayout.Behavior, only the list is scrolled.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                // An offset of 0 puts the app bar back at its fully expanded position before the
                // list is moved to its first item.
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * 刷新兑换列表事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshExchangeListEvent(RefreshExchangeListEvent event) {
        if (null == event) {
            return;
        }

        if (adapter != null) {
            // The first event only creates the dialog; later events reuse it with show, and
            // dismissLoading closes it.
            if (loadingDialog == null) {
                loadingDialog = DialogShower.createLoadingDialog(LLMainActivity.Companion.getInstance());
            } else {
                loadingDialog.show();
            }

            // The list is refreshed before scrolling to the top.
            adapter.refresh();

            scrollToTop();
        }

        if (mSortTitle != null) {
            // Re-reads the sort info from the data manager so the title matches the sort used by
            // the refreshed list.
            mSortTitle.setSortInfo(ExchangeDataManager.getInstance().getSortInfo());
        }
    }
}
