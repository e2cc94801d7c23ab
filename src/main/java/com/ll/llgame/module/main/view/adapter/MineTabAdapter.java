/*
 * Maps each view type code on the mine tab list to a holder for the base adapter. Most cases
 * inflate a layout through getItemView and hand the view to a dedicated holder class. One case
 * builds its view in code and wraps it in a plain BaseViewHolder. The list items themselves come
 * from elsewhere. This class only decides which holder draws each type code.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.guess_ulike.view.widget.holder.HolderGuessYouLike;
import com.ll.llgame.module.main.view.widget.BannerViewHolder;
import com.ll.llgame.module.main.view.widget.HolderBlank;
import com.ll.llgame.module.main.view.widget.HolderMineTabUserLayout;
import com.ll.llgame.module.main.view.widget.HolderMineTasks;
import com.ll.llgame.module.main.view.widget.HolderTabGuide;
import com.ll.llgame.module.main.view.widget.HolderTaskItem;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.main.view.widget.holder.HolderMineTabUserGame;
import com.ll.llgame.module.main.view.widget.holder.HolderMineTabUserGameNoLogin;

public class MineTabAdapter extends BaseQuickAdapter<com.chad.library.adapter.base.entity.ListItemBase, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The type codes must match the codes carried by the list items, because the base adapter
        // passes an item's type straight into this switch.
        switch (viewType) {
            case 3007:
                return new HolderTabGuide(getItemView(R.layout.holder_tab_guide, parent));
            case 20001:
                return new HolderTitle(getItemView(R.layout.holder_title, parent));
            case 1001:
                return new BannerViewHolder(getItemView(R.layout.holder_banner, parent));
            case 3002:
                return new HolderTaskItem(getItemView(R.layout.holder_task_item, parent));
            case 3003:
                // No layout resource is used here. The row view is constructed in code from the
                // parent's context with a null second argument, and a generic BaseViewHolder holds
                // it, so there is no type-specific holder for this row.
                return new BaseViewHolder(new HolderMineTabUserLayout(parent.getContext(), null));
            case 3004:
                return new HolderBlank(getItemView(R.layout.holder_blank, parent));
            case 3005:
                return new HolderMineTasks(getItemView(R.layout.holder_task, parent));
            case 3008:
                return new HolderMineTabUserGame(getItemView(R.layout.holder_mine_tab_user_game, parent));
            case 3009:
                return new HolderMineTabUserGameNoLogin(getItemView(R.layout.holder_mine_tab_user_game_no_login, parent));
            case 3010:
                // This case reuses a holder class from the guess-you-like module with its own list
                // item layout, so changes to that holder affect this tab too.
                return new HolderGuessYouLike(getItemView(R.layout.holder_guess_game_list_item, parent));
            default:
                return null;
        }
    }
}
