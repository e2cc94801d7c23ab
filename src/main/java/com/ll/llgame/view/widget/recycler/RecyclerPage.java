package com.ll.llgame.view.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.status.EmptyView;
import com.chad.library.adapter.base.status.LoadingPopup;
import com.game.box.ui.paging.PageLoader;

/**
 * A paged list page: a RecyclerView (pull to refresh around it) whose adapter asks the loader for
 * the first page when shown and for the next page at the list end; an empty or failed load shows
 * the empty view.
 */
public class RecyclerPage<T> extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private final BaseQuickAdapter<T, ?> adapter;

    RecyclerPage(Builder<T> b) {
        super(b.context);
        recyclerView = new RecyclerView(b.context);
        recyclerView.setLayoutManager(b.layoutManager != null ? b.layoutManager : new LinearLayoutManager(b.context));
        if (b.itemDecoration != null) {
            recyclerView.addItemDecoration(b.itemDecoration);
        }
        recyclerView.setPadding(b.paddingHorizontal, b.paddingVertical, b.paddingHorizontal, b.paddingVertical);
        recyclerView.setClipToPadding(false);
        if (b.backgroundSet) {
            setBackgroundColor(b.backgroundColor);
        }
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        try {
            adapter = b.adapterClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("can't make " + b.adapterClass, e);
        }
        LoadingPopup emptyView = b.emptyView != null ? b.emptyView : new EmptyView();
        emptyView.setContext(b.context);
        if (b.emptyText != null) {
            emptyView.setEmptyText(b.emptyText);
        }
        adapter.setEmptyView(emptyView);
        adapter.setEnableLoadMore(b.loadMoreEnabled);
        final PageLoader<T> loader = b.loader;
        adapter.setRequestDataListener((start, count, callback) -> {
            if (start == 0) {
                loader.loadFirst(count, callback);
            } else {
                loader.loadRange(count, start, callback);
            }
        });
        if (b.itemClickListener != null) {
            adapter.setOnItemClickListener(b.itemClickListener);
        }
        if (b.itemChildClickListener != null) {
            adapter.setOnItemChildClickListener(b.itemChildClickListener);
        }
        setEnabled(b.refreshEnabled);
        setOnRefreshListener(() -> {
            setRefreshing(false);
            adapter.refresh();
        });
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public BaseQuickAdapter<T, ?> getAdapter() {
        return adapter;
    }

    public static class Builder<T> {
        final Context context;
        final PageLoader<T> loader;
        final Class<? extends BaseQuickAdapter<T, ?>> adapterClass;
        RecyclerView.LayoutManager layoutManager;
        RecyclerView.ItemDecoration itemDecoration;
        CharSequence emptyText;
        LoadingPopup emptyView;
        int backgroundColor;
        boolean backgroundSet;
        boolean refreshEnabled;
        boolean loadMoreEnabled = true;
        int paddingHorizontal;
        int paddingVertical;
        BaseQuickAdapter.OnItemClickListener itemClickListener;
        BaseQuickAdapter.OnItemChildClickListener itemChildClickListener;

        @SuppressWarnings({"unchecked", "rawtypes"})
        public Builder(Context context, PageLoader<T> loader, Class adapterClass) {
            this.context = context;
            this.loader = loader;
            this.adapterClass = adapterClass;
        }

        public Builder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder<T> setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            this.itemDecoration = itemDecoration;
            return this;
        }

        public Builder<T> setEmptyText(CharSequence emptyText) {
            this.emptyText = emptyText;
            return this;
        }

        public Builder<T> setEmptyViewCreator(LoadingPopup emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder<T> setBackgroundColor(int color) {
            backgroundColor = color;
            backgroundSet = true;
            return this;
        }

        public Builder<T> setRefreshEnabled(boolean enabled) {
            refreshEnabled = enabled;
            return this;
        }

        public Builder<T> setLoadMoreEnabled(boolean enabled) {
            loadMoreEnabled = enabled;
            return this;
        }

        /** Padding of the list: horizontal on both sides, vertical at top and bottom. */
        public Builder<T> setPadding(int horizontal, int vertical) {
            paddingHorizontal = horizontal;
            paddingVertical = vertical;
            return this;
        }

        public Builder<T> setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
            itemClickListener = listener;
            return this;
        }

        public Builder<T> setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
            itemChildClickListener = listener;
            return this;
        }

        public RecyclerPage<T> build() {
            return new RecyclerPage<>(this);
        }
    }
}
