/*
 * Shows a red-package reservation notice inside a chat message bubble. bindSubView binds the
 * content layout, caches the message's notice attachment and, in custom style, narrows and resizes
 * the text. bindContentView then turns the attachment's reservation timestamp into month, day and
 * time strings and fills them into the attachment's content template. bindContentView needs both
 * the binding and the cached attachment from bindSubView, so it must run after it.
 */
package com.veltevio.chat_lib.business.session.viewholder

import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderRedPackageReservationBinding
import com.veltevio.chat_lib.manager.ChatSdkManager
import com.veltevio.chat_lib.model.attachment.CustomRedPackageNoticeAttachment
import app.common.ScreenUtils
import com.xxlib.utils.StringUtils
import com.xxlib.utils.TimeUtils
import java.util.Calendar

class MsgViewHolderRedPackageReservation(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    private var subBinding: HolderRedPackageReservationBinding? = null

    /**
     * Stays null until bindSubView sees a matching attachment, and while it is null
     * bindContentView leaves the text untouched.
     */
    var reservationAttachment: CustomRedPackageNoticeAttachment? = null

    override fun getContentResId(): Int {
        return R.layout.holder_red_package_reservation
    }


    override fun bindSubView(subView: View) {
        subBinding = HolderRedPackageReservationBinding.bind(subView)
        // The attachment is cached only when it is a CustomRedPackageNoticeAttachment;
        // bindContentView reads the cached value, not the message.
        val attachment = message.attachment
        val notice = attachment as? CustomRedPackageNoticeAttachment
        if (notice != null) {
            reservationAttachment = notice
        }
        // Custom style: limit the bubble width and adjust the text sizes
        if (ChatSdkManager.instance().isCustomStyle()) {
            subBinding?.reservationContent?.maxWidth =
                ScreenUtils.dipToPxInt(binding.root.context, 180f)
            subBinding?.reservationContent?.textSize = 13F
            subBinding?.reservationTitle?.textSize = 15F
        }
    }

    override fun bindContentView() {
        subBinding?.let { s ->
            reservationAttachment?.run {
                val context = binding.root.context
                // Reads the timestamp in the device's default time zone, so month and day follow
                // local time.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = reservationTime
                }
                // Calendar.MONTH counts from zero, hence the plus one: a March timestamp gives 2,
                // shown as 3.
                val month = StringUtils.format(context.getString(R.string.time_notify), (calendar.get(Calendar.MONTH) + 1).toString())
                val day = StringUtils.format(context.getString(R.string.time_notify), calendar.get(Calendar.DAY_OF_MONTH).toString())
                val s1 = TimeUtils.formatTime(reservationTime)
                val time = StringUtils.format(context.getString(R.string.time_notify), s1.toString())
                // The template receives month, day and time in that order, each already wrapped by
                // the time_notify format.
                val content = StringUtils.format(contentTemplate, month, day, time)
                s.reservationContent.text = StringUtils.trimSpecial(content)
            }
        }
    }

}
