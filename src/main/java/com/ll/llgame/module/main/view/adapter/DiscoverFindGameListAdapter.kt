/*
 * Builds every row of a game list as a HolderFindGameListItem inflated from
 * rv_item_find_game_list, and accepts only view type 2001.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.module.main.view.widget.holder.HolderFindGameListItem

class DiscoverFindGameListAdapter : BaseQuickAdapter<ListItemBase, BaseViewHolder<*>>() {

    companion object {
        /**
         * Items given to this adapter must use 2001 as their view type. The same constant name in
         * DiscoverFindGameCategoryAdapter has the value 2000 there.
         */
        const val VIEW_TYPE_CATEGORY_BOTTOM = 2001
    }

    override fun onCreateDefViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            VIEW_TYPE_CATEGORY_BOTTOM -> {
                val view = getItemView(R.layout.rv_item_find_game_list, group)
                HolderFindGameListItem(view)
            }

            else -> {
                throw IllegalArgumentException("view holder is not define")
            }
        }
    }

}
