/*
 * Renders a shared game-account listing as a chat bubble and forwards the message when tapped.
 * bindContentView caches the message's ShareAccountAttachment and fills the image, game name,
 * amounts, title, optional description and platform label from it. onItemClick reuses the cached
 * attachment for its analytics event. moneyFormat turns stored amounts, counted in hundredths,
 * into decimal strings.
 */
package com.veltevio.chat_lib.business.session.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.business.team.helper.TeamHelper
import app.analytics.Analytics
import com.veltevio.chat_lib.analytics.ChatConstants
import com.veltevio.chat_lib.databinding.HolderMsgShareAccountBinding
import com.veltevio.chat_lib.manager.SessionManager
import com.veltevio.chat_lib.model.attachment.ShareAccountAttachment
import app.common.StringUtils2
import java.math.BigDecimal

public class MsgViewHolderShareAccount(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    private var subBinding: HolderMsgShareAccountBinding? = null
    private var shareAccountAttachment: ShareAccountAttachment? = null

    override fun getContentResId(): Int {
        return R.layout.holder_msg_share_account
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderMsgShareAccountBinding.bind(subView)
    }

    override fun bindContentView() {
        val context: Context = binding.root.context
        val attachment = message.attachment ?: return
        if (attachment is ShareAccountAttachment) {
            shareAccountAttachment = attachment
        }

        // Returns without touching the views when no ShareAccountAttachment has been cached.
        val data = shareAccountAttachment ?: return

        subBinding?.image?.setImage(data.imageUrl, R.drawable.chat_default_image)

        subBinding?.appName?.let {
            it.text = context.getString(R.string.share_account_app_name, data.gameName)
        }

        subBinding?.consume?.let {
            it.text = StringUtils2.trimSpecial(
                context.getString(
                    R.string.share_account_consume,
                    moneyFormat(data.consumeAmount, 2)
                )
            )
        }
        subBinding?.price?.let {
            it.text = StringUtils2.format(
                context.getString(R.string.share_account_price),
                moneyFormat(data.price, 2)
            )
        }
        subBinding?.title?.let {
            it.text = shareAccountAttachment?.title
        }

        // The divider and the description view are hidden together when the description is null or
        // empty.
        if (TextUtils.isEmpty(data.description)) {
            subBinding?.divider?.visibility = View.GONE
            subBinding?.content?.visibility = View.GONE
        } else {
            subBinding?.divider?.visibility = View.VISIBLE
            subBinding?.content?.visibility = View.VISIBLE
            subBinding?.content?.text = data.description
        }

        // Codes 101 and 102 get iOS and Android labels; any other code leaves the label unchanged.
        if (data.platform == 101) {
            subBinding?.platform?.text = "ios"
        } else if (data.platform == 102) {
            subBinding?.platform?.text = "安卓"
        }
    }

    override fun onItemClick() {
        // When forwardHelper is null nothing is forwarded, but the analytics event is still sent.
        SessionManager.instance.forwardHelper?.forward(message)
        Analytics.getInstance().newEvent()
            .put("gameName", shareAccountAttachment?.gameName ?: "")
            .put("groupName", TeamHelper.getTeamName(message.sessionId))
            .send(ChatConstants.EventCodes.shareAccountMessageClick())
    }

    override fun rightBackground(): Int {
        return R.drawable.bg_share_account_message_right
    }

    fun moneyFormat(d: Double, i: Int): String {
        // Below this threshold the Double quotient stays under 10^6 and prints in plain digits;
        // larger amounts go through BigDecimal, which avoids the exponent form of Double.toString.
        val s = if (d >= 100000000) {
            BigDecimal(d).divide(BigDecimal(100)).toString()
        } else {
            (d / 100).toString()
        }
        // With i = 2: 12345.0 gives "123.45", where decimalIndex 5 is the last index, so it is
        // returned as is. 1230.0 gives "12.3", where decimalIndex 4 equals the length, so the
        // result is "12.30". 12345.6 gives "123.456", which is truncated, not rounded, to
        // "123.45".
        val length = s.length
        if (s.contains(".")) {
            val decimalIndex = s.indexOf(".") + i
            if (decimalIndex >= length) {
                return s + "0"
            } else {
                if (decimalIndex == length - 1) {
                    return s
                } else {
                    return s.substring(0, decimalIndex + 1)
                }
            }
        } else {
            // Reached when the BigDecimal quotient is whole: 100000000 gives "1000000", which is
            // returned as "1000000.00".
            return "$s.00"
        }
    }
}
