/*
 * Creates row holders by view type for a list of ListItemBase items. Only type 2 is supported; it
 * inflates the open-server content item layout into an OpenServerContentHolder.
 */
package com.ll.llgame.module.open.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.open.view.holder.OpenServerContentHolder;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class GameOpenServerAdapter extends
        BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    @NonNull
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new OpenServerContentHolder(getItemView(R.layout.holder_game_open_server_content_item, parent));
            default:
                // Any other view type fails fast, so every item in this adapter must report type
                // 2.
                throw new IllegalArgumentException("viewType is not defined");
        }

    }
}
