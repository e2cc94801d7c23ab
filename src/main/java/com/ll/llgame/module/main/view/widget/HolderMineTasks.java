/*
 * Binds a MineTasksItem into an item view that is itself a RecyclerView and shows the item's child
 * entries in a vertical list. The constructor sets up the list once. It uses a MineTabAdapter with
 * an empty-state text, and refresh and load-more are turned off. setData then gives the adapter a
 * request listener that answers with the current item's list.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.DataRequestListener;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.module.main.model.MineTasksItem;
import com.ll.llgame.module.main.view.adapter.MineTabAdapter;

public class HolderMineTasks extends BaseViewHolder<MineTasksItem> {
    private MineTabAdapter adapter;
    private RecyclerView recyclerView;

    public HolderMineTasks(View itemView) {
        super(itemView);

        // The cast requires the item view to be a RecyclerView.
        recyclerView = (RecyclerView) itemView;
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new MineTabAdapter();
        com.chad.library.adapter.base.status.LoadingPopup emptyView = new com.chad.library.adapter.base.status.LoadingPopup();
        emptyView.setContext(itemView.getContext());
        emptyView.setEmptyText("精彩内容，敬请期待");
        adapter.setEmptyView(emptyView);
        adapter.setEnableRefresh(false);
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void setData(MineTasksItem item) {
        super.setData(item);

        // The listener is replaced on every bind, so a recycled holder answers requests with the
        // newly bound item's list, not with an earlier one.
        adapter.setRequestDataListener(new DataRequestListener<ListItemBase>() {
            @Override
            public void onRequestData(int start, int limit, ListCallback<ListItemBase> callback) {
                // start and limit are not used; the whole list comes back in one successful
                // callback, which fits with load-more being off.
                callback.onSuccess(item.getItems());
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
