/*
 * Renders an ask message: the attachment is read from the bound message, its text is shown and,
 * when it has one, a picture is shown below it, and a tap opens that picture full size in an
 * overlay. bindSubView must run before the bind methods, because they dereference subBinding with
 * !! and would throw otherwise. bindContentView caches the attachment in askAttachment, and
 * onItemClick reads that cache, so a tap before any content bind does nothing.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderGameSdkPicTextBinding
import com.veltevio.chat_lib.game_sdk.module.choose_pic.view.SdkCheckBigImageView
import app.common.ScreenUtils
import com.veltevio.chat_lib.api.NimUIKit
import com.veltevio.chat_lib.helper.MessageTextFormatter
import com.veltevio.chat_lib.model.attachment.AskAttachmentInfo
import com.veltevio.chat_lib.model.attachment.CustomAskAttachment
import com.veltevio.chat_lib.game_sdk.overlay.OverlayManager
class SdkMsgViewHolderAsk(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    private var subBinding: HolderGameSdkPicTextBinding? = null
    /**
     * Last attachment seen by bindContentView; it is only replaced when the new message carries a
     * CustomAskAttachment, so an earlier value can remain.
     */
    private var askAttachment: CustomAskAttachment? = null


    override fun bindContentView() {
        if (message.attachment is CustomAskAttachment) {
            askAttachment = message.attachment as CustomAskAttachment
        }

        if (askAttachment != null) {
            subBinding?.tvText?.visibility = View.VISIBLE
            MessageTextFormatter.setMessageText(NimUIKit.getContext(), subBinding!!.tvText, message, 0)
            // The margin is changed on the existing params object, so the text view's parent is
            // expected to be a LinearLayout or the cast throws.
            val layoutParams = subBinding!!.tvText.layoutParams as LinearLayout.LayoutParams
            val askInfo: AskAttachmentInfo = askAttachment!!
            // With a picture, an 8dp gap separates the text from it; without one, the picture view
            // is hidden and the gap reset to 0, so a reused row does not keep a margin from an
            // earlier picture message.
            if (askInfo.hasPicture()) {
                subBinding?.rcPictureContainer
                    ?.showDrawable(
                        askInfo.getPictureDrawable(), askInfo.getPictureWidth(),
                        askInfo.getPictureHeight()
                    )
                layoutParams.bottomMargin = ScreenUtils.dipToPxInt(
                    subBinding!!.root.context, 8f
                )
            } else {
                subBinding!!.rcPictureContainer.setVisibility(View.GONE)
                layoutParams.bottomMargin = 0
            }
        } else {
            subBinding?.tvText?.visibility = View.GONE
            subBinding!!.rcPictureContainer.setVisibility(View.GONE)
        }
    }

    override fun bindHolder(holder: BaseViewHolder) {
        super.bindHolder(holder)
        // A custom bubble recolors the text with the bubble's font color string and rebuilds it
        // from the raw message text; without one the default formatter is applied.
        // Color.parseColor throws IllegalArgumentException when that string is not a valid color.
        if (hasUserBubble()) {
            subBinding?.tvText?.setTextColor(Color.parseColor(getUserBubbleFontColor()))
            val bubbleContent =
                MessageTextFormatter.getMessageText(message)
            subBinding!!.tvText.text = MessageTextFormatter.formatText(
                subBinding!!.root.context, bubbleContent,
                0.6f, 0
            )
        } else {
            MessageTextFormatter.setMessageText(NimUIKit.getContext(), subBinding!!.tvText, message, 0)
        }
    }


    override fun onItemClick() {
        val askAttachmentInfo: AskAttachmentInfo = askAttachment ?: return
        // The remote URL is preferred, and the local path is used only when the URL is empty. For
        // example, URL "" and path "/p.jpg" give "/p.jpg".
        val askContent = StringBuilder(askAttachmentInfo.getPictureUrl())
        if (TextUtils.isEmpty(askContent.toString())) {
            askContent.append(askAttachmentInfo.getPicturePath())
        }
        // The viewer is added to OverlayManager before show() is called.
        val checkBigImageView = SdkCheckBigImageView(binding.root.context, askContent.toString())
        OverlayManager.getInstance().add(checkBigImageView)
        checkBigImageView.show()
    }


    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkPicTextBinding.bind(subView)
    }


    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_pic_text
    }

    override fun getMessageContentLabel(): String {
        // The label for this message type is a fixed localized string, not the message's own text.
        return NimUIKit.getContext().resources.getString(R.string.chat_session_ask_button)
    }
}
