/*
 * Builds the holder for each view type in the game community list: 6 is a section title, 23 a
 * question-and-answer entry, 27 a strategy article, 28 a question tag row and 29 a banner. Each
 * branch inflates its layout and hands the view to that holder. Any other code throws, so items
 * added here must report one of these five codes.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailCommunityBannerHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailQAHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailQATagHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailStrategyHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailTitleHolder;

public final class GameDetailSubCommunityAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder<?> holder;
        if (i == 6) {
            View view = getItemView(R.layout.holder_game_detail_title, viewGroup);
            holder = new GameDetailTitleHolder(view);
        } else if (i != 23) {
            if (i == 27) {
                View view = getItemView(R.layout.holder_game_strategy, viewGroup);
                holder = new GameDetailStrategyHolder(view);
            } else if (i == 28) {
                View view = getItemView(R.layout.holder_game_detail_qa_tag, viewGroup);
                holder = new GameDetailQATagHolder(view);
            } else if (i == 29) {
                // The banner layout name has no holder_ prefix, unlike the layouts for the other
                // codes in this method.
                View view = getItemView(R.layout.community_banner, viewGroup);
                holder = new GameDetailCommunityBannerHolder(view);
            } else {
                // Unmapped codes fail at view creation rather than drawing an empty row.
                throw new IllegalArgumentException("viewType is not defined");
            }
        } else {
            View view = getItemView(R.layout.holder_game_detail_qa, viewGroup);
            holder = new GameDetailQAHolder(view);
        }
        return holder;
    }
}
