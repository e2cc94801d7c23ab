package com.veltevio.chat_lib.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a BaseAdapter row: created once (onCreate), then bound to each item it shows.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Runs once, right after the holder is created and before the first bind.
     */
    public void onCreate() {
    }

    public abstract void bind(T data);

    /**
     * Whether the adapter puts its click listeners on this row.
     */
    public boolean isClickEnabled() {
        return true;
    }
}
