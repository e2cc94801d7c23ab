package com.veltevio.chat_lib.common.ui.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder;
import com.veltevio.chat_lib.common.ui.recyclerview.holder.ViewHolderBase;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter of items of several types, each drawn by its own ViewHolderBase class in a shared row
 * layout. Older items are fetched through a FetchLoader when the first row comes into view; a
 * loading footer row sits at the top of the list while a fetch runs.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Loads the items of the list: the first page when set, older pages when asked. */
    public interface FetchLoader {
        void loadFirst();

        void loadOlder();
    }

    /** The view shown while older items are being fetched. */
    public interface LoadingFooter {
        View createView(ViewGroup parent);
    }

    /** Paging settings: how many items one fetch asks for. */
    public static class LoadConfig {
        public final int pageSize;

        public LoadConfig(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private static final int TYPE_LOADING = -1;

    private final RecyclerView recyclerView;
    private List<T> data;
    private final LoadConfig loadConfig;
    private final Map<Integer, Integer> layouts = new HashMap<>();
    private final Map<Integer, Class<? extends ViewHolderBase>> holderClasses = new HashMap<>();
    private FetchLoader fetchLoader;
    private LoadingFooter loadingFooter;
    private boolean fetching;
    private boolean fetchEnd;
    private boolean loadingShown;

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data, LoadConfig loadConfig) {
        this.recyclerView = recyclerView;
        this.data = data == null ? new ArrayList<T>() : data;
        this.loadConfig = loadConfig;
    }

    protected void addItemType(int type, int layoutResId, Class<? extends ViewHolderBase> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
    }

    protected abstract int getViewType(T item);

    protected abstract String getItemKey(T item);

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LoadConfig getLoadConfig() {
        return loadConfig;
    }

    public List<T> getData() {
        return data;
    }

    public int getDataSize() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Position of the newest item (the last row). */
    public int getLastPosition() {
        return Math.max(getItemCount() - 1, 0);
    }

    public void setFetchLoader(FetchLoader fetchLoader) {
        this.fetchLoader = fetchLoader;
        this.fetchEnd = false;
        this.fetching = fetchLoader != null;
        if (fetchLoader != null) {
            fetchLoader.loadFirst();
        }
    }

    public void setLoadingFooter(LoadingFooter loadingFooter) {
        this.loadingFooter = loadingFooter;
    }

    public void addItem(T item) {
        data.add(item);
    }

    /** Appends newer items at the end. */
    public void appendItems(Collection<? extends T> items) {
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start + headerCount(), items.size());
    }

    /** Items of a fetch: the first page replaces what is shown, later pages go in front (older). */
    public void addItems(Collection<? extends T> items, boolean initial) {
        fetching = false;
        loadingShown = false;
        if (items.isEmpty() || loadConfig != null && items.size() < loadConfig.pageSize) {
            fetchEnd = true;
        }
        if (initial) {
            data.clear();
            data.addAll(items);
        } else {
            data.addAll(0, items);
        }
        notifyDataSetChanged();
    }

    /**
     * A fetch failed: the loading row goes and the end is not marked, so the next time the first row
     * comes into view it is fetched again.
     */
    public void fetchFailed() {
        fetching = false;
        if (loadingShown) {
            loadingShown = false;
            notifyItemRemoved(0);
        }
    }

    /** Items of a fetch of newer messages: they go after what is shown. */
    public void insertItems(Collection<? extends T> items, boolean initial) {
        fetching = false;
        loadingShown = false;
        if (initial) {
            data.clear();
        }
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        fetching = false;
        loadingShown = false;
        fetchEnd = false;
        notifyDataSetChanged();
    }

    /** Drops the items and fetches the first page again. */
    public void reset() {
        data.clear();
        notifyDataSetChanged();
        setFetchLoader(fetchLoader);
    }

    public void scrollTo(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position + headerCount());
        }
    }

    /** Redraws the row of the item at index of the data. */
    public void notifyDataItemChanged(int index) {
        notifyItemChanged(index + headerCount());
    }

    private int headerCount() {
        return loadingShown ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return data.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_LOADING;
        }
        return getViewType(data.get(position - headerCount()));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            return (K) new BaseViewHolder(loadingFooter.createView(parent));
        }
        Integer layout = layouts.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setItemHolder(newItemHolder(holderClasses.get(viewType)));
        return (K) holder;
    }

    private ViewHolderBase<?, ?, ?> newItemHolder(Class<? extends ViewHolderBase> holderClass) {
        try {
            for (Constructor<?> c : holderClass.getConstructors()) {
                if (c.getParameterTypes().length == 1 && c.getParameterTypes()[0].isInstance(this)) {
                    return (ViewHolderBase<?, ?, ?>) c.newInstance(this);
                }
            }
            throw new IllegalStateException("no (adapter) constructor in " + holderClass);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull K holder, int position) {
        int index = position - headerCount();
        if (index < 0) {
            return;
        }
        ViewHolderBase<?, K, T> itemHolder = (ViewHolderBase<?, K, T>) holder.getItemHolder();
        boolean scrolling = recyclerView != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        itemHolder.convert(holder, data.get(index), index, scrolling);
        // The oldest item came into view: fetch the page before it (after this layout pass, as
        // the answer changes the data).
        if (index == 0 && fetchLoader != null && !fetching && !fetchEnd) {
            fetching = true;
            final FetchLoader loader = fetchLoader;
            if (recyclerView != null) {
                recyclerView.post(() -> {
                    loadingShown = loadingFooter != null;
                    notifyDataSetChanged();
                    loader.loadOlder();
                });
            } else {
                loader.loadOlder();
            }
        }
    }
}
