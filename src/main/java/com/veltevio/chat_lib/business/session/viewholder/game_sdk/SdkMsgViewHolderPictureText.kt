/*
 * Shows a message with a picture above or beside its text. The picture is drawn at the
 * attachment's size and hidden when the message has no picture attachment. The text and the
 * picture are aligned to the start edge for received messages and to the end edge for sent ones.
 * bindHolder fills the text after the base binding, using the user-bubble font colour and
 * formatted text in bubble mode, or letting MessageTextFormatter set it otherwise. A tap opens the
 * same full-size picture overlay as the plain picture holder, but reports no analytics event.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.veltevio.chat_lib.model.attachment.CustomPictureTextAttachment
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderGameSdkPicTextBinding
import com.veltevio.chat_lib.game_sdk.module.choose_pic.view.SdkCheckBigImageView
import com.veltevio.chat_lib.game_sdk.overlay.OverlayManager
import com.veltevio.chat_lib.api.NimUIKit
import com.veltevio.chat_lib.helper.MessageTextFormatter
class SdkMsgViewHolderPictureText(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    /**
     * Set only when the bound message carries this attachment type; otherwise the value from an
     * earlier bind remains.
     */
    private var pictureTextAttachment: CustomPictureTextAttachment? = null
    private var subBinding: HolderGameSdkPicTextBinding? = null


    override fun bindContentView() {
        if (message.attachment is CustomPictureTextAttachment) {
            pictureTextAttachment = message.attachment as CustomPictureTextAttachment
        }
        if (pictureTextAttachment != null) {
            subBinding?.rcPictureContainer?.showDrawable(
                pictureTextAttachment!!.drawable,
                pictureTextAttachment!!.width,
                pictureTextAttachment!!.height
            )
        } else {
            // With no attachment the picture container is hidden, so only the text shows.
            subBinding!!.rcPictureContainer.visibility = View.GONE
        }

        // gravity
        subBinding?.tvText?.let {
            // Gravity is changed only when both views are bound. The casts mean both views must
            // sit in a LinearLayout.
            subBinding?.rcPictureContainer?.let { pictureContainer ->
                val layoutParamsText = it.layoutParams as LinearLayout.LayoutParams
                val layoutParamsPicture = pictureContainer.layoutParams as LinearLayout.LayoutParams
                // Received messages align to the start edge and sent ones to the end edge, for the
                // text and the picture alike.
                if (isReceivedMessage) {
                    layoutParamsText.gravity = Gravity.START
                    layoutParamsPicture.gravity = Gravity.START
                } else {
                    layoutParamsText.gravity = Gravity.END
                    layoutParamsPicture.gravity = Gravity.END
                }
            }
        }
    }

    override fun bindHolder(holder: BaseViewHolder) {
        // The base binding runs first, and the text is filled after it.
        super.bindHolder(holder)
        if (hasUserBubble()) {
            // getUserBubbleFontColor must return a string that Color.parseColor accepts, such as
            // "#RRGGBB", or the call throws IllegalArgumentException.
            subBinding?.tvText?.setTextColor(Color.parseColor(getUserBubbleFontColor()))
            val formattedText = MessageTextFormatter.getMessageText(message)
            // In bubble mode the formatted message text is built here and assigned to the
            // TextView.
            subBinding!!.tvText.text = MessageTextFormatter.formatText(
                subBinding!!.root.context,
                formattedText,
                0.6f,
                0
            )
        } else {
            // Otherwise MessageTextFormatter writes the message text into the TextView itself,
            // using the app context rather than the view's context.
            MessageTextFormatter.setMessageText(
                NimUIKit.getContext(),
                subBinding!!.tvText,
                message,
                0
            )
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkPicTextBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_pic_text
    }

    // 这里直接启动本地的查看大图
    override fun onItemClick() {
        if (pictureTextAttachment == null) {
            return
        }
        // Same fallback as the picture holder: the local path is used only when the url is empty.
        val url = StringBuilder(pictureTextAttachment!!.url)
        if (TextUtils.isEmpty(url)) {
            // 如果网络消息地址为空，则读取本地地址
            url.append(pictureTextAttachment!!.localPath)
        }
        val view = SdkCheckBigImageView(binding.root.context, url.toString())
        OverlayManager.getInstance().add(view)
        view.show()
    }
}
