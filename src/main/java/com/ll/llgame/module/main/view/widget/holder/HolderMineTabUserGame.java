package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderMineTabUserGameBinding;

/**
 * The mine tab's "my games" block while signed in (MineTabAdapter's view type 3008): its title,
 * its "more" button and the row its games go in (holder_mine_tab_user_game).
 */
public class HolderMineTabUserGame extends BaseViewHolder<Object> {

    public final HolderMineTabUserGameBinding binding;

    public HolderMineTabUserGame(View itemView) {
        super(itemView);
        binding = HolderMineTabUserGameBinding.bind(itemView);
    }
}
