/*
 * Renders one strategy post row: cover image, optional title, time, content text, first picture,
 * and a tag showing either a reward or a review status. Tapping the row or the content text opens
 * the post's url through AppRouter. The game name's maximum width depends on the laid-out widths
 * of its neighbours, so it is computed in one-shot pre-draw listeners rather than directly in
 * setData.
 */
package com.ll.llgame.module.my_strategy.view.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.ImageOptions
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderMyPostCommonViewBinding
import util.DensityUtil
import app.model.ChannelType
import config.PlatformConfig
import format.PriceFormatter
import format.TimeFormatter
import model.StrategyItem
import router.AppRouter

class HolderMyStrategy(itemView: View) : BaseViewHolder<StrategyItem>(itemView) {
    private val binding: HolderMyPostCommonViewBinding = HolderMyPostCommonViewBinding.bind(itemView)

    init {
        itemView.setOnClickListener {
            // mData is read when the click happens, so this listener, set once in init, follows
            // whichever item the holder was most recently bound to.
            AppRouter.jump(itemView.context, "", mData.info.strategyPost.base.url)
        }
    }

    override fun setData(data: StrategyItem) {
        super.setData(data)

        val item = data.info
        val strategy = item.strategyPost
        val strategyBase = strategy.base

        binding.gameIcon.load(
            strategyBase.coverUrl, ImageOptions.defaultOptions()
        )

        if (strategyBase.title.isNotEmpty()) {
            binding.title.text = strategyBase.title
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
        }

        // Converts the time from seconds to milliseconds; for example, 90 becomes 90000.
        val createTime = TimeFormatter.format(strategyBase.time * 1000L)
        binding.time.text = createTime.toString()
        binding.contentText.text = strategyBase.content

        // Unlike the row click, this call passes true as an extra argument to AppRouter.jump.
        binding.contentText.setOnClickBlock {
            AppRouter.jump(mContext, "", mData.info.strategyPost.base.url, true)
            false
        }

        // Only the first picture is shown. A positive pictureCount is relied on to mean that
        // picturesList has an entry at index 0.
        if (strategyBase.pictureCount <= 0) {
            binding.contentImage.visibility = View.GONE

        } else {
            binding.contentImage.visibility = View.VISIBLE
            binding.contentImage.background = ImageOptions.placeholder()

            binding.contentImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.contentImage.setOverrideScaleType(false)
            binding.contentImage.setImage(strategyBase.picturesList[0].url)
        }

        if (PlatformConfig.platform == ChannelType.PI_GPGAME_Community) {
            binding.tag.visibility = View.GONE
        } else {
            binding.tag.visibility = View.VISIBLE
            // A positive reward takes priority over the review status. The reward is formatted by
            // PriceFormatter with 2 as its second argument.
            if (strategy.reward > 0) {
                binding.tag.text = "奖励" + PriceFormatter.format(strategy.reward, 2)
                binding.tag.background = itemView.context.resources.getDrawable(2131231045)
            } else {
                binding.tag.text = getStatusText(strategy.status)
                binding.tag.background = getStatusBackground(strategy.status)
            }
        }

        // Each listener removes itself on its first call, so it runs once per bind. Returning true
        // lets the frame draw.
        binding.name.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.name.viewTreeObserver.removeOnPreDrawListener(this)
                binding.name.visibility = View.VISIBLE
                return true
            }
        })
        binding.gameIconNameAndTime.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.gameIconNameAndTime.viewTreeObserver.removeOnPreDrawListener(this)
                val timeWidth = binding.time.paint.measureText(binding.time.text.toString()).toInt() + DensityUtil.dp(mContext, 10.0F)
                // Example where 1dp is 3px: row 1000, icon 120, 16dp is 48, tag 150, time text 200
                // plus 10dp gives 230, and 18dp is 54, so the name's maxWidth is
                // 1000-120-48-150-230-54 = 398px.
                binding.name.maxWidth = binding.gameIconNameAndTime.width - binding.gameIcon.width - DensityUtil.dpInt(mContext, 16) - binding.tag.width - timeWidth - DensityUtil.dp(mContext, 18.0F)
                binding.name.visibility = View.GONE
                binding.name.text = strategyBase.gameName
                return true
            }
        })
    }

    /**
     * Only codes 2 and 3 have their own drawables. Every other code, including 1, uses the else
     * branch's background.
     */
    fun getStatusBackground(status: Int): Drawable {
        return when (status) {
            2 -> { // 审核中
                itemView.context.resources.getDrawable(R.drawable.bg_check_ing)
            }
            3 -> { // 已退稿
                itemView.context.resources.getDrawable(R.drawable.bg_strategy_audit_off)
            }
            else -> {
                itemView.context.resources.getDrawable(R.drawable.bg_strategy_audit_on)
            }
        }
    }

    /**
     * Codes 1 and 3 have their own labels. Code 2 and any unknown code get the else branch's
     * label.
     */
    fun getStatusText(status: Int): String {
        return when (status) {
            1 -> {
                "已采纳"
            }
            3 -> {
                "已退稿"
            }
            else -> {
                "审核中"
            }
        }
    }
}
