package com.ll.llgame.view.widget.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.status.EmptyView;
import com.chad.library.adapter.base.status.LoadingPopup;
import com.game.box.ui.paging.PageLoader;

import java.util.ArrayList;
import java.util.List;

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
        recyclerView = b.viewProvider != null ? b.viewProvider.getRecyclerView() : new RecyclerView(b.context);
        recyclerView.setLayoutManager(b.layoutManager != null ? b.layoutManager : new LinearLayoutManager(b.context));
        if (b.itemDecoration != null) {
            recyclerView.addItemDecoration(b.itemDecoration);
        }
        for (RecyclerView.ItemDecoration decoration : b.itemDecorations) {
            recyclerView.addItemDecoration(decoration);
        }
        if (b.themeColorSet) {
            setColorSchemeColors(b.themeColor);
        }
        recyclerView.setPadding(b.paddingHorizontal, b.paddingVertical, b.paddingHorizontal, b.paddingVertical);
        recyclerView.setClipToPadding(false);
        if (b.backgroundSet) {
            setBackgroundColor(b.backgroundColor);
        }
        addView(b.viewProvider != null ? b.viewProvider.getRootView() : recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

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
        final LoadListener loadListener = b.loadListener;
        adapter.setRequestDataListener((start, count, pageCallback) -> {
            ListCallback<T> callback = loadListener == null ? pageCallback : new ListCallback<T>() {
                @Override
                public void onSuccess(List<?> items) {
                    pageCallback.onSuccess(items);
                    loadListener.onLoadFinished(adapter);
                }

                @Override
                public void onFail() {
                    pageCallback.onFail();
                    loadListener.onLoadFinished(adapter);
                }

                @Override
                public void onFail(int status) {
                    pageCallback.onFail(status);
                    loadListener.onLoadFinished(adapter);
                }

                @Override
                public void onFail(int status, String message) {
                    pageCallback.onFail(status, message);
                    loadListener.onLoadFinished(adapter);
                }
            };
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

    /** Supplies a page's own layout: its root is shown, the list inside it is used. */
    public interface ViewProvider {
        View getRootView();

        RecyclerView getRecyclerView();
    }

    /** Told after every load of a page (success or failure), once the adapter holds its answer. */
    public static class LoadListener {
        public void onLoadFinished(BaseQuickAdapter<?, ?> adapter) {
        }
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
        final List<RecyclerView.ItemDecoration> itemDecorations = new ArrayList<>();
        ViewProvider viewProvider;
        LoadListener loadListener;
        int themeColor;
        boolean themeColorSet;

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

        /** The colour as "#RRGGBB" (VoucherRecordActivity). */
        public Builder<T> setBackgroundColor(String color) {
            return setBackgroundColor(android.graphics.Color.parseColor(color));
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

        public Builder<T> addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            itemDecorations.add(itemDecoration);
            return this;
        }

        /** The state view (loading / empty / error) of the list. */
        public Builder<T> setLoadMoreView(LoadingPopup loadingView) {
            return setEmptyViewCreator(loadingView);
        }

        public Builder<T> setRefreshEnable(boolean enabled) {
            return setRefreshEnabled(enabled);
        }

        public Builder<T> setLoadMoreEnable(boolean enabled) {
            return setLoadMoreEnabled(enabled);
        }

        public Builder<T> setViewProvider(ViewProvider viewProvider) {
            this.viewProvider = viewProvider;
            return this;
        }

        /** The colour of the pull-to-refresh spinner. */
        public Builder<T> setThemeColor(int color) {
            themeColor = color;
            themeColorSet = true;
            return this;
        }

        public Builder<T> setLoadListener(LoadListener loadListener) {
            this.loadListener = loadListener;
            return this;
        }

        public RecyclerPage<T> build() {
            return new RecyclerPage<>(this);
        }
    }
}
