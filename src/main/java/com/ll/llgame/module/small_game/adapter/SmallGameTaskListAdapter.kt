/*
 * Builds the rows of a task list shown inside a NestedScrollView. Each item's view type picks one
 * of two holder classes, each with its own layout, and the base quick adapter handles the data and
 * binding.
 */
package com.ll.llgame.module.small_game.adapter

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.module.small_game.view.widget.HolderSmallGameTaskItem
import com.ll.llgame.module.small_game.view.widget.HolderSmallGameTaskTips
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * 小游戏v2 任务系统Adapter
 */
class SmallGameTaskListAdapter(view: NestedScrollView) :
    BaseNestedScrollViewQuickAdapter<ListItemBase, BaseViewHolder<*>>(
        view
    ) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            // 任务项
            1 -> {
                HolderSmallGameTaskItem(getItemView(R.layout.holder_small_game_task_item, parent))
            }
            // 提示项
            2 -> {
                HolderSmallGameTaskTips(getItemView(R.layout.holder_small_game_task_tips, parent))
            }
            else -> {
                // Only types 1 and 2 are supported, so an item reporting any other type fails as
                // soon as its holder is created.
                throw IllegalArgumentException("viewType is not defined")
            }
        }
    }
}
