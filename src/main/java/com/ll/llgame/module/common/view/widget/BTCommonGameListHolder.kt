/*
 * Binds a DownloadSoftItem into a BTCommonGameListItemView row and handles taps on that row.
 * setData copies the item's SoftData into mSoftData and wraps it in a SoftItemDataHolder that also
 * carries the item's status. It passes that holder to the item view and sets the row's start and
 * end margins from the item's progress and total fields. The click listener installed in init
 * reads mSoftData when the row is tapped, so the row has to be bound before it is tapped.
 */
package com.ll.llgame.module.common.view.widget

import android.view.View
import android.view.ViewGroup
import app.ad.config.ViewJumpManager
import app.home.model.DownloadSoftItem
import app.home.model.SoftItemDataHolder
import app.model.SoftData
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R

class BTCommonGameListHolder(itemView: View) : BaseViewHolder<DownloadSoftItem>(itemView) {

    /**
     * Looked up once per holder. setData casts this view's layoutParams to MarginLayoutParams, so
     * the parent layout must supply that type or the cast throws ClassCastException.
     */
    private val gameListItemView: BTCommonGameListItemView =
        itemView.findViewById<BTCommonGameListItemView>(R.id.bt_common_game_list_item)
    /**
     * Assigned only in setData after the null checks. A click before any successful bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSoftData: SoftData

    /**
     * Created once per holder and kept across rebinds. It reads mSoftData only when a click
     * happens, so it acts on whichever item was bound most recently.
     */
    private val clickListener = View.OnClickListener {
        onItemClick(this, it)
    }

    init {
        itemView.setOnClickListener(clickListener)
    }

    companion object {
        /**
         * Navigation runs first, then mData's clickListener, if one is set, gets the same view.
         */
        private fun onItemClick(holder: BTCommonGameListHolder, view: View) {
            // 类型为103时直接打开链接，否则进入游戏详情
            if (holder.mSoftData.base.type == 103) {
                ViewJumpManager.openWebView(
                    holder.mContext, "",
                    holder.mSoftData.base.address.url,
                )
            } else {
                ViewJumpManager.openGameDetail(
                    view.context, holder.mSoftData.base.appName, holder.mSoftData.base.packageName,
                    holder.mSoftData.gameId.toLong(), -1, false
                )
            }
            holder.mData?.clickListener?.onClick(view)
        }

    }

    /**
     * If the item or its softData is null, the method returns right after super.setData. It leaves
     * mSoftData, the item view and the margins as they were from the previous bind.
     */
    override fun setData(item: DownloadSoftItem?) {
        super.setData(item)
        if (item == null || item.softData == null) {
            return
        }
        mSoftData = item.softData

        val data = SoftItemDataHolder()
        data.bind(mSoftData)
        data.withIndex(item.status)

        gameListItemView.setData(data)
        gameListItemView.setDownloadClickCallback(item.progressCallback)

        // A value above zero becomes the start margin in pixels, and zero or less resets it to 0.
        // For example, progress 12 gives a 12 px margin and progress -5 gives 0.
        if (item.progress > 0) {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                item.progress
        } else {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
        }

        // The end margin follows the same rule. Total 8 gives an 8 px margin, and total 0 gives 0.
        if (item.total > 0) {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                item.total
        } else {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
        }
    }
}
