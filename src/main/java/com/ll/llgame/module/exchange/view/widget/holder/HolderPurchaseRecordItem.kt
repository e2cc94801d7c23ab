/*
 * Binds one purchase record row. setData fills in the time, game name, server and price, shows the
 * remark when present, then branches on the record's status to reveal the matching sections,
 * colors and click targets. Status 2 runs a per-second countdown to the expire time and switches
 * the row to the refund look when it ends. Thumbnails load asynchronously, and showIcon grays,
 * scales and square-crops them based on itemType, which bindStatus and bindRefundState keep
 * current.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.CountDownTimer
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderPurchaseRecordItemBinding
import app.common.ScreenUtils
import app.common.ServerTimeUtils
import app.common.StringUtils2
import app.common.TimeFormatUtils
import app.common.color.ColorUtil
import account.validate.DiscountHelper
import com.ll.llgame.utils.NumberUtils
import app.util.TimeFormatter
import app.domain.ImageOptions
import app.lib.image.core.loader.ImageLoader
import app.model.BuyItem

class HolderPurchaseRecordItem(itemView: View) : BaseViewHolder<app.trade.model.BuyItem>(itemView) {

    private val binding = HolderPurchaseRecordItemBinding.bind(itemView)

    var countDownTimer: CountDownTimer? = null
    val tickIntervalMillis: Long = 1000L
    var remainingMillis: Long = 0L
    var itemType: Int = 0

    override fun setData(data: app.trade.model.BuyItem) {
        super.setData(data)

        // Cancelling first stops a recycled row's old countdown, which could otherwise later call
        // bindRefundState with the previous item.
        countDownTimer?.cancel()
        countDownTimer = null
        hideAllViews()

        // 显示列表项中的基本信息，如时间、游戏名称、区服和价格等。
        val buyItem = data.buyItem
        buyItem?.also {
            // createTime is in seconds; it is scaled to milliseconds for the formatter.
            binding.timeText.text = TimeFormatter.formatDate(data.buyItem.createTime * 1000L)
            binding.gameNameText.text = it.item.softData.base.name
            binding.serverText.text = StringUtils2.format("区服：%s", it.item.serverName)
            binding.priceText.setRMBSymbolSize(ScreenUtils.spToPx(mContext.resources, 12f).toInt())
            binding.priceText.setTextColor(getColor(R.color.app_text_color))
            binding.priceText.text = mContext.getString(R.string.app_price_str, NumberUtils.formatNumber(it.item.price, 2))

            // 有备注时显示备注信息。
            if (it.hasRemark()) {
                binding.detailLayout.visibility = View.VISIBLE
                binding.refundLayout.visibility = View.VISIBLE
                binding.descText.visibility = View.VISIBLE
                binding.descText.text = it.remark
            } else {
                binding.descText.visibility = View.GONE
            }

            // This is a placeholder until the callback from loadThumbnail delivers the bitmap.
            binding.iconView.setImageDrawable(ImageOptions.getDefaultDrawable())

            // 根据订单状态显示不同的状态信息。
            bindStatus(it)
        }
    }

    fun bindStatus(item: BuyItem) {
        // Stored before branching because showIcon reads itemType when the async thumbnail
        // arrives, to decide whether to gray it.
        itemType = item.status
        binding.statusText.visibility = View.VISIBLE
        when (item.status) {
            // Statuses 3 and 4 share the refund look; any status outside 1 to 4 falls through to
            // the closed look.
            1 -> {
                bindReviewedState(item)
            }
            2 -> {
                bindPendingState(item)
            }
            3 -> {
                bindRefundState(item)
            }
            4 -> {
                bindRefundState(item)
            }
            else -> {
                bindCancelledState(item)
            }
        }
    }

    private fun bindReviewedState(d1: BuyItem) {
        binding.statusText.text = getString(R.string.trade_received_str)
        binding.detailLayout.visibility = View.VISIBLE
        binding.refundLayout.visibility = View.VISIBLE
        binding.actionLayout.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
        if (d1.evaluateStatus == 1) {
            binding.actionButton.text = "已评价"
        } else {
            binding.actionButton.text = "评价反馈"
        }
        binding.statusText.setTextColor(getColor(R.color.app_text_color))
        binding.priceText.setTextColor(getColor(R.color.app_text_color))
        binding.gameNameText.setTextColor(getColor(R.color.app_secondary_text_color))
        val iconUrl = d1.item.softData.base.thumbnail.url
        loadThumbnail(iconUrl)

        // Registers the ids with the adapter's child-click handling, so taps on them reach the
        // adapter's child-click listener.
        addOnClickListener(binding.actionLayout.id)
        addOnClickListener(binding.actionButton.id)
    }

    private fun bindPendingState(d1: BuyItem) {
        binding.statusText.text = getString(R.string.trade_waiting_str)
        binding.detailLayout.visibility = View.VISIBLE
        binding.pendingLayout.visibility = View.VISIBLE
        binding.statusText.setTextColor(getColor(R.color.app_text_color))
        binding.priceText.setTextColor(getColor(R.color.app_text_color))
        binding.gameNameText.setTextColor(getColor(R.color.app_secondary_text_color))
        val iconUrl = d1.item.softData.base.thumbnail.url
        loadThumbnail(iconUrl)

        // 倒计时显示剩余时间
        startCountDown(d1)

        addOnClickListener(binding.confirmButton.id)
        addOnClickListener(binding.cancelButton.id)
    }

    private fun bindRefundState(d1: BuyItem) {
        // Hides every section, so a row switching here from the countdown loses its pending
        // layout; sections opened for a remark are hidden as well.
        hideAllViews()
        // A status-2 row reaching here on expiry still has itemType 2. Forcing it to 3 makes the
        // thumbnail reloaded below come out grayed.
        if (itemType != 3 && itemType != 4) {
            itemType = 3
        }
        binding.statusText.text = getString(R.string.trade_refund_str)
        binding.statusText.setTextColor(getColor(R.color.app_divider_color))
        binding.priceText.setTextColor(getColor(R.color.app_divider_color))
        binding.gameNameText.setTextColor(getColor(R.color.app_hint_text_color))
        val iconUrl = d1.item.softData.base.thumbnail.url
        loadThumbnail(iconUrl)
    }

    private fun bindCancelledState(d1: BuyItem) {
        binding.statusText.text = getString(R.string.trade_closed_str)
        // The closed state shows no status label at all.
        binding.statusText.visibility = View.GONE
        val iconUrl = d1.item.softData.base.thumbnail.url
        loadThumbnail(iconUrl)
    }

    fun scaleBitmap(bitmap: Bitmap?, desiredWidth: Int, desiredHeight: Int): Bitmap? {
        bitmap ?: return null
        val bitmapHeight = bitmap.height
        val bitmapWidth = bitmap.width
        // The larger ratio makes both sides at least the target size. For example, 100x200 toward
        // 65x65 gives scale 0.65, an image of about 65x130, and then a centered 65x65 crop.
        val scale = Math.max(desiredWidth / bitmapWidth.toFloat(), desiredHeight / bitmapHeight.toFloat())
        val matrix = Matrix().apply { postScale(scale, scale) }
        val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false)
        return cropToSquare(scaledBitmap)
    }

    private fun cropToSquare(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val dstX: Int
        val dstY: Int
        val finalDim: Int
        // Trims the longer side about equally; any odd pixel is dropped at the far edge. For
        // example, 65x130 starts the crop at y=32 and leaves 33 rows below it.
        if (width > height) {
            dstX = (width - height) / 2
            dstY = 0
            finalDim = height
        } else {
            dstX = 0
            dstY = (height - width) / 2
            finalDim = width
        }
        return Bitmap.createBitmap(bitmap, dstX, dstY, finalDim, finalDim, null, false)
    }

    /**
     * Only these five sections are reset; statusText and descText visibility is set by the binders
     * themselves.
     */
    fun hideAllViews() {
        binding.detailLayout.visibility = View.GONE
        binding.pendingLayout.visibility = View.GONE
        binding.refundLayout.visibility = View.GONE
        binding.actionLayout.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
    }

    private fun startCountDown(buyItem: BuyItem) {
        // expireTime is in seconds. The difference from server time is the countdown length in
        // milliseconds.
        val timeStart = buyItem.expireTime * 1000 - ServerTimeUtils.getServerTime()
        remainingMillis = timeStart
        if (remainingMillis > 0) {
            countDownTimer = object : CountDownTimer(remainingMillis, tickIntervalMillis) {
                override fun onTick(millisUntilFinished: Long) {
                    val timeText = mContext.getString(R.string.trade_count_down_time_str, TimeFormatUtils.formatDuration(millisUntilFinished))
                    binding.countdownText.text = StringUtils2.fromHtml(timeText)
                }

                override fun onFinish() {
                    // When the countdown expires, the row switches to the refund look in place.
                    bindRefundState(buyItem)
                }
            }
            countDownTimer?.start()
        } else {
            // The record has already expired at bind time, so it is shown in the refund look
            // without a timer.
            bindRefundState(buyItem)
        }
    }

    /**
     * The callback may arrive after a rebind; it is ignored if the row now shows other data, and
     * otherwise uses the itemType current at that moment.
     */
    private fun loadThumbnail(url: String) {
        val boundData = mData
        ImageLoader.getInstance().loadBitmap(url) {
            // Reference equality, so a rebind discards the bitmap even when the new item compares
            // equal.
            if (mData === boundData) {
                showIcon(it)
            }
        }
    }

    fun showIcon(it: Bitmap?) {
        var bitmap = it ?: return
        // 状态 3、4 时图标置灰
        if (itemType == 3 || itemType == 4) {
            bitmap = ColorUtil.toGrayscale(bitmap)
            binding.iconView.alpha = 0.8f
        } else {
            // The alpha is reset explicitly because the view may keep 0.8 from a previously bound
            // refund row.
            binding.iconView.alpha = 1f
        }
        // The bitmap is cover-scaled and center-cropped to a 65dp square.
        val bmp = scaleBitmap(
            bitmap,
            ScreenUtils.dipToPxInt(mContext, 65f),
            ScreenUtils.dipToPxInt(mContext, 65f),
        )
        binding.iconView.setImageBitmap(bmp)
        // mData is safe to read here because loadThumbnail only calls this while the same item is
        // still bound.
        DiscountHelper.instance.updateDiscountIcon(mData.buyItem.item.softData, binding.iconView)
    }
}
