/*
 * Every row of this list, whatever its view type, gets the same entrance layout wrapped in
 * HolderRecyclerExchangePageEntrance.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.HolderRecyclerExchangePageEntrance;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class RecyclerExchangePageEntranceAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder< ?>> {

    @NotNull
    @Override
    public BaseViewHolder< ?> onCreateDefViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // viewType is never checked, so items of any type are shown as entrances.
        View itemView =  getItemView(R.layout.holder_recycler_exchange_page_entrance,viewGroup);
        return new HolderRecyclerExchangePageEntrance(itemView);

    }
}
