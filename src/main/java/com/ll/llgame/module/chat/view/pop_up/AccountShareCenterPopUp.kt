/*
 * Share dialog for a traded account, built on ShareGroupChatCenterPopUp. The base class calls
 * createView to get this layout and place it in its frame, then calls bindData to fill it from
 * ActionData. When the user confirms, the base class calls buildShareMessage. That method copies
 * the same ActionData fields into a ShareAccountAttachment and wraps it in a message aimed at the
 * chosen group.
 */
package com.ll.llgame.module.chat.view.pop_up

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import com.ll.llgame.R
import com.ll.llgame.databinding.ViewAccountShareCenterBinding
import app.common.AppUtils
import app.common.StringUtils2
import f.MsgType
import com.veltevio.chat_lib.model.MessageFactory
import com.veltevio.chat_lib.model.attachment.ShareAccountAttachment
import com.ll.llgame.module.chat.model.ActionData
import com.ll.llgame.module.chat.model.GroupChatInfo
import com.ll.llgame.module.chat.model.ShareParams
import com.ll.llgame.module.common.utils.PriceFormatter
import com.veltevio.chat_lib.model.MessageHolder
class AccountShareCenterPopUp(context: Context, params: ShareParams) :
    ShareGroupChatCenterPopUp<ActionData>(context, params) {

    /**
     * Assigned in createView, which the base class calls before bindData, so bindData can read it
     * directly.
     */
    lateinit var subBinding: ViewAccountShareCenterBinding

    override fun createView(context: Context): View {
        subBinding = ViewAccountShareCenterBinding.inflate(LayoutInflater.from(context), null, false)
        val view = subBinding.root
        return view
    }

    override fun buildShareMessage(
        groupInfo: GroupChatInfo,
        shareParam: ActionData,
        extMessage: String
    ): MessageHolder {
        val attachment = ShareAccountAttachment()
        attachment.accountId = shareParam.accountId
        attachment.icon = shareParam.icon
        attachment.accountName = shareParam.accountName
        // Every attachment built here gets the same type value, 1.
        attachment.type = 1
        attachment.gameName = shareParam.gameName
        attachment.price = shareParam.price
        attachment.resumeDesc = shareParam.resumeDesc
        attachment.extMessage = extMessage
        // accountId goes into the attachment and also becomes the message's relatedId; extMessage
        // is likewise stored in both the attachment and the builder.
        return MessageFactory.instance.messageBuilder()
            .setTargetId(groupInfo.groupId)
            .setMsgType(MsgType.MsgType_SmallAccountExchange_Share)
            .setExtMessage(extMessage)
            .setRelatedId(shareParam.accountId)
            .setAttachment(attachment)
            .build()
    }

    override fun bindData(data: ActionData) {
        subBinding.avatarImage.setImage(data.icon, R.drawable.default_head_icon_bg)
        subBinding.shareGroupChatAccountName.text = data.accountName
        subBinding.shareGroupChatAccountGameName.text = resources.getString(R.string.level, data.gameName)
        subBinding.shareAccountResumeDesc.text = StringUtils2.fromHtml(
            AppUtils.getContext()
                .getString(R.string.exchange_desc, PriceFormatter.format(data.resumeDesc, 2))
        )
        val sizeFmt = StringUtils2.format(
            context.getString(R.string.account_price),
            PriceFormatter.format(data.price, 2)
        )
        val priceText = SpannableString(sizeFmt)
        // The first character is drawn at 10dp and the rest at 17dp. For a 6-character string,
        // index 0 is small and indices 1 to 5 are large. The formatted text must have at least one
        // character, or setSpan throws.
        priceText.setSpan(AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        priceText.setSpan(AbsoluteSizeSpan(17, true), 1, sizeFmt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        subBinding.shareAccountPrice.text = priceText
    }

}
