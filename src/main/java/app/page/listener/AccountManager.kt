package app.page.listener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.ad.config.UserInfoManager
import app.client.core.module.common.event.RefreshMineGameEvent
import app.common.AppUtils
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The account state of the app and the pages that change it: opens the login, phone-binding and
 * real-name pages for a caller and hands each caller the result, and tells the registered
 * PageRefreshListeners of every state change (1 logged in, 2 logged out, 3 user info refreshed).
 */
class AccountManager private constructor() {

    private val stateListeners = CopyOnWriteArrayList<PageRefreshListener>()
    private val loginCallbacks = CopyOnWriteArrayList<PageScrollListener>()
    private val bindCallbacks = CopyOnWriteArrayList<PageSelectListener>()
    private val verifyCallbacks = CopyOnWriteArrayList<PageErrorListener>()

    /**
     * The last account state; every new value is handed to the state listeners, and a sign-in or
     * sign-out has the mine tab's game lists load again.
     */
    var status: Int = 0
        set(value) {
            field = value
            for (listener in stateListeners) {
                listener.onPageRefresh(value)
            }
            if (value == 1 || value == 2) {
                EventBus.getDefault().post(RefreshMineGameEvent())
            }
        }

    val isLoggedIn: Boolean
        get() = UserInfoManager.getUserInfo().isLoggedIn

    fun register(listener: PageRefreshListener) {
        if (!stateListeners.contains(listener)) stateListeners.add(listener)
    }

    fun unregister(listener: PageRefreshListener) {
        stateListeners.remove(listener)
    }

    fun addListener(listener: PageRefreshListener) = register(listener)

    fun removeListener(listener: PageRefreshListener) = unregister(listener)

    /**
     * Logged in: the callback gets 0 at once. Otherwise the login page opens and the callback
     * gets the login result.
     */
    fun requestLogin(context: Context?, callback: PageScrollListener?) {
        if (isLoggedIn) {
            callback?.onPageScrolled(0)
            return
        }
        if (callback != null) loginCallbacks.add(callback)
        val ctx = context ?: AppUtils.getContext()
        val intent = Intent().setClassName(ctx, LOGIN_PAGE)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    fun checkLoggedIn(context: Context?, callback: PageScrollListener?) = requestLogin(context, callback)

    fun showPage(context: Context?, callback: PageScrollListener?) = requestLogin(context, callback)

    fun openCenter(context: Context?, callback: PageScrollListener?) = requestLogin(context, callback)

    fun login(context: Context?, callback: PageSelectListener?) =
        requestLogin(context, callback?.let { PageScrollListener { code -> it.onPageSelected(code) } })

    /**
     * The user is logged in: the pending login callbacks get 0 and the state listeners the state.
     */
    fun notifySuccess(state: Int) {
        status = state
        deliverLoginResult(0)
    }

    /**
     * The login page reports how it ended: 11 a login, any other code (22 back pressed) ends the
     * pending login requests with that code.
     */
    fun notifyLoginResult(code: Int) {
        if (code == 11) return
        deliverLoginResult(code)
    }

    private fun deliverLoginResult(code: Int) {
        val callbacks = ArrayList(loginCallbacks)
        loginCallbacks.clear()
        for (callback in callbacks) {
            callback.onPageScrolled(code)
        }
    }

    fun notifyChanged(state: Int) {
        status = state
    }

    fun clear() {
        loginCallbacks.clear()
        bindCallbacks.clear()
        verifyCallbacks.clear()
    }

    /**
     * Opens the phone-binding page; the callback gets 0 once the phone is bound.
     */
    fun bindPhone(context: Context?, callback: PageSelectListener?) {
        if (callback != null) bindCallbacks.add(callback)
        val ctx = context ?: AppUtils.getContext()
        val intent = Intent().setClassName(ctx, PHONE_BIND_PAGE)
        intent.putExtra("type", 1)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    fun openBindPhone(context: Context?, callback: PageSelectListener?) = bindPhone(context, callback)

    fun notifyBound(code: Int) {
        val callbacks = ArrayList(bindCallbacks)
        bindCallbacks.clear()
        for (callback in callbacks) {
            callback.onPageSelected(code)
        }
    }

    /**
     * Opens the real-name page when the user has no real name yet; the callback gets the result
     * (0 verified, 1 left, 2 failed).
     */
    fun openRealNameVerify(callback: PageErrorListener?) {
        if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().realName)) {
            callback?.onResult(0)
            return
        }
        if (callback != null) verifyCallbacks.add(callback)
        val ctx = AppUtils.getContext()
        val intent = Intent().setClassName(ctx, REAL_NAME_PAGE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /** Runs what waited for a signed-in user: the listener gets 0 (signed in). */
    fun handleLoggedIn(listener: PageErrorListener?) {
        listener?.onResult(0)
    }

    fun setSubmitState(code: Int) {
        val callbacks = ArrayList(verifyCallbacks)
        verifyCallbacks.clear()
        for (callback in callbacks) {
            callback.onResult(code)
        }
    }

    fun setRealNameState(state: Int) {
        status = state
    }

    /**
     * The current phone is verified (re-binding): the phone-binding page opens for the new number,
     * and the listener gets 0 once it is bound (1 when the user leaves it).
     */
    fun addPageListener(activity: Activity, listener: PageSelectListener) = bindPhone(activity, listener)

    companion object {
        // The account pages, named (not referenced) so that the account state does not depend on them.
        private const val LOGIN_PAGE = "com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity"
        private const val PHONE_BIND_PAGE = "com.ll.llgame.module.account.view.activity.GPPhoneBindActivity"
        private const val REAL_NAME_PAGE = "com.ll.llgame.module.account.view.activity.VerifiedActivity"

        private val holder by lazy { AccountManager() }

        @JvmStatic
        fun getInstance(): AccountManager = holder
    }
}
