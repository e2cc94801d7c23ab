/*
 * Holds the state of a one-time popup ad for new users. showPopupIfNeeded asks the server only
 * until a success has been recorded in prefs. A successful reply stores the image url and sets
 * popupState to 53. The shown, clicked and closed hooks report analytics events only while
 * popupState is 53, so before a successful reply they do nothing.
 */
package app.ad.config

import app.util.common.prefs.PrefsUtil
import com.xxlib.utils.log.Logger
import app.analytics.Analytics
import app.model.ToufangResponse
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.game.core.request.NetworkHelper

class PopupAdManager {

    companion object {
        private val holder: PopupAdManager by lazy { PopupAdManager() }

        fun getInstance(): PopupAdManager = holder
    }

    var popupImageUrl: String = ""
    /**
     * Stays -1 until a successful reply; 53 is the only other value assigned here.
     */
    var popupState: Int = -1

    fun reportEvent(eventId: Int) {
        Analytics.getInstance().getTracker().onEvent(eventId)
    }

    fun onPopupShown() {
        if (popupState == 53) reportEvent(1421)
    }

    fun onPopupClicked() {
        if (popupState == 53) reportEvent(1422)
    }

    fun onPopupClosed() {
        if (popupState == 53) reportEvent(1420)
    }

    fun requestNewUserWelfare() {
        val isOnline = NetworkHelper.sendIfOnline(object : NetworkCallback {
            override fun onSuccess(result: NetworkResult?) {
                if (result?.data == null) { onFailure(result); return }
                val response = result.data as ToufangResponse
                if (response.resultCode == 0) {
                    popupImageUrl = response.popupAd.picUrl
                    popupState = 53
                    // The flag is written only on success, so a failed or offline attempt is
                    // repeated on the next showPopupIfNeeded.
                    PrefsUtil.putBoolean("KEY_OF_POPUP_AD_FIRST_REQUESTED", true)
                } else onFailure(result)
            }
            override fun onFailure(result: NetworkResult?) {
                Logger.e("PopupAdManager", "requestNewUserWelfare fail!")
            }
            override fun onProgress(current: Int, total: Int) {}
        })
        // false here means the request was not sent; the callback never runs, so nothing changes.
        if (!isOnline) Logger.e("PopupAdManager", "requestNewUserWelfare is no net!")
    }

    fun showPopupIfNeeded() {
        if (!PrefsUtil.getBoolean("KEY_OF_POPUP_AD_FIRST_REQUESTED", false)) {
            requestNewUserWelfare()
        }
    }
}
