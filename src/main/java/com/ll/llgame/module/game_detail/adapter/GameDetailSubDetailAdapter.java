/*
 * Builds the holder for each view type in the game detail list, with seven codes in all. 21 is an
 * activity block with a title, 26 the no-data view, 30 and 38 welfare blocks, 31 rebate, 32 the
 * introduction body, 33 credit and 34 a guess-you-like item. Each branch inflates one layout and
 * wraps it in the matching holder. Any other code throws, so every item given to this adapter must
 * report one of these.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailActivityWithTitleHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailCreditHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailGuessULikeHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailIntroductionHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailRebateHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailSubNoDataHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailWelfareHolder;

public final class GameDetailSubDetailAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder<?> holder;
        if (i == 21) {
            View view = getItemView(R.layout.holder_game_detail_activity_with_title, viewGroup);
            holder = new GameDetailActivityWithTitleHolder(view);
        } else if (i != 26) {
            // Codes 38 and 30 build identical welfare holders from the same layout, so the two
            // types differ only in the items that carry them.
            if (i == 38) {
                View view = getItemView(R.layout.holder_game_detail_welfare, viewGroup);
                holder = new GameDetailWelfareHolder(view);
            } else if (i == 30) {
                View view = getItemView(R.layout.holder_game_detail_welfare, viewGroup);
                holder = new GameDetailWelfareHolder(view);
            } else if (i == 31) {
                View view = getItemView(R.layout.holder_game_detail_sub_rebate, viewGroup);
                holder = new GameDetailRebateHolder(view);
            } else if (i == 32) {
                View view = getItemView(R.layout.holder_game_detail_sub_detail, viewGroup);
                holder = new GameDetailIntroductionHolder(view);
            } else if (i == 33) {
                View view = getItemView(R.layout.holder_game_detail_sub_credit, viewGroup);
                holder = new GameDetailCreditHolder(view);
            } else if (i == 34) {
                // Code 34 uses the same holder as in GameDetailIntroductionAdapter but inflates a
                // different layout file.
                View view = getItemView(R.layout.holder_guess_game_list_item, viewGroup);
                holder = new GameDetailGuessULikeHolder(view);
            } else {
                // An unmapped code fails the first time the list tries to create a view for it.
                throw new IllegalArgumentException("viewType is not defined");
            }
        } else {
            View view = getItemView(R.layout.game_detail_sub_no_data, viewGroup);
            holder = new GameDetailSubNoDataHolder(view);
        }
        return holder;
    }
}
