/*
 * Binds one reservation entry to its list row: it saves the entry's identifiers for click
 * analytics, then fills the icon, tags, server-opening status and date, download button and name.
 * The click listener set in init reads the fields that setData writes, so it always reports the
 * item that is bound at click time. The lateinit names mean a click before the first setData would
 * throw. countText is hidden during binding and shown again by a one-shot pre-draw listener, once
 * its maximum width has been fitted beside the reservation label.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderReservationBinding
import com.ll.llgame.view.widget.download.DownloadProgressBar
import app.analytics.Analytics
import app.ad.config.ViewJumpManager
import account.validate.DiscountHelper
import app.home.model.ReservationModel
import app.util.TimeFormatter
import app.common.AppUtils
import app.common.ScreenUtils
import app.common.ViewUtil

class HolderReservation(itemView: View) : BaseViewHolder<ReservationModel>(itemView) {
    /**
     * Created once in init and reused by every later setData on this recycled holder.
     */
    private var binding: HolderReservationBinding

    /**
     * Assigned only in setData; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appName: String
    private lateinit var pkgName: String
    private var softId = 0L
    private var reservationId: Long = 0

    /**
     * Computed once per holder as screen width minus 200dp; on a 1080px screen at density 3 this
     * is 1080 - 600 = 480px.
     */
    private val maxTextWidth =
        ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxInt(AppUtils.getContext(), 200F)

    init {
        binding = HolderReservationBinding.bind(itemView)

        itemView.setOnClickListener {
            ViewJumpManager.openGameDetail(itemView.context, appName, pkgName, softId)
            Analytics.getInstance().newEvent().apply {
                addParam("appName", appName)
                addParam("reservationId", reservationId.toString())
            }.report(1549)
        }
    }

    override fun setData(data: ReservationModel) {
        super.setData(data)

        // 添加信息埋点
        appName = data.reservationData.soft.base.appName
        pkgName = data.reservationData.soft.base.pkgName
        softId = data.reservationData.soft.softId
        reservationId = data.reservationData.reservationId

        // icon
        binding.iconImage.setImage(data.reservationData.soft.base.icon.url)
        DiscountHelper.instance.updateDiscountIcon(data.reservationData.soft, binding.iconImage)

        // Kept GONE until the pre-draw listener below has set a max width for this item, so it
        // never appears with the previous item's limit.
        binding.countText.apply {
            text = appName
            visibility = View.GONE
        }

        binding.reservationLabel.setReservationCount(data.reservationData.reservationCount)

        // Tag
        if (data.reservationData.soft.tagCount > 0) {
            // Only the first tag is used; the tagCount check keeps tagList[0] from being read on
            // an empty list.
            if (data.reservationData.soft.tagList[0].tagName.isNullOrEmpty()) {
                binding.tagText.visibility = View.GONE
            } else {
                binding.tagText.text = data.reservationData.soft.tagList[0].tagName
                binding.tagText.visibility = View.VISIBLE
            }
        } else {
            binding.tagText.visibility = View.GONE
        }

        // 开服时间
        var statusShow: String
        val dateTimeShow: String
        if (data.reservationData.soft.isOpenServer) {
            val openServiceInfo = data.reservationData.soft.openServiceInfo
            statusShow = if (TextUtils.isEmpty(openServiceInfo.serverName)) {
                ""
            } else {
                openServiceInfo.serverName
            }
            // With serviceType 1, openStatus 1 gives a month-day-time and any other status gives a
            // fixed label with no date; other service types always show a date, month-day-time for
            // status 1 and full date-time otherwise.
            if (openServiceInfo.serviceType == 1) {
                if (openServiceInfo.openStatus == 1) {
                    // openTime is in seconds; multiplying by 1000L turns it into milliseconds and
                    // makes the product a Long.
                    dateTimeShow = TimeFormatter.formatMonthDayTime(openServiceInfo.openTime * 1000L)
                } else {
                    statusShow = "动态开服"
                    dateTimeShow = ""
                }
            } else {
                dateTimeShow = if (openServiceInfo.openStatus == 1) {
                    TimeFormatter.formatMonthDayTime(openServiceInfo.openTime * 1000L)
                } else {
                    TimeFormatter.formatDateTime(openServiceInfo.openTime * 1000L)
                }
            }
        } else {
            statusShow = ""
            dateTimeShow = ""
        }
        if (statusShow.isNotEmpty()) {
            binding.statusText.text = statusShow
            binding.statusText.visibility = View.VISIBLE
        } else {
            binding.statusText.visibility = View.GONE
        }

        if (dateTimeShow.isNotEmpty()) {
            binding.dateText.text = dateTimeShow
            binding.dateText.visibility = View.VISIBLE
        } else {
            binding.dateText.visibility = View.GONE
        }

        // 下载
        binding.progressBar.setSoftData(data.reservationData.soft)
        // Replaced on every bind, so the callback never reports a previous item; only click types
        // 2005 and 2006 are sent to analytics.
        binding.progressBar.mDownloadClickCallback = object : DownloadProgressBar.DownloadClickCallback {
            override fun onButtonClick(clickType: Int) {
                // 埋点
                if (clickType == 2005 || clickType == 2006) {
                    Analytics.getInstance().newEvent().apply {
                        addParam("appName", appName)
                        addParam("reservationId", reservationId.toString())
                    }.report(1550)
                }
            }
        }

        // Same first-entry rule as the tag above, applied to the reservation's own tag list.
        if (data.reservationData.tagInfoCount > 0) {
            if (data.reservationData.tagInfoList[0].tagText.isNullOrEmpty()) {
                binding.timeText.visibility = View.GONE
            } else {
                binding.timeText.text = data.reservationData.tagInfoList[0].tagText
                binding.timeText.visibility = View.VISIBLE
            }
        } else {
            binding.timeText.visibility = View.GONE
        }

        binding.nameText.text = data.reservationData.soft.base.displayName

        // Runs just before the next draw, after layout, so the reservation label can be measured;
        // it removes itself first so it runs only once per bind.
        binding.countText.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.countText.viewTreeObserver.removeOnPreDrawListener(this)

                var maxWidth = maxTextWidth
                // Example: maxTextWidth 480, label width 100 and marginStart 12 give 480 - (100 +
                // 12 + 1) = 367px; with no reservations the full 480 is used.
                if (data.reservationData.reservationCount > 0) {
                    // 有预约文本标签
                    var textWidth = ViewUtil.measureWidth(binding.reservationLabel)
                    var layoutParams = binding.reservationLabel.layoutParams
                            as ConstraintLayout.LayoutParams
                    textWidth += layoutParams.marginStart + 1

                    maxWidth = maxTextWidth - textWidth
                }
                binding.countText.maxWidth = maxWidth

                binding.countText.visibility = View.VISIBLE

                // Returning true lets this frame draw rather than being cancelled.
                return true
            }
        })
    }
}
