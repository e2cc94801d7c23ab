/*
 * Creates holders for the search landing list, which mixes keyword chips, a hot game block, recent
 * H5 games, a history title, a no-data row and a section title. Each view type code selects one
 * holder class and its layout, and the adapter keeps no state beyond what BaseQuickAdapter holds.
 */
package com.ll.llgame.module.search.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.search.view.widget.HolderSearchHistoryTitle;
import com.ll.llgame.module.search.view.widget.HolderSearchHotGame;
import com.ll.llgame.module.search.view.widget.HolderSearchKey;
import com.ll.llgame.module.search.view.widget.HolderSearchNoData;
import com.ll.llgame.module.search.view.widget.HolderSearchRecentH5Game;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class SearchHotWordAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    @NonNull
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<?> viewHolder;
        // Codes map to holders as follows: 5003 to keyword chips, 5008 to hot games, 1025 to
        // recent H5 games, 5002 to the history title, 5009 to no data, and 20001 to the shared
        // main title.
        switch (viewType) {
            case 5003:
                viewHolder = new HolderSearchKey(getItemView(R.layout.holder_search_key, parent));
                break;
            case 5008:
                viewHolder = new HolderSearchHotGame(getItemView(R.layout.holder_search_hot_game, parent));
                break;
            case 1025:
                viewHolder = new HolderSearchRecentH5Game(getItemView(R.layout.holder_search_recent_h5_game, parent));
                break;
            case 5002:
                viewHolder = new HolderSearchHistoryTitle(getItemView(R.layout.holder_search_history_title, parent));
                break;
            case 5009:
                viewHolder = new HolderSearchNoData(getItemView(R.layout.holder_search_no_data, parent));
                break;
            case 20001:
                viewHolder = new HolderTitle(getItemView(R.layout.ll_main_title, parent));
                break;
            // An unlisted code throws IllegalArgumentException when the holder is created.
            default:
                throw new IllegalArgumentException("wrong view type!");
        }
        return viewHolder;
    }
}
