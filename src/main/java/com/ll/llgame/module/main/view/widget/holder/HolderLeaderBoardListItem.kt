/*
 * Shows one entry of a game ranking list and sends a click either to a web page or to the game's
 * detail screen. setData keeps the SoftData in currentData and wraps it in a SoftItemDataHolder
 * for bindGameInfo. It then reports an exposure event and styles the rank badge from the position.
 * bindGameInfo sets texts and visibility right away, but sets width limits in a one-shot pre-draw
 * listener, because view widths are only known after layout. Click handling and reportEvent both
 * read currentData, so they follow the last bind that had non-null softData.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.domain.ImageOptions
import app.analytics.Analytics
import app.ad.config.ViewJumpManager
import app.data.model.AppFonts
import app.home.model.SoftHeaderItem
import app.home.model.SoftItemDataHolder
import account.validate.DiscountHelper
import account.validate.TagViewBuilder
import app.model.SoftData
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderLeaderBoardListItemBinding

/**
 * 游戏榜item
 */
class HolderLeaderBoardListItem(itemView: View) : BaseViewHolder<SoftHeaderItem>(itemView) {
    private val binding = HolderLeaderBoardListItemBinding.bind(itemView)
    /**
     * Only setData assigns this, and only when softData is non-null, so a bind with null softData
     * leaves the previous game in place. If nothing was ever bound, a click opens game detail with
     * id 0L and null name and package.
     */
    private var currentData: SoftData? = null

    /**
     * Created once per holder and reused across rebinds; it reads currentData only when the click
     * happens.
     */
    private val clickListener = View.OnClickListener {
        onItemClick(this, it)
    }

    init {
        itemView.setOnClickListener(clickListener)
    }

    /**
     * Chooses the target by type: 103 opens appDetail.url in a web view with an empty title, and
     * any other type, including missing data, opens game detail. The click is reported after
     * navigation in both cases.
     */
    private fun onItemClick(item: HolderLeaderBoardListItem, view: View) {
        // 103 为网页游戏，直接打开网页
        val isHtmlGame =
            item.currentData?.base?.type == 103

        if (isHtmlGame) {
            ViewJumpManager.openWebView(
                item.mContext,
                "",
                item.currentData?.base?.appDetail?.url
            )
        } else {
            // softId falls back to 0L when no data has been bound.
            val gameId = item.currentData?.softId ?: 0L

            val appName = item.currentData?.base?.appName
            val gamePkg = item.currentData?.base?.pkgName
            ViewJumpManager.openGameDetail(
                view.context,
                appName,
                gamePkg,
                gameId,
                -1
            )
        }

        // Uses the same reportEvent path as the exposure report in setData, with a different click
        // type.
        item.reportEvent(1674)
    }

    /**
     * Builds one analytics event from currentData and reports it under the given click type. With
     * no base, Kotlin's nullable toString puts the string "null" in gameID.
     */
    private fun reportEvent(clickType: Int) {
        val eb = Analytics.getInstance().newEvent()
        eb.put("appName", currentData?.base?.appName)
        eb.put("pkgName", currentData?.base?.pkgName)
        eb.put("gameID", currentData?.base?.gameId.toString())
        // Only type 106 is labelled H5游戏. Every other type, and missing data, is labelled 常规游戏.
        val isHtmlGame = currentData?.base?.type == 106
        if (isHtmlGame) {
            eb.put("gameType", "H5游戏")
        } else {
            eb.put("gameType", "常规游戏")
        }

        eb.report(clickType)
    }

    private fun bindGameInfo(softItemDataHolder: SoftItemDataHolder) {
        binding.appIcon.loadImage(softItemDataHolder.iconUrl, ImageOptions.iconOptions())

        DiscountHelper.instance.updateDiscountIcon(
            softItemDataHolder.data,
            binding.appIcon
        )
        // Hidden until the pre-draw listener sets maxWidth, so the name is never drawn with a
        // width limit left over from a recycled row.
        binding.appName.visibility = View.GONE
        binding.appName.text = softItemDataHolder.appName
        if (!TextUtils.isEmpty(softItemDataHolder.firstTagName)) {
            binding.hotLayoutTxt.visibility = View.VISIBLE
            binding.hotLayoutTxt.text = softItemDataHolder.firstTagName
        } else {
            binding.hotLayoutTxt.text = ""
            binding.hotLayoutTxt.visibility = View.GONE
        }
        // Order of priority for teshuTagTxt0Big: hint first, then statusDetail, then statusText;
        // if all are empty it is cleared and hidden. Example: empty hint and statusDetail "10:00"
        // give "10:00开服".
        if (TextUtils.isEmpty(softItemDataHolder.hint)) {
            if (!TextUtils.isEmpty(softItemDataHolder.statusDetail)) {
                binding.teshuTagTxt0Big.text = String.format("%s开服", softItemDataHolder.statusDetail)
                binding.teshuTagTxt0Big.visibility = View.VISIBLE
            } else {
                if (!TextUtils.isEmpty(softItemDataHolder.statusText)) {
                    binding.teshuTagTxt0Big.text = softItemDataHolder.statusText
                    binding.teshuTagTxt0Big.visibility = View.VISIBLE
                } else {
                    binding.teshuTagTxt0Big.text = ""
                    binding.teshuTagTxt0Big.visibility = View.GONE
                }
            }
        } else {
            binding.teshuTagTxt0Big.text = softItemDataHolder.hint
            binding.teshuTagTxt0Big.visibility = View.VISIBLE
        }

        // The separator is added only when both texts are present. It is rebuilt from firstTagName
        // rather than appended, so rebinding never stacks it.
        if (binding.teshuTagTxt0Big.text.isNotEmpty() && binding.hotLayoutTxt.text.isNotEmpty()) {
            // Example: firstTagName "RPG" becomes "RPG ·".
            binding.hotLayoutTxt.text = String.format("%s ·", softItemDataHolder.firstTagName)
        }

        // If both labels are hidden, hotLayoutTxt becomes INVISIBLE so it still takes space in the
        // layout and the row does not collapse.
        if (binding.hotLayoutTxt.visibility == View.GONE
            && binding.teshuTagTxt0Big.visibility == View.GONE
        ) {
            binding.hotLayoutTxt.visibility = View.INVISIBLE
        }

        // In this holder the discount flag is always made visible, so the appName width below
        // always subtracts its width.
        binding.appFlagDiscount.visibility = View.VISIBLE
        binding.appFlagDiscount.bindData(
            softItemDataHolder.data, 4
        )

        // The listener removes itself first, so each registration runs only once, on the first
        // pre-draw after layout, when widths are real.
        binding.flAppRankInfo.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.flAppRankInfo.viewTreeObserver.removeOnPreDrawListener(this)
                // 根据discount 的限制重新设置分数宽度
                val contentWidth =
                    binding.flAppRankInfo.width - binding.flAppRankInfo.paddingEnd
                binding.appName.maxWidth =
                    if (binding.appFlagDiscount.visibility == View.VISIBLE) contentWidth - binding.appFlagDiscount.width else contentWidth
                // Shown only now, after maxWidth has been set from the measured widths.
                binding.appName.visibility = View.VISIBLE
                // 根据gameInfo的宽度设置gameServerName的最大宽度
                val tagFlowMaxWidth = contentWidth - binding.hotLayoutTxt.width -
                        (binding.hotLayoutTxt.layoutParams as LinearLayout.LayoutParams).marginStart -
                        (binding.hotLayoutTxt.layoutParams as LinearLayout.LayoutParams).marginEnd -
                        (binding.teshuTagTxt0Big.layoutParams as LinearLayout.LayoutParams).marginStart -
                        (binding.teshuTagTxt0Big.layoutParams as LinearLayout.LayoutParams).marginEnd

                binding.teshuTagTxt0Big.maxWidth = tagFlowMaxWidth

                // Tags are filled against the full contentWidth, not against tagFlowMaxWidth.
                TagViewBuilder.fillHolderTags(binding.teshuTagTxt0BigTags, softItemDataHolder, contentWidth, 2)
                // Returning true lets the current frame draw with the new limits.
                return true
            }
        })
    }

    override fun setData(data: SoftHeaderItem) {
        super.setData(data)
        // With no softData the method returns before any field or view changes, so the row keeps
        // whatever it showed last.
        if (data.softData == null) {
            return
        }

        currentData = data.softData

        // A new SoftItemDataHolder is built on each bind, and an exposure event is reported every
        // time setData gets non-null data.
        val softItemDataHolder = SoftItemDataHolder()
        softItemDataHolder.bind(currentData!!)

        bindGameInfo(softItemDataHolder)

        // 上报曝光
        reportEvent(1673)

        // Rank views and the content background are reset first because holders are recycled. Only
        // the else branch sets them again.
        binding.rankImg.visibility = View.GONE
        binding.rank.visibility = View.GONE
        binding.flContent.setBackgroundResource(0)

        // Positions 1, 2 and 3 get a crown image and their own background. Any other value shows
        // the number itself; for example, position 7 shows "7" in bold on the plain rank
        // background.
        when (data.position) {
            1 -> {
                binding.appRankInfo.setBackgroundResource(R.drawable.bg_rank_first)
                binding.rankImg.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_crown_first))
                binding.rankImg.visibility = View.VISIBLE
            }
            2 -> {
                binding.appRankInfo.setBackgroundResource(R.drawable.bg_rank_second)
                binding.rankImg.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_crown_second))
                binding.rankImg.visibility = View.VISIBLE
            }
            3 -> {
                binding.appRankInfo.setBackgroundResource(R.drawable.bg_rank_third)
                binding.rankImg.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_crown_third))
                binding.rankImg.visibility = View.VISIBLE
            }
            else -> {
                binding.appRankInfo.setBackgroundResource(R.color.leader_board_rank_bg)
                binding.flContent.setBackgroundResource(R.drawable.bg_rank_content)
                binding.rank.text = data.position.toString()
                binding.rank.typeface = AppFonts.getInstance().boldTypeface
                binding.rank.visibility = View.VISIBLE
            }
        }
    }
}
