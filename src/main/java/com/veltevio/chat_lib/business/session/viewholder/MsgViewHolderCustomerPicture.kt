/*
 * Renders a custom picture attachment inside a chat message bubble and opens a preview when it is
 * tapped. bindSubView keeps the layout binding and rounds its corners. bindContentView reads the
 * attachment from the message and passes a drawable and its dimensions to setPic, which shows one
 * of three image views. onItemClick reads the attachment cached by bindContentView, so a tap does
 * nothing until a bind has stored one.
 */
package com.veltevio.chat_lib.business.session.viewholder

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.veltevio.basic_lib.view.activity.LargeViewActivity
import com.veltevio.chat_lib.R
import app.common.AppUtils
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.helper.SessionRegistry
import com.veltevio.chat_lib.databinding.HolderChatMessagePictureBinding
import com.veltevio.chat_lib.sdk.ChatSdkManager
import com.veltevio.chat_lib.model.attachment.CustomPictureAttachment
import app.common.ScreenUtils
class MsgViewHolderCustomerPicture(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    /**
     * Set only when the bound message carries a CustomPictureAttachment; while it is null,
     * onItemClick returns at once.
     */
    private var pictureAttachment: CustomPictureAttachment? = null
    /**
     * Null until bindSubView runs; setPic changes nothing while it is null.
     */
    private var subBinding: HolderChatMessagePictureBinding? = null

    override fun getContentResId(): Int {
        return R.layout.holder_chat_message_picture
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderChatMessagePictureBinding.bind(subView)
        subBinding?.root?.setAllCorner(true)
        subBinding?.root?.setRadius(12f)
    }

    override fun bindContentView() {
        if (message.getAttachment() is CustomPictureAttachment) {
            pictureAttachment = message.getAttachment() as CustomPictureAttachment
        }
        if (pictureAttachment != null) {
            setPic(pictureAttachment!!.getDrawable(), pictureAttachment!!.getWidth(), pictureAttachment!!.getHeight())
        } else {
            val width: Int = ScreenUtils.dipToPxInt(AppUtils.getContext(),  140f)
            val height: Int =  ScreenUtils.dipToPxInt(AppUtils.getContext(), 140f)
            setPic(AppUtils.getContext().resources.getDrawable(R.drawable.chat_default_image), width, height)
        }
    }

    override fun onItemClick() {
        if (pictureAttachment == null) {
            return
        }
        val url = ArrayList<String>()
        // The full URL is preferred, and the thumbnail URL is used only when the full one is
        // empty; a message with neither opens no preview.
        if (!TextUtils.isEmpty(pictureAttachment!!.getUrl())) {
            url.add(pictureAttachment!!.getUrl())
        } else if (!TextUtils.isEmpty(pictureAttachment!!.getThumbUrl())) {
            url.add(pictureAttachment!!.getThumbUrl())
        }
        if (url.isEmpty()) {
            return
        }
        val index: Int = pictureAttachment!!.getIndex()
        // Outside compact mode the full-screen viewer gets the URL list and the attachment's
        // index. In compact mode only the first URL goes to the session callback, and nothing
        // happens if no callback is registered.
        if (!ChatSdkManager.AppInstanceHolder.instance()
                    .isCompactMode()) {
            LargeViewActivity.show(AppUtils.getContext(), url, index, true)
        } else {
            val callback: SessionRegistry.ModuleSessionCallback? =
                SessionRegistry.holder.instance().callback
            callback?.onPictureClick(url[0])
        }
    }

    /**
     * Both sides return transparent, so the bubble adds no fill behind the picture.
     */
    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    // Shows the drawable in the image view picked by comparing width and height
    private fun setPic(drawable: Drawable, width: Int, height: Int) {
        // Equal sides select squareCustomerPicture, width greater than height selects
        // verticalCustomerPicture (for example 300 by 200), and anything else selects
        // horizontalCustomerPicture. The other two views are set GONE, so a reused holder never
        // shows an old image beside the new one.
        if (subBinding != null) {
            if (width == height) {
                subBinding?.squareCustomerPicture?.setImageDrawable(drawable)
                subBinding?.squareCustomerPicture?.setVisibility(View.VISIBLE)
                subBinding?.verticalCustomerPicture?.setVisibility(View.GONE)
                subBinding?.horizontalCustomerPicture?.setVisibility(View.GONE)
            } else if (width > height) {
                subBinding?.verticalCustomerPicture?.setImageDrawable(drawable)
                subBinding?.squareCustomerPicture?.setVisibility(View.GONE)
                subBinding?.verticalCustomerPicture?.setVisibility(View.VISIBLE)
                subBinding?.horizontalCustomerPicture?.setVisibility(View.GONE)
            } else {
                subBinding?.horizontalCustomerPicture?.setImageDrawable(drawable)
                subBinding?.squareCustomerPicture?.setVisibility(View.GONE)
                subBinding?.verticalCustomerPicture?.setVisibility(View.GONE)
                subBinding?.horizontalCustomerPicture?.setVisibility(View.VISIBLE)
            }
        }
    }
}
