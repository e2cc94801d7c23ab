package com.ll.llgame.module.community.view.fragment.like;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.LoadingPopup;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.favorite.adapter.MyFavoriteAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.client.core.module.common.event.FavoriteChangeEvent;
import app.task.api.TaskCallback;

/**
 * One "my likes" list of a user's community main page: the user's favourite posts of one type
 * (getFavoriteType), a page at a time, loaded by the subclass's presenter. A favourite changed
 * anywhere reloads the list.
 */
public abstract class BaseMyFavoriteFragment extends BasePageFragment {
    public final long uin;
    public final boolean isMine;
    private TaskCallback presenter;
    private MyFavoriteAdapter adapter;
    private ListCallback<ListItemBase> pending;

    public BaseMyFavoriteFragment(long uin, boolean isMine) {
        this.uin = uin;
        this.isMine = isMine;
    }

    /** The loader of the pages; onResult(start, count, uin, adapter) answers through onPageLoaded/onPageFailed. */
    public abstract TaskCallback createPresenter();

    /** 1 official posts, 2 strategies, 3 posts, 4 questions. */
    public abstract int getFavoriteType();

    /** Sets what a tap on a row does (nothing unless the subclass says so). */
    public void bindItemClickListener() {
    }

    public final MyFavoriteAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        root.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        presenter = createPresenter();
        adapter = new MyFavoriteAdapter();
        LoadingPopup loadingPopup = new LoadingPopup();
        // the state shows as the empty list's only row (the adapter takes its view), not over the list
        loadingPopup.setContext(inflater.getContext());
        loadingPopup.setEmptyText("暂无内容");
        adapter.setEmptyView(loadingPopup);
        adapter.setRequestDataListener((start, count, callback) -> {
            pending = callback;
            presenter.onResult(start, count, uin, adapter);
        });
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.VERTICAL, false));
        bindItemClickListener();
        list.setAdapter(adapter);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    /** The page asked for last: its items in order. */
    public void onPageLoaded(List<ListItemBase> items) {
        ListCallback<ListItemBase> callback = pending;
        pending = null;
        if (callback != null) {
            callback.onSuccess(items);
        }
    }

    /** The page asked for last could not be had. */
    public void onPageFailed(int code) {
        ListCallback<ListItemBase> callback = pending;
        pending = null;
        if (callback != null) {
            callback.onFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteChangeEvent(FavoriteChangeEvent event) {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.release();
        }
    }
}
