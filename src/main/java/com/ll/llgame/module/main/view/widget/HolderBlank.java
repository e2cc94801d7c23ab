/*
 * A view holder that binds nothing of its own and shows its item view as given, for any
 * ListItemBase entry.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;

public class HolderBlank extends BaseViewHolder<ListItemBase> {

    public HolderBlank(View itemView) {
        super(itemView);
    }
}
