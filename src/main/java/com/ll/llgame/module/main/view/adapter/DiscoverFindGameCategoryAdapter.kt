/*
 * Picks between two row holders for a category list by view type: 2001 inflates
 * rv_item_category_top into HolderCategoryTop, and 2000 inflates rv_item_find_game_category into
 * HolderFindGameCategory.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.module.main.view.widget.holder.HolderCategoryTop
import com.ll.llgame.module.main.view.widget.holder.HolderFindGameCategory

class DiscoverFindGameCategoryAdapter : BaseQuickAdapter<ListItemBase, BaseViewHolder<*>>() {

    companion object {
        /**
         * Items must report these exact values as their view type. Here 2001 is the top row, while
         * DiscoverFindGameListAdapter uses 2001 for its own list row.
         */
        const val VIEW_TYPE_CATEGORY_TOP = 2001
        const val VIEW_TYPE_CATEGORY_BOTTOM = 2000
    }

    override fun onCreateDefViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            VIEW_TYPE_CATEGORY_BOTTOM -> {
                val view = getItemView(R.layout.rv_item_find_game_category, group)
                HolderFindGameCategory(view)
            }

            VIEW_TYPE_CATEGORY_TOP -> {
                val view = getItemView(R.layout.rv_item_category_top, group)
                HolderCategoryTop(view)
            }

            else -> {
                // Any type other than 2000 or 2001 throws IllegalArgumentException.
                throw IllegalArgumentException("view holder is not define")
            }
        }
    }

}
