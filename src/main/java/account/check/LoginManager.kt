/*
 * Runs the account login flows: password login, fetching a salt and then registering and logging
 * in, SMS-code login, and login-status checks, each by passing an anonymous NetworkCallback to
 * AccountApi. On success, a login flow saves the login through UserInfoManager and writes
 * LAST_LOGIN_TYPE. It then fetches user info on BackgroundExecutor, which either posts a
 * successful LoginResultEvent or opens the set-password screen. Login failures that carry data go
 * through postLoginResult, which shows a toast or one of several dialogs chosen by server code and
 * then posts a failed LoginResultEvent. The nested listener classes close the dialog's hosting
 * activity on either button and may open a further screen.
 */
package account.check

import app.client.main.runtime.ContextHolder
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.game.core.api.user.account.AccountApi
import app.ad.config.CloudSwitchManager
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.channel.ApiUrls
import app.common.AppUtils
import app.common.ToastUtil
import app.client.core.common.BackgroundExecutor
import com.xxlib.utils.log.Logger
import app.util.common.prefs.PrefsUtil
import app.dialog.DialogParams
import app.dialog.DialogParams.DialogButtonListener
import app.dialog.DialogUtils
import app.widget.loading.LoadingDialogManager
import app.analytics.Analytics
import app.model.AccountProto
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.page.listener.AccountManager
import com.ll.llgame.R
import com.ll.llgame.module.account.view.activity.AuthActivity
import com.ll.llgame.module.account.view.activity.ResetPassWordActivity
import com.ll.llgame.module.account.view.activity.SetLoginPasswordActivity
import app.game.core.account.event.login.LoginResultEvent
import org.greenrobot.eventbus.EventBus

object LoginManager {

    /**
     * Read-only public view of TAG, used as the log tag by the login callbacks.
     */
    val tag
        get() = TAG

    private const val TAG = "LoginManager"


    /**
     * 检查登录状态
     */
    @JvmStatic
    fun checkAccountLogin(callback: AuthActivity.AuthCallback?) {

        // The Boolean from requestUserInfo is checked below. When it is false, the caller gets
        // onFailure(null) at once.
        val result = AccountApi.requestUserInfo(object : NetworkCallback {
            override fun onSuccess(result: NetworkResult?) {
                if(result?.data == null) {
                    // If result itself is null, onFailure returns early and the AuthCallback is
                    // never called.
                    this.onFailure(result)
                    return
                }
                val protoResult = result.data as AccountProto
                // Both conditions must hold. For example, code 0 with any type other than 14 goes
                // to onFailure, and the caller receives the proto's errorMsg.
                if(protoResult.code == 0 && protoResult.type == 14) {
                    callback?.onSuccess()
                } else {
                    this.onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult?) {
                if(result == null) return
                // 1001 或 1004：退出登录后让调用方重试
                if (result.code == NetworkResult.CODE_LOGIN_EXPIRED ||
                    (result.data != null && (result.data as AccountProto).code == 1004)
                ) {
                    // The stored login is cleared before onRetry, so the caller retries from a
                    // logged-out state.
                    UserInfoManager.logout()
                    callback?.onRetry()
                } else {
                    // The nullable cast means a failure without data passes a null message to the
                    // callback.
                    callback?.onFailure((result.data as AccountProto?)?.errorMsg)
                }
            }

            override fun onProgress(rate: Int, total: Int) {

            }
        })
        if(!result) {
            callback?.onFailure(null)
        }
    }


    /**
     * 使用账号登录
     */
    @JvmStatic
    fun loginWithAccount(phoneNum: String?, password: String?, salt: String?): Boolean {
        // Returns AccountApi's Boolean as is. The login outcome reaches callers only through
        // UserInfoManager and the LoginResultEvent posted later.
        return AccountApi.requestPasswordLogin(phoneNum, password, salt, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult?) {
                if (result?.data == null) {
                    this.onFailure(result)
                    return
                }

                val protoResult = result.data as AccountProto
                if (protoResult.code == 0) {
                    // Code 0 without unityLoginRes is handled as a failure. postLoginResult then
                    // shows errorMsg or "登录失败(0)" and posts a failed event with code 0.
                    if (protoResult.unityLoginRes == null) {
                        this.onFailure(result)
                        return
                    }
                    Analytics.getInstance().getReporter().report(2415)
                    // The login is stored with the phone number before the user-info fetch is
                    // queued below.
                    UserInfoManager.onLoginSuccess(
                        protoResult.unityLoginRes,
                        phoneNum
                    )
                    // This flow writes 3. registerAndLogin writes 1 and loginWithSmsCode writes 2.
                    PrefsUtil.putInt("LAST_LOGIN_TYPE", 3)
                    // Navigation to the set-password screen needs both the cloud switch and the
                    // server flag. refreshUserInfo always shows a toast if the fetch fails.
                    refreshUserInfo(CloudSwitchManager.needSetPassword && protoResult.unityLoginRes.getNeedSetPassword())
                } else {
                    this.onFailure(result)
                    // The report comes after onFailure, so the toast or dialog and the failed
                    // event are issued first.
                    Analytics.getInstance().getReporter().report(2416)
                }

            }

            override fun onFailure(result: NetworkResult?) {
                // With no data, nothing is logged and no LoginResultEvent is posted.
                if (result?.data == null) return
                Logger.e(tag, "requestLogin, result.mErrorCode = " + result.code)
                postLoginResult(result.data as AccountProto?)
            }

            override fun onProgress(rate: Int, total: Int) {

            }
        })
    }

    /**
     * 注册和登录
     */
    @JvmStatic
    fun registerAndLogin(phoneNum: String?, password: String?, salt: String?): Boolean {
        // password!! and salt!! throw NullPointerException before any request if either is null.
        // loginWithUnity only calls this with a non-null salt.
        return AccountApi.requestRegister(phoneNum, password!!, salt!!, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult?) {
                if (result?.data == null) {
                    this.onFailure(result)
                    return
                }

                val protoResult = result.data as AccountProto
                if (protoResult.code == 0) {
                    if (protoResult.unityLoginRes == null) {
                        this.onFailure(result)
                        return
                    }
                    Analytics.getInstance().getReporter().report(2407)
                    UserInfoManager.onLoginSuccess(
                        protoResult.unityLoginRes,
                        phoneNum
                    )
                    PrefsUtil.putString("REGISTER_CUR_ACCOUNT", phoneNum)
                    PrefsUtil.putInt("LAST_LOGIN_TYPE", 1)
                    // Uses the defaults, so unlike the other login flows this one shows no toast
                    // on failure and never opens the set-password screen.
                    requestUserInfoAsync()
                } else {
                    // On code 1026, the saved salt for this phone is overwritten with an empty
                    // string before the failure is reported.
                    if (protoResult.code == 1026) {
                        UserInfoManager.getUserInfo().setSalt(phoneNum, "")
                    }
                    this.onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult?) {
                if (result?.data == null) return
                Logger.e(tag, "requestLogin, result.mErrorCode = " + result.code)
                postLoginResult(result.data as AccountProto?)
            }

            override fun onProgress(rate: Int, total: Int) {

            }
        })
    }

    @JvmStatic
    fun loginWithUnity(
        phoneNum: String?,
        password: String?
    ): Boolean {

        // Runs in two steps: salt request, then registerAndLogin. The returned Boolean covers only
        // the salt request, and the Boolean from registerAndLogin below is ignored.
        return AccountApi.requestSalt(phoneNum, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult?) {
                if (result?.data == null) {
                    this.onFailure(result)
                    return
                }

                val protoResult = result.data as AccountProto
                if (protoResult.code != 0) {
                    this.onFailure(result)
                    return
                }
                val unityLoginRes = protoResult.unityLoginRes
                val salt = unityLoginRes.salt
                // A null salt is treated as a failure, so registration is never attempted.
                if (salt != null) {
                    // The salt is saved before registering so that getSalt can return it for this
                    // phone later.
                    saveSalt(phoneNum, salt)
                    registerAndLogin(phoneNum, password, salt)
                } else {
                    this.onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult?) {
                if (result?.data == null) return
                postLoginResult(result.data as AccountProto?)
            }

            override fun onProgress(rate: Int, total: Int) {

            }
        })
    }

    @JvmStatic
    fun loginWithSmsCode(phoneNum: String?, smsCode: String?): Boolean {

        // Same success and failure handling as loginWithAccount, with a different analytics id,
        // prefs key and login type.
        return AccountApi.requestSmsCodeLogin(phoneNum, smsCode, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult?) {
                if (result?.data == null) {
                    this.onFailure(result)
                    return
                }

                val protoResult = result.data as AccountProto

                if (protoResult.code == 0) {
                    if (protoResult.unityLoginRes == null) {
                        this.onFailure(result)
                        return
                    }
                    Analytics.getInstance().getReporter().report(2424)
                    UserInfoManager.onLoginSuccess(
                        protoResult.unityLoginRes,
                        phoneNum
                    )
                    // Remembers the phone number under its own prefs key, separate from the one
                    // written by registerAndLogin.
                    PrefsUtil.putString("PHONE_VERIFY_CODE_ACCOUNT", phoneNum)
                    PrefsUtil.putInt("LAST_LOGIN_TYPE", 2)
                    refreshUserInfo(CloudSwitchManager.needSetPassword && protoResult.unityLoginRes.getNeedSetPassword())
                } else {
                    this.onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult?) {
                if (result?.data == null) return
                Logger.e(tag, "requestLogin, result.mErrorCode = " + result.code)
                postLoginResult(result.data as AccountProto?)
            }

            override fun onProgress(rate: Int, total: Int) {

            }
        })
    }

    @JvmStatic
    fun requestUserInfoAsync(
        toastIfFailed: Boolean = false,
        navigateToSetPassword: Boolean = false
    ) {
        // Runs requestUserInfo on BackgroundExecutor so the calling network callback returns
        // without waiting for the second request.
        BackgroundExecutor.getInstance().execute { requestUserInfo(toastIfFailed, navigateToSetPassword) }
    }

    @JvmStatic
    fun requestUserInfo(toastIfFailed: Boolean, navigateToSetPassword: Boolean) {
        Logger.e("InitManager", "requestUserinfo")

        val result = AccountApi.requestUserInfo(object : NetworkCallback {
            override fun onSuccess(result: NetworkResult?) {
                if(result?.data == null) {
                    this.onFailure(result)
                    return
                }
                val data = result.data as AccountProto
                // Same acceptance rule as checkAccountLogin: code 0 and type 14.
                if (data.code == 0 && data.type == 14) {
                    val userInfoProto = data.userInfo
                    // A null userInfo with an accepted code does nothing here: no event, no
                    // navigation and no toast.
                    if (userInfoProto != null) {
                        UserInfoManager.updateUserInfo(userInfoProto)
                        if (navigateToSetPassword) {
                            // In this branch the loading dialog is dismissed and
                            // SetLoginPasswordActivity opens with type 3. No success
                            // LoginResultEvent is posted.
                            LoadingDialogManager.getInstance().dismiss()
                            val intent =
                                Intent(AppUtils.getContext(), SetLoginPasswordActivity::class.java)
                            intent.putExtra("type", 3)
                            ContextHolder.get().startActivity(intent)
                        } else {
                            EventBus.getDefault().post(LoginResultEvent().apply {
                                setIsSuccess(true)
                            })
                            // Listeners get the EventBus event first, then AccountManager is
                            // notified with 1.
                            AccountManager.getInstance().notifySuccess(1)
                        }
                    }
                } else {
                    this.onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult?) {
                // Reached for null data, for a rejected code or type, and directly by the network
                // layer.
                Logger.e(tag, "requestUserinfo onFailure result.mErrorCode" + result?.code)
                if (toastIfFailed) {
                    ToastUtil.showToast(
                        AppUtils.findApplication(), R.string.account_login_onfailure
                    )
                }
                EventBus.getDefault().post(LoginResultEvent().apply {
                    setIsSuccess(false)
                    // A null result is reported with error code 1005, the same default used below
                    // and in postLoginResult.
                    setErrorCode(result?.code ?: 1005)
                })
            }

            override fun onProgress(rate: Int, total: Int) {

            }
        })
        // When the request could not be issued, it is handled like a network failure with code
        // 1005.
        if(!result) {
            if (toastIfFailed) {
                ToastUtil.showToast(
                    AppUtils.findApplication(), R.string.account_login_onfailure
                )
            }
            EventBus.getDefault().post(LoginResultEvent().apply {
                setIsSuccess(false)
                setErrorCode(1005)
            })
        }
    }

    /**
     * Dispatches on the server code. Codes 1035 to 1039 each return after their own handling
     * without a toast, and 1035 shows nothing at all. Code 1028 logs out and then falls through to
     * the toast; with an empty errorMsg it shows "登录失败(1028)".
     */
    fun handlerLoginErrorCode(loginRes: AccountProto?) {
        Logger.e("login_debug", "handlerLoginErrorCode:" + loginRes?.code)
        // A null proto gets only a generic toast.
        if (loginRes == null) {
            ToastUtil.show("登录失败")
            return
        }

        if (loginRes.code == 1035) return
        if (loginRes.code == 1036) {
            showTooManyFailuresDialog()
            return
        }
        if (loginRes.code == 1037) {
            val phoneNum = loginRes.unityLoginRes.phoneNum
            showLongUnusedDialog(phoneNum)
            return
        }
        if (loginRes.code == 1038) {
            // The application context is passed to openAccountVerifyCode, not the activity
            // context.
            val appCtx = AppUtils.getContext()
                .applicationContext
            val phoneNum = loginRes.unityLoginRes.phoneNum
            ViewJumpManager.openAccountVerifyCode(appCtx, phoneNum)
            return
        }

        if (loginRes.code == 1039) {
            // The built-in text is used only when the server sends no errorMsg.
            var showContent = "账密登录频繁失败，请更换其他登录方式。"
            if (!TextUtils.isEmpty(loginRes.errorMsg)) {
                showContent = loginRes.errorMsg
            }
            showErrorDialog(showContent)
            return
        }

        if (loginRes.code == 1028) {
            UserInfoManager.logout()
        }

        if (!TextUtils.isEmpty(loginRes.errorMsg)) {
            ToastUtil.show(loginRes.errorMsg)
        } else {
            ToastUtil.show("登录失败(" + loginRes.code + ")")
        }
    }

    /**
     * Every login-flow failure with data ends here. The UI handling runs first, then a failed
     * event is always posted with the server code, or 1005 when loginRes is null, even for 1035.
     */
    fun postLoginResult(loginRes: AccountProto?) {
        handlerLoginErrorCode(loginRes)
        val loginCode = (loginRes?.code ?: 1005)
        EventBus.getDefault().post(LoginResultEvent().apply {
            setIsSuccess(false)
            setErrorCode(loginCode)
        })
    }

    fun showLongUnusedDialog(phoneNum: String?) {
        // The phone number is stored in the user info before the dialog opens, and
        // ResetPasswordListener keeps its own copy for the positive button.
        UserInfoManager.getUserInfo().setPhoneNum(phoneNum)
        Analytics.getInstance().getReporter().report(2447)

        val params = DialogParams()
        params.showTitle = false
        params.content = "因该账号长期未登录，为确保账号安全，建议修改密码。"
        params.positiveText = "修改密码"
        params.negativeText = "取消登录"
        params.buttonListener = ResetPasswordListener(phoneNum)
        DialogUtils.showDialogActivity(params)
    }

    /**
     * The positive button closes the dialog and its hosting activity. It then opens
     * ResetPassWordActivity with type 4, or the appeal dialog when phoneNum is null or empty.
     */
    class ResetPasswordListener(private val phoneNum: String?) : DialogButtonListener {
        override fun onPositiveClick(dialog: Dialog, context: Context) {
            Analytics.getInstance()
                .getReporter()
                .report(2448)
            dialog.dismiss()
            // The dialog is shown through showDialogActivity, so finishing an Activity context
            // closes that host along with the dialog.
            if (context is Activity) {
                context.finish()
            }
            if (TextUtils.isEmpty(phoneNum)) {
                // 没有手机号时改为提示账号申诉
                LoginManager.showPhoneUnboundDialog()
                return
            } else {
                val intent =
                    Intent(AppUtils.getContext(), ResetPassWordActivity::class.java)
                intent.putExtra("type", 4)
                ContextHolder.get().startActivity(intent)
            }
        }

        override fun onNegativeClick(dialog: Dialog, context: Context) {
            Analytics.getInstance()
                .getReporter()
                .report(2449)
            dialog.dismiss()
            if (context is Activity) {
                context.finish()
            }
        }
    }

    /**
     * Shown for server code 1036 and offers to switch to another login screen.
     */
    fun showTooManyFailuresDialog() {
        Analytics.getInstance().getReporter().report(2418)

        val params = DialogParams()
        params.showTitle = true
        params.title = AppUtils.getContext().getString(R.string.network_err)
        params.content = "登录失败次数过多，请次日重试，或切换到账号密码登录"
        params.positiveText = "切换"
        params.negativeText = "取消"
        params.buttonListener = SwitchLoginListener()
        DialogUtils.showDialogActivity(params)
    }

    /**
     * Positive opens the login screen through ViewJumpManager after finishing the host. Negative
     * notifies AccountManager with 22 before closing.
     */
    class SwitchLoginListener : DialogButtonListener {
        override fun onPositiveClick(dialog: Dialog, context: Context) {
            dialog.dismiss()
            if (context is Activity) {
                context.finish()
            }
            ViewJumpManager.openLogin(context)
            Analytics.getInstance().getReporter().report(2419)
        }

        override fun onNegativeClick(dialog: Dialog, context: Context) {
            AccountManager.getInstance().notifyLoginResult(22)
            dialog.dismiss()
            if (context is Activity) {
                context.finish()
            }
        }
    }

    /**
     * Single-button dialog, because the negative button is hidden. Shown for code 1039 with either
     * the server's message or the built-in text.
     */
    fun showErrorDialog(showContent: String?) {
        Analytics.getInstance().getReporter().report(2446)

        val params = DialogParams()
        params.showTitle = true
        params.title = AppUtils.getContext().getString(R.string.network_err)
        params.content = showContent
        params.positiveText = "我知道了"
        params.hideNegativeButton = true
        params.buttonListener = AcknowledgeDialogListener()
        DialogUtils.showDialogActivity(params)
    }

    /**
     * Both buttons behave the same: dismiss the dialog and finish an Activity host.
     */
    class AcknowledgeDialogListener : DialogButtonListener {
        override fun onPositiveClick(dialog: Dialog, context: Context) {
            dialog.dismiss()
            if (context is Activity) {
                context.finish()
            }
        }

        override fun onNegativeClick(dialog: Dialog, context: Context) {
            dialog.dismiss()
            if (context is Activity) {
                context.finish()
            }
        }
    }


    /**
     * Reached only from ResetPasswordListener when no phone number is known.
     */
    fun showPhoneUnboundDialog() {
        Analytics.getInstance()
            .getReporter()
            .report(2450)
        val params = DialogParams()
        params.showTitle = false
        params.content = "因该账号未绑定手机，需能通过账号申诉方式修改密码。"
        params.positiveText = "账号申诉"
        params.negativeText = "取消登录"
        params.buttonListener = AccountAppealListener()
        DialogUtils.showDialogActivity(params)
    }

    class AccountAppealListener : DialogButtonListener {
        override fun onPositiveClick(dialog: Dialog, context: Context) {
            Analytics.getInstance().getReporter().report(2451)
            dialog.dismiss()
            if (context is Activity) {
                context.finish()
            }
            // Opens the appeal URL from ApiUrls in a web view, using the app context because the
            // host activity has already been finished.
            ViewJumpManager.openWebView(
                AppUtils.getContext(),
                "",
                ApiUrls.INSTANCE.getAppealUrl(),
                false,
                "",
                false
            )
        }

        override fun onNegativeClick(dialog: Dialog, context: Context) {
            Analytics.getInstance().getReporter().report(2452)
            dialog.dismiss()
            if (context is Activity) {
                context.finish()
            }
        }
    }

    /**
     * Fetches in the background and always shows a toast on failure. It is used by the password
     * and SMS-code flows.
     */
    fun refreshUserInfo(navigateToSetPassword: Boolean) {
        requestUserInfoAsync(true, navigateToSetPassword)
    }

    /**
     * The salt is stored per phone number in UserInfoManager's user info, and getSalt reads it
     * back by the same key.
     */
    fun saveSalt(phoneNum: String?, salt: String) {
        UserInfoManager.getUserInfo().setSalt(phoneNum, salt)
    }

    @JvmStatic
    fun getSalt(userName: String?): String {
        return UserInfoManager.getUserInfo().getSalt(userName)
    }

}
