package com.ll.llgame.module.task.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.detail.view.item.TitleItem
import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.ListItemBase
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderSubTitleBinding
import com.ll.llgame.module.task.adapter.holder.TryPlayTaskHolder

/**
 * The try-play task list: a title row (TitleItem, 1002) above each group of task rows
 * (HolderTryPlayTaskData, 1). The list lies in full inside scrollView, which pages it.
 */
class TryPlayTaskAdapter(scrollView: NestedScrollView) :
    BaseNestedScrollViewQuickAdapter<ListItemBase, BaseViewHolder<*>>(scrollView) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            1002 -> TitleHolder(getItemView(R.layout.holder_sub_title, parent))
            else -> TryPlayTaskHolder(getItemView(R.layout.holder_try_play_task_item, parent))
        }
    }

    /** The name of a task group. */
    class TitleHolder(itemView: View) : BaseViewHolder<TitleItem>(itemView) {
        private val binding = HolderSubTitleBinding.bind(itemView)

        override fun setData(data: TitleItem) {
            super.setData(data)
            binding.title.text = data.title
        }
    }
}
