/*
 * Builds holders for a sub tab of the user's game list, which has four row kinds. 20001 is the
 * title, 102 a game being played, 101 a no-data placeholder and 100 a game item. Item types must
 * match these codes; any other code throws with the adapter's name in the message.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.main.view.widget.holder.HolderMineGameItem;
import com.ll.llgame.module.main.view.widget.holder.HolderMineGameSubTabNoData;
import com.ll.llgame.module.main.view.widget.holder.HolderMinePlayingGame;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class MineGameSubAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder< ?>> {

    @NotNull
    @Override
    public BaseViewHolder< ?> onCreateDefViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        BaseViewHolder< ?> baseViewHolder;
        switch (viewType) {
            default:
                throw new IllegalArgumentException("MineGameSubAdapter can't find viewHolder");
            // 20001 and its title layout match the title row in DiscoverAdapter, so the same title
            // item type works in both adapters.
            case 20001:
                View itemTitleView = getItemView(R.layout.holder_title, viewGroup);
                baseViewHolder = new HolderTitle(itemTitleView);
                break;
            case 102:
                View minePlayingGameView = getItemView(R.layout.holder_mine_playing_item, viewGroup);
                baseViewHolder = new HolderMinePlayingGame(minePlayingGameView);
                break;
            // Here 101 is the no-data row, while DiscoverNewGameListAdapter uses the same number
            // for its footer. These codes only have meaning within a single adapter.
            case 101:
                View mineGameNoDataView = getItemView(R.layout.holder_mine_game_sub_tab_no_data, viewGroup);
                baseViewHolder = new HolderMineGameSubTabNoData(mineGameNoDataView);
                break;
            case 100:
                View mineGameItemView = getItemView(R.layout.holder_mine_game_item, viewGroup);
                baseViewHolder = new HolderMineGameItem(mineGameItemView);
                break;
        }
        return baseViewHolder;
    }
}
