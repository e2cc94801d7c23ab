package com.ll.llgame.view.widget.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows the header views, then the wrapped adapter's items, then the footer views
 * (GPRecyclerView). The lists are kept by reference, as GPRecyclerView changes them.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View types of the added views: below any type a wrapped adapter uses.
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final ArrayList<View> headerViews;
    private final ArrayList<View> footerViews;
    private final RecyclerView.Adapter adapter;

    public HeaderFooterAdapter(ArrayList<View> headerViews, ArrayList<View> footerViews,
                               RecyclerView.Adapter adapter) {
        this.headerViews = headerViews;
        this.footerViews = footerViews;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    private int innerCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER_BASE + position;
        }
        int inner = position - headerViews.size();
        if (inner < innerCount()) {
            return adapter.getItemViewType(inner);
        }
        return TYPE_FOOTER_BASE + inner - innerCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fixed = null;
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            fixed = headerViews.get(viewType - TYPE_HEADER_BASE);
        } else if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            fixed = footerViews.get(viewType - TYPE_FOOTER_BASE);
        }
        if (fixed != null) {
            if (fixed.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            return new RecyclerView.ViewHolder(fixed) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - headerViews.size();
        if (inner >= 0 && inner < innerCount()) {
            adapter.onBindViewHolder(holder, inner);
        }
    }
}
