package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * The row of FeaturedAdapter view type 77000 (layout holder_featured_countdown). No item of this type
 * is built by the program's files, so only the constructor the adapter calls is written; the base
 * class binds the item.
 */
public class HolderFeaturedCountdown extends BaseViewHolder<ListItemBase> {

    public HolderFeaturedCountdown(View itemView) {
        super(itemView);
    }
}
