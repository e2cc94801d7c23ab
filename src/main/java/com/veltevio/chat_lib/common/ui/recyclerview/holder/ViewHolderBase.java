package com.veltevio.chat_lib.common.ui.recyclerview.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one item type of an adapter into a BaseViewHolder row. Made once per row by the adapter
 * (constructor taking the adapter), then bound to each item the row shows.
 */
public abstract class ViewHolderBase<A extends RecyclerView.Adapter, V extends BaseViewHolder, T> {
    private final A adapter;

    public ViewHolderBase(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract void convert(V holder, T data, int position, boolean isScrolling);
}
