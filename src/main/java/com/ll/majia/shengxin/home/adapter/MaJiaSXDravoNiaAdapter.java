/*
 * Feeds the horizontal row of quick-entrance tiles: it owns a list of DravoNiaData, inflates one
 * tile view per holder and hands each item to HolderSXDravoNiaItem.bindData.
 */
package com.ll.majia.shengxin.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.majia.shengxin.home.adapter.holder.HolderSXDravoNiaItem;

import app.dravonia.model.DravoNiaData;

import java.util.ArrayList;

public final class MaJiaSXDravoNiaAdapter extends RecyclerView.Adapter<HolderSXDravoNiaItem> {

    /**
     * Callers fill this list through getDataList, and nothing here calls a notify method, so the
     * list must be filled before the adapter is set, as HolderSXDravoNia does.
     */
    public final ArrayList<DravoNiaData> dataList = new ArrayList<>();

    public final ArrayList<DravoNiaData> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HolderSXDravoNiaItem holder, int position) {
        DravoNiaData data = dataList.get(position);
        holder.bindData(data);
    }

    @NonNull
    @Override
    public HolderSXDravoNiaItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.holder_sx_quick_entrance_item, parent, false);
        return new HolderSXDravoNiaItem(view);
    }

}
