/*
 * Binds one try-play task row in a list and turns its taps into task operations. setData fills the
 * texts, icon and discount label, then updateButtonState maps the numeric status, remaining count
 * and expiry to the action button's text, size and background. Tapping the button goes through
 * onClick to performTaskAction, which either opens game detail or screenshot upload, or posts a
 * loading event on EventBus and calls TaskApi with a TaskOperationCallback. That callback hides
 * the loading event, changes the same HolderTryPlayTaskData object in place (status, remainCount)
 * and redraws the button through the holder, or shows the server's message.
 */
package com.ll.llgame.module.task.adapter.holder

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderTryPlayTaskItemBinding
import com.ll.llgame.module.main.view.activity.LLMainActivity
import com.ll.llgame.module.main.view.widget.popup.DetailDescBottomPopupView
import com.ll.llgame.module.task.adapter.data.HolderTryPlayTaskData
import app.model.ChannelType
import app.model.TaskOperationType
import app.model.LiuLiuXTaskProto
import app.proto.model.TaskType
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.domain.ImageOptions
import app.analytics.Analytics
import app.channel.AppConfig
import app.ad.config.CloudSwitchManager
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.ad.config.ActivityHolder
import app.page.listener.AccountManager
import app.game.base.module.common.event.TryPlayTaskLoadingEvent
import app.request.TaskApi
import com.ll.llgame.core.manager.ActivityStack
import app.util.TimeFormatter
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.common.AppUtils
import app.common.MoneyFormatter
import app.common.ServerTimeUtils
import app.common.ToastUtil
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

class TryPlayTaskHolder(itemView: View) : BaseViewHolder<HolderTryPlayTaskData>(itemView),
    View.OnClickListener {

    /**
     * Bound once per holder; every view access below goes through this binding, so recycled rows
     * reuse the same views.
     */
    private val binding = HolderTryPlayTaskItemBinding.bind(itemView)

    /**
     * textSize is in pixels and is read before any state change, so updateButtonState can restore
     * it with COMPLEX_UNIT_PX after a 12sp shrink from an earlier bind.
     */
    private val normalButtonTextSize = binding.tvGoComplete.textSize

    init {
        binding.tvGoComplete.setOnClickListener(this)
        // View.setOnClickListener marks the view clickable even with a null listener, so taps on
        // llContent are consumed there with no action.
        binding.llContent.setOnClickListener(null)
    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: HolderTryPlayTaskData) {
        super.setData(data)
        // Set on every bind; a tap anywhere else on the row logs event 2146 and opens game detail
        // through openAppDetail.
        binding.clTaskItem.setOnClickListener {
            openAppDetail()
        }

        binding.tvTaskDescription.text = "任务：${data.taskName}"
        binding.tvTaskDescription.setOnClickListener(this)
        // Deferred with post so the TextView has been laid out; before layout, its layout object
        // can be null and the ellipsis count cannot be read.
        binding.tvTaskDescription.post {
            // The arrow, and tap-to-expand, appear when the first line is truncated or when
            // mData.taskType is 2.
            if (binding.tvTaskDescription.layout.getEllipsisCount(0) > 0 || mData.taskType == 2) {
                binding.tvTaskDescription.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getDrawable(R.drawable.ic_double_down_arrow_grey),
                    null
                )
                // onClick's description branch is only reachable while this stays true; the
                // listener set above had already made the view clickable.
                binding.tvTaskDescription.isClickable = true
            } else {
                binding.tvTaskDescription.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                binding.tvTaskDescription.isClickable = false
            }
        }

        binding.ivCurrencyRewards.setImage(data.llxSoftData.appInfo.icon.iconUrl, ImageOptions.getDefault())

        // Prefix from the first tag only: a tag named "RPG" gives "RPG · ", while an empty tag
        // list or an empty first name gives "".
        binding.tvTaskBonus.text = if (data.llxSoftData.tagsList.size > 0) {
            if (data.llxSoftData.tagsList[0].name.isNotEmpty()) {
                String.format("%s · ", data.llxSoftData.tagsList[0].name)
            } else {
                ""
            }
        } else {
            ""
        }
        binding.tvTaskBadge.text = data.title

        // force is false here, so status 2 keeps its done label; only a 1011 reply from the
        // callback passes true.
        updateButtonState(data, false)
        // Hidden until the pre-draw listener below has limited its width, so it never shows at a
        // width that overlaps the discount label.
        binding.tvUserParticipating.visibility = View.GONE
        binding.tvUserParticipating.text = data.llxSoftData.appInfo.appName

        binding.discountLabel.run {
            visibility = View.VISIBLE
            bindData(data.llxSoftData, 2, true)
        }

        // Each bind adds a new one-shot listener that removes itself on first call, when widths
        // are known. Example: footer 600px, label 180px with a 12px start margin gives a max width
        // of 408px. Returning true lets the frame draw.
        binding.llBottom.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.llBottom.viewTreeObserver.removeOnPreDrawListener(this)
                var decreaseWidth = 0
                val footerWidth = binding.llBottom.width
                if (binding.discountLabel.visibility == View.VISIBLE) {
                    decreaseWidth += binding.discountLabel.width + (binding.discountLabel.layoutParams as ViewGroup.MarginLayoutParams).marginStart
                }
                binding.tvUserParticipating.maxWidth = footerWidth - decreaseWidth
                binding.tvUserParticipating.visibility = View.VISIBLE
                return true
            }

        })

    }

    /**
     * expireTime is in seconds and is multiplied by 1000 for TimeFormatter; the format string
     * receives the formatted time, then remainCount.
     */
    private fun updateExpireText(data: HolderTryPlayTaskData) {
        binding.tvTaskCondition.text = String.format(
            getString(R.string.try_play_task_list_expire),
            TimeFormatter.format(data.expireTime.times(1000L)), data.remainCount
        )

    }

    /**
     * Dispatches on mData.status; statuses 3, 5, 7, 8 and any other value do nothing on tap. The
     * task type sent is always TryPlay.
     */
    private fun performTaskAction() {
        val type = TaskType.LiuLiuXTaskTaskType_TryPlay
        when (mData.status) {
            1 -> {
                openAppDetail()
            }

            // Claim reward: a missing phone number blocks only while remainCount > 0, then a
            // missing real name blocks; either returns before logging or requesting. The loading
            // shown here is hidden by the callback or by requestTask.
            2 -> {
                if (UserInfoManager.getUserInfo().phoneNum.isNullOrEmpty()
                    && mData.remainCount > 0
                ) {
                    AccountManager.getInstance().openBindPhone(mContext, null)
                    return
                }
                if (UserInfoManager.getUserInfo().realName.isNullOrEmpty()) {
                    AccountManager.getInstance().openRealNameVerify(null)
                    return
                }

                Analytics.getInstance().newEvent().apply {
                    put("appName", mData.llxSoftData.appInfo.appName)
                    put("pkgName", mData.llxSoftData.appInfo.packageName)
                    put("type", mData.kind)
                }.track(2147)

                val operationType = TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward
                val showLoadingEvent = TryPlayTaskLoadingEvent()
                showLoadingEvent.visible = true
                EventBus.getDefault().post(showLoadingEvent)

                requestTask(mData, operationType, type)

            }

            // Claim task: goes ahead when a phone is bound or no slots remain (remainCount <= 0),
            // otherwise opens phone binding. Unlike status 2, there is no real-name check.
            4 -> {
                if (!UserInfoManager.getUserInfo().phoneNum.isNullOrEmpty()
                    || mData.remainCount <= 0
                ) {

                    Analytics.getInstance().newEvent().apply {
                        put("appName", mData.llxSoftData.appInfo.appName)
                        put("pkgName", mData.llxSoftData.appInfo.packageName)
                        put("type", mData.kind)
                    }.track(2145)

                    val operationType = TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask
                    val showLoadingEvent = TryPlayTaskLoadingEvent()
                    showLoadingEvent.visible = true
                    EventBus.getDefault().post(showLoadingEvent)

                    requestTask(mData, operationType, type)

                } else {
                    AccountManager.getInstance().openBindPhone(mContext, null)
                }

            }

            // Opens screenshot upload with the task's ticket; event 2250 is logged without the
            // kind field.
            6 -> {
                val eventBuilder = Analytics.getInstance().newEvent()
                eventBuilder.put("appName", mData.llxSoftData.appInfo.appName)
                eventBuilder.put("pkgName", mData.llxSoftData.appInfo.packageName)
                eventBuilder.track(2250)

                ViewJumpManager.openScreenshotUpload(
                    mContext,
                    "上传截图",
                    mData.ticket
                )

            }
        }
    }

    /**
     * Logs 2146 with the task kind, then opens game detail; RewardDialogListener also calls this
     * from its positive button.
     */
    private fun openAppDetail() {
        Analytics.getInstance().newEvent().apply {
            put("appName", mData.llxSoftData.appInfo.appName)
            put("pkgName", mData.llxSoftData.appInfo.packageName)
            put("type", mData.kind)
        }.track(2146)

        ViewJumpManager.openGameDetail(
            mContext,
            mData.llxSoftData.appInfo.appName,
            mData.llxSoftData.appInfo.packageName,
            mData.llxSoftData.getSoftId()
        )

    }

    private fun requestTask(
        data: HolderTryPlayTaskData,
        operationType: TaskOperationType,
        taskType: TaskType
    ) {
        // When requestTaskOperation returns false, the loading event posted by the caller is
        // hidden here and a network error toast is shown. The callback gets this holder and the
        // data object so it can update both.
        if (!TaskApi.requestTaskOperation(
                data.taskId,
                operationType,
                taskType,
                TaskOperationCallback(operationType, this, data)
            )
        ) {
            val hideLoadingEvent = TryPlayTaskLoadingEvent()
            hideLoadingEvent.visible = false
            EventBus.getDefault().post(hideLoadingEvent)
            ToastUtil.showToast(AppUtils.getContext().getString(R.string.network_error_hint))
        }
    }

    /**
     * Order matters: expire text first, then text size reset to the captured pixel size, then
     * status. Statuses 1, 3, 5, 6, 7, 8 return early; 2 returns unless forced; 4 and unknown
     * values fall through to the two checks below.
     */
    private fun updateButtonState(data: HolderTryPlayTaskData, force: Boolean) {
        var isForceResetExpire = force
        updateExpireText(data)
        binding.tvGoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalButtonTextSize)

        when (data.status) {
            1 -> {
                binding.tvGoComplete.setText(R.string.text_task_try_play_status_play_again)
                binding.tvGoComplete.setBackgroundResource(R.drawable.bg_pink_rect_rounded_4)

                return
            }

            2 -> {
                binding.tvGoComplete.setText(R.string.text_task_try_play_status_play_done)
                binding.tvGoComplete.setBackgroundResource(R.drawable.bg_blue_rect_rounded_4)
                if (!isForceResetExpire) {
                    return
                }
            }

            3 -> {
                binding.tvGoComplete.setText(R.string.text_task_try_play_status_done)
                binding.tvGoComplete.setBackgroundResource(R.drawable.bg_green_rect_rounded_4)

                return
            }

            4 -> {
                binding.tvGoComplete.setText(R.string.text_task_try_play_status_play)
                binding.tvGoComplete.setBackgroundResource(R.drawable.bg_grey_new_rect_rounded_4)

            }

            5 -> {
                binding.tvGoComplete.text = "已玩过"
                binding.tvGoComplete.setBackgroundResource(R.drawable.bg_pink_rect_rounded_4)

                return
            }

            6 -> {
                binding.tvGoComplete.text = "上传截图"
                binding.tvGoComplete.setBackgroundResource(R.drawable.bg_primary_rect_rounded_4)
                return
            }

            7 -> {
                binding.tvGoComplete.text = "审核中"
                binding.tvGoComplete.setBackgroundResource(R.drawable.bg_grey_rect_rounded_4)
                return
            }

            8 -> {
                binding.tvGoComplete.text = "未通过"
                binding.tvGoComplete.setBackgroundResource(R.drawable.bg_grey_rect_rounded_4)
                return
            }

            else -> {
                binding.tvGoComplete.text = ""
                binding.tvGoComplete.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        // Overrides the fall-through label. Example: status 4 with remainCount 0 shows none-left
        // at 12sp.
        if (data.remainCount == 0) {
            binding.tvGoComplete.setText(R.string.text_task_try_play_status_none_left)
            binding.tvGoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.tvGoComplete.setBackgroundResource(R.drawable.bg_pink_rect_rounded_4)

        }

        // Server time in milliseconds against expireTime in seconds times 1000. Applied last, so
        // expired wins over none-left. Force also reaches here for status 2, replacing its done
        // label.
        if (ServerTimeUtils.getServerTime().toLong() > data.expireTime
                .times(DateUtils.SECOND_IN_MILLIS) || isForceResetExpire
        ) {
            binding.tvGoComplete.setText(R.string.text_task_try_play_status_expire)
            binding.tvGoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.tvGoComplete.setBackgroundResource(R.drawable.bg_pink_rect_rounded_4)

        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_go_complete_holder_try_play_task_item -> {
                // On the PI_LiuLiu_APP channel a logged-out user is sent to main tab 0 instead of
                // running the task action.
                if (AppConfig.appProduct == ChannelType.PI_LiuLiu_APP &&
                    !UserInfoManager.getUserInfo().isLoggedIn
                ) {
                    ViewJumpManager.openMainTab(v.context, 0)
                } else {
                    performTaskAction()
                }
            }

            // Only reachable while setData's post block has left the description clickable.
            R.id.tv_task_description_holder_try_play_task_item -> {
                val popupBuilder = XPopup.Builder(mContext)
                popupBuilder.dismissOnTouchOutside(true)
                popupBuilder.isDestroyOnDismiss(true)

                val detailDescBottomPopupView =
                    DetailDescBottomPopupView(mContext)

                detailDescBottomPopupView.setTitle("任务说明")
                // Falls back to taskName when description is null or empty.
                detailDescBottomPopupView.setContent(
                    if (mData.description.isNullOrEmpty()) {
                        mData.taskName
                    } else {
                        mData.description
                    }
                )
                // Registers the popup view with the builder's options (dismiss on outside touch,
                // destroy on dismiss) before show.
                popupBuilder.asCustom(detailDescBottomPopupView)

                detailDescBottomPopupView.show()
            }

        }

    }

    /**
     * operation picks the success branch in onSuccess; holder and data are the row's own objects,
     * so changes made here show on that holder even if it has been rebound since.
     */
    class TaskOperationCallback(
        private val operation: TaskOperationType,
        private val holder: TryPlayTaskHolder,
        private val data: HolderTryPlayTaskData
    ) :
        NetworkCallback {

        override fun onProgress(progress: Int, total: Int) {
        }

        /**
         * Hides loading first whatever the code. Code 0 is success, 1010 means none left, 1011
         * forces the expired label, 1999 only shows the message, and anything else goes to
         * onFailure.
         */
        override fun onSuccess(result: NetworkResult) {
            val hideLoadingEvent = TryPlayTaskLoadingEvent()
            hideLoadingEvent.visible = false
            EventBus.getDefault().post(hideLoadingEvent)
            // The result is cast to LiuLiuXTaskProto unchecked, so any other payload type throws here.
            val response = result.data as LiuLiuXTaskProto
            when (response.code) {
                0 -> {
                    // 操作成功
                    if (operation == TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask) {
                        // 领取任务
                        val eventBuilder = Analytics.getInstance().newEvent().apply {
                            put("appName", data.llxSoftData.appInfo.appName)
                            put("pkgName", data.llxSoftData.appInfo.packageName)
                        }
                        eventBuilder.track(2148)

                        ViewJumpManager.openGameDetail(
                            holder.mContext,
                            data.llxSoftData.appInfo.appName,
                            data.llxSoftData.appInfo.packageName,
                            data.llxSoftData.getSoftId(),
                            -1,
                            CloudSwitchManager.FeatureSwitch.isCloudEnabled()
                        )
                        // taskType 1 moves to status 6 (upload screenshot), any other type to
                        // status 1 (play again). remainCount is lowered but never below 0: 3
                        // becomes 2, 0 stays 0.
                        data.status =
                            if (data.taskType == 1)
                                6
                            else
                                1
                        data.remainCount = if (data.remainCount > 0) {
                            data.remainCount - 1
                        } else {
                            0
                        }
                        holder.updateButtonState(data, false)

                        // The server message is preferred; when it is empty, the hint depends on
                        // taskType, matching the new status.
                        if (TextUtils.isEmpty(response.message)) {
                            ToastUtil.showToastRes(
                                if (data.taskType == 1)
                                    R.string.permission_try_play_task_upload_screenshot_hint
                                else
                                    R.string.permission_try_play_task_start_hint
                            )
                        } else {
                            ToastUtil.showToast(response.message)
                        }

                    } else if (operation == TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward) {

                        // 领取奖励
                        val rewardInfo = response.reward
                        val params = DialogParams()

                        // Example: amount 250 becomes 2.5 before MoneyFormatter formats it into
                        // the notice.
                        val reward = rewardInfo.amount.div(100f)
                        val notice = holder.mContext.getString(
                            R.string.with_draw_sign_reward_hint,
                            MoneyFormatter.format(reward)
                        )
                        params.content = notice
                        params.positiveText = "我知道了"
                        params.negativeText = "立即点评"
                        params.buttonListener = RewardDialogListener(holder, data)
                        // Shown on the top activity; status 3 is set after showing, so the button
                        // then reads done.
                        DialogUtils.showOnMainThread(ActivityStack.getTopActivity(), params)
                        data.status = 3
                        holder.updateButtonState(data, false)
                    }
                }

                1010 -> {
                    // Zero remainCount shows none-left only for statuses that fall through in
                    // updateButtonState (4 and unknown ones).
                    data.remainCount = 0
                    holder.updateButtonState(data, false)
                    holder.showResultMessage(response)
                }

                1011 -> {
                    // force true turns statuses 2, 4 and unknown ones into the expired label;
                    // other statuses return before that check.
                    holder.updateButtonState(data, true)
                    holder.showResultMessage(response)
                }

                1999 -> {
                    holder.showResultMessage(response)
                }

                else -> {
                    // onFailure posts a second hide event and then shows the message or a network
                    // error.
                    onFailure(result)
                }
            }
        }

        /**
         * Code 1001 shows a one-time notice and returns with no toast. Otherwise a non-null
         * payload is cast to LiuLiuXTaskProto for its message.
         */
        override fun onFailure(result: NetworkResult) {
            val hideLoadingEvent = TryPlayTaskLoadingEvent()
            hideLoadingEvent.visible = false
            EventBus.getDefault().post(hideLoadingEvent)
            if (result.code == 1001) {
                DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity);
                return;
            }

            if (result.data != null) {
                val response = result.data as LiuLiuXTaskProto
                holder.showResultMessage(response)
            } else {
                ToastUtil.showToast(AppUtils.getContext().getString(R.string.network_error_hint))
            }
        }

        /**
         * Positive ("我知道了") opens game detail, which logs 2146, and then logs 2162; negative
         * ("立即点评") only dismisses and logs 2163.
         */
        class RewardDialogListener(
            private val holder: TryPlayTaskHolder,
            private val data: HolderTryPlayTaskData
        ) : DialogParams.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                holder.openAppDetail()
                dialog.dismiss()
                var appName = ""
                var pkgName = ""
                // Missing soft data or app info gives empty names in the event instead of reading
                // them.
                if (data.llxSoftData != null && data.llxSoftData.appInfo != null) {
                    appName = data.llxSoftData.appInfo.appName
                    pkgName = data.llxSoftData.appInfo.packageName
                }

                Analytics.getInstance().newEvent().apply {
                    put("appName", appName)
                    put("pkgName", pkgName)
                }.track(2162)
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                dialog.dismiss()

                var appName = ""
                var pkgName = ""
                if (data.llxSoftData != null && data.llxSoftData.appInfo != null) {
                    appName = data.llxSoftData.appInfo.appName
                    pkgName = data.llxSoftData.appInfo.packageName
                }

                Analytics.getInstance().newEvent().apply {
                    put("appName", appName)
                    put("pkgName", pkgName)
                }.track(2163)
            }

        }
    }

    /**
     * A null response or an empty message falls back to the generic network error hint.
     */
    private fun showResultMessage(response: LiuLiuXTaskProto?) {
        if (response != null && !TextUtils.isEmpty(response.message)) {
            ToastUtil.showToast(response.message)
        } else {
            ToastUtil.showToast(AppUtils.getContext().getString(R.string.network_error_hint))
        }
    }

}
