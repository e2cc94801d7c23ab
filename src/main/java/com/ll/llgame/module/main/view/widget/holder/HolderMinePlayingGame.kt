/*
 * Binds one H5GameItem row of a playing list: app icon with discount badge, play time, and either
 * a rebate or a plain label, next to an arrow that opens a bottom sheet of further actions. Layout
 * that depends only on the app channel is set once in init. setData then applies per-item choices
 * driven by the game's type, play time and rebate rates. Each click path starts in the companion
 * and reads the game from the holder. Every path except closing the sheet navigates through
 * ViewJumpManager and then reports through reportClick, which tags the event with app name,
 * package name and a game-type label.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ad.config.ViewJumpManager
import app.bottomsheet.BottomSheetHelper
import app.channel.ApiUrls
import app.channel.AppConfig
import app.common.ScreenUtils
import app.common.StringUtils2
import app.common.TimeFormatUtils
import app.domain.ImageOptions
import app.analytics.Analytics
import app.home.model.H5GameItem
import app.model.ChannelType
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.DialogMinePlayingGameBinding
import com.ll.llgame.databinding.HolderMinePlayingItemBinding
import account.validate.DiscountHelper
import com.ll.llgame.utils.NumberUtils
import app.download.code.StatusCodes

/**
 * Row for one game in the playing list. Click handlers live in the companion and take the holder,
 * reading holder.mData when clicked. Listeners set once in init therefore follow whichever item was
 * bound last.
 */
class HolderMinePlayingGame(itemView: View) :
    BaseViewHolder<H5GameItem>(itemView) {

    private val binding = HolderMinePlayingItemBinding.bind(itemView)

    init {
        binding.root.setOnClickListener {
            onRootClick(this, it)
        }
        // On the PI_XXAppStore channel the row trades the arrow and rebate label for the action
        // text. The info block is then constrained to end where the action text starts, so the two
        // don't overlap.
        if (ChannelType.PI_XXAppStore == AppConfig.appProduct) {
            binding.arrowImage.visibility = View.GONE
            binding.nameText.visibility = View.GONE
            binding.actionText.visibility = View.VISIBLE
            val layoutParams = binding.infoLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.endToStart = binding.actionText.id
        } else {
            binding.actionText.visibility = View.GONE
        }
        binding.arrowImage.setOnClickListener {
            onIconClick(this, it)
        }
        binding.actionText.setOnClickListener {
            onActionClick(this, it)
        }
    }

    override fun setData(data: H5GameItem?) {
        // Rows without game are left as they were, and nothing is rebound.
        if(data?.game == null) {
            return
        }
        super.setData(data)
        // The !! cannot throw here, because the null case returned above.
        val item = data.game!!

        //设置图标
        binding.mineGameListItemIcon.setImage(item.soft.base.icon.url, ImageOptions.getDefault())
        DiscountHelper.instance.updateDiscountIcon(item.soft, binding.mineGameListItemIcon)

        // The app name goes into timeText, and titleText below gets the play time.
        binding.timeText.text = item.soft.base.appName
        val layoutParams = binding.titleText.layoutParams as LinearLayout.LayoutParams
        // Type 106 shows the extra imageIcon and sets the play-time line's top margin to 1dp;
        // other types hide the icon and use 10dp.
        if (item.soft.base.gameType == 106) {
            binding.imageIcon.visibility = View.VISIBLE
            layoutParams.topMargin = ScreenUtils.dipToPxInt(mContext, 1f)
        } else {
            binding.imageIcon.visibility = View.GONE
            layoutParams.topMargin = ScreenUtils.dipToPxInt(binding.titleText.context, 10f)
        }
        // A playTime of exactly 0 hides the play-time line instead of showing a zero duration.
        if(item.playTime != 0L) {
            binding.titleText.visibility = View.VISIBLE
            val timeStr = TimeFormatUtils.formatDuration(item.playTime)
            binding.titleText.text = mContext.resources.getString(R.string.mine_playing_title_time, timeStr)
        }else {
            binding.titleText.visibility = View.GONE
        }

        // This sums every rebate amount for the game: amounts 1.5 and 2.25 give 3.75, which is
        // passed below to NumberUtils.format with 2 as its second argument.
        var rebateTotal = 0.0
        for (giftItem in item.rebateList) {
            rebateTotal += giftItem.amount
        }
        // Type 104 and the store channel never show the label or arrow. For the channel this
        // repeats the init block, so the hidden state holds across rebinds.
        if (item.soft.base.gameType == 104 || ChannelType.PI_XXAppStore == AppConfig.appProduct) {
            binding.nameText.visibility = View.GONE
            binding.arrowImage.visibility = View.GONE
        } else {
            binding.nameText.visibility = View.VISIBLE
            binding.arrowImage.visibility = View.VISIBLE
            // If either rebate rate is below 1, a fixed label replaces the rebate total.
            // onIconClick uses the same test to hide the rebate entries in the sheet.
            if (item.soft.rebateInfo.firstRate < 1f || item.soft.rebateInfo.secondRate < 1f) {
                binding.nameText.text = mContext.getString(R.string.mine_playing_icon_name)
            } else {
                binding.nameText.text =
                    StringUtils2.fromHtml(mContext.getString(R.string.mine_playing_rebate, NumberUtils.format(rebateTotal, 2)))
            }
        }

        // The discount view is made visible on every bind that gets this far and is filled from
        // the same soft data as the icon badge.
        binding.minePlayingGameDiscount.visibility = View.VISIBLE
        binding.minePlayingGameDiscount.bindData(item.soft, 4)
    }

    /**
     * g and its game must be non-null, or the !! throws. Callers reach this only after
     * checking holder.mData?.game. Type 106 is reported as H5, and every other type as a regular
     * game.
     */
    fun reportClick(eventId: Int) {
        val builder = Analytics.getInstance().newEvent()
        builder.put("appName", mData?.game!!.soft.base.appName)
        builder.put("pkgName", mData!!.game!!.soft.base.pkgName)
        val isH5 =
            mData?.game?.soft?.base?.gameType == 106
        if (isH5) {
            builder.put("gameType", "H5游戏")
        } else {
            builder.put("gameType", "常规游戏")
        }
        builder.report(eventId)
    }

    companion object {
        /**
         * 点击图标.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun onIconClick(holder: HolderMinePlayingGame, view: View) {
            // When the holder has no game, nothing happens, not even the report.
            val data = holder.mData?.game ?: return
            val dialogView =
                DialogMinePlayingGameBinding.inflate(LayoutInflater.from(holder.mContext))
            // This is the same rebate-rate test as in setData: a rate below 1 on either side hides
            // the list and feedback entries with their dividers, leaving only the detail and close
            // entries.
            if (data.soft.rebateInfo.firstRate < 1f || data.soft.rebateInfo.secondRate < 1f) {
                dialogView.apply {
                    textView4.visibility = View.GONE
                    textView1.visibility = View.GONE
                    view1.visibility = View.GONE
                    view2.visibility = View.GONE
                }
            } else {
                dialogView.apply {
                    textView4.visibility = View.VISIBLE
                    textView1.visibility = View.VISIBLE
                    view1.visibility = View.VISIBLE
                    view2.visibility = View.VISIBLE

                    textView4.setOnClickListener { onOpenListClick(holder, it) }
                    textView1.setOnClickListener { onShowPlayingToastClick(holder, it) }
                }
            }
            // These two entries are wired in both branches.
            dialogView.textView3.setOnClickListener { onOpenDetailClick(holder, it) }
            dialogView.textView2.setOnClickListener { onCloseClick(it) }
            // The sheet is shown before the report is sent, and every entry handler dismisses it
            // through BottomSheetHelper before it navigates.
            BottomSheetHelper.show(holder.mContext, dialogView.root, R.drawable.icon_round_r12_white)
            holder.reportClick(2218)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onOpenListClick(holder: HolderMinePlayingGame, view: View) {
            BottomSheetHelper.dismissDialog()
            ViewJumpManager.openWebView(
                holder.mContext,
                "", ApiUrls.ApiPaths.getListPageUrl()
            )
            holder.reportClick(2219)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onShowPlayingToastClick(holder: HolderMinePlayingGame, view: View) {
            BottomSheetHelper.dismissDialog()
            // Despite the handler's name, this opens the feedback page, labelled with the fixed
            // source string below.
            ViewJumpManager.openFeedback(
                holder.mContext,
                "我的tab正在玩游戏"
            )
            holder.reportClick(2221)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onOpenDetailClick(holder: HolderMinePlayingGame, view: View) {
            BottomSheetHelper.dismissDialog()
            ViewJumpManager.openDetailPage(holder.mContext)
            holder.reportClick(2220)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onCloseClick(view: View) {
            BottomSheetHelper.dismissDialog()
        }

        /**
         * 点击行.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun onRootClick(holder: HolderMinePlayingGame, view: View) {
            val data = holder.mData?.game
            if (data != null) {
                // Type 103 opens the package file URL in a web view. Every other type opens the
                // game detail by softId, with -1 as the last argument.
                if (data.soft.base.gameType == 103) {
                    ViewJumpManager.openWebView(
                        holder.mContext,
                        "",
                        data.soft.base.packageFile.url
                    )
                } else {
                    ViewJumpManager.openGameDetail(
                        holder.mContext,
                        data.soft.base.appName,
                        data.soft.base.pkgName,
                        data.soft.softId,
                        -1
                    )
                }
                // The report is sent only when a game was present, so a tap on a holder with no
                // game does nothing.
                holder.reportClick(2217)
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onActionClick(holder: HolderMinePlayingGame, view: View) {
            val data = holder.mData?.game
            if (data != null) {
                // Only a tap on the store channel reaches this, because init leaves the action
                // text visible there and gone everywhere else.
                ViewJumpManager.handleGameAction(
                    holder.mContext,
                    data.soft
                )
                holder.reportClick(StatusCodes.EVENT_MINE_PLAYING_ACTION)
            }
        }

    }
}
