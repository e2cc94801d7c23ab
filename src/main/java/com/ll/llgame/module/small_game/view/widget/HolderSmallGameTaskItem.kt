/*
 * Renders one task row in a list and moves its status button through the to-do, reward-ready and
 * finished states held in the shared mData. setData fills the static texts and then calls
 * updateProgressText and updateStatusView, and both of those read mData. A tap in state 1 branches
 * on taskType to navigation, a share flow, a practice-game reward request or a tips dialog. A tap
 * in state 2 asks the server to pay the reward. Successful callbacks change mData in place and
 * re-run the update methods, except in one case that refreshes the whole adapter, so setData must
 * have run before any tap.
 */
package com.ll.llgame.module.small_game.view.widget

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import app.share.model.ShareParams
import app.share.model.ShareListener
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderSmallGameTaskItemBinding
import core.proto.data.SmallGameProto
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.analytics.Analytics
import core.app.main.common.manager.Navigator
import core.app.main.module.smallgame.task.TaskRewardManager
import core.app.main.module.smallgame.model.SmallGameTaskData
import core.app.main.module.smallgame.view.dialog.SeasonEndDialog
import core.app.main.module.smallgame.api.SmallGameApi
import app.page.listener.AccountManager
import app.share.ShareDialog
import core.app.main.config.AppConstants
import app.common.ToastUtil

class HolderSmallGameTaskItem(itemView: View) :
    BaseViewHolder<SmallGameTaskData>(itemView) {

    private var binding: HolderSmallGameTaskItemBinding = HolderSmallGameTaskItemBinding.bind(itemView)

    init {
        // Status 1: task still to do, status 2: reward ready to receive
        binding.status.setOnClickListener {
            // This when has no else branch, so a tap in status 3 or any other value does nothing,
            // even if the button is still clickable.
            when (mData.status) {
                1 -> {
                    handleStatusTap()
                    // The event codes are reported only after the action has been started. They do
                    // not depend on whether the action succeeds.
                    Analytics.getInstance().getEventReporter().report(1412)
                }
                2 -> {
                    receiveReward()
                    Analytics.getInstance().getEventReporter().report(1413)
                }

            }
        }
    }

    /**
     * For null data, super.setData still runs but no view is touched, so the row keeps whatever
     * text it showed before.
     */
    override fun setData(data: SmallGameTaskData?) {
        super.setData(data)
        data?.run {
            binding.title.text = title
            // A reward of 5 is shown as "x5".
            binding.reward.text = "x${reward}"
            binding.explain.text = explain
            updateProgressText()
            updateStatusView()
        }
    }

    // Status 1: to do, 2: reward ready, 3: finished
    private fun updateStatusView() {
        // Any status outside 1 to 3 leaves the text, background and clickability exactly as they
        // were last set.
        when (mData.status) {
            1 -> {
                binding.status.text = "去完成"
                binding.status.background = getDrawable(R.drawable.bg_task_undone)
                binding.status.isClickable = true
            }
            2 -> {
                binding.status.text = "  领取  "
                binding.status.background = getDrawable(R.drawable.bg_task_done)
                binding.status.isClickable = true
            }
            3 -> {
                binding.status.text = "已完成"
                binding.status.background = getDrawable(R.drawable.bg_task_completed)
                binding.status.isClickable = false
            }
        }
    }

    /**
     * Fetches share content from the server and, on reply code 0, opens a share dialog for a
     * webpage built from the reply's share fields. The row only becomes reward-ready later, from
     * inside the share listener.
     */
    private fun shareForReward() {
        val sent = SmallGameApi.requestShare(object : NetworkCallback {
            override fun onSuccess(response: NetworkResult) {
                response?.let {
                    it.data?.let { data ->
                        val reply = data as SmallGameProto
                        if (reply.code == 0) {
                            reply.testTalentShareRes.run {
                                share.run {
                                    // Inside these nested run blocks, url, title, icon and content
                                    // resolve against the share message of the reply.
                                    val shareParams = ShareParams.createWebpageParams(
                                        url,
                                        title,
                                        icon,
                                        content,
                                        ShareListener {
                                            // Only a listener result with status 2 moves the task
                                            // to reward-ready. Any other result leaves the row
                                            // unchanged.
                                            if (it.status == 2) {
                                                this@HolderSmallGameTaskItem.mData.status = 2
                                                updateStatusView()
                                            }
                                        }
                                    )

                                    // The cast requires the holder's context to be an Activity;
                                    // any other context throws here.
                                    ShareDialog.createShareDialog(
                                        mContext as Activity,
                                        shareParams,
                                        "每日任务分享"
                                    ).show()
                                }
                            }
                        } else {
                            // A non-zero reply code is handled like a transport failure, so the
                            // reply's errMsg is shown.
                            onFailure(response)
                        }
                    } ?: onFailure(response)
                } ?: onFailure(response)
            }

            override fun onProgress(progress: Int, progressMax: Int) {}

            override fun onFailure(response: NetworkResult) {
                // When the response carries no data, this falls back to an empty string.
                val errStr = response?.data?.let { (it as SmallGameProto).errMsg }.orEmpty()
                ToastUtil.show(errStr)
            }
        })
        // A false return means the request was not sent. That case gets the generic network toast
        // instead of any callback handling.
        if (!sent) {
            ToastUtil.show(getString(R.string.network_exception_toast))
        }
    }

    private fun handleStatusTap() {
        when (mData.taskType) {
            1 -> {
                Navigator.enterHotTestV2(mContext, "", AppConstants.s_Hot_Test_V2_ID_ALL)
            }
            2 -> {
                shareForReward()
            }
            3 -> {
                // When no practice times remain, nothing happens at all. Otherwise the reward
                // request goes out right after the game is opened, not after it is played.
                if (TaskRewardManager.getInstance().getRemainTimes() != 0L) {
                    Navigator.enterPracticeGame(mContext, "", "", TaskRewardManager.getInstance().getRemainTimes())
                    requestReward()
                }

            }
            4 -> {
                // Task types 4, 6 and 7 all show the same dialog and differ only in the tip
                // string.
                val showDialog = SeasonEndDialog(mContext)
                showDialog.setContent(getString(R.string.small_game_tips_login_in_game))
                showDialog.show()
            }
            5 -> {
                Navigator.enterSmallGameDetail(mContext, "", mData.gameId)
            }
            6 -> {
                val showDialog = SeasonEndDialog(mContext)
                showDialog.setContent(getString(R.string.small_game_tips_charge_in_game))
                showDialog.show()
            }
            7 -> {
                val showDialog = SeasonEndDialog(mContext)
                showDialog.setContent(getString(R.string.small_game_tips_game_time))
                showDialog.show()
            }
        }
    }

    /**
     * When the reward request succeeds, the row is marked reward-ready. The remainTime passed to
     * onSuccess is not used.
     */
    private fun requestReward() {
        TaskRewardManager.getInstance().requestTaskReward(
            taskType = mData.taskType!!,
            callback = object : TaskRewardManager.TaskRewardCallback() {
                override fun onSuccess(remainTime: Int) {
                    mData.status = 2
                    updateStatusView()
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtil.show(errorMsg)
                }
            })
    }

    private fun receiveReward() {
        // The taskType sent to the server selects which reward is received.
        val sent = SmallGameApi.receive(mData.taskType!!, object : NetworkCallback {
            override fun onSuccess(response: NetworkResult) {
                response?.let {
                    it.data?.let { data ->
                        val reply = data as SmallGameProto
                        if (reply.code == 0) {
                            // For a multi-count task, one claim is moved from remaining to
                            // finished. With total 3, finished 1 and remaining 1, the counts
                            // become remaining 0 and finished 2. Since 2 ≠ 3 and remaining is 0,
                            // the status goes back to 1. If finished reaches total, the status
                            // becomes 3. Otherwise it stays 2.
                            if (this@HolderSmallGameTaskItem.mData.totalCount!! > 1) {
                                this@HolderSmallGameTaskItem.mData.remainingCount = this@HolderSmallGameTaskItem.mData.remainingCount!! - 1
                                this@HolderSmallGameTaskItem.mData.finishedCount = this@HolderSmallGameTaskItem.mData.finishedCount!! + 1
                                if (this@HolderSmallGameTaskItem.mData.finishedCount == this@HolderSmallGameTaskItem.mData.totalCount) {
                                    this@HolderSmallGameTaskItem.mData.status = 3
                                } else if (this@HolderSmallGameTaskItem.mData.remainingCount == 0) {
                                    this@HolderSmallGameTaskItem.mData.status = 1
                                }
                                updateStatusView()
                                updateProgressText()
                            } else {
                                // For a single-count task, types 1 and 2 reload the whole list
                                // through the adapter. Other types are marked finished locally.
                                when (this@HolderSmallGameTaskItem.mData.taskType) {
                                    1, 2 -> mAdapter.refresh()
                                    else -> {
                                        this@HolderSmallGameTaskItem.mData.status = 3
                                        updateStatusView()
                                    }
                                }
                            }
                            // The success toast is shown on both of the branches above.
                            ToastUtil.show("领取成功")
                        } else {
                            onFailure(response)
                        }
                    } ?: onFailure(response)
                } ?: onFailure(response)
            }

            override fun onProgress(progress: Int, progressMax: Int) {}

            override fun onFailure(response: NetworkResult) {
                // 1001: the user has to log in again
                if (response?.code == 1001) {
                    AccountManager.getInstance().requestLogin(mContext, null)
                } else {
                    // When the failed response has no data, this falls back to the generic network
                    // string.
                    val errStr = response?.data?.let { (it as SmallGameProto).errMsg } ?: getString(R.string.network_exception_toast)
                    ToastUtil.show(errStr)
                }
            }
        })
        if (!sent) {
            ToastUtil.show(getString(R.string.network_exception_toast))
        }
    }

    private fun updateProgressText() {
        // The progress is shown only for tasks counted more than once, e.g. finished 2 of total 3
        // gives "(2/3)". A total of 1 or less hides the view.
        if (mData.totalCount!! > 1) {
            binding.number.text = "(${mData.finishedCount}/${mData.totalCount})"
            binding.number.visibility = View.VISIBLE
        } else {
            binding.number.visibility = View.GONE
        }
    }

}
