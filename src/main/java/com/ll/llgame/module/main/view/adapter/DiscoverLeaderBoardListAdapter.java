/*
 * Supplies the single row type of a leaderboard list. View type 2000 gets the leaderboard item
 * layout wrapped in HolderLeaderBoardListItem, and any other type is rejected.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.holder.HolderLeaderBoardListItem;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class DiscoverLeaderBoardListAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder< ?>> {

    @NotNull
    @Override
    public BaseViewHolder< ?> onCreateDefViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // Only 2000 is handled, so the list must hold only items that report that type.
        if (viewType == 2000) {
            View view = getItemView(R.layout.holder_leader_board_list_item, viewGroup);
            return new HolderLeaderBoardListItem(view);
        }
        // Any other view type throws IllegalArgumentException when its holder is created.
        throw new IllegalArgumentException("view holder is not define");
    }
}
