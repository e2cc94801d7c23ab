/*
 * Builds each chat message row on a recycled item view: it swaps in a subclass content layout,
 * then lays out avatar, sender labels, nickname, time, send status, click handlers and the bubble
 * background from the message and its sender's user and team extension data. `convert` runs
 * `inflate`, then `refresh`, whose steps run in a fixed order, then `bindHolder`, then the
 * new-message anchor check. `binding` and `message` are shared by every step. The three
 * bubble/font `StringBuilder` fields are filled by `setUserLabel` and read later by `setContent`
 * and `getUserBubbleFontColor`. Subclasses supply the content layout and its binding, and may
 * change centering, labels, bubbles and backgrounds.
 */
package com.veltevio.chat_lib.business.session.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.module.list.MsgAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder
import com.veltevio.chat_lib.databinding.ViewBaseChatItemBinding
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.UserService

import app.common.ScreenUtils

import com.veltevio.chat_lib.common.ui.recyclerview.holder.ViewHolderBase
import java.util.Calendar

import com.veltevio.chat_lib.helper.BubbleManager
import com.veltevio.chat_lib.business.team.helper.TeamHelper
import app.util.TimeFormatter
import com.veltevio.chat_lib.api.NimUIKit

/**
 * Left/right mirroring throughout is driven by `isReceivedMessage`: received rows attach views
 * after the portrait, sent rows attach them before it.
 */
abstract class MsgViewHolderBase(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    ViewHolderBase<BaseMultiItemFetchLoadAdapter<*, *>, BaseViewHolder, IMMessage>(adapter) {
    /**
     * Both lateinit fields are assigned at the start of `convert`; reading them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ViewBaseChatItemBinding
    lateinit var message: IMMessage
    /**
     * Rebuilt on every `refresh` by `setLongClickListener`; public so subclasses can attach the
     * same behaviour to their own views.
     */
    var longClickListener: View.OnLongClickListener? = null

    /**
     * 列表展示气泡的url
     */
    private val bubbleUrl = StringBuilder("")

    /**
     * 列表展示气泡的 left url
     */
    private val bubbleUrlLeft = StringBuilder("")

    /**
     * 用户气泡字体颜色
     */
    private var userBubbleFontColor = StringBuilder("")

    /**
     * The order matters: `binding` must exist before `inflate` touches the container. `inflate`
     * must run before `refresh` so `bindSubView` has seen the new layout before `bindContentView`
     * is called.
     */
    override fun convert(
        holder: BaseViewHolder,
        data: IMMessage,
        position: Int,
        isScrolling: Boolean
    ) {
        // Rebinds on every call because the holder's `convertView` is recycled across messages.
        binding = ViewBaseChatItemBinding.bind(holder.convertView)
        message = data
        inflate()
        refresh()
        bindHolder(holder)
        // Runs last so the row is fully bound before the adapter may load more messages.
        checkAndClearLastMsgAnchor()
    }

    /**
     * 子类可覆写此方法，根据不同的数据，做不用的处理
     */
    open fun bindHolder(holder: BaseViewHolder) {

    }

    /**
     * Layout resource inflated into `messageItemContent` on every bind.
     */
    abstract fun getContentResId(): Int

    /**
     * Called as the final step of `refresh`, after background, padding and constraints of the
     * content area are set.
     */
    abstract fun bindContentView()

    /**
     * Receives child 0 of `messageItemContent`, which is the root of the layout just inflated from
     * `getContentResId`.
     */
    abstract fun bindSubView(subView: View)

    /**
     * Returning true makes a centered row: no portrait, no nickname, wider root padding and
     * content constrained to both sides of the root.
     */
    open fun isMiddleItem(): Boolean {
        return false
    }

    private fun shouldDisplayNick(): Boolean {
        // The nickname appears only in team sessions, and never on centered rows.
        return message.sessionType == SessionTypeEnum.Team && !isMiddleItem()
    }

    /**
     * A null or empty value hides `tvMessageLabel`. `setMessageLabel` calls this twice, so
     * overrides should return the same value each time.
     */
    open fun getMessageContentLabel(): String? {
        return null
    }

    /** What a tap on the message label does (null: nothing). */
    open fun getLabelClickListener(): View.OnClickListener? {
        // Attached only when `getMessageContentLabel` is non-empty.
        return null
    }

    /**
     * When false, `setContent` ignores any user bubble and uses the theme background with zero
     * padding.
     */
    open fun isUserBubble(): Boolean {
        return true
    }

    /**
     * Valid only after `setUserLabel` has run for the current message. It is true when the
     * sender's extension had `userBubble` and resolving it produced a non-empty string.
     */
    fun hasUserBubble(): Boolean {
        return !TextUtils.isEmpty(bubbleUrl.toString())
    }

    /**
     * 事件响应处理
     */
    open fun onItemClick() {}

    /**
     * Returning true stops the adapter's `onMessageLongClick` from being notified, and
     * `longClickListener` then reports the event as not consumed.
     */
    open fun onItemLongClick(): Boolean {
        return false
    }

    /**
     * When false, the portrait and the identity label are hidden.
     */
    open val isShowHeadImage: Boolean
        get() = true

    fun setGravity(view: View, gravity: Int) {
        // The cast requires the view's parent to be a `FrameLayout`; any other parent throws
        // `ClassCastException`.
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = gravity
        view.layoutParams = layoutParams
    }

    /**
     * Sets the same size on every view given. Each view must already have layout params, or
     * `layoutParams.width` throws.
     */
    fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        for (view in views) {
            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
        }
    }

    /**
     * `MsgDirectionEnum.In` marks a message from someone else; every other direction is treated as
     * sent by the user.
     */
    val isReceivedMessage: Boolean
        get() = message.direct == MsgDirectionEnum.In

    /**
     * ***************************** 内部处理 Set ************************************
     */

    fun inflate() {
        // Clears the layout left by the previous message. Without this, layouts would stack and
        // `getChildAt(0)` would return the stale one.
        binding.messageItemContent.removeAllViews()
        View.inflate(binding.messageItemContent.context, getContentResId(), binding.messageItemContent)
        bindSubView(binding.messageItemContent.getChildAt(0))
    }

    /**
     * `setHeadImageView` must precede `setUserLabel`, whose alias check reads the portrait's
     * visibility. `setUserLabel` must precede `setContent`, which reads the bubble URLs it fills.
     */
    fun refresh() {
        setHeadImageView() // 设置头像
        // 设置用户标签
        setUserLabel()
        setNameTextView() // 设置昵称
        setTimeTextView() // 设置时间
        setStatus() // 设置状态
        setOnClickListener() // 设置点击事件处理
        setLongClickListener() // 设置长按事件处理
        setContent() // 设置内容凸起背景
        setMessageLabel()
        bindContentView()
    }

    /**
     * 当前消息为新消息锚点时，通知监听
     */
    private fun checkAndClearLastMsgAnchor() {
        // Matches by uuid against the adapter's pending message, so a different instance of the
        // same message still counts.
        val msg = msgAdapter.pendingMessage
        if (msg != null && msg.uuid == message.uuid) {
            msgAdapter.loadMoreListener?.onLoadMore()
        }
    }

    private fun setContent() {
        // Centered rows get 12dp side, 5dp top and 10dp bottom padding. Constraining both start
        // and end to the root centres the content horizontally.
        if (isMiddleItem()) { // 居中条目
            val defaultPadding = ScreenUtils.dipToPxInt(binding.root.context, 12F)
            val topPadding = ScreenUtils.dipToPxInt(binding.root.context, 5F)
            val bottomPadding = ScreenUtils.dipToPxInt(binding.root.context, 10F)
            binding.rootLayout.setPadding(
                defaultPadding,
                topPadding,
                defaultPadding,
                bottomPadding
            )
            // 水平居中
            val layoutParams =
                binding.messageItemContent.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = binding.root.id
            layoutParams.endToEnd = binding.root.id
        } else {
            val layoutParams =
                binding.messageItemContent.layoutParams as ConstraintLayout.LayoutParams
                // Clears the centering constraints a recycled row may still carry from an earlier
                // middle item.
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            if (isUserBubble()) {
                val contentPaddingHorizontal =
                    ScreenUtils.dipToPxInt(binding.messageItemContent.context, 10F)
                val contentPaddingVertical =
                    ScreenUtils.dipToPxInt(binding.messageItemContent.context, 12F)
                // With a custom bubble drawable, padding is (left 12dp, top 12dp, right 10dp,
                // bottom 10dp). With the theme background it is 10dp on all sides. The same rule
                // applies to sent messages using `bubbleUrl`.
                if (isReceivedMessage) {
                    val leftBubbleDrawable =
                        BubbleManager.getInstance().getLeftDrawable(bubbleUrlLeft.toString())
                    if (leftBubbleDrawable != null) {
                        binding.messageItemContent.background = leftBubbleDrawable
                        binding.messageItemContent.setPadding(
                            contentPaddingVertical,
                            contentPaddingVertical,
                            contentPaddingHorizontal,
                            contentPaddingHorizontal
                        )
                    } else {
                        binding.messageItemContent.setBackgroundResource(leftBackground())
                        binding.messageItemContent.setPadding(
                            contentPaddingHorizontal,
                            contentPaddingHorizontal,
                            contentPaddingHorizontal,
                            contentPaddingHorizontal
                        )
                    }

                } else {
                    val rightBubbleDrawable =
                        BubbleManager.getInstance().getRightDrawable(bubbleUrl.toString())
                    if (rightBubbleDrawable != null) {
                        binding.messageItemContent.background = rightBubbleDrawable
                        binding.messageItemContent.setPadding(
                            contentPaddingVertical,
                            contentPaddingVertical,
                            contentPaddingHorizontal,
                            contentPaddingHorizontal
                        )
                    } else {
                        binding.messageItemContent.setBackgroundResource(rightBackground())
                        binding.messageItemContent.setPadding(
                            contentPaddingHorizontal,
                            contentPaddingHorizontal,
                            contentPaddingHorizontal,
                            contentPaddingHorizontal
                        )
                    }
                }
            } else {
                if (isReceivedMessage) {
                    binding.messageItemContent.setBackgroundResource(leftBackground())
                } else {
                    binding.messageItemContent.setBackgroundResource(rightBackground())
                }
                binding.messageItemContent.setPadding(0, 0, 0, 0)
            }
            // Places the content beside the portrait on the side that matches the message
            // direction.
            setDisplayDirect(binding.messageItemContent, binding.messageItemPortrait)
        }
    }

    /**
     * Theme resource used when no user bubble applies; subclasses can return a type-specific
     * background.
     */
    open fun leftBackground(): Int {
        return NimUIKit.getTheme().leftBubbleBackground
    }

    open fun rightBackground(): Int {
        return NimUIKit.getTheme().rightBubbleBackground
    }

    /**
     * Sets one horizontal link and clears the other. A recycled row that switches direction
     * therefore never keeps both `startToEnd` and `endToStart`.
     */
    private fun setDisplayDirect(view: View, baseView: View) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        if (isReceivedMessage) {
            layoutParams.startToEnd = baseView.id
            layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
        } else {
            layoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            layoutParams.endToStart = baseView.id
        }
    }

    /**
     * ***************************** 时间显示 ************************************
     */

    private fun setTimeTextView() {
        // The time is shown only on messages the adapter has marked; all other rows hide it with
        // `GONE`.
        if (msgAdapter.isMarked(message)) {
            val showTime = TimeFormatter.format(message.time)
            binding.messageItemTime.text = showTime
            binding.messageItemTime.visibility = View.VISIBLE
        } else {
            binding.messageItemTime.visibility = View.GONE
        }
    }

    private fun setMessageLabel() {
        if (TextUtils.isEmpty(getMessageContentLabel())) {
            binding.tvMessageLabel.visibility = View.GONE
        } else {
            binding.tvMessageLabel.text = getMessageContentLabel()
            binding.tvMessageLabel.setOnClickListener(getLabelClickListener())
            binding.tvMessageLabel.visibility = View.VISIBLE
            // Mirrors the label to the portrait side, like the content.
            setDisplayDirect(binding.tvMessageLabel, binding.messageItemPortrait)
        }
    }

    /**
     * ***************************** 头像显示 ************************************
     */
    private fun setHeadImageView() {
        // The portrait is bound to the message and anchored to the root's start for received
        // messages or to its end for sent ones.
        if (isShowHeadImage && !isMiddleItem()) {
            binding.messageItemPortrait.bindMessage(message)
            val layoutParams = binding.messageItemPortrait.layoutParams as ConstraintLayout.LayoutParams
            //头像是相对于父布局
            if (isReceivedMessage) {
                layoutParams.startToStart = binding.root.id
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            } else {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = binding.root.id
            }
        } else {
            // The identity label is hidden along with the portrait, so no alias or role text shows
            // on rows without an avatar.
            binding.messageItemPortrait.visibility = View.GONE
            binding.tvUserIdentifyLabel.visibility = View.GONE
        }
    }

    /**
     * ***************************** 用户标签 ************************************
     */
    private fun setUserLabel() {
        // Reset on every bind; otherwise a recycled row would keep the previous sender's bubble,
        // font colour and labels.
        bubbleUrl.clear()
        bubbleUrlLeft.clear()
        userBubbleFontColor.clear()
        binding.labelContainer.removeAllViews()
        binding.labelContainer.visibility = View.VISIBLE
        binding.tvUserIdentifyLabel.visibility = View.GONE
        // 提示和通知消息不展示标签
        if (message.msgType == MsgTypeEnum.tip ||
            message.msgType == MsgTypeEnum.notification
        ) {
            // `INVISIBLE` rather than `GONE`, so the container still takes its space in tip and
            // notification rows.
            binding.labelContainer.visibility = View.INVISIBLE
            return
        }
        // The label container sits beside the portrait. Its 8dp padding goes on the portrait side:
        // left for received, right for sent.
        setDisplayDirect(binding.labelContainer, binding.messageItemPortrait)
        val padding = ScreenUtils.dipToPxInt(binding.labelContainer.context, 8F)
        if (isReceivedMessage) {
            binding.labelContainer.setPadding(padding, 0, 0, 0)
        } else {
            binding.labelContainer.setPadding(0, 0, padding, 0)
        }
        // Looked up by session id and sender account. The result is null when the sender is not a
        // known member of that team.
        val teamMember: TeamMember? = NimUIKit.getTeamDataCache()
            .getTeamMember(message.sessionId, message.fromAccount)
        var extension: MutableMap<String, Any?>? = null
        // Sender extension data comes from the IM SDK's `UserService`. A null user or null
        // `extensionMap` skips every custom user label and bubble.
        val userInfo = NIMClient.getService(UserService::class.java).getUserInfo(message.fromAccount)
        if (userInfo != null) {
            extension = userInfo.extensionMap
        }

        // 展示用户自定义标签
        extension?.let { params ->
            //月卡标签
            if (params.containsKey("monthCardInfo") && isValidLabel("${params["monthCardInfo"]}")) {
                addLabelToContainer(R.drawable.user_label_month_card)
            }

            //用户气泡
            if (params.containsKey("userBubble")) {
                // The local `val` shadows the field, hence `this.bubbleUrl`. The right URL is
                // resolved with `true` and the left with `false`.
                val bubbleUrl = BubbleManager.getInstance().resolveUrl("${params["userBubble"]}", true)
                this.bubbleUrl.append(bubbleUrl)
            }

            //气泡字体颜色
            if (params.containsKey("font_color")) {
                // Stored as raw text and returned later by `getUserBubbleFontColor`.
                userBubbleFontColor.append("${params["font_color"]}")
            }

            //用户气泡 left
            if (params.containsKey("userBubbleLeft")) {
                val url = BubbleManager.getInstance().resolveUrl("${params["userBubbleLeft"]}", false)
                this.bubbleUrlLeft.append(url)
            }
        }

        // 展示群组自定义标签
        teamMember?.let { tm ->
            tm.extension?.let {
                // 游玩时长
                if (it.containsKey("play_time")) {
                    // Play time is read as seconds and shown in hours with one decimal, so 5400
                    // becomes "1.5". The 360 threshold hides anything under 0.1 hours. A value
                    // that is not a whole number shows no label. The decimal separator follows
                    // the default locale.
                    val timeData = "${it["play_time"]}".toLongOrNull() ?: 0L
                    if (timeData >= 360L) {
                        val playTime = String.format("%.1f", timeData / 3600f)
                        addPlayTimeLabel(playTime)
                    }
                }

                // 标注
                if (it.containsKey("alias")) {
                    // The alias shows only when the portrait is visible, which is why
                    // `setHeadImageView` runs first.
                    val alias = "${it["alias"]}"
                    if (!TextUtils.isEmpty(alias) && binding.messageItemPortrait.visibility == View.VISIBLE) {
                        binding.tvUserIdentifyLabel.visibility = View.VISIBLE
                        binding.tvUserIdentifyLabel.text = alias
                    }
                } else if (tm.type == TeamMemberType.Owner) {
                    binding.tvUserIdentifyLabel.visibility = View.VISIBLE
                    binding.tvUserIdentifyLabel.text = "群主"
                } else if (tm.type == TeamMemberType.Manager) {
                    binding.tvUserIdentifyLabel.visibility = View.VISIBLE
                    binding.tvUserIdentifyLabel.text = "官方管理员"
                }
            }
        }
    }

    /**
     * 标签到期时间（秒）是否晚于当前时间
     */
    private fun isValidLabel(dateSeconds: String): Boolean {
        val calendar = Calendar.getInstance()
        // Seconds times 1000 gives milliseconds, so "1" becomes 1000 ms after the epoch.
        calendar.timeInMillis = dateSeconds.toLong() * 1000

        val today = Calendar.getInstance()
        today.timeInMillis = System.currentTimeMillis()

        // A strict `after` comparison: an expiry equal to the current instant counts as expired.
        return calendar.after(today)
    }

    /**
     * 添加标签
     */
    private fun addLabelToContainer(icon: Int) {
        // The icon gets 5dp padding on the side away from the portrait: right for received, left
        // for sent. It fills the container's height.
        val ivLabel = ImageView(binding.labelContainer.context)
        val padding = ScreenUtils.dipToPxInt(binding.labelContainer.context, 5F)
        if (isReceivedMessage) {
            ivLabel.setPadding(0, 0, padding, 0)
        } else {
            ivLabel.setPadding(padding, 0, 0, 0)
        }
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.labelContainer.addView(ivLabel, layoutParams)
        ivLabel.setImageResource(icon)
    }

    /**
     * Shows the hours text followed by a fixed suffix, with a leading icon. A 5dp margin separates
     * it on the end side for received messages and the start side for sent ones.
     */
    private fun addPlayTimeLabel(time: String) {
        val tvPlayTime = TextView(binding.labelContainer.context)
        tvPlayTime.setBackgroundResource(R.drawable.bg_user_play_time_label)
        tvPlayTime.setTextColor(Color.WHITE)
        tvPlayTime.textSize = 9F
        tvPlayTime.text = StringBuilder(time).append("小时")
        tvPlayTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_time, 0, 0, 0)
        val paddingBottom = ScreenUtils.dipToPxInt(binding.labelContainer.context, 1F)
        val drawablePadding = ScreenUtils.dipToPxInt(binding.labelContainer.context, 2F)
        tvPlayTime.compoundDrawablePadding = drawablePadding
        // Zero dp, so the top padding is always 0.
        val paddingTop = ScreenUtils.dipToPxInt(binding.labelContainer.context, 0F)
        val paddingEnd = ScreenUtils.dipToPxInt(binding.labelContainer.context, 4F)
        tvPlayTime.setPadding(drawablePadding, paddingTop, paddingEnd, paddingBottom)

        val margin = ScreenUtils.dipToPxInt(binding.labelContainer.context, 5F)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (isReceivedMessage) {
            layoutParams.marginEnd = margin
        } else {
            layoutParams.marginStart = margin
        }
        binding.labelContainer.addView(tvPlayTime, layoutParams)
    }

    /**
     * ***************************** 昵称显示 ************************************
     */

    private fun setNameTextView() {
        if (!shouldDisplayNick()) {
            binding.messageItemNickname.visibility = View.GONE
            return
        }
        binding.messageItemNickname.visibility = View.VISIBLE
        binding.messageItemNickname.text = displayNickName
        // Anchored to `labelContainer` rather than the portrait, so the nickname follows any
        // labels.
        setDisplayDirect(binding.messageItemNickname, binding.labelContainer)
    }

    open val displayNickName: String
        get() = if (message.sessionId != null && message.fromAccount != null) {
            if (message.sessionType == SessionTypeEnum.Team) {
                TeamHelper.getDisplayName(message.sessionId, message.fromAccount)
            } else {
                ""
            }
        } else ""


    /**
     * ***************************** 发送状态显示 ************************************
     */

    private fun setStatus() {
        // Both indicators are reset first. A null status returns with both hidden and skips
        // repositioning.
        binding.messageItemProgress.visibility = View.GONE
        binding.messageItemAlert.visibility = View.GONE
        val status = message.status ?: return
        when (status) {
            MsgStatusEnum.fail -> {
                binding.messageItemProgress.visibility = View.GONE
                binding.messageItemAlert.visibility = View.VISIBLE
            }

            MsgStatusEnum.sending -> {
                binding.messageItemProgress.visibility = View.VISIBLE
                binding.messageItemAlert.visibility = View.GONE
            }

            else -> {
                binding.messageItemProgress.visibility = View.GONE
                binding.messageItemAlert.visibility = View.GONE
            }
        }
        // Progress and alert sit beside the content on the same side as the content's link to the
        // portrait.
        setDisplayDirect(binding.messageItemProgress, binding.messageItemContent)
        setDisplayDirect(binding.messageItemAlert, binding.messageItemContent)
    }

    /**
     * The cast assumes every holder of this type belongs to a `MsgAdapter`; any other adapter
     * throws `ClassCastException`.
     */
    open val msgAdapter: MsgAdapter
        get() = adapter as MsgAdapter

    /**
     * Falls back to a fixed colour string when the sender's extension had no `font_color`.
     */
    fun getUserBubbleFontColor(): String {
        return if (TextUtils.isEmpty(userBubbleFontColor.toString())) {
            "#FF272B37"
        } else userBubbleFontColor.toString()
    }


    private fun setOnClickListener() {
        // 失败提示点击
        if (msgAdapter.messageActionListener != null) {
            binding.messageItemAlert.setOnClickListener {
                msgAdapter.messageActionListener.onMessageResend(message)
            }
        }
        binding.messageItemContent.setOnClickListener {
            val imm = binding.root
                .context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The soft keyboard is closed before `onItemClick` runs, so item actions start without
            // the input method open.
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            onItemClick()
        }
    }

    private fun setLongClickListener() {
        // Asks the item first. If it declines and the adapter has a listener, the listener gets
        // the content view, the row root and the message, and the event is consumed.
        longClickListener = View.OnLongClickListener {
            // 如果 item 的处理了长按事件，交给 item 控件
            if (!onItemLongClick()) {
                // 通知长按监听
                if (msgAdapter.messageActionListener != null) {
                    msgAdapter.messageActionListener.onMessageLongClick(
                        binding.messageItemContent,
                        binding.root,
                        message
                    )
                    return@OnLongClickListener true
                }
            }
            false
        }

        binding.messageItemContent.setOnLongClickListener(longClickListener)

        // Always consumes the long click on the portrait, but notifies the adapter only for
        // received messages.
        val containerLongClick = View.OnLongClickListener {
            if (isReceivedMessage) {
                msgAdapter.messageActionListener.onPortraitLongClick(message)
            }
            return@OnLongClickListener true
        }
        binding.messageItemPortrait.setOnLongClickListener(containerLongClick)

    }
}
