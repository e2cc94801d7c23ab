/*
 * Builds the holder for each view type in the game introduction list, inflating one layout per
 * type: 26 is the no-data view, 32 the introduction body, 34 a guess-you-like item and 36 the game
 * parameters. Any other type throws, so every item placed in this adapter must report one of these
 * four codes.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailGameParamHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailGuessULikeHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailIntroductionHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailSubNoDataHolder;

public final class GameDetailIntroductionAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder<?> holder;
        // Codes 26, 32 and 34 map to the same holder classes as in GameDetailSubDetailAdapter;
        // only 34 inflates a different layout there.
        if (i == 26) {
            View view = getItemView(R.layout.game_detail_sub_no_data, viewGroup);
            holder = new GameDetailSubNoDataHolder(view);
        } else if (i != 32) {
            if (i == 34) {
                View view = getItemView(R.layout.holder_game_detail_guess_game_list_item, viewGroup);
                holder = new GameDetailGuessULikeHolder(view);
            } else if (i == 36) {
                View view = getItemView(R.layout.holder_game_detail_game_param, viewGroup);
                holder = new GameDetailGameParamHolder(view);
            } else {
                // Thrown from view creation, so an item with an unknown type fails as soon as the
                // list first tries to show it.
                throw new IllegalArgumentException("viewType is not defined");
            }
        } else {
            View view = getItemView(R.layout.holder_game_detail_sub_detail, viewGroup);
            holder = new GameDetailIntroductionHolder(view);
        }
        return holder;
    }
}
