/*
 * Binds StrategyItem rows to HolderMyStrategy, inflating holder_my_post_common_view for every row
 * because the viewType argument is not used.
 */
package com.ll.llgame.module.my_strategy.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ll.llgame.R
import com.ll.llgame.module.my_strategy.view.holder.HolderMyStrategy
import model.StrategyItem

class MyStrategyAdapter : BaseQuickAdapter<StrategyItem, HolderMyStrategy>() {
    companion object

    override fun onCreateDefViewHolder(group: ViewGroup, viewType: Int): HolderMyStrategy {
        return HolderMyStrategy(getItemView(R.layout.holder_my_post_common_view, group))
    }
}
