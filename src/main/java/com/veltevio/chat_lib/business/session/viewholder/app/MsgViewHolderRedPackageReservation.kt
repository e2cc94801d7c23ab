/*
 * Shows a red-package reservation notice as a chat item without a user bubble. bindSubView binds
 * the layout and takes the notice attachment from the message. bindContentView does nothing until
 * both the binding and the attachment are set. It then builds the notice text from the
 * attachment's timestamp and template and renders it as HTML.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.view.View
import com.veltevio.chat_lib.model.attachment.CustomRedPackageNoticeAttachment
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderRedPackageReservationBinding
import com.veltevio.chat_lib.check.GroupValidator
import app.common.StringUtils2
import app.util.TimeFormatter
import java.util.Calendar

class MsgViewHolderRedPackageReservation(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    private var subBinding: HolderRedPackageReservationBinding? = null
    /**
     * Public and mutable; bindSubView assigns it only when the message attachment is a notice,
     * otherwise it keeps whatever it held.
     */
    var reservationAttachment: CustomRedPackageNoticeAttachment? = null

    override fun bindContentView() {
        if (subBinding == null || reservationAttachment == null) return
        val context = binding.root.context
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = reservationAttachment!!.time
        // 替换通知文本
        val month = StringUtils2.format(context.getString(R.string.time_notify), (calendar[Calendar.MONTH] + 1).toString())
        val day = StringUtils2.format(context.getString(R.string.time_notify), calendar[Calendar.DAY_OF_MONTH].toString())
        val time = StringUtils2.format(
            context.getString(R.string.time_notify),
            TimeFormatter.formatTime(reservationAttachment!!.time).toString()
        )
        // The attachment's own content is the format pattern; month, day and time, each wrapped in
        // the same notify string, fill its placeholders in that order.
        val content = StringUtils2.format(reservationAttachment!!.content, month, day, time)
        subBinding!!.reservationContent.text = StringUtils2.fromHtml(content)
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderRedPackageReservationBinding.bind(subView)
        if (message.attachment is CustomRedPackageNoticeAttachment) {
            reservationAttachment = message.attachment as CustomRedPackageNoticeAttachment
        }
    }

    override fun getContentResId(): Int {
        return R.layout.holder_red_package_reservation
    }

    override fun isUserBubble(): Boolean {
        return false
    }
}
