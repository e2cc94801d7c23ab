/*
 * Shows a paged list of games for one category inside the discover section, built once the
 * fragment is first lazily loaded. The presenter is attached first, then the list and its adapter,
 * then a scroll listener. When the adapter asks for a page, the request goes through requestData
 * to the presenter along with the current categoryId. The presenter fills the adapter's callback.
 * Scrolls the user drives are turned into EventBus scroll-up or scroll-down events.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.DataRequestListener;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.LoadingPopup;
import com.common.mvp.view.IBaseView;
import com.ll.llgame.databinding.FragmentDiscoverCategoryListBinding;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.view.fragment.BaseFragment;
import com.ll.llgame.module.common.view.widget.CommonGameListDecoration;
import com.ll.llgame.module.main.contract.DiscoverCategoryContract;
import com.ll.llgame.module.main.presenter.DiscoverCategoryPresenter;
import com.ll.llgame.module.common.adapter.CommonCategoryGameListAdapter;

import org.greenrobot.eventbus.EventBus;

public class DiscoverCategoryListFragment extends BaseFragment implements DiscoverCategoryContract.View {
    private DiscoverCategoryContract.Presenter presenter;

    /**
     * Sent with every page request. It must be set through setCategoryId before the first request,
     * or requests use the default 0.
     */
    protected long categoryId;

    protected FragmentDiscoverCategoryListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDiscoverCategoryListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        initPresenter();
        initRecyclerView();
        initScrollListener();
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    private void initPresenter() {
        presenter = new DiscoverCategoryPresenter();
        presenter.attachView(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

        LoadingPopup loadMoreView = new LoadingPopup();
        loadMoreView.setContext(getContext());

        CommonCategoryGameListAdapter adapter = new CommonCategoryGameListAdapter();
        // A LoadingPopup serves as the empty view, so the list shows its loading and empty states
        // until data arrives.
        adapter.setEmptyView(loadMoreView);
        // The adapter passes start and count for each page, for example start 0 for the first
        // page, and forwards the callback it will be given results through.
        adapter.setRequestDataListener((DataRequestListener<ListItemBase>) (start, count, onLoadDataCompleteCallback) -> {
            requestData(start, count, onLoadDataCompleteCallback);
        });

        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addItemDecoration(new CommonGameListDecoration());
    }

    private void requestData(int start, int count, ListCallback onLoadDataCompleteCallback) {
        // If the presenter has not been created, the request is dropped and the callback is not
        // called.
        if (presenter != null) {
            presenter.requestData(categoryId, start, count, onLoadDataCompleteCallback);
        }
    }

    private void initScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    //不处理不是用户触发的滚动
                    return;
                }

                // A negative dy means the list moved back toward its start, which posts
                // ScrollUpEvent. Zero or positive dy posts ScrollDownEvent.
                if (dy < 0) {
                    EventBus.getDefault().post(new CommonEvents.ScrollUpEvent());
                } else {
                    EventBus.getDefault().post(new CommonEvents.ScrollDownEvent());
                }
            }
        });
    }

    @Override
    public void scrollToTop() {
        // Animates back to the first item rather than jumping straight to it.
        binding.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public IBaseView getMvpView() {
        return this;
    }
}
