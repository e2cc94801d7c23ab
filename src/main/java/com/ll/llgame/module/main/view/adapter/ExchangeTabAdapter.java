/*
 * Creates the account-goods rows of an exchange tab list, where type 4001 gets the account goods
 * layout wrapped in HolderAccountGoods.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.HolderAccountGoods;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.ListItemBase;

public class ExchangeTabAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        BaseViewHolder holder = null;
        // Only 4001 is matched. Any other type leaves holder as null, and null is what gets
        // returned.
        switch (viewType) {
            case 4001:
                View itemView = getItemView(R.layout.holder_account_goods, viewGroup);
                holder = new HolderAccountGoods(itemView);
                break;

            default:
                break;
        }

        return holder;
    }

}
