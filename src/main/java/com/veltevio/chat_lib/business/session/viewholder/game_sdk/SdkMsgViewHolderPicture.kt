/*
 * Shows a picture message in the chat as an image sized by the attachment's width and height, or
 * as a 140 dp default image when the message has no picture attachment. A tap opens a full-size
 * viewer overlay with the attachment's url, falling back to its local path when the url is empty,
 * and tracks event 2650 with the game id and group name.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.model.attachment.CustomPictureAttachment
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkMsgPicBinding
import com.veltevio.chat_lib.game_sdk.module.choose_pic.view.SdkCheckBigImageView
import app.common.ScreenUtils
import com.veltevio.chat_lib.game_sdk.overlay.OverlayManager
import com.veltevio.chat_lib.api.NimUIKit
import app.analytics.Analytics
class SdkMsgViewHolderPicture(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    /**
     * Set only when the bound message carries this attachment type; otherwise the value from an
     * earlier bind remains.
     */
    private var pictureAttachment: CustomPictureAttachment? = null
    private var subBinding: HolderGameSdkMsgPicBinding? = null


    override fun bindContentView() {
        if (message.attachment is CustomPictureAttachment) {
            pictureAttachment = message.attachment as CustomPictureAttachment
        }
        if (pictureAttachment != null) {
            // Width and height come from the attachment as they are; no scaling is applied here.
            subBinding?.root?.showDrawable(
                pictureAttachment!!.drawable,
                pictureAttachment!!.width,
                pictureAttachment!!.height,
            )
        } else {
            // The fallback is a square of 140 dp on each side, converted to whole pixels.
            val w = ScreenUtils.dipToPxInt(NimUIKit.getContext(), 140f)
            val h = ScreenUtils.dipToPxInt(NimUIKit.getContext(), 140f)
            val drawable = NimUIKit.getContext().resources.getDrawable(R.drawable.chat_default_image)
            subBinding?.root?.showDrawable(
                drawable,
                w,
                h,
            )
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkMsgPicBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_msg_pic
    }

    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    override fun isUserBubble(): Boolean {
        return false
    }

    // 这里直接启动本地的查看大图
    override fun onItemClick() {
        // With no picture there is nothing to show, so the tap does nothing and nothing is
        // reported.
        if (pictureAttachment == null) {
            return
        }
        // The local path is appended only when the url is empty. If both are empty, the viewer
        // gets an empty string.
        val url = StringBuilder(pictureAttachment!!.url)
        if (TextUtils.isEmpty(url)) {
            // 如果网络消息地址为空，则读取本地地址
            url.append(pictureAttachment!!.localPath)
        }
        val view = SdkCheckBigImageView(binding.root.context, url.toString())
        // Added to OverlayManager before show(), the same as the overlays in the other game SDK
        // holders.
        OverlayManager.getInstance().add(view)
        view.show()

        //数据上报
        val groupName = msgAdapter.config.groupName
        // Sent as a string in the event, the same way report() does it in the red-package holder.
        val gameId = msgAdapter.config.gameId
        Analytics.getInstance()
            .newEvent()
            .put("gameId", gameId.toString())
            .put("groupName", groupName)
            .track(2650)
    }

}
