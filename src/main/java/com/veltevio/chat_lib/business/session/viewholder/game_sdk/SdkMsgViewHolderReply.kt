/*
 * Renders a quoted-reply chat message: a block for the message being replied to (text, share card
 * or picture), a divider, and the reply itself prefixed with "@name". bindContentView caches the
 * reply attachment. bindHolder runs the base binding first, then draws the quoted part, then the
 * reply, and last adjusts the divider and margins from the visibilities the first step set. One
 * click listener serves the quoted text, the quoted picture and the reply picture. Pictures open
 * full size in an overlay, and share items are forwarded or have their link opened.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderGameSdkMsgReplyBinding
import com.veltevio.chat_lib.game_sdk.module.choose_pic.view.SdkCheckBigImageView
import app.common.ScreenUtils
import com.veltevio.chat_lib.api.NimUIKit
import com.veltevio.chat_lib.helper.MessageTextFormatter
import com.veltevio.chat_lib.model.attachment.CustomPictureBaseAttachment
import com.veltevio.chat_lib.model.attachment.CustomReplyAttachment
import com.veltevio.chat_lib.model.attachment.CustomSharePostAttachment
import com.veltevio.chat_lib.model.attachment.ShareAccountAttachment
import com.veltevio.chat_lib.manager.SessionManager
import com.veltevio.chat_lib.business.team.helper.TeamHelper
import com.veltevio.chat_lib.game_sdk.overlay.OverlayManager
/**
 * 引用回复消息
 */
class SdkMsgViewHolderReply(baseMultiAdapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(baseMultiAdapter), View.OnClickListener {

    /**
     * Bound in bindSubView; the drawing methods dereference it with !!, so that call must have
     * happened first.
     */
    private var subBinding: HolderGameSdkMsgReplyBinding? = null

    /**
     * bindContentView assigns this only on a type match, so for a message with another attachment
     * type it keeps the previous value.
     */
    private var replyAttachment: CustomReplyAttachment? = null


    /**
     * 引用回复的消息
     */
    private fun buildBeReplyMessage() {
        // In a user bubble the quoted text follows the bubble font color, except that exactly
        // #FF272B37 is replaced by #FF979CA5; outside a bubble the chat_color_979CA5 resource is
        // used.
        if (hasUserBubble()) {
            var color: String = getUserBubbleFontColor()
            if (color == "#FF272B37") {
                color = "#FF979CA5"
            }
            subBinding!!.tvBeReplyText.setTextColor(Color.parseColor(color))
        } else {
            subBinding!!.tvBeReplyText
                .setTextColor(NimUIKit.getContext().getResources().getColor(R.color.chat_color_979CA5))
        }
        // A null replied message is shown as the revoke string with no picture.
        if (replyAttachment?.repliedMessage != null) {
            subBinding!!.tvBeReplyText.visibility = View.VISIBLE
                // Clears any one-line limit that an earlier share-post bind left on this reused
                // view.
                subBinding!!.tvBeReplyText.maxLines = Int.MAX_VALUE
                if (replyAttachment!!.repliedMessage!!.attachment is CustomSharePostAttachment) {
                    val attachment = replyAttachment!!.repliedMessage!!.attachment as CustomSharePostAttachment
                    val text: CharSequence
                    val stringBuilder = StringBuilder()
                    // A post without a title falls back to its content, limited to one line.
                    if (TextUtils.isEmpty(attachment.valuePostTitle)) {
                        stringBuilder.append(attachment.content)
                        subBinding!!.tvBeReplyText.setMaxLines(1)
                    } else {
                        stringBuilder.append(attachment.valuePostTitle)
                    }
                    // For example, sourceName "Forum" and title "Hi" give "[分享][Forum]Hi"; with an
                    // empty source name the text is "[分享帖子]Hi".
                    text =
                        if (TextUtils.isEmpty(attachment.sourceName)) {
                            "[分享帖子]$stringBuilder"
                        } else {
                            "[分享][%s]%s".format(attachment.sourceName, stringBuilder.toString())
                        }
                    subBinding!!.tvBeReplyText.text = text

                    // Taps on share posts and share accounts are handled in onClick.
                    subBinding!!.tvBeReplyText.setOnClickListener(this)
                } else if (replyAttachment!!.repliedMessage!!.attachment is ShareAccountAttachment) {
                    val description = NimUIKit.getShareAccountFormatter()
                        .formatMessage(replyAttachment!!.repliedMessage!!)
                    subBinding!!.tvBeReplyText.text = description
                    subBinding!!.tvBeReplyText.setOnClickListener(this)
                } else {
                    // Any other attachment is shown as its formatted message text; when that text
                    // is empty, the quoted text view is hidden instead.
                    val text = MessageTextFormatter.getMessageText(replyAttachment!!.repliedMessage!!)
                    if (TextUtils.isEmpty(text)) {
                        subBinding!!.tvBeReplyText.visibility = View.GONE
                    } else {
                        val spannable: SpannableString = MessageTextFormatter
                            .formatText(
                                subBinding!!.root.context,
                                text,
                                0.6f, 0
                            )
                        subBinding!!.tvBeReplyText.text = spannable
                    }
                }

                // The picture check is separate from the text branches, so a quoted message can
                // show both text and an image.
                if (replyAttachment!!.repliedMessage!!.attachment is CustomPictureBaseAttachment) {
                    val info = replyAttachment!!.repliedMessage!!.attachment as CustomPictureBaseAttachment
                    if (info.hasPicture) {
                        subBinding!!.rcBeReplyPictureContainer
                            .showDrawable(
                                info.drawable,
                                info.width,
                                info.height
                            )
                        subBinding!!.rcBeReplyPictureContainer.setOnClickListener(this)
                    } else {
                        subBinding!!.rcBeReplyPictureContainer.visibility = View.GONE
                    }
                } else {
                    subBinding!!.rcBeReplyPictureContainer.visibility = View.GONE
                }
        } else {
            subBinding!!.tvBeReplyText.text =
                NimUIKit.getContext().getResources().getString(
                    R.string.chat_reply_revoke_message
                )
            subBinding!!.rcBeReplyPictureContainer.setVisibility(View.GONE)
        }
    }

    /**
     * This reads visibilities set by buildBeReplyMessage, so it must run after that method.
     */
    private fun resetSplitAndLayout() {
        // The divider is hidden only when neither the quoted text nor the quoted picture is
        // visible.
        if (subBinding!!.tvBeReplyText.getVisibility() == View.GONE
            && subBinding!!.rcBeReplyPictureContainer.getVisibility() == View.GONE
        ) {
            subBinding!!.viewReplySplit.visibility = View.GONE
        } else {
            subBinding!!.viewReplySplit.visibility = View.VISIBLE
        }
        val layoutParams: LinearLayout.LayoutParams =
            subBinding!!.tvBeReplyText.getLayoutParams() as LinearLayout.LayoutParams
        // With text alone there is no bottom margin; when a picture is shown, or the text is
        // hidden, an 8dp gap is kept below the text view.
        if (subBinding!!.rcBeReplyPictureContainer.getVisibility() == View.GONE
            && subBinding!!.tvBeReplyText.getVisibility() == View.VISIBLE
        ) {
            layoutParams.bottomMargin = 0
        } else {
            layoutParams.bottomMargin = ScreenUtils.dipToPxInt(subBinding!!.root.context, 8f)
        }
    }

    /**
     * 回复消息
     */
    private fun setReplyContentWithName() {
        // Without a reply attachment nothing of the reply is drawn.
        val info = replyAttachment ?: return
        if (info.hasPicture) {
            subBinding?.rcReplyPictureContainer?.visibility = View.VISIBLE
            subBinding?.rcReplyPictureContainer
                ?.showDrawable(
                    info.drawable, info.width,
                    info.height
                )
            subBinding?.rcReplyPictureContainer?.setOnClickListener(this)

        } else {
            subBinding?.rcReplyPictureContainer?.visibility = View.GONE
        }
        // The author's display name is looked up from the session id and the reply's account.
        val displayName: String = TeamHelper
            .getDisplayName(message.sessionId, replyAttachment!!.account)
        // Before decoration the reply reads "@name: content".
        val replyText = MessageTextFormatter
            .decorate(message, "@$displayName: ${info.replyContent}")

        // In a bubble the whole reply takes the bubble font color; otherwise only the "@name" part
        // is recolored.
        if (hasUserBubble()) {
            val string: SpannableString = MessageTextFormatter
                .formatText(
                    subBinding!!.root.context, replyText,
                    0.6f, 0
                )
            subBinding?.tvTextReplyContent?.setTextColor(Color.parseColor(getUserBubbleFontColor()))
            subBinding!!.tvTextReplyContent.setText(string)

        } else {
            // The span end is displayName.length + 1 so that it includes the "@": for "Ann" it
            // covers indices 0 to 4, which is "@Ann".
            val string: SpannableString = MessageTextFormatter
                .formatText(
                    NimUIKit.getContext(), replyText, 0.6f,
                    0
                )
            // highlight the "@name" prefix
            string.setSpan(
                ForegroundColorSpan(
                    NimUIKit.getContext().getResources()
                        .getColor(R.color.chat_color_3CA0E6)
                ), 0, displayName.length + 1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            subBinding?.tvTextReplyContent?.text = string
        }
    }

    override fun bindContentView() {
            if (message.attachment is CustomReplyAttachment) {
                replyAttachment = message.attachment as CustomReplyAttachment
            }
    }

    /**
     * Drawing happens only after the base binding has run and only when a reply attachment has
     * been cached.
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
        subBinding = HolderGameSdkMsgReplyBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_msg_reply
    }

    /**
     * The tapped view picks the action, and taps on any other view do nothing.
     */
    override fun onClick(view: View?) {
        val repliedMessage = replyAttachment?.repliedMessage
        val beReplyAttachment = repliedMessage?.attachment
        if (view == subBinding?.tvBeReplyText) {
            beReplyAttachment?.let {
                if (it is ShareAccountAttachment) {
                    // If forwardHelper is null, the tap does nothing.
                    SessionManager.getInstance().forwardHelper?.forward(replyAttachment!!.repliedMessage!!)
                } else if (it is CustomSharePostAttachment) {
                    val attachment: CustomSharePostAttachment = it
                    // A post with an empty link ignores the tap.
                    if (!TextUtils.isEmpty(attachment.link)) {
                        SessionManager.getInstance().router.open(attachment.link)
                    }
                }
            }

        } else if (view == subBinding?.rcBeReplyPictureContainer

        ) {
            if (beReplyAttachment != null) {
                if (beReplyAttachment is CustomPictureBaseAttachment) {
                    // The remote url is preferred; the local path is used only when the url is
                    // empty.
                    val url = StringBuilder(
                        beReplyAttachment.url
                    )
                    if (TextUtils.isEmpty(url.toString())) {
                        url.append(beReplyAttachment.localPath)
                    }
                    val bigImageView: SdkCheckBigImageView = SdkCheckBigImageView(
                        binding.root.context,
                        url.toString()
                    )
                    // The image view is added to the overlay manager before show is called on it.
                    OverlayManager.getInstance().add(bigImageView)
                    bigImageView.show()
                }
            }

        }else if(view == subBinding?.rcReplyPictureContainer){
            // This branch checks the reply message's own attachment, not the quoted one.
            val attachment = message.attachment
            attachment?.let {
                if (attachment is CustomPictureBaseAttachment){
                    val url = StringBuilder(
                        attachment.url
                    )
                    if (TextUtils.isEmpty(url.toString())) {
                        url.append(attachment.localPath)
                    }
                    val bigImageView: SdkCheckBigImageView = SdkCheckBigImageView(
                        binding.root.context,
                        url.toString()
                    )
                    OverlayManager.getInstance().add(bigImageView)
                    bigImageView.show()
                }
            }


        }

    }
}
