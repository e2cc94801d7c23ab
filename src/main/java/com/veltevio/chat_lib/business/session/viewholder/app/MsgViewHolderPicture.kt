/*
 * Displays an image message and opens it full-size on tap. bindContentView passes the attachment's
 * drawable, width and height to the root view's showDrawable, or a default image 140 dp square
 * when no picture attachment has been bound. onItemClick uses the remote url, or the local path
 * when the url is empty, and shows CheckBigImagePopUp with that source. The layout has no user
 * bubble and transparent backgrounds on both sides, so only the picture is drawn.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderChatMessagePictureBinding
import com.veltevio.chat_lib.module.choose_pic.view.CheckBigImagePopUp
import app.common.ScreenUtils
import com.veltevio.chat_lib.api.NimUIKit
import com.veltevio.chat_lib.model.attachment.CustomPictureAttachment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 图片消息
 */
class MsgViewHolderPicture(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    private var subBinding: HolderChatMessagePictureBinding? = null
    /**
     * Keeps the last picture attachment bound; a later message with another attachment type does
     * not clear it.
     */
    private var pictureAttachment: CustomPictureAttachment? = null

    override fun bindContentView() {
        val imMessageAttachment = message.attachment
        if (imMessageAttachment is CustomPictureAttachment) {
            pictureAttachment = imMessageAttachment
        }
        if (pictureAttachment != null) {
            subBinding?.root?.showDrawable(
                pictureAttachment!!.drawable,
                pictureAttachment!!.width,
                pictureAttachment!!.height
            )
        } else {
            // Placeholder used only when no attachment of this type has been bound.
            val greyDrawable: Drawable = NimUIKit.getContext().resources.getDrawable(R.drawable.chat_default_image)
            subBinding?.root?.showDrawable(
                greyDrawable,
                ScreenUtils.dipToPxInt(NimUIKit.getContext(), 140f),
                ScreenUtils.dipToPxInt(NimUIKit.getContext(), 140f)
            )
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderChatMessagePictureBinding.bind(subView)
    }

    override fun isUserBubble(): Boolean {
        return false
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun getContentResId(): Int {
        return R.layout.holder_chat_message_picture
    }

    override fun onItemClick() {
        if (pictureAttachment==null)return
        // The builder starts from the url; only if that is empty is the local path appended, so
        // the result is either the url alone or the local path alone.
        val url = StringBuilder(pictureAttachment!!.url)
        if (TextUtils.isEmpty(url.toString())) {
            url.append(pictureAttachment!!.localPath)
        }
        // The popup is built on the base class binding's context and, unlike the red-packet
        // popups, can be closed with back.
        XPopup.Builder(binding.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnBackPressed(true)
            .asCustom(CheckBigImagePopUp(msgAdapter.config.activity, url.toString()))
            .show()
    }
}
