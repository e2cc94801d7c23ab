package com.ll.llgame.module.main.view.widget;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.adapter.DravoNiaItemAdapter;

import java.util.ArrayList;
import java.util.List;

import app.home.model.FilteredItemList;
import app.home.model.ItemBuilder;
import app.model.DravoNiaItem;

/**
 * The discover page's quick entrances (view type 1002, FilteredItemList): a grid of entrance
 * images, four a row when there are more than three, each opening where its item jumps.
 */
public final class HolderQuickEntrances extends BaseViewHolder<FilteredItemList> {
    private final RecyclerView list;

    public HolderQuickEntrances(View itemView) {
        super(itemView);
        list = itemView.findViewById(R.id.discover_quick_entrances_list);
    }

    @Override
    public void setData(FilteredItemList data) {
        super.setData(data);
        List<ItemBuilder> builders = new ArrayList<>();
        if (data.getItems() != null) {
            for (DravoNiaItem item : data.getItems()) {
                builders.add(new ItemBuilder().setItem(item));
            }
        }
        list.setLayoutManager(new GridLayoutManager(mContext, builders.size() > 3 ? 4 : 3));
        list.setAdapter(new DravoNiaItemAdapter(builders));
    }
}
