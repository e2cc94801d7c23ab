// Stand-in for the list adapter library (com.chad.library, not served): a RecyclerView holder bound to
// one item of type T. Subclasses override setData(T) (calling super) to show the item.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public Context mContext;
    public T mData;
    public BaseQuickAdapter mAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    /** Binds the item; subclasses call super first and then fill their views. */
    public void setData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    public Context getContext() {
        return mContext;
    }

    /** The colour resId of the holder's context. */
    public int getColor(int resId) {
        return androidx.core.content.ContextCompat.getColor(mContext, resId);
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    public android.graphics.drawable.Drawable getDrawable(int resId) {
        return androidx.core.content.ContextCompat.getDrawable(mContext, resId);
    }

    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }

    /** A click on the child viewId goes to the adapter's OnItemChildClickListener. */
    public BaseViewHolder<T> addOnClickListener(int viewId) {
        View child = itemView.findViewById(viewId);
        if (child != null) {
            child.setOnClickListener(v -> {
                if (mAdapter != null) {
                    mAdapter.onItemChildClick(v, getBindingAdapterPosition() - mAdapter.getHeaderLayoutCount());
                }
            });
        }
        return this;
    }
}
