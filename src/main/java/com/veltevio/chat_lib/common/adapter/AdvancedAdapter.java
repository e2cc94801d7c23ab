/*
 * Multi-type adapter whose rows are AdapterItem pairs of a view type and a payload, and binding
 * hands only the payload to the holder. The item methods change the list without notifying the
 * RecyclerView, so callers must send change notifications themselves.
 */
package com.veltevio.chat_lib.common.adapter;

import java.util.ArrayList;

import adapterkit.AdapterItem;

/**
 * 二级
 * 多类型
 */
public class AdvancedAdapter extends BaseAdapter<AdapterItem> {

    public AdvancedAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position).getData());
        bindItemListeners(holder);
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    /**
     * View types still come from the inherited viewHolderFactory, which must be set first.
     */
    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void addItem(int viewType, Object data) {
        items.add(new AdapterItem(viewType, data));
    }

    public void insertItem(int viewType, Object data, int pos) {
        items.add(pos, new AdapterItem(viewType, data));
    }

    public void clearItems() {
        items.clear();
    }
}
