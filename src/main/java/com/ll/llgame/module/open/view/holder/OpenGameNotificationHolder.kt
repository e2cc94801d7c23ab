/*
 * Binds one reminder item to its row: icon, app name, discount label, open time, server name or
 * description, and a status label styled by channelType. The init block registers the notification
 * view for child clicks and widens the margins for one product. setData hides the title until a
 * pre-draw pass, when the measured widths of contentLayout and the discount label cap the title's
 * width. Every other field is set directly from the item in the same call.
 */
package com.ll.llgame.module.open.view.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseViewHolder
import app.common.ScreenUtils
import com.xxlib.utils.log.Logger
import com.ll.llgame.R
import app.channel.AppConfig
import com.ll.llgame.databinding.HolderMyNotificationBinding
import app.pay.data.PayOpenDataItem
import app.util.TimeFormatter
import app.model.ChannelType
import app.domain.ImageOptions

class OpenGameNotificationHolder(itemView: View) : BaseViewHolder<PayOpenDataItem>(itemView) {

    val binding: HolderMyNotificationBinding = HolderMyNotificationBinding.bind(itemView)

    init {
        // This routes taps on the notification view to the adapter's child-click listener instead
        // of the row click.
        addOnClickListener(R.id.notification)
        // The PI_XXAppStore product gets 10dp left and right margins on contentLayout. These are
        // set once per holder in init, not on every bind.
        if (AppConfig.appProduct == ChannelType.PI_XXAppStore) {
            (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).leftMargin =
                ScreenUtils.dipToPxInt(
                    itemView.context,
                    10f
                )

            (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).rightMargin =
                ScreenUtils.dipToPxInt(
                    itemView.context,
                    10f
                )
        }
    }

    override fun setData(data: PayOpenDataItem) {
        super.setData(data)

        binding.actionText.visibility = View.GONE
        // The title stays hidden until a pre-draw pass, when real widths are known. Its max width
        // is then set and it is shown, once: the listener removes itself. Returning true lets the draw go ahead.
        binding.actionText.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener { override fun onPreDraw() = run {
            binding.actionText.viewTreeObserver.removeOnPreDrawListener(this)
            // The title may use the content width minus the discount label and its start margin
            // when a discount exists. For example, a 300px layout with a 60px label and an 8px
            // margin gives 232px.
            var maxWidth = binding.contentLayout.width
            if (data.openData.soft.hasDiscount()) {
                maxWidth -= binding.discountLabel.width
                val discountLabelParams = binding.discountLabel
                    .layoutParams as LinearLayout.LayoutParams
                maxWidth -= discountLabelParams.marginStart
            }
            binding.actionText.maxWidth = maxWidth
            binding.actionText.visibility = View.VISIBLE
            true
        } })

        val openData = data.openData
        val iconUrl = openData.soft.base.thumbnail.url
        val title = openData.soft.base.appName
        val discount = openData.soft.discountInfo.discount
        // The Long literal makes the product Long, so a large openTime does not overflow Int.
        val time = TimeFormatter.format(openData.openTime * 1000L)
        val serverName = openData.serverName
        // The status text comes from the item's channelType, not from openData.
        val status = getStatusText(data.channelType)

        Logger.e("OpenGameNotificationHolder", "iconUrl : $iconUrl")
        Logger.e("OpenGameNotificationHolder", "title : $title")
        Logger.e("OpenGameNotificationHolder", "discount : $discount")
        Logger.e("OpenGameNotificationHolder", "time : $time")
        Logger.e("OpenGameNotificationHolder", "serverName : $serverName")
        Logger.e("OpenGameNotificationHolder", "status : $status")

        binding.iconImage.setImage(iconUrl, ImageOptions.defaultOptions())
        binding.actionText.text = title
        // Products other than these two leave the label's visibility as the layout or an earlier
        // bind set it.
        when (AppConfig.appProduct) {
            ChannelType.PI_LiuLiu_APP -> {
                binding.discountLabel.visibility = View.VISIBLE
                binding.discountLabel.bindData(
                    openData.soft,
                    2,
                    true
                )
            }
            ChannelType.PI_XXAppStore -> {
                binding.discountLabel.visibility = View.GONE
            }
            else -> {
            }
        }
        binding.timeText.text = time
        // When openType is 1 the second line shows the server name; otherwise it shows openDesc.
        // Either row is hidden when its text is empty.
        if (openData.openType == 1) {
            if (TextUtils.isEmpty(serverName)) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = serverName
            }
        } else {
            if (TextUtils.isEmpty(openData.openDesc)) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = openData.openDesc
            }
        }

        binding.contentText.text = status
        binding.contentText.setBackgroundResource(R.drawable.round_blue_transparent_background)
        // An item with channelType 1 gets blue 11sp clickable text, and all others get grey 14sp
        // non-clickable text. Both are set on every bind because holders are reused.
        if (data.channelType == 1) {
            binding.contentText.setTextColor(itemView.context.resources.getColor(R.color.blue_38_a1ff))
            binding.contentText.textSize = 11F
            binding.contentText.isClickable = true
        } else {
            binding.contentText.setTextColor(itemView.context.resources.getColor(R.color.gray_80_adadad))
            binding.contentText.textSize = 14F
            binding.contentText.isClickable = false
        }
    }

    /**
     * Maps channelType 0 to 3 to fixed labels, and any other value gives an empty string, so
     * contentText shows nothing.
     */
    fun getStatusText(status: Int): String {
        return when (status) {
            0 -> {
                // 已取消
                "已取消"
            }
            1 -> {
                // 取消提醒
                "取消提醒"
            }
            2 -> {
                // 已提醒
                "已提醒"
            }
            3 -> {
                // 已失效
                "已失效"
            }
            else -> {
                ""
            }
        }
    }
}
