/*
 * Builds the holder for each view type in the game comment list: 8 is a tips row, 9 a comment, 18
 * the no-comment view, 24 a selector row and 35 the game board. Each branch inflates its own
 * layout and passes it to the holder's constructor. Any other code throws
 * IllegalArgumentException, so every item given to this adapter must use one of these five codes.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailCommentHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailNoCommentHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailSelectHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailTipsHolder;
import com.ll.llgame.module.game_detail.widget.GameDetailBoardView;

public final class GameDetailSubCommentAdapter
        extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder<?> holder;
        if (i == 8) {
            View view = getItemView(R.layout.holder_game_detail_tips, viewGroup);
            holder = new GameDetailTipsHolder(view);
        } else if (i != 9) {
            if (i == 18) {
                Object companion = GameDetailNoCommentHolder.Companion;
                View view = getItemView(R.layout.holder_game_detail_no_comment, viewGroup);
                holder = new GameDetailNoCommentHolder(view);
            } else if (i == 24) {
                View view = getItemView(R.layout.holder_game_detail_select, viewGroup);
                holder = new GameDetailSelectHolder(view);
            } else if (i == 35) {
                Object companion = GameDetailBoardView.Companion;
                View view = getItemView(R.layout.view_game_detail_game_board, viewGroup);
                // Here a class from the widget package serves directly as the holder, built around
                // its own inflated board layout.
                holder = new GameDetailBoardView(view);
            } else {
                // Raised while a view is being created, so an item with an unmapped type fails the
                // first time it is about to appear.
                throw new IllegalArgumentException("viewType is not defined");
            }
        } else {
            View view = getItemView(R.layout.holder_game_detail_comment, viewGroup);
            holder = new GameDetailCommentHolder(view);
        }
        return holder;
    }
}
