/*
 * Creates holders for fuzzy search suggestions: view type 5004 becomes a game row
 * (HolderFuzzyGame) and 5005 a plain name row (HolderFuzzyName), each inflated from its own
 * layout.
 */
package com.ll.llgame.module.search.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.search.view.widget.HolderFuzzyGame;
import com.ll.llgame.module.search.view.widget.HolderFuzzyName;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class SearchFuzzyAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    @NonNull
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<?> viewHolder;
        switch (viewType) {
            case 5004:
                viewHolder = new HolderFuzzyGame(getItemView(R.layout.holder_fuzzy_search_game, parent));
                break;
            case 5005:
                viewHolder = new HolderFuzzyName(getItemView(R.layout.holder_fuzzy_search_name, parent));
                break;
            // Any other view type throws IllegalArgumentException, so every item in this list must
            // map to 5004 or 5005.
            default:
                throw new IllegalArgumentException("wrong view type!");
        }
        return viewHolder;
    }
}
