/*
 * Creates holders for search results on top of SearchResultBaseAdapter; view type 20002 inflates
 * the common game list item into LLCommonGameListHolder.
 */
package com.ll.llgame.module.search.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;
import com.ll.llgame.module.search.contact.SearchResultBaseAdapter;

public final class SearchResultListAdapter extends SearchResultBaseAdapter {

    @NonNull
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<?> viewHolder;
        switch (viewType) {
            case 20002:
                viewHolder = new LLCommonGameListHolder(getItemView(R.layout.ll_common_game_list_item, parent));
                break;
            // Every other view type throws IllegalArgumentException, so results must use 20002.
            default:
                throw new IllegalArgumentException("wrong view type!");
        }
        return viewHolder;
    }
}
