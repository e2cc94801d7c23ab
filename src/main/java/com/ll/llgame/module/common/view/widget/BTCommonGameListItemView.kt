/*
 * Fills a game list row from a SoftItemDataHolder: the icon, a discount badge, the name, a tag
 * line, a server-open line and a tag row. Text and visibility are set right away. The name stays
 * GONE until a one-shot pre-draw listener on the content container runs, because widths only exist
 * after layout. That listener caps the name and the server line to the space left over, then fills
 * the tag row using the same measured width.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.domain.ImageOptions
import account.validate.TagViewBuilder
import app.home.model.SoftItemDataHolder
import app.model.SoftData
import app.common.ScreenUtils
import com.ll.llgame.databinding.BtCommonWidgetGameListItemBinding
import com.ll.llgame.view.widget.download.DownloadProgressBar

class BTCommonGameListItemView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context, attrs
) {
    /**
     * Assigned at the start of setData and then passed to the discount badge's bindData.
     */
    private lateinit var softData: SoftData
    private val binding: BtCommonWidgetGameListItemBinding =
        BtCommonWidgetGameListItemBinding.inflate(
            LayoutInflater.from(
                getContext()
            ),
            this,
            true
        )

    init {
        initLayoutParams()
    }

    fun initLayoutParams() {
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ScreenUtils.dipToPxInt(context, 15f)
        )
    }

    fun setData(data: SoftItemDataHolder) {
        softData = data.data

        data.data.gameId
        binding.commonWidgetGameListItemIcon.setImage(data.iconUrl, ImageOptions.defaultOptions())

        //折扣角标
        binding.commonWidgetGameListItemDiscount.visibility = VISIBLE
        binding.commonWidgetGameListItemDiscount.bindData(softData, 3)

        // 游戏名称
        binding.commonWidgetGameListItemName.visibility = GONE
        // Hidden here and made visible in onPreDraw once its maxWidth is set, so it is never drawn
        // without a width cap.
        binding.commonWidgetGameListItemName.text = data.appName

        // 游戏信息
        if (!TextUtils.isEmpty(data.firstTagName)) {
            binding.commonWidgetGameListItemInfo.visibility = VISIBLE
            binding.commonWidgetGameListItemInfo.text = data.firstTagName
        } else {
            binding.commonWidgetGameListItemInfo.text = ""
            binding.commonWidgetGameListItemInfo.visibility = GONE
        }

        // 开服信息
        if (TextUtils.isEmpty(data.hint)) {
            if (!TextUtils.isEmpty(data.statusDetail)) {
                binding.commonWidgetGameListItemServerName.text = "${data.statusDetail}开服"
                binding.commonWidgetGameListItemServerName.visibility = VISIBLE
            } else if (!TextUtils.isEmpty(data.statusText)) {
                binding.commonWidgetGameListItemServerName.text = data.statusText
                binding.commonWidgetGameListItemServerName.visibility = VISIBLE
            } else {
                binding.commonWidgetGameListItemServerName.text = ""
                binding.commonWidgetGameListItemServerName.visibility = GONE
            }
        } else {
            binding.commonWidgetGameListItemServerName.text = data.hint
            binding.commonWidgetGameListItemServerName.visibility = VISIBLE
        }

        // The separator dot is added only when both lines have text. For example, tag "RPG" and
        // hint "New" show "RPG ·" followed by "New".
        if (binding.commonWidgetGameListItemServerName.text.isNotEmpty() && binding.commonWidgetGameListItemInfo.text.isNotEmpty()) {
            binding.commonWidgetGameListItemInfo.text = "${data.firstTagName} ·"
        }

        // 两者都隐藏时保留信息栏的占位
        if (binding.commonWidgetGameListItemInfo.visibility == GONE && binding.commonWidgetGameListItemServerName.visibility == GONE) {
            binding.commonWidgetGameListItemInfo.visibility = INVISIBLE
        }

        // Widths read before layout are zero, so they are read in a pre-draw callback. The
        // listener removes itself first, so it runs once for each setData call.
        binding.commonWidgetGameListItemContent.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.commonWidgetGameListItemContent.viewTreeObserver.removeOnPreDrawListener(this)
                val labelWidth: Int =
                    binding.commonWidgetGameListItemContent.width

                // 名称宽度
                val containerWidth =
                    if (binding.commonWidgetGameListItemDiscount.visibility == VISIBLE) {
                        // Example: with a 600 px content width and a visible 120 px badge, the
                        // name's maxWidth is 480.
                        labelWidth - binding.commonWidgetGameListItemDiscount.width
                    } else {
                        labelWidth
                    }
                binding.commonWidgetGameListItemName.maxWidth = containerWidth
                binding.commonWidgetGameListItemName.visibility = VISIBLE

                // 服务信息宽度
                val serverWidth: Int = binding.commonWidgetGameListItemInfo.width + (binding.commonWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams).marginStart +
                        (binding.commonWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams).marginEnd +
                        (binding.commonWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams).marginStart +
                        (binding.commonWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams).marginEnd
                val serverNewMaxWidth = labelWidth - serverWidth
                binding.commonWidgetGameListItemServerName.maxWidth = serverNewMaxWidth

                // 更新tag标签
                TagViewBuilder.fillHolderTags(binding.commonWidgetGameListItemTags, data, labelWidth, 2)
                // Returning true lets the current draw go ahead instead of cancelling it.
                return true
            }
        })
    }

    fun setDownloadClickCallback(callback: DownloadProgressBar.DownloadClickCallback?) {
    }

    fun setClickCancelFavoriteListener(listener: ClickCancelFavoriteListener?) {
    }

    interface ClickCancelFavoriteListener
    var weeklyCardListener: WeeklyCardListener? = null

    interface WeeklyCardListener
}
