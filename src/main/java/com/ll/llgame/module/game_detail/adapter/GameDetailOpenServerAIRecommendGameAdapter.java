/*
 * Creates the rows of a list adapter that accepts only view type 16, which becomes a
 * GameDetailOpenServerRemindMeGameHolder over the remind-me AI game item layout. Choosing a view
 * type for each item and binding the item to its row are left to BaseQuickAdapter.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailOpenServerRemindMeGameHolder;

import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * 开服AI推荐游戏 Adapter
 */
public final class GameDetailOpenServerAIRecommendGameAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any other type fails when its row is created, so every ListItemBase given to this
        // adapter must report type 16.
        if (viewType != 16) {
            throw new IllegalArgumentException("viewType is not defined");
        }
        View itemView = getItemView(R.layout.holder_game_detail_open_server_remind_me_ai_game_item, parent);
        return new GameDetailOpenServerRemindMeGameHolder(itemView);
    }
}
