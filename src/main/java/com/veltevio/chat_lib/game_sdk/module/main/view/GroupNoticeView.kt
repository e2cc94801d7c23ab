/*
 * Shows a tappable label for a group's remind mode and switches that mode through
 * GroupRemindManager. The view registers itself as a RemindModeListener while attached.
 * setRemindMode redraws the label and shows a toast, while updateNoticeState can redraw it without
 * one. A tap reads the manager's current mode, sends the opposite to changeRemindMode and reports
 * analytics, but does not redraw the label itself. setGroupInfo should be called before a tap,
 * since the ids and name it stores go into both the mode change and every report.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.veltevio.chat_lib.game_sdk.module.main.manager.GroupRemindManager
import com.veltevio.chat_lib.game_sdk.module.main.manager.RemindModeListener
import com.veltevio.chat_lib.R
import app.common.ScreenUtils
import app.common.ToastUtil
import app.analytics.Analytics
/**
 * desc 提醒
 **/
class GroupNoticeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    RemindModeListener {
    /**
     * Stays 0 until setGroupInfo is called, and is passed to the manager and to analytics as it
     * stands.
     */
    private var groupId = 0L
    private var gameId = 0L
    private var groupName = ""
    private var statusTextView: TextView? = null

    init {
        initView()
    }

    fun initView() {
        val tvNoticeType = TextView(context)
        statusTextView = tvNoticeType
        tvNoticeType.setCompoundDrawablePadding(
            ScreenUtils.dipToPxInt(
                context,
                3f
            )
        )
        tvNoticeType.textSize = 11f
        tvNoticeType.setTextColor(resources.getColor(R.color.chat_color_272b37))
        val lpResult = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(tvNoticeType, lpResult)
        // 通知类型切换
        tvNoticeType.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // getOtherStatus also reports its own event, so one tap reports two events: 2661
                // or 2660, then 2651.
                val status = getOtherStatus()
                GroupRemindManager.getInstance().changeRemindMode(groupId, gameId, status)
                // 事件上报
                reportEvent(2651)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removeRemindModeListener in onDetachedFromWindow, so the view is registered
        // only while it is attached.
        GroupRemindManager.getInstance().requestRemindMode(this)
    }

    override fun onDetachedFromWindow() {
        GroupRemindManager.getInstance().removeRemindModeListener(this)
        super.onDetachedFromWindow()
    }

    /** The group the toggle changes and the analytics report. */
    fun setGroupInfo(groupId: Long, gameId: Long, groupName: String) {
        this.groupId = groupId
        this.gameId = gameId
        this.groupName = groupName
    }

    private fun getOtherStatus(): Int {
        // Mode 0 (remind) flips to 1, and any other value flips to 0. This matches
        // updateNoticeState, which treats every non-zero status as no-remind.
        return if (GroupRemindManager.getInstance().getRemindMode() == 0) {
            reportEvent(2661)
            1
        } else {
            reportEvent(2660)
            0
        }
    }

    override fun setRemindMode(mode: Int) {
        updateNoticeState(mode, true)
    }

    fun reportEvent(eventId: Int) {
        Analytics.getInstance().newEvent()
            .put("gameId", gameId.toString())
            .put("groupName", groupName).report(eventId)
    }

    /**
     * @param status 0-提醒，非0-不提醒
     * @param showToast 是否弹出提示
     * **/
    fun updateNoticeState(status: Int, showToast: Boolean) {
        if (status != 0) {
            statusTextView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sdk_group_notice_close, 0, 0, 0)
            statusTextView?.setText("不提醒")
            if (showToast) {
                ToastUtil.show("已设置为不提醒模式")
            }
        } else {
            statusTextView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sdk_group_notice_open, 0, 0, 0)
            statusTextView?.setText("提醒")
            if (showToast) {
                ToastUtil.show("已设置为提醒模式")
            }
        }
    }
}
