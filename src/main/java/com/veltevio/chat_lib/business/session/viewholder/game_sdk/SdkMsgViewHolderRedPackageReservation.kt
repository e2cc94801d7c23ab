/*
 * Renders a red package reservation notice as a chat message that is not drawn as a user bubble.
 * bindSubView binds the layout and caches the notice attachment, and bindContentView needs both,
 * so it must run afterwards. bindContentView fills the attachment's content template with the
 * notice's month, day and time, then shows the result as HTML.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkRedPackageReservationBinding
import app.util.TimeFormatter
import app.common.StringUtils2
import com.veltevio.chat_lib.model.attachment.CustomRedPackageNoticeAttachment
import java.util.Calendar

/**
 * RedPackage
 */
class SdkMsgViewHolderRedPackageReservation(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    /**
     * Set in bindSubView; while it is null, bindContentView draws nothing.
     */
    private var subBinding: HolderGameSdkRedPackageReservationBinding? = null
    /**
     * Assigned only when the message attachment has the notice type; otherwise it keeps whatever
     * value it held before.
     */
    var reservationAttachment: CustomRedPackageNoticeAttachment? = null


    override fun bindContentView() {
        if (subBinding == null || reservationAttachment == null) {
            return
        }
        val context = binding.root.context
        val calendar: Calendar = Calendar.getInstance()
        // The attachment time is read as epoch milliseconds in the device's default time zone.
        calendar.timeInMillis = reservationAttachment!!.time
        // Calendar.MONTH is zero-based, hence the +1: a March time gives 2 and shows as 3. Each of
        // the three values is wrapped in the same time_notify string.
        val month: String = StringUtils2.format(
            context.getString(R.string.time_notify),
            (calendar.get(Calendar.MONTH) + 1).toString()
        )
        val day: String = StringUtils2.format(
            context.getString(R.string.time_notify),
            calendar.get(Calendar.DAY_OF_MONTH).toString()
        )
        val time: String = StringUtils2.format(
            context.getString(R.string.time_notify),
            TimeFormatter.formatTime(reservationAttachment!!.time).toString()
        )
        // The attachment content is itself the template, and its placeholders take month, day and
        // time in that order.
        val highlightedText =
            StringUtils2.format(
                reservationAttachment!!.content,
                month,
                day,
                time
            )

        subBinding!!.reservationContent.text = StringUtils2.fromHtml(highlightedText)

    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkRedPackageReservationBinding.bind(subView)

        if (message.attachment is CustomRedPackageNoticeAttachment) {
            this.reservationAttachment = message.attachment as CustomRedPackageNoticeAttachment
        }
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_red_package_reservation
    }

    override fun leftBackground(): Int {
        return R.drawable.bg_share_message_left
    }

    override fun rightBackground(): Int {
        return R.drawable.bg_share_message_right
    }

    override fun isUserBubble(): Boolean {
        return false
    }
}
