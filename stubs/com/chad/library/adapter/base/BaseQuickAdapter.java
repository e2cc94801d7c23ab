// Stand-in for the list adapter library (com.chad.library, not served): a RecyclerView adapter over a
// list of items with item types, header/footer views, an empty/loading/error row, item and child
// clicks, and paged loading through a DataRequestListener (first page when attached or on refresh(),
// next page when the last item is bound).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.LoadingPopup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int HEADER_VIEW = 0x10000111;
    public static final int STATUS_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    protected RecyclerView mRecyclerView;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private DataRequestListener<T> requestListener;
    private LoadingPopup emptyView;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private boolean enableLoadMore = true;
    private boolean enableRefresh = true;
    private int pageSize = 15;
    private boolean loading;
    private boolean noMore;
    private boolean firstLoadDone;
    private int requestId;

    public BaseQuickAdapter() {
    }

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        noMore = false;
        if (mData.isEmpty() && emptyView != null) {
            emptyView.setStatus(LoadingPopup.STATUS_EMPTY);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + start, data.size());
        }
    }

    public void addData(T item) {
        mData.add(item);
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getHeaderLayoutCount() + mData.size() - 1);
        }
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(getHeaderLayoutCount() + position);
        }
    }

    /** Drops every item (the next refresh() starts from the first page). */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    // ---- paged loading ----

    public void setRequestDataListener(DataRequestListener<T> listener) {
        requestListener = listener;
    }

    public DataRequestListener<T> getRequestDataListener() {
        return requestListener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Loads the first page again; the current items stay until it arrives. */
    public void refresh() {
        noMore = false;
        loading = false;
        request(0);
    }

    private void request(final int start) {
        if (requestListener == null || loading) {
            return;
        }
        loading = true;
        firstLoadDone = true;
        final int id = ++requestId;
        if (start == 0 && emptyView != null && mData.isEmpty()) {
            emptyView.setStatus(LoadingPopup.STATUS_LOADING);
            notifyDataSetChanged();
        }
        requestListener.onRequestData(start, pageSize, new ListCallback<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(List<?> items) {
                if (id != requestId) {
                    return;
                }
                loading = false;
                List<T> page = items == null ? new ArrayList<>() : (List<T>) items;
                noMore = page.size() < pageSize;
                if (start == 0) {
                    mData = new ArrayList<>(page);
                    if (emptyView != null) {
                        emptyView.setStatus(mData.isEmpty() ? LoadingPopup.STATUS_EMPTY : 0);
                    }
                    notifyDataSetChanged();
                } else {
                    addData(page);
                }
            }

            @Override
            public void onFail() {
                onFail(LoadingPopup.STATUS_ERROR);
            }

            @Override
            public void onFail(int status) {
                onFail(status, null);
            }

            @Override
            public void onFail(int status, String message) {
                if (id != requestId) {
                    return;
                }
                loading = false;
                if (start == 0 && mData.isEmpty() && emptyView != null) {
                    if (message != null && !message.isEmpty()) {
                        emptyView.setEmptyText(message);
                    }
                    emptyView.setStatus(status);
                    notifyDataSetChanged();
                } else {
                    noMore = true;
                }
            }
        });
    }

    // ---- empty view, header, footer ----

    public void setEmptyView(LoadingPopup emptyView) {
        this.emptyView = emptyView;
        if (emptyView != null) {
            // its one place is the list's row: a state view attached over the list no longer hides it
            emptyView.attach(null, null);
            emptyView.setOnStatusClickListener(status -> {
                if (status == LoadingPopup.STATUS_ERROR || status == LoadingPopup.STATUS_NET_ERROR) {
                    refresh();
                }
            });
        }
    }

    public LoadingPopup getEmptyView() {
        return emptyView;
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showsStatus() {
        return mData.isEmpty() && emptyView != null && emptyView.getStatus() != 0 && !emptyView.isAttached();
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    void onItemChildClick(View view, int position) {
        if (onItemChildClickListener != null && position >= 0 && position < mData.size()) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        int body = showsStatus() ? 1 : mData.size();
        return getHeaderLayoutCount() + body + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (showsStatus()) {
            return index == 0 ? STATUS_VIEW : FOOTER_VIEW;
        }
        if (index >= mData.size()) {
            return FOOTER_VIEW;
        }
        return getDefItemViewType(index);
    }

    /** The view type of the item at data index position: its ListItemBase type, else 0. */
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item instanceof ListItemBase ? ((ListItemBase) item).getItemType() : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        VH holder;
        if (viewType == HEADER_VIEW) {
            holder = (VH) new BaseViewHolder<Object>(detach(headerLayout));
        } else if (viewType == FOOTER_VIEW) {
            holder = (VH) new BaseViewHolder<Object>(detach(footerLayout));
        } else if (viewType == STATUS_VIEW) {
            holder = (VH) new BaseViewHolder<Object>(emptyView.getView(parent));
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
        }
        holder.setAdapter(this);
        return holder;
    }

    private static View detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        return v;
    }

    /** Creates the holder of an item view type; subclasses with items override it. */
    public VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalArgumentException("viewType is not defined: " + viewType);
    }

    /** Inflates layoutResId as a row of parent. */
    public View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(VH holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == STATUS_VIEW) {
            return;
        }
        final int index = position - getHeaderLayoutCount();
        holder.setData(mData.get(index));
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
                if (p >= 0 && p < mData.size()) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, p);
                }
            });
        }
        if (onItemChildClickListener != null) {
            wireChildClicks(holder, holder.itemView);
        }
        if (index == mData.size() - 1) {
            onLastItemBound();
        }
    }

    /**
     * Child views with an id that are clickable and have no click listener of their own report
     * their clicks to the OnItemChildClickListener, with the item's position.
     */
    private void wireChildClicks(VH holder, View view) {
        if (view != holder.itemView && view.getId() != View.NO_ID && view.isClickable()
                && !view.hasOnClickListeners()) {
            view.setOnClickListener(v -> onItemChildClick(v,
                    holder.getBindingAdapterPosition() - getHeaderLayoutCount()));
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                wireChildClicks(holder, group.getChildAt(i));
            }
        }
    }

    /** Asks for the next page when load-more is on and the last page was a full one. */
    protected void onLastItemBound() {
        if (enableLoadMore && !noMore && !loading && requestListener != null && mRecyclerView != null) {
            mRecyclerView.post(() -> request(mData.size()));
        }
    }

    /** Called by subclasses that decide themselves when the list end was reached. */
    protected void loadMoreIfNeeded() {
        onLastItemBound();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        if (!firstLoadDone && requestListener != null) {
            request(0);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public Context getContext() {
        return mContext;
    }
}
