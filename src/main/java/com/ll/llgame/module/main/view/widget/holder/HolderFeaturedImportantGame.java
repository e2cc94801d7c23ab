package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * The row of FeaturedAdapter view type 77001 (layout holder_featured_important_game). No item of this type
 * is built by the program's files, so only the constructor the adapter calls is written; the base
 * class binds the item.
 */
public class HolderFeaturedImportantGame extends BaseViewHolder<ListItemBase> {

    public HolderFeaturedImportantGame(View itemView) {
        super(itemView);
    }
}
