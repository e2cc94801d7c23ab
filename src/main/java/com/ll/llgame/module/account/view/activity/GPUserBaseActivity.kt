/*
 * Base activity for account screens that wraps account network calls (registration, SMS code
 * sending and checking, password changes, avatar and profile updates) and turns their results into
 * toasts, dialogs, stored user info and navigation. Most request methods pass a callback to
 * AccountApi and hand the returned started flag to toggleLoading. The outer callbacks call
 * onListRefresh first and then read an AccountProto payload, treating result 0 as success. A
 * successful SMS send starts a 120-second CountDownTimer guarded by the countingDown flag:
 * sendSmsCode checks that flag to refuse repeat sends, and a successful verification stops the
 * timer. Profile-save outcomes also go to one ProgressListener held in the companion object and
 * shared by every instance.
 */
package com.ll.llgame.module.account.view.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import app.page.listener.AccountManager
import app.page.listener.PageScrollListener
import app.page.listener.PageSelectListener
import app.ui.popup.ResultCallback
import app.ui.popup.PopupLauncher
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.game.core.api.user.account.AccountApi
import account.check.LoginManager
import app.game.main.module.event.account.GameIdEvent
import app.game.core.account.event.login.LoginResultEvent
import app.dialog.DialogUtils
import app.dialog.DialogParams.DialogButtonListener
import app.model.AccountProto
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.analytics.Analytics
import app.common.AppUtils
import app.common.StringUtils2
import app.common.ToastUtil
import app.util.common.keyboard.ActivityHelper
import com.xxlib.utils.log.Logger
import app.util.common.prefs.PrefsUtil
import com.ll.llgame.R
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.GameInputView
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Open so account screens can subclass it. Subclasses can override refreshUserInfo,
 * onCountDownTick and onCountDownFinish to react to these flows.
 */
open class GPUserBaseActivity : BaseActivity() {

    /** 是否发送过短信验证码 */
    private var smsCodeSent: Boolean = false
    /** 是否正在倒计时 */
    private var countingDown = false

    /**
     * Caps the input at 18 characters. A null view is ignored.
     */
    protected fun limitIdLength(view: GameInputView?) {
        val lengthLimit = 18
        view?.setInputMaxLength(lengthLimit)
    }

    /**
     * Keeps the field at no more than 24 bytes, as measured by StringUtils2.getByteLength rather
     * than by character count. Longer text is cut by truncateToByteLimit, and the cursor moves to
     * the end.
     */
    protected fun addLengthWatcher(input: GameInputView) {
        input.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The watcher detaches itself before calling setText, because setText would fire
                // afterTextChanged again and recurse. It is re-attached on the last line.
                input.editText.removeTextChangedListener(this)
                if (!TextUtils.isEmpty(s.toString())) {
                    val str = s.toString()
                    if (StringUtils2.getByteLength(str) > 24) {
                        val truncated = truncateToByteLimit(str)
                        input.editText.setText(truncated)
                        // The selection uses the truncated length, so the cursor lands after the
                        // last kept character.
                        input.editText.setSelection(truncated.length)
                    }
                }
                input.editText.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Returns the longest prefix whose byte length is at most 24, found by dropping one character
     * at a time from the end. For example, if every character counted as 2 bytes, a 13-character
     * string (26 bytes) would come back as its first 12 characters (24 bytes). Input that already
     * fits is returned unchanged.
     */
    protected fun truncateToByteLimit(input: String): String {
        if (TextUtils.isEmpty(input)) return ""
        if (StringUtils2.getByteLength(input) <= 24) return input
        
        // The loop starts at length - 1, so even the first candidate is one character shorter. It
        // stops at the first prefix that fits.
        for (i in input.length - 1 downTo 0) {
            val subStr = input.substring(0, i)
            if (StringUtils2.getByteLength(subStr) <= 24) {
                return input.substring(0, i)
            }
        }
        return input
    }

    /**
     * 空白区域点击隐藏键盘
     *
     * @param event 点击
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Runs only for touches that no child view consumed, so tapping blank space hides the
        // keyboard while normal handling still continues.
        ActivityHelper.hideKeyboard(this)
        return super.onTouchEvent(event)
    }

    @JvmOverloads
    protected fun register(account: String?, password: String?, mobileNum: String = "", smsCode: String = "", extField: String = "") {
        val result = AccountApi.register(account, password, mobileNum, smsCode, extField, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                // onListRefresh runs first in both callbacks, whatever the outcome.
                onListRefresh()
                // A null payload is routed to onFailure, which, finding no data there either,
                // shows the default toast.
                val data = result.data ?: return onFailure(result)
                data as AccountProto
                if (!TextUtils.isEmpty(data.getErrMsg())) {
                    Logger.e("GPUserBaseActivity", "register : errorMsg : " + data.getErrMsg())
                }
                val msg = data.getResult()
                if (msg == 0) {
                    // The tracker event is reported only when the result is 0.
                    Analytics.getInstance().getTracker().report(2512)
                    val loginUser = data
                    val userInfo = loginUser.getUnityLoginRes()
                    // Without a phone number, the account name is used for onLoginSuccess and
                    // saved as REGISTER_CUR_ACCOUNT. Otherwise the phone number is also set on the
                    // user info and used in both places instead.
                    if (TextUtils.isEmpty(mobileNum)) {
                        UserInfoManager.onLoginSuccess(userInfo, account)
                        PrefsUtil.putString("REGISTER_CUR_ACCOUNT", account)
                    } else {
                        UserInfoManager.getUserInfo().setPhoneNum(mobileNum)
                        UserInfoManager.onLoginSuccess(userInfo, mobileNum)
                        PrefsUtil.putString("REGISTER_CUR_ACCOUNT", mobileNum)
                    }
                    showToastRes(R.string.string_register_success)
                    // After login is recorded and the success toast shows, login listeners are
                    // notified, a user-info refresh is requested, and the screen closes.
                    reportLoginEvent()
                    refreshUserInfo()
                    finish()
                } else {
                    handleRegisterError(data)
                }
            }

            override fun onFailure(result: NetworkResult) {
                onListRefresh()
                // Any server message is only logged here. The user always sees the default toast
                // instead.
                val data = result.data ?: return showDefaultToast()
                data as AccountProto
                if (!TextUtils.isEmpty(data.getErrMsg())) {
                    Logger.e("GPUserBaseActivity", "register : errorMsg : " + data.getErrMsg())
                }
                showDefaultToast()
            }

            override fun onProgress(downloaded: Int, total: Int) {}
        })
        // toggleLoading shows loading when AccountApi reports the request as sent, and only the
        // default toast when it was not.
        toggleLoading(result)
    }

    /**
     * 异步请求用户信息
     */
    protected open fun refreshUserInfo() {
        // Open so subclasses can replace the asynchronous refresh that runs after registration.
        LoginManager.requestUserInfoAsync()
    }

    /**
     * 主动获取验证码
     */
    protected fun requestSmsCode(requestFromUser: Boolean, mobile: String?, type: Int) {
        // requestFromUser matters only for result 1003. In that case a user-started request gets
        // the retry dialog, while any other request falls through to the message toast.
        val result = AccountApi.requestSmsCode(mobile, type, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                onListRefresh()
                val data = result.data ?: return onFailure(result)
                if (!TextUtils.isEmpty((data as AccountProto).getErrMsg())) {
                    Logger.e("GPUserBaseActivity", "requestSmsCode : errorMsg : " + data.getErrMsg())
                }
                val msg = data.getResult()
                // Success marks the code as sent and starts the 120-second countdown, which makes
                // sendSmsCode refuse further sends until it ends.
                if (msg == 0) {
                    showToast(getString(R.string.string_sms_code_send_success))
                    setSmsCodeSent(true)
                    startCountDown()
                } else if (msg == 1003 && requestFromUser) {
                    showRetryDialog()
                } else {
                    // The server message is preferred. A generic send-failure string is used when
                    // it is empty.
                    if (TextUtils.isEmpty(data.getErrMsg())) {
                        showToast(getString(R.string.string_sms_code_send_fail))
                    } else {
                        showToast(data.getErrMsg())
                    }
                }
            }

            override fun onFailure(result: NetworkResult) {
                onListRefresh()
                showToast(getString(R.string.string_net_error_retry))
            }

            override fun onProgress(downloaded: Int, total: Int) {

            }
        })
        toggleLoading(result)
    }

    /**
     * 设置短信验证码已发送过
     * @param isSend
     */
    protected fun setSmsCodeSent(isSend: Boolean) {
        smsCodeSent = isSend
    }

    /**
     * Shared body of the four password flows below. On result 0, changeLoginName decides what
     * follows. With 3, a successful LoginResultEvent is posted and listeners get notifyChanged(1)
     * with no logout. Every other value logs out first, then: 1 closes and shows the account page;
     * 2 shows the page and opens the main screen once it scrolls; 4 closes and posts a
     * GameIdEvent. Any other value only logs out.
     */
    protected fun setPassword(account: String?, loginName: String?, password: String?, code: String?, changeLoginName: Int, autoComplete: Boolean) {
        val result = AccountApi.setPassword(account, loginName, password, code, changeLoginName, autoComplete, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                onListRefresh()
                val data = result.data ?: return onFailure(result)
                data as AccountProto
                if (!TextUtils.isEmpty(data.getErrMsg())) {
                    Logger.e("GPUserBaseActivity", "setPassword : errorMsg : " + data.getErrMsg())
                }
                when (data.getResult()) {
                    0 -> {
                        // 设置密码成功
                        showToastRes(R.string.string_set_password_success)
                        if (changeLoginName == 3) {
                            EventBus.getDefault().post(LoginResultEvent().apply {
                                setSuccess(true)
                            })
                            AccountManager.getInstance().notifyChanged(1)
                        } else {
                            UserInfoManager.logout()
                            when (changeLoginName) {
                                1 -> {
                                    finish()
                                    AccountManager.getInstance().showPage(this@GPUserBaseActivity, null)
                                }
                                2 -> {
                                    AccountManager.getInstance().showPage(this@GPUserBaseActivity, object : PageScrollListener {
                                        override fun onPageScrolled(start: Int) {
                                            ViewJumpManager.openMainOrMaJia(this@GPUserBaseActivity)
                                        }
                                    })
                                }
                                4 -> {
                                    finish()
                                    EventBus.getDefault().post(GameIdEvent().apply {
                                        // Precondition: callers of flow 4 (changePassword) must
                                        // pass a non-null account, because this line asserts it
                                        // with !!.
                                        setGameId(account!!)
                                    })
                                }
                            }
                        }
                    }
                    else -> {
                        // Non-zero results go to handleSetPasswordError, which shows the once-only
                        // notice for 1004 and 1032 and a toast otherwise.
                        handleSetPasswordError(data)
                    }
                }
            }

            override fun onFailure(result: NetworkResult) {
                onListRefresh()
                showToast(getString(R.string.string_net_error_retry))
            }

            override fun onProgress(downloaded: Int, total: Int) {

            }
        })
        toggleLoading(result)
    }

    /**
     * 设置初始密码
     */
    protected fun setInitialPassword(account: String?, password: String?, code: String?) {
        // Flow 1, with an empty loginName: the new password goes in the password slot and the code
        // in the code slot.
        setPassword(account, "", password, code, 1, false)
    }

    /**
     * 修改密码
     */
    protected fun changePassword(account: String?, oldPsw: String?, newPsw: String?) {
        // Flow 4: the old password goes in the password slot and the new password in the code
        // slot.
        setPassword(account, "", oldPsw, newPsw, 4, false)
    }

    protected fun setPasswordWithCode(account: String?, smsCode: String?) {
        // Flow 2: the SMS code is passed in the loginName slot, and the password and code slots
        // are empty.
        setPassword(account, smsCode, "", "", 2, false)
    }

    protected fun resetPasswordByPhone(account: String?) {
        // Flow 3 is the only one that passes autoComplete as true. All string slots except account
        // are empty.
        setPassword(account, "", "", "", 3, true)
    }

    protected fun limitPasswordLength(view: GameInputView?) {
        // Caps password input at 16 characters.
        val lengthLimit = 16
        view?.setInputMaxLength(lengthLimit)
    }

    protected fun limitPhoneLength(view: GameInputView?) {
        // Caps phone input at 11 characters.
        val lengthLimit = 11
        view?.setInputMaxLength(lengthLimit)
    }

    /**
     * 是否正在倒计时
     * @return
     */
    fun isCountingDown(): Boolean {
        // Read by the timer's onFinish and by callers. It is written only through setCountingDown.
        return countingDown
    }

    /**
     * Hook for the end of the countdown, whether the timer runs out or stopCountDown cancels it.
     * Empty by default.
     */
    protected open fun onCountDownFinish() {

    }

    /**
     * Receives whole seconds remaining, from integer division of the milliseconds left. For
     * example, 65400 ms reports 65.
     */
    protected open fun onCountDownTick(time: Int) {

    }

    /** 当前启动的倒计时器 */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 设置是否正在倒计时
     */
    protected fun setCountingDown(countingDown: Boolean) {
        this.countingDown = countingDown
    }

    /**
     * Forwards the upload outcome to callback. A null payload or result 0 counts as success; any
     * other result counts as failure. If AccountApi reports that the upload did not start,
     * callback.onFailure receives null and a failure toast appears at once.
     */
    private fun uploadAvatar(avatarFile: File, callback: NetworkCallback) {
        val uploadSuccess = AccountApi.uploadAvatar(avatarFile, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val data = result.data as AccountProto?
                if (data == null || data.getResult() == 0) {
                    callback.onSuccess(result)
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult) {
                callback.onFailure(result)
            }

            override fun onProgress(downloaded: Int, total: Int) {

            }

        })
        if (!uploadSuccess) {
            callback.onFailure(null)
            ToastUtil.show(R.string.string_userinfo_upload_head_failed)
        }
    }

    /**
     * 上传头像文件
     */
    protected fun uploadAvatarFromFile(targetFile: File?, signature: String?, type: Int) {
        // A null file returns before loading is shown.
        if (null == targetFile) {
            return
        }
        // Loading is shown directly, because uploadAvatar does not pass its started flag to
        // toggleLoading.
        showLoading()
        uploadAvatar(targetFile, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                onListRefresh()
                val data = result.data
                if (data == null) {
                    onFailure(result)
                    return
                }
                data as AccountProto
                if (!TextUtils.isEmpty(data.getErrMsg())) {
                    Logger.e("GPUserBaseActivity", "errorMsg : " + data.getErrMsg())
                }
                val errorCode = data.getResult()
                if (errorCode == 0) {
                    // Age 0 is passed, so the success toast reflects only the image and the
                    // signature.
                    onUserInfoSaved(targetFile, signature, 0, type)
                    setAvatarPath("")
                } else {
                    onFailure(result)
                }
            }

            // The parameter is nullable because uploadAvatar calls onFailure(null) when the upload
            // cannot start. handleUploadFailure then returns without any message.
            override fun onFailure(result: NetworkResult?) {
                onListRefresh()
                handleUploadFailure(result, type)
            }

            override fun onProgress(downloaded: Int, total: Int) {
            }

        })
    }

    protected fun setAvatarPath(avatarPath: String) {
    }

    protected fun uploadUserPhoto(avatarFile: File?, signature: String?, type: Int) {
        // A non-null file goes through the avatar upload. With no file, only the signature is
        // sent, through updateUserInfo with age 0.
        if (avatarFile != null) return uploadAvatarFromFile(avatarFile, signature, type)
        updateUserInfo(avatarFile, signature, 0, type)
    }

    protected fun updateUserInfo(avatarFile: File?, signature: String?, age: Int, type: Int) {
        // The first AccountApi argument is always null. avatarFile is used only locally, by
        // onUserInfoSaved, to choose the success toast.
        val result = AccountApi.updateUserInfo(null, signature, age, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                onListRefresh()
                val data = result.data ?: return onFailure(result)
                data as AccountProto
                val error = data.getResult()
                if (error == 0) {
                    onUserInfoSaved(avatarFile, signature, age, type)
                    setAvatarPath("")
                } else {
                    // Non-zero results are passed to handleSetUserInfoError, which tells the
                    // listener about the failure.
                    this@GPUserBaseActivity.handleSetUserInfoError(data, type)
                }
                // The server message is logged after handling, for both success and error results.
                if (!TextUtils.isEmpty(data.getErrMsg())) {
                    Logger.e("GPUserBaseActivity", "setUserInfo : errorMsg : " + data.getErrMsg())
                }
            }

            override fun onFailure(result: NetworkResult) {
                onListRefresh()
                // With a payload, any server message is both logged and shown as a toast. Then
                // transport code 1001 brings up the once-only notice, and every other code shows
                // the default toast as well.
                val data = result.data
                if (data == null) {
                    showDefaultToast()
                    return
                }
                data as AccountProto
                if (!TextUtils.isEmpty(data.getErrMsg())) {
                    Logger.e("GPUserBaseActivity", "setUserInfo : errorMsg : " + data.getErrMsg())
                    ToastUtil.show(data.getErrMsg())
                }
                setAvatarPath("")
                if (result.code == 1001) {
                    DialogUtils.showNoticeOnce(this@GPUserBaseActivity)
                } else {
                    showDefaultToast()
                }
            }

            override fun onProgress(downloaded: Int, total: Int) {

            }
        })
        toggleLoading(result)
    }

    protected fun limitNickLength(view: GameInputView?) {
        // Caps nickname input at 20 characters.
        val lengthLimit = 20
        view?.setInputMaxLength(lengthLimit)
    }

    /**
     * Shown when a user-started SMS request gets result 1003. Confirm closes the activity, and
     * cancel only dismisses the dialog.
     */
    protected fun showRetryDialog() {
        DialogUtils.showSimpleDialog(getString(R.string.common_tips), getString(R.string.string_has_beyond_request_times), getString(R.string.common_confirm), getString(R.string.common_cancel), object : DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
                finish()
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }
        })
    }

    protected fun showErrorDialog() {
        // Single-button dialog with no negative label and no listener, used by handleRegisterError
        // for result 1003.
        DialogUtils.showSimpleDialog(getString(R.string.common_tips), getString(R.string.string_register_fail), getString(R.string.common_confirm), null, null)
    }

    protected fun showConfirmDialog(listener: DialogButtonListener?) {
        // The default listener, used when null is passed. Confirm stops the countdown before
        // closing the activity.
        val listener = listener ?: object : DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                stopCountDown()
                dialog.dismiss()
                finish()
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }
        }
        DialogUtils.showSimpleDialog(getString(R.string.common_tips), getString(R.string.string_sms_service_unavaliable), getString(R.string.common_confirm), getString(R.string.common_cancel), listener)
    }

    /**
     * Synchronized on the activity, like startCountDown. It does nothing when no timer has been
     * created, and it keeps the timer object for startCountDown to reuse.
     */
    @Synchronized
    protected fun stopCountDown() {
        val timer = countDownTimer
        if (timer != null) {
            timer.cancel()
            onCountDownFinish()
            setCountingDown(false)
        }
    }

    /**
     * Result 0 runs the follow-up for the given type and then stops the countdown. Results 1004
     * and 1032 show the once-only notice. Any other result shows the server message or a fixed
     * failure text.
     */
    private fun verifySmsCode(account: String, code: String?, type: Int) {
        val result = AccountApi.verifySmsCode(account, code, type, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                onListRefresh()
                val data = result.data ?: return onFailure(result)
                data as AccountProto
                if (data.getResult() == 0) {
                    handleVerifyResult(account, code, type)
                    // The countdown stops after handleVerifyResult, so the finish hook runs after
                    // any navigation that call started.
                    stopCountDown()
                } else if (data.getResult() != 1004 && data.getResult() != 1032) {
                    if (!TextUtils.isEmpty(data.getErrMsg())) {
                        ToastUtil.show(data.getErrMsg())
                    } else {
                        ToastUtil.show("验证失败")
                    }
                } else {
                    DialogUtils.showNoticeOnce(this@GPUserBaseActivity)
                }
            }

            override fun onFailure(result: NetworkResult) {
                onListRefresh()
                showToastRes(R.string.string_net_error_retry)
            }

            override fun onProgress(downloaded: Int, total: Int) {
            }
        })
        toggleLoading(result)
    }

    /**
     * 校验验证码
     */
    fun checkAndVerifyCode(mobileNum: String, code: String?, type: Int) {
        // The phone number is checked before the code, so the user is told about a missing number
        // first. A request is sent only when both are present.
        if (TextUtils.isEmpty(mobileNum)) {
            showToastRes(R.string.string_input_phone_tip)
            return
        }

        if (TextUtils.isEmpty(code)) {
            showToastRes(R.string.string_input_verification_code_tip)
            return
        }
        verifySmsCode(mobileNum, code, type)
    }

    protected fun openMyInfo() {
        val intent = Intent(this, MyInfoActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MyInfoActivity in the task and closes the
        // activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    protected fun checkPermissionAndPick(type: Int) {
        // resultCode 0 means a file was picked. Type 3 uploads the first path as an avatar, and
        // other types go through uploadUserPhoto with an empty signature. Either way, files must
        // hold at least one path, because it is asserted with !!.
        PopupLauncher.companion.getInstance().show(this, object : ResultCallback {
            override fun onResult(resultCode: Int, files: List<String>?) {
                if (resultCode == 0) {
                    // 选取返回
                    if (type == 3) {
                        setAvatarPath(files!![0])
                        uploadAvatarFromFile(File(files[0]), null, type)
                    } else {
                        uploadUserPhoto(File(files!![0]), "", type)
                    }
                }
            }
        }, true)
    }

    /**
     * 打开手机绑定页
     */
    protected fun openPhoneBind() {
        val intent = Intent(this, GPPhoneBindActivity::class.java)
        // The bind screen is opened with type extra 2.
        intent.putExtra("type", 2)
        startActivity(intent)
    }

    /**
     * 打开换绑手机页
     */
    protected fun openPhoneRebind() {
        // Same screen as openPhoneBind, told apart only by type extra 3.
        val intent = Intent(this, GPPhoneBindActivity::class.java)
        intent.putExtra("type", 3)
        startActivity(intent)
    }

    /**
     * 设置密码页
     * @param mobileNum
     * @param smsCode
     */
    protected fun openSetLoginPassword(mobileNum: String?, smsCode: String?, type: Int) {
        // Hands the verified number and code to the password screen under fixed keys, along with
        // the flow type.
        val intent = Intent(this, SetLoginPasswordActivity::class.java)
        intent.putExtra("KEY_MOBILE_NUM", mobileNum)
        intent.putExtra("KEY_SMS_CODE", smsCode)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    /**
     * 设置用户信息页
     */
    protected fun openSetUserInfo(type: Int) {
        val intent = Intent(this, SetUserInfoActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    /**
     * 更新绑定的手机号码
     * @param mobileNum 手机号码
     */
    protected fun updateBoundPhone(mobileNum: String?) {
        // The login name follows the phone only when it equalled the old number. For example, with
        // both set to the old number, both become mobileNum. The user info is then saved, and
        // listeners get notifyChanged(3).
        val account = UserInfoManager.getUserInfo().getUserName()
        val phone = UserInfoManager.getUserInfo().getPhoneNum()
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(account) && phone == account) {
            UserInfoManager.getUserInfo().setUserName(mobileNum)
        }
        UserInfoManager.getUserInfo().setPhoneNum(mobileNum)
        UserInfoManager.saveUserInfo()

        // Compared against the phone read before the update, so a remembered account that was the
        // old number is replaced by the new one.
        if (phone == PrefsUtil.getString("REGISTER_CUR_ACCOUNT", "")) {
            PrefsUtil.putString("REGISTER_CUR_ACCOUNT", mobileNum)
        }
        AccountManager.getInstance().notifyChanged(3)
    }

    protected fun sendSmsCode(requestFromUser: Boolean, mobileNum: String?, type: Int) {
        // A running countdown blocks the send silently. It is only logged, not shown to the user.
        if (countingDown) {
            Logger.e("GPUserBaseActivity", "mIsSendSmsCodeCountDowning $countingDown")
            return
        }

        if (TextUtils.isEmpty(mobileNum)) {
            showToastRes(R.string.string_input_phone_tip)
            return
        }
        requestSmsCode(requestFromUser, mobileNum, type)
    }

    /**
     * 启动验证码倒计时
     */
    @Synchronized
    private fun startCountDown() {
        // The timer is created once per activity and reused on later sends. It runs 120000 ms with
        // a tick every 1000 ms.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(120000L, 1000L) {
                override fun onFinish() {
                    // The finish hook fires only if the flag is still set when the timer runs out.
                    if (isCountingDown()) {
                        onCountDownFinish()
                        setCountingDown(false)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    onCountDownTick((millisUntilFinished / 1000).toInt())
                }
            }
        }
        setCountingDown(true)
        // start on a reused timer restarts it from the full 120 seconds.
        countDownTimer!!.start()
    }

    /**
     * true means AccountApi accepted the request, so loading is shown. false means it was not
     * sent, and only the default toast appears.
     */
    protected fun toggleLoading(requestSent: Boolean) {
        if (requestSent) {
            showLoading()
        } else {
            showDefaultToast()
        }
    }

    /**
     * Results 1004 and 1032 show the once-only notice, 1003 shows the register-failed dialog, and
     * 1028 shows a single-button dialog from a string resource. Any other result shows the server
     * message, or a failure text that includes the result number. A null payload does nothing.
     */
    protected fun handleRegisterError(errorData: AccountProto?) {
        if (errorData == null) {
            return
        }

        if (!TextUtils.isEmpty(errorData.getErrMsg())) {
            Logger.e("GPUserBaseActivity", "doSetUserSignature : errorMsg : " + errorData.getErrMsg())
        }
        val errno = errorData.getResult()
        when (errno) {
            1004, 1032 -> {
                DialogUtils.showNoticeOnce(this)
            }
            1003 -> {
                showErrorDialog()
            }
            1028 -> {
                DialogUtils.showSimpleDialog(getString(R.string.common_tips), getString(2131624271), getString(R.string.common_confirm), null, null)
            }
            else -> {
                if (!TextUtils.isEmpty(errorData.getErrMsg())) {
                    showToast(errorData.getErrMsg())
                } else {
                    showToast(StringUtils2.format("注册失败，请联系客服(%d)", errno))
                }
            }
        }
    }

    private fun handleUploadFailure(result: NetworkResult?, type: Int) {
        // Results without a payload end silently, including the null sent when an upload cannot
        // start.
        if (result?.data == null) {
            return
        }
        // Messages are shown only for type 3; every other type ends silently. Transport code 1001
        // is checked before payload result 1004, and both show the once-only notice. Otherwise the
        // server message or a generic avatar-failure string is shown.
        if (3 == type) {
            if (result.code == 1001) {
                DialogUtils.showNoticeOnce(this)
                return
            }
            val errorData = result.data as AccountProto
            if (errorData.getResult() == 1004) {
                DialogUtils.showNoticeOnce(this)
                return
            }
            if (!TextUtils.isEmpty(errorData.getErrMsg())) {
                ToastUtil.show(errorData.getErrMsg())
            } else {
                ToastUtil.show(AppUtils.findApplication().getString(R.string.str_upload_avatar_failure))
            }
        }
    }

    protected fun reportLoginEvent() {
        // Called from register after a successful registration, notifying login listeners with
        // code 11.
        AccountManager.getInstance().notifyLoginResult(11)
    }

    /**
     * Results 1004 and 1032 show the once-only notice. Others show the server message, or the
     * retry text with errorData.getCode() appended.
     */
    protected fun handleSetPasswordError(errorData: AccountProto?) {
        if (errorData == null) {
            return
        }
        when (errorData.getResult()) {
            1004, 1032 -> {
                DialogUtils.showNoticeOnce(this)
            }
            else -> {
                if (!TextUtils.isEmpty(errorData.getErrMsg())) {
                    showToast(errorData.getErrMsg())
                } else {
                    showToast(getString(R.string.string_net_error_retry) + "(错误码:${errorData.getCode()})")
                }
            }
        }
    }
    /**
     * The listener hears of the failure before any checks, even when errorData is null. For type
     * 4, every error other than the notice codes shows one fixed string.
     */
    protected fun handleSetUserInfoError(errorData: AccountProto?, type: Int) {
        listener?.onFinished(type, false)
        if (errorData == null) {
            return
        }
        when (errorData.getResult()) {
            1004, 1032 -> DialogUtils.showNoticeOnce(this)
            else -> {
                if (type == 4) {
                    showToastRes(R.string.string_ask_send_coin_intro_error)
                    return
                }
                if (!TextUtils.isEmpty(errorData.getErrMsg())) {
                    showToast(errorData.getErrMsg())
                } else {
                    showToast("设置失败(${errorData.getResult()})")
                }
            }
        }
    }

    /**
     * 用户信息设置结果回调
     */
    interface ProgressListener {
        /**
         * success is true when called from onUserInfoSaved and false when called from
         * handleSetUserInfoError. type is the caller's own value.
         */
        fun onFinished(type: Int, success: Boolean)
    }

    /**
     * Notifies the listener and refreshes user info, then shows one toast chosen by the first
     * match: signature and image, signature only, image only, age only. For example, signature
     * "hi" with no file and age 0 shows the signature toast, while nothing set shows no toast.
     * Type 2 also closes the screen.
     */
    protected fun onUserInfoSaved(userImgFile: File?, signature: String?, age: Int, type: Int) {
        listener?.onFinished(type, true)
        val isSetSignature = !TextUtils.isEmpty(signature)
        val isSetUserImg = userImgFile != null
        val isSetAge = age != 0

        UserInfoManager.refreshUserInfo(null)
        when {
            isSetSignature && isSetUserImg -> {
                showToastRes(R.string.string_edit_user_signature_and_head_success)
            }
            isSetSignature -> {
                showToastRes(R.string.string_edit_user_signature_success)
            }
            isSetUserImg -> {
                showToastRes(R.string.string_edit_user_head_success)
            }
            isSetAge -> {
                showToastRes(R.string.string_edit_user_age_success)
            }
        }
        if (type == 2) {
            finish()
        }
    }

    /**
     * Follow-up after a verified code, chosen by type. 102 stores the new bound phone, closes and
     * notifies bound listeners. 103 opens the password screen with the number, the code and flow
     * type 2. 105 registers a page listener and then closes. Any other type does nothing.
     */
    protected fun handleVerifyResult(mobileNum: String, code: String?, type: Int) {
        when (type) {
            102 -> {
                showToast("手机绑定成功")
                updateBoundPhone(mobileNum)
                finish()
                AccountManager.getInstance().notifyBound(0)
            }
            103 -> {
                showToast("验证通过，请设置登录密码")
                openSetLoginPassword(mobileNum, code, 2)
            }
            105 -> {
                showToast("验证通过")
                AccountManager.getInstance().addPageListener(this, object : PageSelectListener {
                    override fun onPageSelected(lifecycle: Int) {
                        // Only lifecycle 0 triggers the tracker report and the jump to
                        // MyInfoActivity.
                        if (lifecycle != 0) {
                            return
                        }
                        Analytics.getInstance().getTracker().report(2125)
                        openMyInfo()
                    }
                })
                finish()
            }
        }
    }

    companion object {
        /**
         * The listener is static and shared by every instance. Setting it replaces any previous
         * one, and null clears it.
         */
        fun setListener(listener: ProgressListener?) {
            this.listener = listener
        }

        private var listener: ProgressListener? = null
    }

    /**
     * Set only through setSmsCodeSent, which requestSmsCode calls after a successful send.
     */
    protected fun isSmsCodeSent(): Boolean {
        return this.smsCodeSent
    }
}
