/*
 * Shows a fixed list of ItemBuilder entries in HolderDravoNiaItem rows, binding each row by
 * position through bindItem.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.holder.HolderDravoNiaItem;

import org.jetbrains.annotations.NotNull;

import app.home.model.ItemBuilder;
import app.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DravoNiaItemAdapter extends RecyclerView.Adapter<HolderDravoNiaItem> {

    /**
     * Copies the given list, so later changes to the caller's list do not reach this adapter.
     */
    public DravoNiaItemAdapter(List<ItemBuilder> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderDravoNiaItem viewHolder, int position) {
        viewHolder.bindItem(items.get(position));
    }

    @NonNull
    @Override
    public HolderDravoNiaItem onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each holder receives the total item count when it is created. The layout is inflated
        // with the context from AppUtils rather than the parent's context.
        return new HolderDravoNiaItem(LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.holder_dravo_nia_item, viewGroup, false), items.size());
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NotNull
    public final List<ItemBuilder> items;

}
