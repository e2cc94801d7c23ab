package app.web

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.channel.ApiUrls
import org.json.JSONObject

/**
 * The bridge between the app's web pages and the app (base of app.ad.config.WebJsManager).
 * bindWebView exposes it to the page's JavaScript as window.%s; a page calls
 * invoke(method, params, callbackFunc) with one of getMethodNames(), the matching handler runs on
 * the main thread when the page shown is one of the app's own (isOwnPage), and answers reach the
 * page by calling its callbackFunc (sendCallback).
 * Each handler does nothing here; the subclass gives the ones it supports.
 */
abstract class JsBridgeBase {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var boundWebView: WebView? = null

    /** The JS method names the page may call. */
    abstract fun getMethodNames(): Array<String>

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun bindWebView(webView: WebView) {
        boundWebView = webView
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, JS_INTERFACE_NAME)
    }

    /** The page's entry: runs the handler of [method] with the page's parameters and callback name; a foreign page's call is dropped. */
    @JavascriptInterface
    fun invoke(method: String?, params: String?, callbackFunc: String?) {
        if (method == null || !getMethodNames().contains(method)) {
            return
        }
        mainHandler.post { if (isOwnPage(boundWebView)) dispatch(method, params, callbackFunc, boundWebView) }
    }

    /** Whether [webView] shows a page of the app's own hosts (ApiUrls.hosts and their subdomains) or assets. */
    private fun isOwnPage(webView: WebView?): Boolean {
        val url = webView?.url ?: return false
        if (url.startsWith("file:///android_asset/")) {
            return true
        }
        val host = Uri.parse(url).host ?: return false
        return ApiUrls.hosts.any { host == it || host.endsWith(".$it") }
    }

    /** Runs the handler of one JS method; false when the name is not a bridge method. */
    fun dispatch(method: String, params: String?, callbackFunc: String?, webView: WebView?): Boolean {
        val subject = params ?: ""
        val cb = callbackFunc ?: ""
        when (method) {
            "query" -> query(webView, cb, subject)
            "jumpToZone" -> jumpToCommunityPage(subject, cb)
            "jumpToLogin" -> jumpToLogin(subject, cb, webView)
            "jumpToBindPhone" -> jumpToBindPhone(cb, webView)
            "showToast" -> showToast(subject)
            "getAuthentication" -> getAuthentication(subject, cb, webView)
            "setWebViewTitle" -> setWebTitle(subject)
            "openWebView" -> openWebView(subject, cb, webView)
            "showConfirm" -> showConfirm(subject, cb, webView)
            "saveImageToLocal" -> savePictureByBase64(subject, cb, webView)
            "authorize" -> getDeviceAuthentication(webView, cb)
            "download_pkg" -> downloadPkg(subject, cb, webView)
            "openCharge" -> openCharge(subject, cb, webView)
            "jumpToPage" -> jumpToPage(subject, cb, webView)
            "logout" -> logout(subject, cb, webView)
            "openApplication" -> launchGameState(subject, cb, webView)
            "closeQrCodeWebView" -> closeWebViewActivity()
            "share" -> share(subject, cb, webView)
            "makeReservationSucc" -> makeReservationSucc(subject)
            "openBindPhoneView" -> openBindPhoneView(subject, cb, webView)
            "jumpToTaskList" -> jumpToTaskList(subject)
            "jumpToMyAppPage" -> jumpToAppDetailPage(subject, cb, webView)
            "openRealPersonView" -> openRealPersonView(subject, cb, webView)
            "jumpToAppDetailPage" -> jumpToAppDetailPage(subject, cb, webView)
            "openBrowser" -> openBrowser(subject)
            "jumpToHomePage" -> jumpToHomePage()
            "jumpToChoosePic" -> uploadImage(subject, cb, webView)
            "refreshUserData" -> refreshUserInfo(webView, cb)
            "jumpToMyQuestionAndAnswer" -> jumpToMyQuestionAndAnswer(webView, cb)
            "gameFavoriteOperation" -> gameFavoriteOperation(subject, cb, webView)
            "jumpToMyInfo" -> jumpToUserProfile(subject)
            "notifyOpenMonthlycardResult" -> notifyOpenMonthlycardResult(subject, cb, webView)
            "giftDetailOperation" -> giftDetailOperation(subject, cb, webView)
            "openWebViewV2" -> openWebViewV2(subject, cb, webView)
            "exitH5Game" -> closeWebViewActivity()
            "closeWebView" -> closeWebView()
            "jumpToMyIncome" -> jumpToMyIncome(subject, cb, webView)
            "jumpToBillRecord" -> jumpToBillRecord(subject, cb, webView)
            "jumpToWithdraw" -> jumpToWithdraw(subject, cb, webView)
            "doGameReservation" -> gameReservationOperation(subject, cb, webView)
            "refreshRebateNotice" -> refreshRebateNotice(subject, cb, webView)
            "jumpToLeaderBoard" -> jumpToLeaderBoard(subject, cb, webView)
            "jumpToGiftList" -> jumpToGiftList(subject, cb, webView)
            "notifyNewUserGiftResult" -> notifyNewUserGiftResult(subject, webView)
            "weChatAuthorize" -> weChatAuthorize(cb, webView)
            "jumpAllReservationGameList" -> jumpAllReservationGameList(subject, cb, webView)
            "refreshLikeStrategy" -> refreshLikeStrategy(subject)
            "communityDataOperation" -> communityDataOperation(subject, cb, webView)
            "savePictureByBase64" -> savePictureByBase64(subject, cb, webView)
            "openScheme" -> openScheme(subject, cb, webView)
            "jumpToAccountRecycle" -> jumpToAccountRecycle(subject, cb, webView)
            "voucherDetailOperation" -> voucherDetailOperation(subject, cb, webView)
            "jumpMainTab" -> jumpToTab(subject)
            "jumpToCommunityPage" -> jumpToCommunityPage(subject, cb)
            else -> return false
        }
        return true
    }

    /** Calls the page's function [callbackFunc] with [data] as its argument (a JSON text or a string). */
    fun sendCallback(webView: WebView?, callbackFunc: String?, data: String?) {
        if (callbackFunc.isNullOrEmpty()) {
            return
        }
        val arg = if (data == null) "null" else if (isJson(data)) data else JSONObject.quote(data)
        loadJavascript("javascript:$callbackFunc($arg)", webView)
    }

    /** Calls [callbackFunc] with [result]: quoted as a string when [asString], else as it is. */
    fun sendCallbackWithResult(activity: Activity?, callbackFunc: String?, result: String?, asString: Boolean, webView: WebView?) {
        if (callbackFunc.isNullOrEmpty()) {
            return
        }
        val arg = if (asString) JSONObject.quote(result ?: "") else (result ?: "null")
        loadJavascript("javascript:$callbackFunc($arg)", webView)
    }

    /** Runs a javascript: url in the page (on the main thread). */
    fun loadJavascript(js: String, webView: WebView?) {
        val target = webView ?: boundWebView ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.loadUrl(js)
        } else {
            mainHandler.post { target.loadUrl(js) }
        }
    }

    private fun isJson(data: String): Boolean {
        val t = data.trim()
        return (t.startsWith("{") && t.endsWith("}")) || (t.startsWith("[") && t.endsWith("]"))
    }

    open fun query(webView: WebView?, callbackFunc: String, params: String) {}
    open fun showConfirm(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun downloadPkg(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun openWebView(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun openWebViewV2(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun weChatAuthorize(callbackFunc: String?, webView: WebView?) {}
    open fun openScheme(schemeUrl: String?, callbackFunc: String, webView: WebView?) {}
    open fun closeWebViewActivity() {}
    open fun jumpToLogin(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun jumpToBindPhone(callbackFunc: String?, webView: WebView?) {}
    open fun getAuthentication(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun openBindPhoneView(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun showToast(msg: String) {}
    open fun share(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun jumpToPage(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun jumpToTaskList(subject: String) {}
    open fun jumpToHomePage() {}
    open fun openRealPersonView(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun openCharge(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun uploadImage(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun setWebTitle(subject: String) {}
    open fun launchGameState(subject: String?, callbackFunc: String?, webView: WebView?) {}
    open fun jumpToGameById(subject: String?, webView: WebView?) {}
    open fun jumpToUserProfile(subject: String?) {}
    open fun jumpToAppDetailPage(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun jumpToCommunityPage(param: String, callbackFunc: String) {}
    open fun openBrowser(url: String) {}
    open fun gameFavoriteOperation(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun communityDataOperation(param: String, callbackFunc: String, webView: WebView?) {}
    open fun jumpToLeaderBoard(subject: String?, callbackFunc: String?, webView: WebView?) {}
    open fun setViewTitle(subject: String) {}
    open fun giftDetailOperation(subject: String?, callbackFunc: String?, webView: WebView?) {}
    open fun jumpToBillRecord(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun openGameWebView(url: String) {}
    open fun closeWebView() {}
    open fun savePictureByBase64(param: String?, callbackFunc: String?, webView: WebView?) {}
    open fun openGameState(subject: String?, callbackFunc: String?, webView: WebView?) {}
    open fun notifyNewUserGiftResult(subject: String?, webView: WebView?) {}
    open fun jumpToGiftList(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun jumpToAccountRecycle(subject: String?, callbackFunc: String?, webView: WebView?) {}
    open fun jumpAllReservationGameList(subject: String?, callbackFunc: String?, webView: WebView?) {}
    open fun refreshLikeStrategy(param: String) {}
    open fun jumpToWithdraw(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun jumpToMyIncome(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun jumpToMyQuestionAndAnswer(webView: WebView?, callbackFunc: String) {}
    open fun notifyOpenMonthlycardResult(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun makeReservationSucc(param: String) {}
    open fun gameReservationOperation(param: String, callbackFunc: String, webView: WebView?) {}
    open fun openBannerAd(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun refreshUserInfo(webView: WebView?, callbackFunc: String) {}
    open fun getDeviceAuthentication(webView: WebView?, callbackFunc: String) {}
    open fun refreshRebateNotice(subject: String?, callbackFunc: String?, webView: WebView?) {}
    open fun logout(subject: String, callbackFunc: String, webView: WebView?) {}
    open fun refreshMainTab() {}
    open fun openMainTab(subject: String) {}
    open fun jumpToTab(subject: String?) {}
    open fun voucherDetailOperation(subject: String?, callbackFunc: String?, webView: WebView?) {}

    companion object {
        /** The name of the bridge object in the page's JavaScript. */
        const val JS_INTERFACE_NAME = "LLJsBridge"
    }
}
