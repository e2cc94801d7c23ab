/*
 * Share dialog for a forum post, built on ShareGroupChatCenterPopUp. createView supplies the post
 * layout, and bindData fills it from PostShareInfo, hiding each part whose text or URL is empty.
 * buildShareMessage copies every post field into a CustomSharePostAttachment. It sends that as a
 * post message to the group, with postId on both the attachment and the message.
 */
package com.ll.llgame.module.chat.view.pop_up

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.ll.llgame.R
import com.ll.llgame.databinding.ViewPostShareCenterBinding
import f.MsgType
import com.veltevio.chat_lib.model.MessageFactory
import com.veltevio.chat_lib.model.attachment.CustomSharePostAttachment
import com.ll.llgame.module.chat.model.GroupChatInfo
import com.ll.llgame.module.chat.model.PostShareInfo
import com.ll.llgame.module.chat.model.ShareParams
import com.veltevio.chat_lib.model.MessageHolder
class PostShareCenterPopUp(
    context: Context,
    params:
    ShareParams
) : ShareGroupChatCenterPopUp<PostShareInfo>(context, params) {

    /**
     * Assigned in createView, which the base class runs before bindData.
     */
    lateinit var subBinding: ViewPostShareCenterBinding

    override fun createView(context: Context): View {
        subBinding = ViewPostShareCenterBinding.inflate(LayoutInflater.from(context), null, false)
        val view = subBinding.root
        return view
    }

    override fun buildShareMessage(
        groupInfo: GroupChatInfo,
        shareParam: PostShareInfo,
        extMessage: String
    ): MessageHolder {
        val attachment = CustomSharePostAttachment()
        attachment.extMessage = extMessage
        attachment.label = shareParam.label
        attachment.title = shareParam.title
        attachment.content = shareParam.content
        attachment.imageUrl = shareParam.imageUrl
        attachment.authorName = shareParam.authorName
        attachment.postTime = shareParam.postTime
        attachment.gameName = shareParam.gameName
        attachment.icon = shareParam.icon
        attachment.postId = shareParam.postId
        attachment.categoryName = shareParam.categoryName
        return MessageFactory.instance.messageBuilder()
            .setTargetId(groupInfo.groupId)
            .setMsgType(MsgType.MsgType_Post)
            .setExtMessage(extMessage)
            .setPostId(shareParam.postId)
            .setAttachment(attachment)
            .build()
    }

    override fun bindData(data: PostShareInfo) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing label hides the label
        // view.
        if (TextUtils.isEmpty(data.label)) {
            subBinding.tvSharePostLabel.visibility = View.GONE
        } else {
            subBinding.tvSharePostLabel.visibility = View.VISIBLE
            subBinding.tvSharePostLabel.text = data.label
        }

        // If the title is empty, the content is shown as the title. A post with content but no
        // title therefore shows that text both here and in the content line below.
        if (TextUtils.isEmpty(data.title)) {
            subBinding.tvSharePostTitle.text = data.content
        } else {
            subBinding.tvSharePostTitle.text = data.title
        }

        if (TextUtils.isEmpty(data.content)) {
            subBinding.tvSharePostContent.visibility = View.GONE
        } else {
            subBinding.tvSharePostContent.visibility = View.VISIBLE
            subBinding.tvSharePostContent.text = data.content
        }

        // With no image URL the image root is hidden. Otherwise Glide loads the image
        // asynchronously into ivSharePostImage.
        if (TextUtils.isEmpty(data.imageUrl)) {
            subBinding.ivSharePostImageRoot.visibility = View.GONE
        } else {
            subBinding.ivSharePostImageRoot.visibility = View.VISIBLE
            Glide.with(subBinding.root.context)
                .load(data.imageUrl)
                .into(subBinding.ivSharePostImage)
        }

        // The content container is hidden only when the content text and the image root are
        // both GONE.
        if (subBinding.tvSharePostContent.visibility == View.GONE) {
            if (subBinding.ivSharePostImageRoot.visibility == View.GONE) {
                // Nothing in this class sets llContentRoot back to VISIBLE, so when it is shown,
                // that comes from the layout's own setting.
                subBinding.llContentRoot.visibility = View.GONE
            }
        }

        subBinding.sharePostGameName.text = data.gameName
        // apk_icon is passed with the game icon for the avatar view.
        subBinding.imageAvatar.setImage(data.icon, R.drawable.apk_icon)
    }

}
