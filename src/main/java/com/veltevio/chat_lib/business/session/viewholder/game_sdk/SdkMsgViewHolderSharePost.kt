/*
 * Renders a shared-post chat message. bindContentView reads a CustomSharePostAttachment from the
 * message and fills in the label, title, content, preview image, game info, reply count and extra
 * message. It also rewires ConstraintLayout topToBottom constraints so each shown view sits under
 * the last visible one above it. Splitting the title over two lines is left to a one-time pre-draw
 * listener, because the title's width is only known after layout. A click opens the attachment url
 * through the session router with a from=ql query parameter added.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkPostBinding
import app.common.ScreenUtils
import com.veltevio.chat_lib.api.NimUIKit
import com.veltevio.chat_lib.model.attachment.CustomSharePostAttachment
import com.veltevio.chat_lib.manager.SessionManager
class SdkMsgViewHolderSharePost(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {
    private var subBinding: HolderGameSdkPostBinding? = null

    /**
     * Set in bindContentView only when the message carries a CustomSharePostAttachment, and read
     * later by onItemClick.
     */
    private var sharePostAttachment: CustomSharePostAttachment? = null
    override fun getContentResId(): Int = R.layout.holder_game_sdk_post

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkPostBinding.bind(subView)
    }

    override fun leftBackground(): Int = R.drawable.bg_share_message_left

    override fun rightBackground(): Int = R.drawable.bg_share_message_right

    override fun bindContentView() {
        if (message.attachment == null) {
            return
        }
        if (message.attachment is CustomSharePostAttachment) {
            sharePostAttachment = message.attachment as CustomSharePostAttachment?
        }
        val attachment: CustomSharePostAttachment = sharePostAttachment ?: return
        val binding: HolderGameSdkPostBinding = this.subBinding ?: return
        binding.tvPostLabel.text = attachment.label

        // When there is no title, the content text is measured and shown in the title views
        // instead.
        if (TextUtils.isEmpty(attachment.title)) {
            calculateTextWidth(attachment.content)
        } else {
            calculateTextWidth(attachment.title)
        }

        val imageRootParams: ConstraintLayout.LayoutParams =
            binding.ivPostImageRoot.getLayoutParams() as ConstraintLayout.LayoutParams
        // The image block anchors under the content when content exists, and otherwise under the
        // title.
        if (TextUtils.isEmpty(attachment.content)) {
            binding.tvPostContent.visibility = View.GONE
            imageRootParams.topToBottom = binding.tvPostTitle.id
        } else {
            binding.tvPostContent.visibility = View.VISIBLE
            imageRootParams.topToBottom = binding.tvPostContent.id
            binding.tvPostContent.text = attachment.content
        }

        val gameIconParams: ConstraintLayout.LayoutParams =
            binding.sharePostGameIcon.getLayoutParams() as ConstraintLayout.LayoutParams
        // The game icon anchors under the lowest visible view: the image if there is one, else the
        // content, else the title.
        if (TextUtils.isEmpty(attachment.previewImage)) {
            binding.ivPostImageRoot.visibility = View.GONE
            if (binding.tvPostContent.visibility == View.VISIBLE) {
                gameIconParams.topToBottom = binding.tvPostContent.id
            } else {
                gameIconParams.topToBottom = binding.tvPostTitle.id
            }
        } else {
            gameIconParams.topToBottom = binding.ivPostImageRoot.id
            Glide.with(binding.getRoot().getContext()).load(attachment.previewImage)
                .into(binding.ivPostImage)
            binding.ivPostImageRoot.visibility = View.VISIBLE
        }

        binding.sharePostGameIcon.setImage(attachment.gameIcon)
        binding.tvSharePostGameName.text = attachment.gameName
        // For type 6 the reply count is shown and the game name is capped at 5 ems to leave room
        // for it. Other types clear the count text and allow 10 ems.
        if (attachment.type == 6) {
            binding.tvSharePostReplyCount.text = String.format(
                NimUIKit.getContext().getResources().getString(
                    R.string.chat_share_post_reply_count
                ), attachment.replyCount
            )
            binding.tvSharePostReplyCount.visibility = View.VISIBLE
            binding.tvSharePostGameName.setMaxEms(5)
        } else {
            binding.tvSharePostGameName.setMaxEms(10)
            binding.tvSharePostReplyCount.text = ""
        }

        if (TextUtils.isEmpty(attachment.extraMsg)) {
            binding.shareAccountSplit.visibility = View.GONE
            binding.sharePostExtraMsg.visibility = View.GONE
        } else {
            binding.shareAccountSplit.visibility = View.VISIBLE
            binding.sharePostExtraMsg.visibility = View.VISIBLE
            binding.sharePostExtraMsg.text = attachment.extraMsg
        }
    }

    /**
     * Before layout, this hides the second title line and puts content directly under the title,
     * so a recycled view starts from the one-line state. After layout, the text is measured
     * against the title width minus 10dp. For example, with a width of 300px and 10dp equal to
     * 30px, 270px is available. Text measuring 400px is then trimmed from the end until its prefix
     * fits in 270px. The rest goes to the second line, and content is re-anchored below that line.
     */
    private fun calculateTextWidth(content: String) {
        subBinding?.tvPostTitleSecondLine?.visibility = View.GONE
        if (subBinding != null) {
            val layoutParams = subBinding!!.tvPostContent.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = subBinding!!.tvPostTitle.id
        }

        subBinding?.tvPostTitle?.viewTreeObserver?.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself so that it runs once per bind. It returns true so
                // the current draw still goes ahead.
                subBinding?.tvPostTitle?.viewTreeObserver?.removeOnPreDrawListener(this)
                val viewWidth = (subBinding?.tvPostTitle?.width ?: 0).toFloat()
                //文本长度
                val tvLength =
                    subBinding?.tvPostTitle?.paint?.measureText(content) ?: 0f
                if (tvLength <= viewWidth - ScreenUtils.dipToPxInt(subBinding!!.root.context, 10f)) {
                    subBinding?.tvPostTitle?.setText(content)
                } else {
                    //标题过长时截断，剩余部分显示在第二行
                    val chars = content.length
                    val stringBuilder = StringBuilder(content)
                    // The search starts one character short because the full text is already known
                    // not to fit. It walks down to the longest prefix whose measured width fits.
                    var showChars = chars - 1
                    while ((subBinding?.tvPostTitle?.paint?.measureText(
                            stringBuilder.substring(
                                0,
                                showChars
                            )
                        ) ?: 0f) > viewWidth - ScreenUtils.dipToPxInt(subBinding!!.root.context, 10f)
                    ) {
                        showChars -= 1
                    }
                    subBinding?.tvPostTitle?.setText(stringBuilder.substring(0, showChars))
                    if (subBinding != null) {
                        subBinding?.tvPostTitleSecondLine?.visibility = View.VISIBLE
                        val layoutParams =
                            subBinding!!.tvPostContent.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topToBottom = subBinding!!.tvPostTitleSecondLine.id
                        subBinding?.tvPostTitleSecondLine?.setText(stringBuilder.substring(showChars, chars))
                    }
                }
                return true
            }
        })
    }

    override fun isUserBubble(): Boolean {
        return false
    }

    override fun onItemClick() {
        val attachment = sharePostAttachment

        if (attachment != null && !TextUtils.isEmpty(attachment.url)) {
            // Picks the query separator. "post?id=1" becomes "post?id=1&from=ql", and "post"
            // becomes "post?from=ql".
            val separator = if (attachment.url?.contains("?") == true) "&" else "?"
            SessionManager.getInstance().getRouter().open("${attachment.url}${separator}from=ql")
        }
    }
}
