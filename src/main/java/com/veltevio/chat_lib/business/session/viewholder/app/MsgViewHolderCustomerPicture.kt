/*
 * Renders a chat message carrying a CustomPictureAttachment in one of three image views, chosen by
 * the picture's proportions, and opens a full-size viewer popup on tap. The base class drives the
 * order: getContentResId supplies the layout, bindSubView creates subBinding, and bindContentView
 * then picks a drawable and its dimensions and hands them to setPic. pictureAttachment is set
 * during binding and read later by onItemClick to build the image path, so a tap before any
 * picture binding does nothing.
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

class MsgViewHolderCustomerPicture(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {
    /**
     * Binding for the layout returned by getContentResId, created in bindSubView.
     */
    private var subBinding: HolderChatMessagePictureBinding? = null

    /**
     * Shared state: bindContentView assigns it, and onItemClick reads url and localPath from it.
     */
    private var pictureAttachment: CustomPictureAttachment? = null

    // Shows the picture in the square, vertical or horizontal view depending on its proportions
    private fun setPic(d: Drawable?, width: Int, height: Int) {
        // Nothing happens until bindSubView sets the binding. Exactly one view is left visible:
        // wider pictures go to root.verticalPic, taller ones to root.horizontalPic.
        subBinding?.apply {
            if (width == height) {
                root.squarePic.setImageDrawable(d)
                root.squarePic.visibility = View.VISIBLE
                root.horizontalPic.visibility = View.GONE
                root.verticalPic.visibility = View.GONE
            } else if (width > height) {
                root.verticalPic.setImageDrawable(d)
                root.squarePic.visibility = View.GONE
                root.horizontalPic.visibility = View.GONE
                root.verticalPic.visibility = View.VISIBLE
            } else {
                root.horizontalPic.setImageDrawable(d)
                root.squarePic.visibility = View.GONE
                root.horizontalPic.visibility = View.VISIBLE
                root.verticalPic.visibility = View.GONE
            }
        }
    }

    override fun bindContentView() {
        val attachment = message.attachment
        // Only overwritten when the message holds a CustomPictureAttachment; for any other
        // attachment the value from this holder's previous bind is kept.
        if (attachment is CustomPictureAttachment) {
            pictureAttachment = attachment
        }
        if (pictureAttachment != null) {
            val d = pictureAttachment!!.drawable
            setPic(d, pictureAttachment!!.width, pictureAttachment!!.height)
        } else {
            // The placeholder is sized 140dp by 140dp from two identical calls, so the values are
            // equal and setPic always takes the square branch for it.
            val maxP = ScreenUtils.dipToPxInt(NimUIKit.getContext(), 140f)
            val minP = ScreenUtils.dipToPxInt(NimUIKit.getContext(), 140f)
            val defaultDraw: Drawable = NimUIKit.getContext().resources.getDrawable(R.drawable.chat_default_image)
            setPic(defaultDraw, maxP, minP)
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderChatMessagePictureBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_chat_message_picture
    }

    override fun onItemClick() {
        pictureAttachment?.apply {
            // Starts from the remote url; localPath is appended only when that is empty, so a
            // non-empty url is used as is.
            var path: java.lang.StringBuilder = java.lang.StringBuilder(url)
            // An empty url falls back to localPath.
            if (TextUtils.isEmpty(path.toString())) {
                path.append(localPath)
            }
            // The base binding's root supplies the Context for the builder, while the popup itself
            // receives the activity from the adapter config; back press dismisses it and
            // isDestroyOnDismiss discards it, so each tap builds a fresh popup for the current
            // path.
            val popupWindow = binding.root
            val popView = XPopup.Builder(popupWindow.context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(CheckBigImagePopUp(msgAdapter.config.activity, path.toString()))
            popView.show()
        }
    }

    /**
     * Left and right backgrounds resolve to the same transparent colour resource.
     */
    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }
}
