/*
 * Binds one search-history title row: it shows the item's title, shows a clickable clear icon only
 * while the item is unchecked, and sets the row's top margin from the item. Tapping the icon posts
 * a SearchHistoryClearEvent on the default EventBus and reports code 1205 through the analytics
 * tracker.
 */
package com.ll.llgame.module.search.view.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderSearchHistoryTitleBinding
import core.app.base.module.event.model.SearchHistoryClearEvent
import app.search.item.SearchHistoryItem
import app.analytics.Analytics
import app.common.ScreenUtils
import org.greenrobot.eventbus.EventBus

class HolderSearchHistoryTitle(itemView: View) : BaseViewHolder<SearchHistoryItem>(itemView) {

    /**
     * Bound once to the holder's existing itemView and reused on every later setData call.
     */
    private val binding = HolderSearchHistoryTitleBinding.bind(itemView)

    override fun setData(data: SearchHistoryItem) {
        super.setData(data)

        binding.titleText.text = data.historyTitle

        // Checked rows hide the icon and also drop its listener, so a recycled holder keeps no
        // click target from an earlier row.
        if (!data.isChecked) {
            binding.iconImage.visibility = View.VISIBLE
            binding.iconImage.setOnClickListener(onTitleClick)

        } else {
            binding.iconImage.visibility = View.GONE
            binding.iconImage.setOnClickListener(null)

        }

        // The cast only holds while the root's layout params are RecyclerView.LayoutParams, which
        // is the case once the row is laid out inside a RecyclerView.
        val layoutParam = binding.root.layoutParams as RecyclerView.LayoutParams
        // data.topMarginDp is converted from dip to pixels for this row's top margin.
        layoutParam.topMargin = ScreenUtils.dipToPxInt(binding.root.context, data.topMarginDp)

    }

    companion object {

        /**
         * One listener is shared by every holder; it reads no row data, so each row's icon posts
         * the same event.
         */
        private val onTitleClick = object : View.OnClickListener {
            override fun onClick(v: View) {
                EventBus.getDefault().post(SearchHistoryClearEvent())
                Analytics.getInstance().getTracker()
                    .report(1205)
            }
        }
    }
}
