/*
 * Renders a chat message carrying a CustomPictureAttachment in one of three image views, chosen by
 * proportions, and on tap shows an SdkCheckBigImageView through OverlayManager and reports an
 * analytics event. getContentResId supplies the layout, bindSubView creates subBinding, and
 * bindContentView then feeds a drawable and dimensions to setPic. onItemClick relies on
 * pictureAttachment having been set during binding and does nothing while it is null.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkMsgPicBinding
import com.veltevio.chat_lib.game_sdk.module.choose_pic.view.SdkCheckBigImageView
import app.common.ScreenUtils
import com.veltevio.chat_lib.api.NimUIKit
import com.veltevio.chat_lib.game_sdk.overlay.OverlayManager
import app.analytics.Analytics
import com.veltevio.chat_lib.model.attachment.CustomPictureAttachment
class SdkMsgViewHolderCustomerPicture(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {
    /**
     * Binding for the layout returned by getContentResId, created in bindSubView.
     */
    private var subBinding: HolderGameSdkMsgPicBinding? = null

    /**
     * Assigned in bindContentView and read in onItemClick for the image path.
     */
    private var pictureAttachment: CustomPictureAttachment? = null

    // Shows the picture in the square, vertical or horizontal view depending on its proportions
    private fun setPic(drawable: Drawable?, width: Int, height: Int) {
        // Nothing happens until bindSubView sets the binding. Exactly one view is left visible:
        // wider pictures go to root.verticalPic, taller ones to root.horizontalPic.
        subBinding?.apply {
            if (width == height) {
                root.squarePic.setImageDrawable(drawable)
                root.squarePic.visibility = View.VISIBLE
                root.horizontalPic.visibility = View.GONE
                root.verticalPic.visibility = View.GONE
            } else if (width > height) {
                root.verticalPic.setImageDrawable(drawable)
                root.squarePic.visibility = View.GONE
                root.horizontalPic.visibility = View.GONE
                root.verticalPic.visibility = View.VISIBLE
            } else {
                root.horizontalPic.setImageDrawable(drawable)
                root.squarePic.visibility = View.GONE
                root.horizontalPic.visibility = View.VISIBLE
                root.verticalPic.visibility = View.GONE
            }
        }
    }

    override fun bindContentView() {
        val attachment = message.attachment
        // Only overwritten for a CustomPictureAttachment; otherwise the attachment from this
        // holder's previous bind stays in place.
        if (attachment is CustomPictureAttachment) {
            pictureAttachment = attachment
        }
        if (pictureAttachment != null) {
            setPic(pictureAttachment!!.drawable, pictureAttachment!!.width, pictureAttachment!!.height)
        } else {
            // Both sides come from the same 140dp conversion, so they are equal and the
            // placeholder always lands in the square view.
            val width = ScreenUtils.dipToPxInt(NimUIKit.getContext(), 140f)
            val height = ScreenUtils.dipToPxInt(NimUIKit.getContext(), 140f)
            val defaultDraw: Drawable = NimUIKit.getContext().resources.getDrawable(R.drawable.chat_default_image)
            setPic(defaultDraw, width, height)
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkMsgPicBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_msg_pic
    }

    override fun onItemClick() {
        pictureAttachment?.apply {
            // Starts from the remote url; localPath is appended only when that is empty, so a
            // non-empty url is used unchanged.
            val path = java.lang.StringBuilder(url)
            // An empty url falls back to localPath.
            if (TextUtils.isEmpty(path.toString())) {
                path.append(localPath)
            }
            // The viewer takes its Context from the base binding's root and the resolved path
            // string.
            val pop = SdkCheckBigImageView(binding.root.context, path.toString())
            // Registered with the OverlayManager singleton before show is called on it.
            OverlayManager.getInstance().add(pop)
            pop.show()

            // After the viewer is shown, every tap with an attachment sends an event carrying the
            // adapter config's gameId, converted to text, and its groupName.
            val groupName = msgAdapter.config.groupName
            val gameId: Long = msgAdapter.config.gameId
            val stat = Analytics.getInstance().newEvent()
            stat.put("gameId", gameId.toString())
            stat.put("groupName", groupName)
            // The event is reported under the fixed code 2650, the same for every tap.
            stat.report(2650)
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
