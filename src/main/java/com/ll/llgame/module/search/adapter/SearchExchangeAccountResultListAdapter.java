/*
 * Creates holders for the trading search result list; view type 4001 inflates the account goods
 * layout into HolderAccountGoods.
 */
package com.ll.llgame.module.search.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.HolderAccountGoods;

import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * 在线交易搜索结果列表
 */

public final class SearchExchangeAccountResultListAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    @NonNull
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<?> viewHolder;
        // Only 4001 is handled, so any other view type the list requests throws
        // IllegalArgumentException at holder creation.
        switch (viewType) {
            case 4001:
                viewHolder = new HolderAccountGoods(getItemView(R.layout.holder_account_goods, parent));
                break;
            default:
                throw new IllegalArgumentException("wrong view type!");
        }
        return viewHolder;
    }
}
