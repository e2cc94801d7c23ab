/*
 * Renders a reply message: the quoted original (text, share card or picture) on top, then "@name:
 * reply" with the reply's own optional picture below. bindContentView only captures the reply
 * attachment. bindHolder then runs three builders in a fixed order. The first two set which quoted
 * views are visible, and the last reads those visibilities to place the divider and margin. Clicks
 * on the quoted text or either picture are handled by this holder as the click listener. Quoted
 * text opens a forward or a link; either picture opens a full-screen preview of the matching
 * attachment.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import android.graphics.Color
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import com.veltevio.chat_lib.model.attachment.CustomPictureBaseAttachment
import com.veltevio.chat_lib.model.attachment.CustomReplyAttachment
import com.veltevio.chat_lib.model.attachment.CustomSharePostAttachment
import com.veltevio.chat_lib.model.attachment.ShareAccountAttachment
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderChatMessageReplyBinding
import com.veltevio.chat_lib.module.choose_pic.view.CheckBigImagePopUp
import com.veltevio.chat_lib.helper.MessageTextFormatter
import com.veltevio.chat_lib.manager.SessionManager
import com.veltevio.chat_lib.business.team.helper.TeamHelper
import com.veltevio.chat_lib.api.NimUIKit
import app.common.ScreenUtils
class MsgViewHolderReply(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter), View.OnClickListener {
    /**
     * Null until bindSubView runs; most builders dereference it with !! and so assume that call
     * came first.
     */
    private var subBinding: HolderChatMessageReplyBinding? = null
    /**
     * Set in bindContentView only when the message attachment is a reply; bindHolder skips all
     * building while it is null.
     */
    private var replyAttachment: CustomReplyAttachment? = null

    // 原始消息内容
    private fun buildBeReplyMessage() {
        // A null replied message is treated as revoked and falls to the revoke-notice branch at
        // the end.
        if (replyAttachment?.repliedMessage != null) {
            val message = replyAttachment!!.repliedMessage
            subBinding!!.tvBeReplyText.visibility = View.VISIBLE

            if (hasUserBubble()) {
                val textColor = getUserBubbleFontColor()
                // Inside a user bubble the quoted text uses the bubble's font colour, except that
                // one specific colour string is swapped for a fixed substitute.
                subBinding!!.tvBeReplyText.setTextColor(Color.parseColor(if (textColor == "#FF272B37") "#FF979CA5" else textColor))
            } else {
                subBinding!!.tvBeReplyText.setTextColor(NimUIKit.getContext().resources.getColor(R.color.chat_color_979CA5))
            }

            // Reset on every bind because the empty-title share-post branch lowers it to 1 and the
            // view may be reused.
            subBinding!!.tvBeReplyText.maxLines = Int.MAX_VALUE
            val attr = message!!.attachment
            if (attr is CustomSharePostAttachment) {
                val summary = StringBuilder()
                if (TextUtils.isEmpty(attr.valuePostTitle)) {
                    summary.append(attr.content)
                    subBinding!!.tvBeReplyText.maxLines = 1
                } else {
                    summary.append(attr.valuePostTitle)
                }
                val sourceText: String
                if (TextUtils.isEmpty(attr.sourceName)) {
                    // Without a source name the prefix is the fixed share-post tag; with one it
                    // becomes "[分享][name]" followed by the title, or the content if the title is
                    // empty.
                    sourceText = "[分享帖子]${summary}"
                } else {
                    sourceText = String.format("[分享][%s]%s", attr.sourceName, summary.toString())
                }
                subBinding!!.tvBeReplyText.text = sourceText
                subBinding!!.tvBeReplyText.setOnClickListener(this)
            } else if (attr is ShareAccountAttachment) {
                val shareAccountHelper = NimUIKit.getShareAccountFormatter()
                subBinding!!.tvBeReplyText.text = shareAccountHelper.formatMessage(message)
                subBinding!!.tvBeReplyText.setOnClickListener(this)
            } else {
                val summary = MessageTextFormatter.getMessageText(message)
                if (TextUtils.isEmpty(summary)) {
                    // An empty summary hides the quoted text, which lets resetSplitAndLayout hide
                    // the divider if the picture is hidden too.
                    subBinding!!.tvBeReplyText.visibility = View.GONE
                } else {
                    val content = MessageTextFormatter.formatText(subBinding!!.root.context, summary, 0.6f, 0)
                    subBinding!!.tvBeReplyText.text = content
                }
            }

            // 回复的消息中包含图片
            if (attr is CustomPictureBaseAttachment) {
                if (attr.hasPicture) {
                    subBinding!!.rcBeReplyPictureContainer.showDrawable(attr.drawable, attr.width, attr.height)
                    subBinding!!.rcBeReplyPictureContainer.setOnClickListener(this)
                } else {
                    subBinding!!.rcBeReplyPictureContainer.visibility = View.GONE
                }
            } else {
                subBinding!!.rcBeReplyPictureContainer.visibility = View.GONE
            }
        } else {
            subBinding!!.tvBeReplyText.text = NimUIKit.getContext().resources.getString(R.string.chat_reply_revoke_message)
            subBinding!!.rcBeReplyPictureContainer.visibility = View.GONE
        }
    }

    private fun resetSplitAndLayout() {
        val msgContent = subBinding!!.tvBeReplyText
        // The divider is shown whenever at least one quoted view (text or picture) is visible.
        if (msgContent.visibility == View.GONE && subBinding!!.rcBeReplyPictureContainer.visibility == View.GONE) {
            subBinding!!.viewReplySplit.visibility = View.GONE
        } else {
            subBinding!!.viewReplySplit.visibility = View.VISIBLE
        }
        val layoutParam = subBinding!!.tvBeReplyText.layoutParams as LinearLayout.LayoutParams
        // Only the text-only case gets a zero bottom margin. With a picture visible, or with both
        // hidden, the margin is 8dp converted to pixels.
        if (subBinding!!.rcBeReplyPictureContainer.visibility == View.GONE) {
            if (subBinding!!.tvBeReplyText.visibility == View.VISIBLE) {
                layoutParam.bottomMargin = 0
                return
            }
        }
        layoutParam.bottomMargin = ScreenUtils.dipToPxInt(subBinding!!.root.context, 8.0f)
    }

    private fun setReplyContentWithName() {
        if (replyAttachment == null) return
        // 设置加入的图片数据内容
        if (replyAttachment!!.hasPicture) {
            subBinding?.replyPictureContainer?.visibility = View.VISIBLE
            subBinding?.replyPictureContainer?.showDrawable(replyAttachment!!.drawable, replyAttachment!!.width, replyAttachment!!.height)
            subBinding?.replyPictureContainer?.setOnClickListener(this)
        } else {
            subBinding?.replyPictureContainer?.visibility = View.GONE
        }

        // The display name is resolved against this message's session, so the same account can
        // show a different name per team.
        val sessionId = message.sessionId
        val replyName = TeamHelper.getDisplayName(sessionId, replyAttachment!!.account)

        val replyContent = replyAttachment!!.replyContent
        // The text reads "@name: content"; for name "Ann" and reply "hi" it is "@Ann: hi".
        val replyText = MessageTextFormatter.decorate(message, String.format("@%s: %s", replyName, replyContent))
        if (hasUserBubble()) {
            val msgContent = MessageTextFormatter.formatText(subBinding!!.root.context, replyText, 0.6f, 0)
            subBinding?.tvTextReplyContent?.setTextColor(Color.parseColor(getUserBubbleFontColor()))
            subBinding!!.tvTextReplyContent.text = msgContent
        } else {
            val msgContent = MessageTextFormatter.formatText(NimUIKit.getContext(), replyText, 0.6f, 0)
            val spanColor = ForegroundColorSpan(NimUIKit.getContext().resources.getColor(R.color.chat_color_3CA0E6))
            // Colours the "@" plus the name: for "Ann" the span covers indices 0 to 4, i.e.
            // "@Ann", leaving ": hi" in the default colour.
            msgContent.setSpan(spanColor, 0, replyName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            subBinding?.tvTextReplyContent?.text = msgContent
        }
    }

    override fun bindContentView() {
        val attachment = message.attachment
        if (attachment is CustomReplyAttachment) {
            replyAttachment = attachment
        }
    }

    /**
     * Building happens here rather than in bindContentView so it follows super.bindHolder. The
     * call order matters, because resetSplitAndLayout depends on visibilities set by the two
     * builders before it.
     */
    override fun bindHolder(holder: BaseViewHolder) {
        super.bindHolder(holder)
        if (replyAttachment != null) {
            buildBeReplyMessage()
            setReplyContentWithName()
            resetSplitAndLayout()
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderChatMessageReplyBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_chat_message_reply
    }

    override fun onClick(v: View?) {
        // The replied message's attachment, used by the quoted-text and quoted-picture targets;
        // the reply's own picture uses the current message instead.
        val attachment = replyAttachment?.repliedMessage?.attachment
        if (v == subBinding?.tvBeReplyText) {
            if (attachment != null) {
                if (attachment is ShareAccountAttachment) {
                    // Nothing happens if the session manager has no forward helper.
                    val forward = SessionManager.instance.forwardHelper
                    forward?.forward(replyAttachment!!.repliedMessage!!)
                } else if (attachment is CustomSharePostAttachment) {
                    // 跳转到帖子详情
                    if (!TextUtils.isEmpty(attachment.link)) {
                        // A share post with an empty link does nothing on click.
                        SessionManager.instance.router.open(attachment.link)
                    }
                }
            }
        } else if (v == subBinding?.replyPictureContainer) {
            // This container shows the reply's own picture, so the image comes from the current
            // message's attachment.
            val attr = message.attachment
            if (attr != null && attr is CustomPictureBaseAttachment) {
                // The remote url is preferred; the local path is appended only when the url is
                // empty.
                val imgPath = StringBuilder(attr.url)
                if (TextUtils.isEmpty(imgPath.toString())) {
                    imgPath.append(attr.localPath)
                }
                XPopup.Builder(binding.root.context)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnBackPressed(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(CheckBigImagePopUp(msgAdapter.config.activity, imgPath.toString())).show()
            }
        } else if (v == subBinding?.rcBeReplyPictureContainer) {
            // The quoted picture is previewed from the replied message's attachment, with the same
            // url-then-local-path fallback.
            if (attachment != null && attachment is CustomPictureBaseAttachment) {
                val imgPath = StringBuilder(attachment.url)
                if (TextUtils.isEmpty(imgPath.toString())) {
                    imgPath.append(attachment.localPath)
                }
                XPopup.Builder(binding.root.context)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnBackPressed(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(CheckBigImagePopUp(msgAdapter.config.activity, imgPath.toString())).show()
            }
        }
    }
}
