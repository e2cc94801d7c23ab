/*
 * Renders a shared-post chat message as a card. bindSubView must run first to create the view
 * binding; after that, bindContentView copies the CustomSharePostAttachment fields into the title,
 * content, image, game row and extra-message views. The title is split over two lines by measuring
 * it with the title's paint once layout has run, inside a pre-draw callback. Each optional section
 * rewires ConstraintLayout topToBottom links so the next visible view stacks under the last one
 * shown. A click opens the attachment's jumpUrl through the session router and records an
 * analytics event.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderMsgSharePostBinding
import com.veltevio.chat_lib.model.attachment.CustomSharePostAttachment
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ScreenUtils
import com.veltevio.chat_lib.api.NimUIKit
import app.analytics.Analytics
import com.veltevio.chat_lib.manager.SessionManager
class MsgViewHolderSharePost(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    /**
     * Read later by onItemClick. It is assigned only when the bound message carries a
     * CustomSharePostAttachment; otherwise the value from an earlier bind stays.
     */
    private var sharePostAttachment: CustomSharePostAttachment? = null
    private var subBinding: HolderMsgSharePostBinding? = null

    /**
     * Resets to one-line mode (second line hidden, content pinned under the title), then defers
     * the split to a pre-draw callback, because the title's width is not known until layout has
     * run.
     */
    private fun calculateTextWidth(content: String) {
        subBinding?.tvPostTitleSecondLine?.visibility = View.GONE
        if (subBinding != null) {
            (subBinding!!.tvPostContent.layoutParams as ConstraintLayout.LayoutParams).topToBottom = subBinding!!.tvPostTitle.id
        }

        subBinding?.tvPostTitle?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener on its first call makes the measurement run once per bind.
                // Returning true lets this frame draw.
                subBinding?.tvPostTitle?.viewTreeObserver?.removeOnPreDrawListener(this)
                // 标题宽度
                val textWidth = subBinding?.tvPostTitle?.width?.toFloat() ?: 0f
                // 标题这么长的一段文字需要的宽度
                val measureText = subBinding?.tvPostTitle?.paint?.measureText(content) ?: 0f

                // 10dp of the title width is kept free as a margin. For example, a 300px title at
                // 3x density leaves 270px for text.
                val dpToPx = ScreenUtils.dipToPxInt(subBinding!!.root.context, 10f)
                val realTargetWidth = textWidth - dpToPx

                if (measureText < realTargetWidth) {
                    // 一行就能展示下所有的文字
                    subBinding?.tvPostTitle?.text = content
                } else {
                    // 需要分两次展示
                    val builder = StringBuilder(content)
                    // Drops one character at a time until the prefix fits. For example, with 20
                    // characters of which 15 fit, the loop stops at index 15: line one gets 15
                    // characters and line two gets the last 5.
                    var index = content.length

                    do {
                        index--
                        val shortTextWidth = subBinding?.tvPostTitle?.paint?.measureText(builder.substring(0, index)) ?: 0f
                    } while (shortTextWidth > realTargetWidth)

                    subBinding?.tvPostTitle?.text = builder.substring(0, index)

                    // The second line becomes the anchor for the content view, so the content
                    // stacks below both title lines.
                    subBinding?.let {
                        it.tvPostTitleSecondLine.visibility = View.VISIBLE
                        (it.tvPostContent.layoutParams as ConstraintLayout.LayoutParams).topToBottom = it.tvPostTitleSecondLine.id
                        it.tvPostTitleSecondLine.text = builder.substring(index, content.length)
                    }
                }

                return true
            }
        })

    }

    override fun getContentResId(): Int {
        return R.layout.holder_msg_share_post
    }

    override fun leftBackground(): Int {
        return R.drawable.bg_share_message_left
    }

    override fun rightBackground(): Int {
        return R.drawable.bg_share_message_right
    }

    override fun isUserBubble(): Boolean {
        return false
    }

    override fun bindContentView() {
        // A message without an attachment leaves the views as they were last bound.
        val attachment = message.attachment ?: return
        if (attachment is CustomSharePostAttachment) {
            sharePostAttachment = attachment
        }
        sharePostAttachment?.let { post ->
            subBinding?.run {
                tvPostLabel.text = post.label

                // The title uses longContent when it is present and falls back to content, which
                // is also shown below the title.
                if (TextUtils.isEmpty(post.longContent)) {
                    calculateTextWidth(post.content)
                } else {
                    calculateTextWidth(post.longContent)
                }

                (ivPostImageRoot.layoutParams as ConstraintLayout.LayoutParams).run {
                    // The image block is anchored under the content view, or directly under the
                    // title when there is no content.
                    if (TextUtils.isEmpty(post.content)) {
                        tvPostContent.visibility = View.GONE
                        topToBottom = tvPostTitle.id
                    } else {
                        tvPostContent.visibility = View.VISIBLE
                        topToBottom = tvPostContent.id
                        tvPostContent.text = post.content
                    }
                }

                (sharePostGameIcon.layoutParams as ConstraintLayout.LayoutParams).run {
                    // 没有图片
                    if (TextUtils.isEmpty(post.imageUrl)) {
                        // With no image, the game row takes the image's place, under whichever of
                        // content or title is visible.
                        ivPostImageRoot.visibility = View.GONE
                        topToBottom = if (tvPostContent.visibility == View.VISIBLE) {
                            tvPostContent.id
                        } else {
                            tvPostTitle.id
                        }
                    } else {
                        topToBottom = ivPostImageRoot.id
                        Glide.with(root.context)
                            .load(post.imageUrl)
                            .into(postImage)
                        ivPostImageRoot.visibility = View.VISIBLE
                    }
                }

                sharePostGameIcon.setImage(post.gameIcon)

                // Only type 6 shows the reply count, and the game name is then capped at 7 ems
                // instead of 12.
                if (post.type == 6) {
                    tvSharePostReplyCount.text = String.format(
                        NimUIKit.getContext().resources.getString(R.string.chat_share_post_reply_count),
                        post.replyCount
                    )

                    tvSharePostReplyCount.visibility = View.VISIBLE
                    tvSharePostGameName.maxEms = 7
                } else {
                    tvSharePostGameName.maxEms = 12
                    tvSharePostReplyCount.visibility = View.GONE
                }

                tvSharePostGameName.text = post.gameName

                // The split marker and the extra message are shown or hidden together.
                if (TextUtils.isEmpty(post.extraMsg)) {
                    shareAccountSplit.visibility = View.GONE
                    sharePostExtraMsg.visibility = View.GONE
                } else {
                    shareAccountSplit.visibility = View.VISIBLE
                    sharePostExtraMsg.visibility = View.VISIBLE
                    sharePostExtraMsg.text = post.extraMsg
                }
            }
        }
    }

    override fun bindSubView(subView: View) {
        // Must run before bindContentView. Until it does, every binding access in this class is a
        // null-safe no-op.
        subBinding = HolderMsgSharePostBinding.bind(subView)
    }

    /**
     * The analytics event is tracked on every click that has an attachment, whether or not a
     * jumpUrl was opened.
     */
    override fun onItemClick() {
        sharePostAttachment?.let {
            if (!TextUtils.isEmpty(it.jumpUrl)) {
                SessionManager.getInstance().getRouter().open(it.jumpUrl)
            }

            Analytics.getInstance()
                .newEvent()
                .put("groupName", msgAdapter.config.groupName)
                .put("gameId", msgAdapter.config.getGameId().toString())
                .track(2866)
        }
    }

}
