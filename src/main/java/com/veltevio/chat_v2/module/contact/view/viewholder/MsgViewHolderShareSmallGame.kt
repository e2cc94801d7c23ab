/*
 * Chat message cell that shows a shared small-game message as a picture. bindSubView must run
 * before bindContentView, since the latter dereferences subBinding with !!. bindContentView caches
 * the attachment, and onItemClick later uses it to show the big image in a popup. Both bubble
 * backgrounds are transparent. Tapping the message label starts the small game through
 * ChatManager.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder

import android.view.View
import com.veltevio.chat_lib.module.choose_pic.view.CheckBigImagePopUp
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderChatMessagePictureBinding
import com.veltevio.chat_v2.module.manager.ChatManager
import com.veltevio.chat_v2.module.message.attach.CustomShareSmallGameAttachment
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase

class MsgViewHolderShareSmallGame(adapter: BaseMultiItemFetchLoadAdapter<*,*>) : MsgViewHolderBase(
    adapter
) {

    /**
     * Kept across calls so onItemClick can reach it; while it is still null, a click does nothing.
     */
    private var shareSmallGameAttachment: CustomShareSmallGameAttachment? = null

    private var subBinding:HolderChatMessagePictureBinding?=null
    override fun bindContentView() {

        // With no attachment the content view is left as it is.
        if(message.attachment==null){
            return
        }
        if (message.attachment is CustomShareSmallGameAttachment){
            shareSmallGameAttachment=message.attachment as CustomShareSmallGameAttachment
        }

        if(shareSmallGameAttachment!=null){
            // The drawable is shown at the width and height carried by the attachment.
            subBinding!!.root.showDrawable(shareSmallGameAttachment!!.drawable,shareSmallGameAttachment!!.imageWidth,shareSmallGameAttachment!!.imageHeight)
        }
    }

    override fun bindSubView(subView: View) {
        subBinding=HolderChatMessagePictureBinding.bind(subView)
    }

    /**
     * Both sides are transparent, so the picture appears without a bubble.
     */
    override fun leftBackground()=android.R.color.transparent

    override fun rightBackground()=android.R.color.transparent

    override fun isUserBubble()=false

    override fun getContentResId()= R.layout.holder_chat_message_picture

    // 点击事件响应
    override fun onItemClick() {
        if(shareSmallGameAttachment==null){
            return
        }
        // Uses the root view's context to show the popup.
        CheckBigImagePopUp.show(binding.root.context,shareSmallGameAttachment!!.bigImage)
    }


    /**
     * Always returns true and does nothing else on a long press.
     */
    override fun onItemLongClick()=true

    override fun getMessageContentLabel()= "点击参与躲避挑战"

    override fun getLabelClickListener()= View.OnClickListener {
        ChatManager.getInstance().startSmallGame()
    }
}
