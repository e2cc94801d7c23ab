/*
 * Fills an empty-state row for a sub-tab list from a ToggleItem, choosing which of the image,
 * title and hint views show and what they say from isSelected and mode. setData is the only entry
 * point: it first makes every view visible, then each branch hides what it doesn't use. Each
 * branch that keeps the hint visible also gives it a click listener. Each listener makes one
 * navigation call and then reports one analytics event.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ad.config.ActivityHolder
import app.ad.config.ViewJumpManager
import app.common.ScreenUtils
import app.download.code.StatusCodes
import app.home.model.ToggleItem
import app.page.listener.AccountManager
import app.analytics.Analytics
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderMineGameSubTabNoDataBinding

class HolderMineGameSubTabNoData(itemView: View) : BaseViewHolder<ToggleItem>(itemView) {

    private val binding = HolderMineGameSubTabNoDataBinding.bind(itemView)


    override fun setData(data: ToggleItem) {
        super.setData(data)
        // A recycled holder may still have these hidden from an earlier bind, so all three are
        // shown again before the branches below hide what this item doesn't use.
        binding.emptyHintText.visibility = View.VISIBLE
        binding.emptyTitleText.visibility = View.VISIBLE
        binding.emptyImage.visibility = View.VISIBLE
        if (data.isSelected) {
            when (data.mode) {
                2 -> {
                    binding.emptyHintText.setText(mContext.resources.getString(R.string.mine_reserve_hint))
                    binding.emptyTitleText.setText(mContext.resources.getString(R.string.mine_reserve_title))
                    binding.emptyHintText.setOnClickListener {
                        onLoginClick(it)
                    }
                }
                3 -> {
                    binding.emptyHintText.setText(mContext.resources.getString(R.string.mine_walfare_hint))
                    binding.emptyTitleText.setText(mContext.resources.getString(R.string.mine_walfare_title))
                    binding.emptyHintText.setOnClickListener {
                        onOpenGameClick(it)
                    }
                }
                else -> {
                    // Selected with any mode other than 2 or 3: only the title and image stay
                    // visible.
                    binding.emptyHintText.visibility = View.GONE
                    binding.emptyTitleText.setText(mContext.resources.getString(R.string.mine_record_title))
                }
            }
        } else {
            binding.emptyImage.visibility = View.GONE
            binding.emptyTitleText.visibility = View.GONE
            // The cast throws ClassCastException unless the root's layout params are
            // RecyclerView.LayoutParams, and the top margin is then changed on that same object in
            // place.
            val params = binding.root.layoutParams as RecyclerView.LayoutParams

            // Mode 4 gets a 5dp top margin, and every other mode gets 20dp.
            if (data.mode == 4) {
                binding.emptyHintText.setText(mContext.resources.getString(R.string.mine_reserve_record_hint))
                params.topMargin = ScreenUtils.dipToPxInt(mContext, 5f)
            } else {
                binding.emptyHintText.setText(mContext.resources.getString(R.string.mine_reservetab_hint))
                params.topMargin = ScreenUtils.dipToPxInt(mContext, 20f)
            }
            binding.emptyHintText.setOnClickListener {
                onOpenCenterClick(it)
            }
        }
    }

    /**
     * This handler stays outside the companion because it needs mContext, while the companion
     * handlers use no holder state.
     */
    private fun onOpenCenterClick(@Suppress("UNUSED_PARAMETER")view: View) {
        AccountManager.getInstance().openCenter(mContext, null)
        Analytics.getInstance().newEvent().report(StatusCodes.EVENT_MINE_EMPTY_CLICK)
    }

    companion object {
        private fun onLoginClick(@Suppress("UNUSED_PARAMETER")view: View) {
            ViewJumpManager.postMainRefresh()
            Analytics.getInstance().newEvent().report(2225)
        }

        private fun onOpenGameClick(@Suppress("UNUSED_PARAMETER")view: View) {
            ViewJumpManager.openMainTab(ActivityHolder.getInstance().activity, 0)
            Analytics.getInstance().newEvent().report(2228)
        }
    }

}
