/*
 * Creates row holders for a mixed list. Each view type taken from the items picks a layout,
 * inflated with getItemView, and the holder class that wraps it. Only five types are handled:
 * 1001, 1002, 1004, 1007 and 1009. Every other type throws, so the list data must use just these.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.module.main.view.widget.BannerViewHolder
import com.ll.llgame.module.main.view.widget.BtBannerViewHolder
import com.ll.llgame.module.main.view.widget.HolderQuickEntrances
import com.ll.llgame.module.main.view.widget.holder.HolderBottomTips
import com.ll.llgame.module.main.view.widget.holder.HolderRecommendModule

class DiscoverBtAdapter : BaseQuickAdapter<ListItemBase, BaseViewHolder<*>>() {
    /**
     * Called by the base adapter when no holder exists yet for a view type. For example, type 1009
     * inflates rv_bt_banner_layout into a BtBannerViewHolder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            1001 -> {
                val view = getItemView(R.layout.rv_banner_layout, parent)
                BannerViewHolder(view)
            }
            1002 -> {
                val view = getItemView(R.layout.rv_quick_entrances, parent)
                HolderQuickEntrances(view)
            }
            1004 -> {
                val view = getItemView(R.layout.rv_discover_function_recommend_module_bt, parent)
                HolderRecommendModule(view)
            }
            1009 -> {
                val view = getItemView(R.layout.rv_bt_banner_layout, parent)
                BtBannerViewHolder(view)
            }
            1007 -> {
                val view = getItemView(R.layout.rv_item_bottom_tips, parent)
                HolderBottomTips(view)
            }
            else -> {
                // Gaps in the numbering, such as 1003, 1005, 1006 and 1008, also land here.
                throw IllegalStateException("invalid view type:$viewType")
            }
        }
    }
}
