/*
 * Creates the holders for the category list. Each call inflates the layout for the requested view
 * type into the parent and wraps it in the matching holder. Any other type throws, so every item
 * in the list must report one of the two handled types.
 */
package com.ll.llgame.module.category.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.category.view.holder.HolderCategoryItem;
import com.ll.llgame.module.category.view.holder.HolderCategoryDravoNia;

public final class CategoryAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
    // View types: 30001 is the quick entrance row, 30002 a category row.
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 30001) {
            View view = getItemView(R.layout.holder_category_quick_entrance, viewGroup);
            return new HolderCategoryDravoNia(view);
        } else if (viewType == 30002) {
            View view = getItemView(R.layout.holder_category_item, viewGroup);
            return new HolderCategoryItem(view);
        } else {
            // An unknown type ends holder creation with an exception instead of returning a null
            // holder.
            throw new IllegalArgumentException("wrong viewType!");
        }
    }
}
