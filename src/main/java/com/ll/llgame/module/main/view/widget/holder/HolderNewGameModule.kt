/*
 * Shows one group of newly published games under a date heading, building a list row for each game
 * every time the holder is bound. setData accepts only GameListItem data and hides the row when
 * the game list is empty. It takes the heading from the first game's publish time through
 * formatDate, then rebuilds the child views from scratch. Each child reports one event when it is
 * added and another when it is tapped, both through reportGameEvent, and a tap also opens that
 * game's detail page.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics
import app.ad.config.ViewJumpManager
import app.common.ScreenUtils
import app.common.ServerTimeUtils
import app.common.TimeFormatUtils
import app.home.model.GameListItem
import app.home.model.SoftItemDataHolder
import app.model.SoftDataEx
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderNewGameModuleBinding
import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView
import com.chad.library.adapter.base.entity.ListItemBase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HolderNewGameModule(itemView: View) : BaseViewHolder<ListItemBase>(itemView) {
    private val binding = HolderNewGameModuleBinding.bind(itemView)
    override fun setData(data: ListItemBase) {
        super.setData(data)
        // Other ListItemBase types are ignored after super.setData, so the views keep whatever the
        // last bind left in them.
        if(data !is GameListItem) {
            return
        }
        val games = data.getGames()
        // A null or empty list hides the whole row and adds no children.
        if(games.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        // publishTime is treated as seconds, so 1700000000 becomes 1700000000000 ms before
        // formatting, and only the first game decides the heading.
        val dateStr = formatDate(games[0].publishTime*1000L)
        binding.titleText.text = dateStr
        // Old children are removed first, so rebinding does not stack rows from earlier items.
        binding.contentLayout.removeAllViews()
        val context = binding.contentLayout.context
        for (gameItem in games) {
            val view = LLCommonGameListItemView(context)

            val llroot = view.findViewById<LinearLayout>(R.id.ll_root)
            // The 15dp right margin is applied only when the item view contains ll_root.
            if(llroot != null) {
                val lp = llroot.layoutParams as ConstraintLayout.LayoutParams
                lp.rightMargin = ScreenUtils.dipToPxInt(mContext, 15f)
            }
            val itemdata = SoftItemDataHolder()
            itemdata.bind(gameItem.soft)
            view.setData(itemdata)
            view.visibility = View.VISIBLE
            view.setOnClickListener {
                onItemClick(context, gameItem, this, it)
            }
            val llayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.contentLayout.addView(view, llayoutParams)
            // This event is sent once per game on every bind, so binding the same row again
            // reports again.
            reportGameEvent(
                gameItem.soft.base.gameType,
                gameItem.soft.base.appName,
                gameItem.soft.base.pkgName,
                gameItem.soft.base.gameId,
                1670
            )
        }
    }

    /**
     * 格式化时间显示成今日，昨日等.
     */
    private fun formatDate(timeStamp: Long): String {
        // The checks run in order: yesterday, then the same day as server time, then the same year
        // (month and day only), and otherwise the full date with year. The SimpleDateFormat
        // patterns are formatted with Locale.ENGLISH.
        if (TimeFormatUtils.isYesterday(timeStamp)) {
            return "昨日"
        }
        if (TimeFormatUtils.isSameDay(
                timeStamp,
                ServerTimeUtils.getServerTime()
            )
        ) {
            return "今日首发"
        }
        return if (TimeFormatUtils.isSameYear(
                timeStamp,
                ServerTimeUtils.getServerTime()
            )
        ) {
            val sdf = SimpleDateFormat("MM月dd日", Locale.ENGLISH)
            sdf.format(Date(timeStamp))
        } else {
            val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH)
            sdf.format(Date(timeStamp))
        }
    }

    fun reportGameEvent(
        gameType: Int,
        gameName: String,
        pkgName: String,
        gameId: Long,
        eventId: Int
    ) {
        val builder = Analytics.getInstance().newEvent()
        builder.put("appName", gameName)
        builder.put("pkgName", pkgName)
        // The numeric id is sent as its decimal string.
        builder.put("gameID", gameId.toString())
        if (gameType == 106) {
            builder.put("gameType", "H5游戏")
        } else {
            builder.put("gameType", "常规游戏")
        }
        builder.report(eventId)
    }

    companion object {

        @Suppress("UNUSED_PARAMETER")
        private fun onItemClick(context:Context, item: SoftDataEx, holder: HolderNewGameModule, view: View) {
            // This opens the detail page by gameId and reports 1671, alongside the 1670 sent when
            // the row was built.
            ViewJumpManager.openGameDetail(
                context, item.soft.base.appName,
                item.soft.base.pkgName,
                item.soft.base.gameId,
                -1
            )
            holder.reportGameEvent(
                item.soft.base.gameType,
                item.soft.base.appName,
                item.soft.base.pkgName,
                item.soft.base.gameId,
                1671
            )

        }

    }
}
