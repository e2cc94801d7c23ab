/*
 * Real-name verification screen that sends a name and ID number to the server and reports the
 * outcome. onCreate inflates the binding, then init wires the back arrow, the ID length limit and
 * the submit button, and updateViews fills the fields and button label from the cached user info.
 * A tap validates both fields, then submitVerification sends them through
 * AccountApi.requestRealNameAuth, with toggleLoading wrapping that call. A zero result refreshes
 * user info through RealNameStateListener and closes the screen, while other results show a toast
 * or notice dialog and set submit state 2. Analytics events record 成功 or 失败, using id 2129 when
 * realNameStatus is 0 and StatusCodes.realNameModifyEvent when it is 1.
 */
package com.ll.llgame.module.account.view.activity

import android.os.Bundle
import android.text.TextUtils
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivityNameCertifyBinding
import app.channel.AppConfig
import app.game.core.api.user.account.AccountApi
import app.download.code.StatusCodes
import app.dialog.DialogUtils
import app.page.listener.AccountManager
import app.ad.config.UserInfoManager
import app.model.AccountProto
import app.model.ChannelType
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.analytics.Analytics
import app.common.ToastUtil
import app.util.common.keyboard.ActivityHelper
import com.xxlib.utils.log.Logger

class VerifiedActivity : GPUserBaseActivity() {
    private lateinit var binding: ActivityNameCertifyBinding

    private fun submitRealName() {

        // Read on each tap so the event id follows the current status: 0 (the 提交 label) sends
        // 2129, 1 (the 修改 label) sends realNameModifyEvent, and any other status sends no event.
        val realNameStatus = UserInfoManager.getUserInfo().realNameStatus
        val idName = binding.input.text
        // An empty name stops here with a toast and a failure event, before any request is made.
        if (TextUtils.isEmpty(binding.input.text)) {
            showToastRes(R.string.fill_free)
            when (realNameStatus) {
                0 -> {
                    val event = Analytics.getInstance().newEvent()
                    event.putParam("state", "失败")
                    event.send(2129)
                }
                1 -> {
                    val event = Analytics.getInstance().newEvent()
                    event.putParam("state", "失败")
                    event.send(StatusCodes.realNameModifyEvent)
                }
            }
            return
        }
        // The ID field gets the same check and returns early in the same way, so a request goes
        // out only when both fields are non-empty.
        if (TextUtils.isEmpty(binding.inputId.text)) {
            showToastRes(R.string.fill_card_id)
            when (realNameStatus) {
                0 -> {
                    val event = Analytics.getInstance().newEvent()
                    event.putParam("state", "失败")
                    event.send(2129)
                }
                1 -> {
                    val event = Analytics.getInstance().newEvent()
                    event.putParam("state", "失败")
                    event.send(StatusCodes.realNameModifyEvent)
                }
            }
            return
        }
        val userId = binding.inputId.text
        submitVerification(idName, userId)
    }

    private fun submitVerification(userName: String, userId: String) {
        // Captured when the request starts, and the callback closes over it, so the analytics id
        // chosen after the response matches the status at submission time.
        val realNameStatus = UserInfoManager.getUserInfo().realNameStatus
        val realNameCallback = NetworkRequest(object : NetworkCallback {
            // Used for transport failures and, through onSuccess, for responses without data; it
            // sends realNameModifyEvent whatever realNameStatus is.
            override fun onFailure(result: NetworkResult) {
                onListRefresh()
                showToastRes(R.string.submit_failed)
                AccountManager.getInstance().setSubmitState(2)
                val event = Analytics.getInstance().newEvent()
                event.putParam("state", "失败")
                event.send(StatusCodes.realNameModifyEvent)
            }

            override fun onSuccess(result: NetworkResult) {
                // A response without a body goes through onFailure, which calls onListRefresh,
                // shows the failure toast and sets submit state 2.
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                Logger.e("VerifiedActivity", "result code : " + result.code)
                onListRefresh()
                val loginRsp = result.data as AccountProto
                Logger.e("VerifiedActivity", "proto code : " + loginRsp.result)
                // Any of these codes (1001 on the transport result, 1004 or 1032 in the proto)
                // shows the notice dialog instead; that branch sends no analytics event and leaves
                // the submit state unchanged.
                if (result.code == 1001 || loginRsp.result == 1004 || loginRsp.result == 1032) {
                    DialogUtils.showNoticeOnce(this@VerifiedActivity)
                } else {
                    val status: String
                    // Result 0 is success, and errorMsg is passed on as the success text; for
                    // example, an empty errorMsg makes handleSubmitResult show the default 提交成功
                    // toast.
                    if (loginRsp.result == 0) {
                        val des = loginRsp.errorMsg
                        status = "成功"
                        handleSubmitResult(des)
                    } else {
                        status = "失败"
                        if (!TextUtils.isEmpty(loginRsp.errorMsg)) {
                            showToast(loginRsp.errorMsg)
                        } else {
                            showToastRes(R.string.submit_failed)
                        }
                        AccountManager.getInstance().setSubmitState(2)
                    }
                    // Reached from both the success and rejection branches, so one event carries
                    // whichever status string was set above.
                    when (realNameStatus) {
                        0 -> {
                            val event = Analytics.getInstance().newEvent()
                            event.putParam("state", status)
                            event.send(2129)
                        }
                        1 -> {
                            val event = Analytics.getInstance().newEvent()
                            event.putParam("state", status)
                            event.send(StatusCodes.realNameModifyEvent)
                        }
                    }
                }
            }

            override fun onProgress(current: Int, total: Int) {

            }
        }, this)
        // toggleLoading receives the value returned by requestRealNameAuth; the outcome arrives
        // later through realNameCallback.
        toggleLoading(
            AccountApi.requestRealNameAuth(
                userName,
                userId,
                "",
                "",
                realNameCallback
            )
        )
    }

    /**
     * The user-info refresh runs asynchronously, and finish() does not wait for it;
     * RealNameStateListener updates AccountManager when the refresh succeeds.
     */
    private fun handleSubmitResult(message: String) {
        UserInfoManager.refreshUserInfo(RealNameStateListener())
        if (TextUtils.isEmpty(message)) {
            ToastUtil.show("提交成功")
        } else {
            ToastUtil.show(message)
        }
        finish()
    }

    private fun init() {
        binding.titlebar.setLeftImgOnClickListener { onBackPressed() }
        limitIdLength(binding.inputId)
        bindSubmitListener()
    }

    /**
     * Runs once from onCreate, after init.
     */
    private fun updateViews() {
        binding.titlebar.setTitle(R.string.activity_realname_check_title)
        binding.input.setText(UserInfoManager.getUserInfo().realName)
        binding.inputId.setText(UserInfoManager.getUserInfo().realId)
        binding.inputId.setDivider(8)

        // Re-enabled first so statuses 0 and 1 leave the button usable; any status not listed
        // below keeps the layout's label and stays enabled.
        binding.tvToast.isEnabled = true
        when (UserInfoManager.getUserInfo().realNameStatus) {
            0 -> binding.tvToast.text = "提交"
            1 -> {
                // On PI_XXAppStore the modify label has no once-only note; all other products show
                // 修改(仅限一次).
                if (AppConfig.appProduct == ChannelType.PI_XXAppStore) {
                    binding.tvToast.text = "修改"
                } else {
                    binding.tvToast.text = "修改(仅限一次)"
                }
            }
            // Status 3 locks the button and both inputs, so nothing can be submitted while the
            // screen shows 提交中.
            3 -> {
                binding.tvToast.text = "提交中"
                binding.tvToast.isEnabled = false
                binding.input.isEnabled = false
                binding.inputId.isEnabled = false
            }
        }
    }

    private fun bindSubmitListener() {
        binding.tvToast.setOnClickListener { submitRealName() }
    }

    override fun onBackPressed() {
        // If the cached user info has no real name, submit state 1 is set before leaving; the
        // keyboard is hidden before the activity closes.
        if (TextUtils.isEmpty(UserInfoManager.getUserInfo().realName)) {
            AccountManager.getInstance().setSubmitState(1)
        }
        ActivityHelper.hideSoftInput(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding must be assigned before init and updateViews, because both read it.
        binding = ActivityNameCertifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        updateViews()
    }
}
