package account.check

import app.ad.config.CloudSwitchManager
import app.game.core.account.event.login.LoginResultEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One-pass sign-in (the carrier's one-tap login with the SIM's phone number). It is offered only
 * when the cloud switch allows it and the device has the carrier's one-pass service; this build
 * carries no such service, so it is never supported and the callers fall back to the other ways
 * of signing in.
 */
class QuickLoginManager private constructor() {

    interface QuickLoginCallback {
        fun onSuccess()
        fun onFailure()
    }

    private var pending: QuickLoginCallback? = null

    /** Whether the carrier's one-pass service is on this device. */
    private val serviceAvailable = false

    fun isSupported(): Boolean = CloudSwitchManager.showOnePass && serviceAvailable

    fun canUseOnePass(): Boolean = isSupported()

    /** Starts a one-pass sign-in when it is supported; false when nothing was started. */
    fun quickLogin(callback: QuickLoginCallback): Boolean {
        if (!isSupported()) {
            return false
        }
        pending = callback
        return true
    }

    /** Shows the one-pass sign-in page; the callback fails at once when one-pass is not supported. */
    fun showOnePassLogin(callback: QuickLoginCallback) {
        if (!quickLogin(callback)) {
            callback.onFailure()
        }
    }

    /** The result of the sign-in that a one-pass attempt led to reaches its callback. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResultEvent(event: LoginResultEvent) {
        val callback = pending ?: return
        pending = null
        if (event.isSuccess) callback.onSuccess() else callback.onFailure()
    }

    companion object {
        private val holder by lazy { QuickLoginManager() }

        @JvmStatic
        fun getInstance(): QuickLoginManager = holder
    }
}
