package com.veltevio.chat_lib.common.ui.recyclerview.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a BaseMultiItemFetchLoadAdapter: keeps the row view and the item holder that draws it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final View convertView;
    private ViewHolderBase<?, ?, ?> itemHolder;

    public BaseViewHolder(View view) {
        super(view);
        this.convertView = view;
    }

    public View getConvertView() {
        return convertView;
    }

    public Context getContext() {
        return convertView.getContext();
    }

    public ViewHolderBase<?, ?, ?> getItemHolder() {
        return itemHolder;
    }

    public void setItemHolder(ViewHolderBase<?, ?, ?> itemHolder) {
        this.itemHolder = itemHolder;
    }
}
