/*
 * Builds holders for a game-category list with two row kinds: 2001 for the category top row and
 * 2000 for each category item. Any other type throws IllegalArgumentException.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.holder.HolderCategoryTop;
import com.ll.llgame.module.main.view.widget.holder.HolderFindGameCategory;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class FindGameCategoryAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder< ?>> {

    @NotNull
    @Override
    public BaseViewHolder< ?> onCreateDefViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        BaseViewHolder< ?> baseViewHolder;
        // The default branch is listed first but still runs only when no case matches. Case 2000
        // comes last, so it needs no break.
        switch (viewType) {
            default:
                throw new IllegalArgumentException("view holder is not define");
            case 2001:
                View view = getItemView(R.layout.holder_category_top, viewGroup);
                baseViewHolder = new HolderCategoryTop(view);
                break;
            case 2000:
                View categoryItemView = getItemView(R.layout.holder_find_game_category_item, viewGroup);
                baseViewHolder = new HolderFindGameCategory(categoryItemView);
        }

        return baseViewHolder;
    }
}
