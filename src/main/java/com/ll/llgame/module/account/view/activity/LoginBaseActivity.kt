/*
 * Base for login screens. On creation it tries a quick login, and if quickLogin returns true it
 * shows loading and calls onListRefresh 1.5 seconds later; QuickLoginManager reports back through
 * onSuccess and onFailure. Subclasses supply initViews, which runs when the window attaches, and
 * onLoginSuccess, which login calls once the server returns an AccountProto whose result is 0.
 * getAgreementText builds and caches the clickable agreement text; onDestroy drops that cache, the
 * pending delayed call and both spans. The deletion-pending dialog calls login again, and the
 * switch-account entry leads to the one-pass login.
 */
package com.ll.llgame.module.account.view.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import com.ll.llgame.R
import app.common.ToastUtil
import app.ad.config.ViewJumpManager
import app.channel.ApiUrls
import app.game.core.api.user.account.AccountApi
import account.check.QuickLoginManager
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.game.core.view.widget.PrivacyLinkSpan
import com.ll.llgame.core.manager.ActivityStack
import app.model.AccountProto
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.analytics.Analytics

/**
 * 包括快速登录的情况。
 * 然后需要子类提供 initViews 的方法。
 */
abstract class LoginBaseActivity : GPUserBaseActivity(), QuickLoginManager.QuickLoginCallback {

    /**
     * Cached result of getAgreementText; it is built on first request and cleared in onDestroy.
     */
    private var agreementText: SpannableString? = null
    private var userAgreementSpan: PrivacyLinkSpan? = null
    private var privacySpan: PrivacyLinkSpan? = null
    /**
     * Bound to the main looper so the delayed callback runs on the UI thread. onDestroy clears it.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (QuickLoginManager.getInstance().quickLogin(this)) {
            showLoading()
            // The delay is 1500 ms. The callback only calls onListRefresh and stays queued unless
            // onDestroy removes it first.
            mainHandler.postDelayed({ hideLoadingDelayed(this); }, 1500L)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subclass views are built when the window attaches rather than in onCreate, so the
        // quick-login attempt above happens first.
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        agreementText = null
        // Removes the pending delayed call so it cannot reach an activity that has already been
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        userAgreementSpan?.release()
        privacySpan?.release()
    }

    /**
     * Both quick-login outcomes only call onListRefresh; neither reads a result.
     */
    override fun onSuccess() {
        onListRefresh()
    }

    override fun onFailure() {
        onListRefresh()
    }

    /**
     * 登录
     */
    fun login(inviteCode: String) {
        showLoading()
        // AccountApi.login returns a Boolean alongside the callback. A false return is handled
        // below as an immediate failure with the generic toast.
        val loginCallback = AccountApi.login(inviteCode, object : NetworkCallback {
            override fun onProgress(progress: Int, size: Int) = Unit

            override fun onSuccess(result: NetworkResult) {
                val userOp = result.data
                // Null data, or an AccountProto whose result is not 0, goes to this callback's own
                // onFailure, so every failure shares one toast path.
                if (userOp == null) {
                    onFailure(result)
                    return
                }

                val user = userOp as AccountProto
                if (user.result != 0) {
                    onFailure(result)
                    return
                }

                onLoginSuccess()
            }

            override fun onFailure(result: NetworkResult) {
                onListRefresh()
                val userOp: Any? = result.data
                // A non-empty errMsg from the server is shown as the toast. Otherwise
                // account_login_fail is shown.
                if (userOp != null) {
                    val user = userOp as AccountProto
                    if (!TextUtils.isEmpty(user.errMsg)) {
                        ToastUtil.show(user.errMsg)
                        return
                    }
                }
                ToastUtil.showRes(R.string.account_login_fail)
            }
        })
        if (!loginCallback) {
            onListRefresh()
            ToastUtil.showRes(R.string.account_login_fail)
        }
    }

    abstract fun onLoginSuccess()

    abstract fun initViews()

    fun getAgreementText(): SpannableString {
        // Every later call returns the same SpannableString with the same two spans until
        // onDestroy clears the cache.
        if (agreementText != null) {
            return agreementText!!
        }

        val ss = SpannableString(getString(R.string.agreement_content))
        agreementText = ss
        if (userAgreementSpan == null) {
            userAgreementSpan = PrivacyLinkSpan(resources.getColor(R.color.text_color_link), false) {
                onUserAgreementClick(
                    it
                )
            }
        }
        if (privacySpan == null) {
            privacySpan = PrivacyLinkSpan(resources.getColor(R.color.text_color_link), false) {
                onPrivacyClick(
                    it
                )
            }
        }

        // The offsets 6 to 12 and 13 to the end must line up with the agreement_content text;
        // editing that string means moving them too. INCLUSIVE_INCLUSIVE spans grow over text
        // inserted at their edges.
        ss.setSpan(userAgreementSpan, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(privacySpan, 13, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return ss
    }

    /**
     * 点击用户协议
     */
    private fun onUserAgreementClick(v: View) {
        ViewJumpManager.openHelpWeb(this)
    }

    /**
     * 点击隐私协议
     */
    private fun onPrivacyClick(v: View) {
        ViewJumpManager.openWebView(
            this,
            getString(R.string.agreement_privacy),
            ApiUrls.concealUrl,
            false,
            "",
            false
        )
    }

    /**
     * 点击 切换账号 按钮
     */
    fun onSwitchAccountClick() {
        // The one-pass login is used only when canUseOnePass returns true; otherwise a "not
        // supported yet" toast is shown.
        if (QuickLoginManager.getInstance().canUseOnePass()) {
            QuickLoginManager.getInstance().showOnePassLogin(UnsupportedLoginCallback())
            return
        }
        ToastUtil.show("暂不支持")
    }

    fun openHelpPage() {
        Analytics.getInstance().getReporter().report(2402)
        // Records stat 2402, then opens the register page from whichever activity is on top of
        // ActivityStack.
        ViewJumpManager.openRegister(ActivityStack.getTopActivity())
    }

    /**
     * 显示注销账号的提示框
     */
    fun showLogoutDialog(inviteCode: String) {
        val params = DialogParams().apply {
            showTitle = true
            title = getString(R.string.account_register)
            message = "您的账号正在申请注销，现在登录将解除注销申请状态。"
            positiveText = "确定"
            negativeText = "取消"
            listener = object : DialogParams.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    // Confirming dismisses the dialog and retries login with the same invite code;
                    // the message says this cancels the pending account deletion.
                    login(inviteCode)
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }

            }
        }
        DialogUtils.showOnMainThread(this, params)
    }

    /**
     * Takes the activity explicitly and calls onListRefresh on it; mainHandler invokes it after
     * the 1.5-second delay.
     */
    private fun hideLoadingDelayed(activity: LoginBaseActivity) {
        activity.onListRefresh()
    }


    /**
     * Callback for the one-pass login started by onSwitchAccountClick: success does nothing and
     * failure shows the "not supported yet" toast.
     */
    class UnsupportedLoginCallback : QuickLoginManager.QuickLoginCallback {
        override fun onSuccess() = Unit

        override fun onFailure() {
            ToastUtil.show("暂不支持")
        }

    }

}
