/*
 * Builds holders for a find-game list that mixes three row kinds. 2002 is the recent mini-game
 * row, 2001 is a game list item and 1025 is the recent web games row. Any other view type throws
 * IllegalArgumentException.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.holder.HolderFindGameListItem;
import com.ll.llgame.module.main.view.widget.holder.HolderRecentQQMinGameInFindPage;
import com.ll.llgame.module.main.view.widget.holder.HolderRecentWebGameList;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class FindGameListAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder< ?>> {

    @NotNull
    @Override
    public BaseViewHolder< ?> onCreateDefViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        BaseViewHolder< ?> baseViewHolder;
        switch (viewType) {
            default:
                // The default branch sits first but runs only for codes other than 2002, 2001 and
                // 1025.
                throw new IllegalArgumentException("view holder is not define");
            case 2002:
                View view = getItemView(R.layout.holder_find_page_recent_qq_min_game, viewGroup);
                baseViewHolder = new HolderRecentQQMinGameInFindPage(view);
                break;
            case 2001:
                View gameItemView = getItemView(R.layout.holder_find_game_list_item, viewGroup);
                baseViewHolder = new HolderFindGameListItem(gameItemView);
                break;
            // 1025 uses the same code, layout and holder as the recent web game row in
            // DiscoverAdapter, so that item type works in both lists.
            case 1025:
                View webGameListItemView = getItemView(R.layout.holder_recent_web_game_list, viewGroup);
                baseViewHolder = new HolderRecentWebGameList(webGameListItemView);
        }

        return baseViewHolder;
    }
}
