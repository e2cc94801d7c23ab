/*
 * Bridges calls from a web page into native actions: each override parses a JSON string sent by
 * the page, then opens screens or dialogs, runs login, share, pay, download, reservation or
 * file-save steps, and answers through the page's named callback. The three fields set by the
 * constructor are shared by every handler, and most UI handlers quietly return when `activity` is
 * null. Asynchronous flows capture `webView` and `callbackFunc` in listeners or in the nested
 * callback classes, which call back into `sendCallback`, `sendResultCode`, `downloadGame` or
 * `showToast`. The package download runs `downloadPkg`, then `showConfirmDialog`,
 * `launchGameByPackage`, `GameDetailCallback` and finally `downloadGame`.
 */
package app.ad.config

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import app.analytics.Analytics
import app.channel.AppConfig
import app.common.AppUtils
import app.common.FileDownloader
import app.common.IntentUtils
import app.common.NetUtil
import app.common.ToastUtil
import app.support.common.util.Base64Utils
import com.xxlib.utils.log.Logger
import app.device.info.DeviceInfo
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.download.hook.core.DownloadManager
import app.download.hook.util.DownloadTaskUtil
import app.download.request.DownloadRequest
import app.download.request.DownloadUtils
import app.download.chain.ApkDownloadChain
import app.game.reservation.ReservationManager
import app.install.manager.InstallManager
import app.model.AccountProto
import app.model.ChannelType
import app.proto.message.ClientInfo
import app.model.GameDataProto
import app.model.GameListData
import app.model.SoftData
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.game.core.api.user.account.AccountApi
import app.module.community.CommunityManager
import app.client.core.module.common.event.FavoriteChangeEvent
import app.module.event.GiftOperationEvent
import app.module.event.RefreshRebateEvent
import app.client.core.module.common.event.ReplySuccessEvent
import com.ll.llgame.module.common.event.CommonEvents.ReservationSuccessEvent
import app.module.event.SimpleRefreshEvent
import app.client.core.module.common.event.RefreshUserDataEvent
import app.main.core.business.manager.favorite.FavoriteManager
import app.module.game.GameQueryManager
import app.module.withdraw.WithdrawManager
import app.page.listener.AccountManager
import app.page.listener.PageErrorListener
import app.page.listener.PageScrollListener
import app.page.listener.PageSelectListener
import app.report.ReportConfigs
import app.report.ReportManager
import app.report.ReportParams
import app.share.ShareManager
import app.share.model.ShareListener
import app.share.model.ShareParams
import app.share.wechat.WechatAuth
import app.storage.PathMgr
import app.web.JsBridgeBase
import app.widget.loading.LoadingDialogManager
import app.share.ShareDialog
import com.ll.llgame.R
import com.ll.llgame.model.UserInfo
import com.ll.llgame.module.account.view.activity.GPUserBaseActivity
import com.ll.llgame.module.pay.api.GPPayResult
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.activity.ConnectActivity
import com.ll.llgame.view.activity.SimpleWebViewActivity
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Web 容器的 JS-Native 桥（处理页面跳转、登录、分享、支付、通知等调用）。
 */
open class WebJsManager : JsBridgeBase {

    /**
     * Host hooks for titles and image uploads. `uploadImage` and `setViewTitle` skip the call when
     * this is null, but `setWebTitle` requires it to be set.
     */
    var listener: WebJsListener? = null
    /**
     * The screen used for dialogs, intents and `finish()`. Handlers that need it return without
     * replying when it is null. `showToast`, `launchGameByPackage` and `GameDetailCallback` also
     * cast it to `BaseActivity`, so a host outside that hierarchy fails there.
     */
    var activity: Activity? = null
    /**
     * Sent to the page as `packageName` by `injectJs` and `getDeviceAuthentication`, with null
     * becoming an empty string. It is also passed on by `openGameWebView`.
     */
    var packageName: String? = null

    /**
     * Implemented by the host screen. `onImageUploadRequest` receives the raw JSON and the
     * callback name, so the host must do the upload and answer the page itself.
     */
    interface WebJsListener {
        fun onWebTitleSet(title: String)
        fun onImageUploadRequest(param: String, callbackFunc: String)
        fun onPageTitleReceived(title: String)
    }

    /**
     * Leaves `listener`, `activity` and `packageName` null. Until they are assigned, every handler
     * that guards on `activity` does nothing.
     */
    constructor()

    constructor(listener: WebJsListener?, activity: Activity, packageName: String?) {
        this.listener = listener
        this.activity = activity
        this.packageName = packageName
    }

    // ---- JS 接口实现 ----

    override fun query(webView: WebView?, callbackFunc: String, params: String) {
        // Answers at once with the current uin, login key and client info from
        // `buildUserParamsJson`. `params` from the page is ignored.
        sendCallback(webView, callbackFunc, buildUserParamsJson())
    }

    /**
     * The subject must hold both "title" and "content". If either is missing, `getString` throws,
     * the catch logs it, no dialog appears and the page gets no callback. Positive sends "1" and
     * negative sends "0" through `sendCallbackWithResult`. The click handlers read the `activity`
     * field when clicked rather than the captured `firstActivity`.
     */
    override fun showConfirm(subject: String, callbackFunc: String, webView: WebView?) {
        val firstActivity = activity ?: return
        try {
            val jsonObject = JSONObject(subject)
            val title = jsonObject.getString("title")
            val content = jsonObject.getString("content")

            val tbDialogParams = DialogParams()
            tbDialogParams.apply {
                setShowTitle(true)
                setTitle(title)
                setHideNegative(false)
                setPositiveText(firstActivity.getString(R.string.common_ok))
                setNegativeText(firstActivity.getString(R.string.common_cancel))
                setMessage(content)
                setListener(object : DialogParams.DialogButtonListener {
                    override fun onPositiveClick(tbDialog: Dialog, context: Context) {
                        sendCallbackWithResult(
                            this@WebJsManager.activity, callbackFunc, "1", true, webView
                        )
                        tbDialog.dismiss()
                    }

                    override fun onNegativeClick(tbDialog: Dialog, context: Context) {
                        sendCallbackWithResult(
                            this@WebJsManager.activity, callbackFunc, "0", true, webView
                        )
                        tbDialog.dismiss()
                    }
                })
            }
            DialogUtils.showOnMainThread(firstActivity, tbDialogParams)
        } catch (e: Exception) {
            Logger.logException("WebViewJSManager", e)
        }
    }

    override fun downloadPkg(subject: String, callbackFunc: String, webView: WebView?) {
        // Stays 0 when the subject is not valid JSON or lacks "is_contrl_by_cloud", so the cloud
        // check below is skipped.
        var isControlByCloud = 0
        try {
            val jsonObject = JSONObject(subject)
            isControlByCloud = jsonObject.optInt("is_contrl_by_cloud", 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // For a cloud-controlled request the flow only continues when
        // `CloudSwitchManager.blockDownload` is true. For example, {"is_contrl_by_cloud":1} with
        // `blockDownload` false replies {"result":0} and stops before any dialog.
        if (isControlByCloud == 1) {
            val needShowDlg = CloudSwitchManager.blockDownload
            if (!needShowDlg) {
                sendResultCode(activity, webView, callbackFunc, 0)
                return
            }
        }
        // With a network connection the user must confirm first, and Cancel only dismisses, so the
        // page gets no reply. Without a connection the package query starts straight away with no
        // dialog.
        if (isNetworkConnected()) {
            showConfirmDialog(
                activity,
                object : DialogParams.DialogButtonListener {
                    override fun onPositiveClick(tbDialog: Dialog, context: Context) {
                        tbDialog.dismiss()
                        launchGameByPackage(activity, subject, callbackFunc, webView)
                    }

                    override fun onNegativeClick(tbDialog: Dialog, context: Context) {
                        tbDialog.dismiss()
                    }
                })
        } else {
            launchGameByPackage(activity, subject, callbackFunc, webView)
        }
    }

    /**
     * Opens the URL with the application context from `AppUtils` rather than `activity`, so it
     * works even when `activity` is null. A missing "url" throws and is only printed, and
     * `callbackFunc` is never answered.
     */
    override fun openWebView(subject: String, callbackFunc: String, webView: WebView?) {
        try {
            val jsonObject = JSONObject(subject)
            val url = jsonObject.getString("url")
            if (!TextUtils.isEmpty(url)) {
                val context: Context = AppUtils.getContext()
                IntentUtils.openUrl(context, url)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Each option keeps its default unless its key is present. Parsing stops at the first bad
     * value, but options read before that point are kept. `url` can still be null when the intent
     * is started.
     */
    override fun openWebViewV2(subject: String, callbackFunc: String, webView: WebView?) {
        val activity = activity ?: return
        if (TextUtils.isEmpty(subject)) return
        var url: String? = null
        var isFullScreen = false
        var isShowLandscape = true
        var needShowShare = true
        var isShowCopyBtn = false
        try {
            val jsonObject = JSONObject(subject)
            if (jsonObject.has("url")) {
                url = jsonObject.getString("url")
            }
            if (jsonObject.has("isFullScreen")) {
                isFullScreen = "YES" == jsonObject.getString("isFullScreen")
            }
            if (jsonObject.has("orientations")) {
                // True when "orientations" is absent or equals "vertical". Any other value, for
                // example "horizontal", gives false. This flag is what travels as
                // `INTENT_KEY_H5_GAME_ORIENTATION`.
                isShowLandscape = "vertical" == jsonObject.getString("orientations")
            }
            if (jsonObject.has("hiddenShareButton")) {
                needShowShare = "YES" != jsonObject.getString("hiddenShareButton")
            }
            if (jsonObject.has("isShowCopyBtn")) {
                isShowCopyBtn = jsonObject.getInt("isShowCopyBtn") == 1
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The extras go out under literal key names, so each one must stay in step with the names
        // `SimpleWebViewActivity` reads.
        val intent = Intent(activity, SimpleWebViewActivity::class.java)
        intent.putExtra("webview_url", url)
        intent.putExtra("INTENT_KEY_H5_GAME_IS_FULL_SCREEN", isFullScreen)
        intent.putExtra("INTENT_KEY_H5_GAME_ORIENTATION", isShowLandscape)
        intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", needShowShare)
        intent.putExtra("WEBVIEW_SHARE_SHOW_COPY_BTN", isShowCopyBtn)
        activity.startActivity(intent)
    }

    /**
     * An empty authorization code replies {"result":1,"message":"code is empty"} with no loading
     * shown. Otherwise the loading dialog stays up until `AccountLoginCallback` dismisses it. If
     * `loginByCode` cannot start the request, the dialog is closed here and the page is never
     * answered.
     */
    override fun weChatAuthorize(callbackFunc: String?, webView: WebView?) {
        WechatAuth.authorize(object : WechatAuth.AuthCallback {
            override fun onResult(code: String?) {
                if (TextUtils.isEmpty(code)) {
                    val jsonObject = JSONObject()
                    jsonObject.put("result", 1)
                    jsonObject.put("message", "code is empty")
                    sendCallback(webView, callbackFunc, jsonObject.toString())
                    return
                }
                LoadingDialogManager.getInstance().show("授权中...")
                val startSuccess =
                    AccountApi.loginByCode(code!!, AccountLoginCallback(this@WebJsManager, webView, callbackFunc))
                if (!startSuccess) {
                    LoadingDialogManager.getInstance().dismiss()
                }
            }
        })
    }

    /**
     * Replies {"result":1} once `startActivity` returns and {"result":0} on any exception. That
     * covers a URI no app handles and a null `schemeUrl`, which `Uri.parse` rejects. Here 1 means
     * success, the opposite of `buildResultJson` in `jumpToPage`.
     */
    override fun openScheme(schemeUrl: String?, callbackFunc: String, webView: WebView?) {
        val activity = activity ?: return

        try {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(schemeUrl))
            activity.startActivity(intent)

            val jsonObject = JSONObject()
            jsonObject.put("result", 1)
            sendCallback(webView, callbackFunc, jsonObject.toString())
        } catch (e: Exception) {
            val json = JSONObject()
            json.put("result", 0)
            sendCallback(webView, callbackFunc, json.toString())
        }
    }

    /**
     * Finishes the host only when it is a `SimpleWebViewActivity`. `closeWebView` finishes any
     * host.
     */
    override fun closeWebViewActivity() {
        val activity = activity
        if (activity is SimpleWebViewActivity) {
            activity.finish()
        }
    }

    /**
     * A signed-in user is logged out first, so the page always gets a fresh login. The user
     * parameters are sent back only when `errCode` is 0. Any other code is logged and the page
     * gets no reply.
     */
    override fun jumpToLogin(subject: String, callbackFunc: String, webView: WebView?) {
        val activity = activity ?: return
        if (UserInfoManager.getUserInfo().isLoggedIn()) {
            UserInfoManager.logout()
        }
        val accountHelper = AccountManager.getInstance()
        accountHelper.requestLogin(activity, object : PageScrollListener {
            override fun onPageScrolled(errCode: Int) {
                Logger.logError("WebViewJSManager", "jsCallback_jumpToLoginByWebview onLoginFinish errCode:$errCode")
                if (errCode == 0) {
                    sendCallback(webView, callbackFunc, buildUserParamsJson())
                }
            }
        })
    }

    /**
     * The listener is set on `GPUserBaseActivity` through a static call, so a later registration
     * from anywhere replaces this one. It is cleared only after a reply has been sent.
     */
    override fun jumpToBindPhone(callbackFunc: String?, webView: WebView?) {
        ViewJumpManager.openMyInfo()
        GPUserBaseActivity.setListener(object : GPUserBaseActivity.ProgressListener {
            override fun onFinished(errCode: Int, isCloudOpen: Boolean) {
                // Maps the finish code to the string the page expects: 4 gives "2", 3 gives "0", 2
                // gives "1", and anything else gives "unknown". "result" separately reports
                // `isCloudOpen` as "1" or "0".
                val type = when (errCode) {
                    4 -> {
                        "2"
                    }
                    3 -> {
                        "0"
                    }
                    2 -> {
                        "1"
                    }
                    else -> {
                        "unknown"
                    }
                }
                try {
                    val json = JSONObject()
                    json.put("type", type)
                    json.put("result", if (isCloudOpen) "1" else "0")
                    sendCallback(webView, callbackFunc, json.toString())
                    GPUserBaseActivity.setListener(null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Calls the same phone-binding flow as `openBindPhoneView` but replies with the full user
     * parameters for every `errCode`. `openBindPhoneView` replies only with 1 for code 0 and 0
     * otherwise.
     */
    override fun getAuthentication(subject: String, callbackFunc: String, webView: WebView?) {
        val activity = activity ?: return
        val accountHelper = AccountManager.getInstance()
        accountHelper.bindPhone(activity, object : PageSelectListener {
            override fun onPageSelected(errCode: Int) {
                Logger.logError("WebViewJSManager", "onBindFinish errCode:$errCode")
                sendCallback(webView, callbackFunc, buildUserParamsJson())
            }
        })
    }

    override fun openBindPhoneView(subject: String, callbackFunc: String, webView: WebView?) {
        val activity = activity ?: return
        val accountHelper = AccountManager.getInstance()
        accountHelper.bindPhone(activity, object : PageSelectListener {
            override fun onPageSelected(errCode: Int) {
                val result = if (errCode == 0) 1 else 0
                try {
                    val json = JSONObject()
                    json.put("result", result)
                    Logger.logError("WebViewJSManager", "openBindPhoneView--result:$json")
                    sendCallback(webView, callbackFunc, json.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Empty messages are dropped. A `SimpleWebViewActivity` host shows the toast itself, and any
     * other host must be a `BaseActivity`, since the cast throws otherwise.
     */
    override fun showToast(msg: String) {
        val activity = activity ?: return
        if (!TextUtils.isEmpty(msg)) {
            if (activity is SimpleWebViewActivity) {
                activity.showToast(msg)
            } else {
                ((activity) as BaseActivity).showToast(msg)
            }
        }
    }

    /**
     * "shareIcon", "shareTitle", "shareContent" and "shareUrl" must all be present, even if empty.
     * A missing one throws, and the catch then skips the dialog, the reports and any callback.
     * Empty values fall back in order: icon to null, title to the page title, content to a string
     * resource and URL to the page URL.
     */
    override fun share(subject: String, callbackFunc: String, webView: WebView?) {
        val activity = activity ?: return
        try {
            val jsonObject = JSONObject(subject)
            val shareIcon = jsonObject.getString("shareIcon")
            var shareTitle = jsonObject.getString("shareTitle")
            var shareContent = jsonObject.getString("shareContent")
            var shareUrl = jsonObject.getString("shareUrl")
            var sharePic = ""
            if (jsonObject.has("sharePic")) {
                sharePic = jsonObject.getString("sharePic")
            }
            var shareType = 0
            if (jsonObject.has("shareType")) {
                shareType = jsonObject.getInt("shareType")
            }

            var icon: String? = shareIcon
            if (TextUtils.isEmpty(shareIcon)) {
                icon = null
            }

            if (TextUtils.isEmpty(shareTitle) && webView != null) {
                shareTitle = webView.title
            }

            if (TextUtils.isEmpty(shareContent)) {
                shareContent = activity.getString(R.string.share_default_content)
            }
            if (TextUtils.isEmpty(shareUrl) && webView != null) {
                shareUrl = webView.url
            }
            var isShowCopyBtn = false
            if (jsonObject.has("isShowCopyBtn")) {
                isShowCopyBtn = jsonObject.getInt("isShowCopyBtn") == 1
            }
            val contentType: String
            // The label reported to analytics: shareType 1 and 2 get their own labels, and every
            // other value, including the default 0, gets the link label.
            when (shareType) {
                1 -> {
                    contentType = "图片"
                }
                2 -> {
                    contentType = "帖子"
                }
                else -> {
                    contentType = "文字链接"
                }
            }
            // Runs each share result on the UI thread of the current `activity`. Status 2 becomes
            // result 1 and also sends event 1701, status 1 becomes result 2, and any other status
            // becomes 0. The page then gets {"result":r,"channel":mapped platform}, and event 1723
            // is reported for every outcome.
            val shareListener = ShareListener { shareResult ->
                this@WebJsManager.activity!!.runOnUiThread {
                    ToastUtil.showToast(shareResult.toString())
                    // 分享状态 2 回传 1 并上报，状态 1 回传 2，其余回传 0
                    var result = 0
                    when (shareResult.getStatus()) {
                        2 -> {
                            val event = Analytics.getInstance().newEvent()
                            event.put("page", "活动")
                            event.put("sourceName", shareUrl)
                            event.put("channelName", ShareManager.platformName(shareResult.getPlatform()))
                            event.put("shareType", contentType)
                            event.report(1701)
                            result = 1
                        }
                        1 -> result = 2
                    }

                    try {
                        val platform: Int = ShareManager.mapPlatform(shareResult.getPlatform())
                        val json = JSONObject()
                        json.put("result", result)
                        json.put("channel", platform)
                        sendCallback(webView, callbackFunc, json.toString())
                        Logger.logError("WebViewJSManager", "share-json:$json")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    val event = Analytics.getInstance().newEvent()
                    event.put("page", "活动")
                    event.put("sourceName", shareUrl)
                    event.put("channelName", ShareManager.platformName(shareResult.getPlatform()))
                    event.put("shareType", contentType)
                    event.report(1723)
                }
            }

            // No dialog opens when shareType is 2 and the product is `PI_LiuLiu_APP`. In that case
            // the share listener never runs, so the page gets no callback, although event 1700
            // below is still reported.
            if (shareType != 2 || AppConfig.appProduct != ChannelType.PI_LiuLiu_APP) {
                val shareParams: ShareParams
                // Image shares use "sharePic", which is an empty string when the key is absent.
                // Every other type shares the web page URL.
                if (shareType == 1) {
                    shareParams = ShareParams.createImageParams(sharePic, shareTitle, icon, shareContent, shareListener)
                } else {
                    shareParams = ShareParams.createWebpageParams(shareUrl, shareTitle, icon, shareContent, shareListener)
                }

                if (isShowCopyBtn) {
                    ShareDialog.createShareDialogWithCopy(activity, shareParams).show()
                } else {
                    ShareDialog.createShareDialog(activity, shareParams).show()
                }
            }

            // Reported once per call after the dialog step, whatever the user later does in the
            // dialog.
            val event = Analytics.getInstance().newEvent()
            event.put("page", "活动")
            event.put("sourceName", shareUrl)
            event.put("shareType", contentType)
            event.report(1700)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replies 0 when an intent was built and started, and 1 when `ConnectActivity.createIntent`
     * returns null or anything throws. An empty "page_name" returns with no reply at all.
     */
    override fun jumpToPage(subject: String, callbackFunc: String, webView: WebView?) {
        val activity = activity ?: return
        try {
            val param = JSONObject(subject)
            val pageName = param.getString("page_name")
            if (TextUtils.isEmpty(pageName)) {
                return
            }
            var pageParams = ""
            // "page_params" must be a JSON object. Another type makes `getJSONObject` throw, which
            // ends in the catch with reply 1.
            if (param.has("page_params")) {
                pageParams = param.getJSONObject("page_params").toString()
            }
            val intent = ConnectActivity.createIntent(
                activity,
                pageName,
                pageParams
            )
            if (intent == null) {
                sendCallback(webView, callbackFunc, buildResultJson(1))
            } else {
                activity.startActivity(intent)
                sendCallback(webView, callbackFunc, buildResultJson(0))
            }
        } catch (e: Exception) {
            Logger.logError("WebViewJSManager", "jsCallback_jumpToPage ex, $e")
            sendCallback(webView, callbackFunc, buildResultJson(1))
        }
    }

    /**
     * Only task type 3 opens anything. Other types, including a value that does not parse, are
     * ignored with no reply. `getString` turns a numeric 3 into "3", so both forms work.
     */
    override fun jumpToTaskList(subject: String) {
        try {
            val jsonObject = JSONObject(subject)
            val taskTypeStr = jsonObject.getString("taskType")
            val taskType = Integer.parseInt(taskTypeStr)
            if (taskType == 3) {
                ViewJumpManager.openTryPlayTask(0L, false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the `activity` field as it is, possibly null.
     */
    override fun jumpToHomePage() {
        ViewJumpManager.openHomeTab(activity)
    }

    /**
     * Replies {"result":1} when real-name verification ends with `errCode` 0, and {"result":0}
     * otherwise.
     */
    override fun openRealPersonView(subject: String, callbackFunc: String, webView: WebView?) {
        AccountManager.getInstance().openRealNameVerify(object : PageErrorListener {
            override fun onResult(errCode: Int) {
                val result = if (errCode == 0) 1 else 0
                try {
                    val json = JSONObject()
                    json.put("result", result)
                    Logger.logError("WebViewJSManager", "openRealPersonView--result:$json")
                    sendCallback(webView, callbackFunc, json.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The pay outcome is turned into "1" or "0" by `payCallback`.
     */
    override fun openCharge(subject: String, callbackFunc: String, webView: WebView?) {
        val activity = activity ?: return
        ViewJumpManager.openRechargeWithLogin(
            activity
        ) { result -> payCallback(webView, this@WebJsManager, callbackFunc, result) }
    }

    override fun uploadImage(subject: String, callbackFunc: String, webView: WebView?) {
        listener?.onImageUploadRequest(subject, callbackFunc)
    }

    override fun setWebTitle(subject: String) {
        listener!!.onWebTitleSet(subject)
    }

    /**
     * Acts only on states 1, 3 and 4, and never replies to the page. Each branch finishes the host
     * first and then uses the same reference to start the next screen. State 3 installs the
     * existing download task found by "gameId". State 4 opens a detail page for H5 games and
     * otherwise launches the installed package. A non-numeric "gameId" in state 4 is caught below.
     */
    override fun launchGameState(subject: String?, callbackFunc: String?, webView: WebView?) {
        if (subject == null || activity == null) {
            return
        }

        try {
            val jsonObject = JSONObject(subject)
            val state = jsonObject.getInt("state")
            val gameId = jsonObject.getString("gameId")
            val pkgName = jsonObject.getString("pkgName")
            val isH5Game = jsonObject.optInt("isH5Game", 0)
            when (state) {
                1 -> {
                    activity!!.finish()
                    ViewJumpManager.openGameDetailNoId(activity!!, "", pkgName)
                }
                3 -> {
                    activity!!.finish()
                    val gameInfo = DownloadManager.getInstance().getTask(gameId)

                    val tbDownloadTask = DownloadTaskUtil.toInstallTask(gameInfo)
                    InstallManager.companion.getInstance().tryStartTask(tbDownloadTask, true, false)
                }
                4 -> {
                    activity!!.finish()
                    if (isH5Game == 1) {
                        ViewJumpManager.openGameDetail(activity!!, "", pkgName, gameId.toLong())
                    } else {
                        DownloadUtils.launchApp(pkgName)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun jumpToGameById(subject: String?, webView: WebView?) {
        if (subject == null || activity == null) {
            return
        }
        // Stays 0 for a missing, empty or non-numeric "gameId", so all three cases end in the
        // "参数异常" toast.
        var gameId: Long = 0
        try {
            val jsonObject = JSONObject(subject)
            val gameIdStr = jsonObject.optString("gameId", "")
            if (!TextUtils.isEmpty(gameIdStr)) {
                gameId = gameIdStr.toLong()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        if (gameId == 0L) {
            ToastUtil.showToast("参数异常")
            return
        }
        val startSuccess = GameQueryManager.queryGame("", gameId, object : NetworkCallback {
            // A response counts as failed when its data is null, its code is not 0, it is not a
            // `GameDataProto`, or both lists are empty. These cases reuse `onFailure` for the
            // network-error toast.
            override fun onSuccess(result: NetworkResult) {
                val response = result.data
                if (response == null) {
                    onFailure(result)
                    return
                }
                val proto = response as GameDataProto
                val data: GameListData? = proto.data
                val errCode = proto.code
                if (errCode != 0 || data == null ||
                    (data.listCount <= 0 && data.bitListCount <= 0)
                ) {
                    onFailure(result)
                    return
                }
                // Prefers the first bit-list entry. For example, listCount 2 with bitListCount 0
                // uses `getList(0)`.
                val softData: SoftData? = if (data.bitListCount > 0) {
                    data.getBitList(0)
                } else {
                    data.getList(0)
                }
                if (softData == null) {
                    onFailure(result)
                    return
                }
                // Sub-type 106 opens the package file URL through `openGameWithAuth`, and an empty
                // URL shows "游戏不存在". Other sub-types open the detail page by name, package and app
                // id.
                if (softData.base.subType == 106) {
                    if (TextUtils.isEmpty(softData.base.packageFile.url)) {
                        ToastUtil.showToast("游戏不存在")
                    } else {
                        ViewJumpManager.openGameWithAuth(
                            this@WebJsManager.activity!!,
                            gameId.toString(),
                            "",
                            softData.base.packageFile.url,
                            softData.base.appName,
                            "H5页面",
                            false)
                    }
                } else {
                    ViewJumpManager.openGameDetail(
                        this@WebJsManager.activity!!,
                        softData.base.appName,
                        softData.base.pkgName,
                        softData.base.appId.toLong()
                    )
                }
            }

            override fun onFailure(result: NetworkResult) {
                ToastUtil.showToast(R.string.common_network_error)
            }

            override fun onProgress(current: Int, total: Int) {
            }
        })
        // A query that could not start shows the same network-error toast as `onFailure`, so both
        // paths look the same to the user.
        if (!startSuccess) {
            ToastUtil.showToast(R.string.common_network_error)
        }
    }

    /**
     * Reads "uin" as a string and converts it to a number. A missing, "0" or non-numeric value
     * leaves 0, and nothing opens.
     */
    override fun jumpToUserProfile(subject: String?) {
        if (subject == null) {
            return
        }
        var uin: Long = 0
        try {
            val jsonObject = JSONObject(subject)
            if (jsonObject.has("uin")) {
                uin = jsonObject.optString("uin").toLong()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        if (uin == 0L) {
            return
        }
        ViewJumpManager.openCommunityMain(uin, true, "")
    }

    /**
     * `getLong` also accepts a numeric string. Ids of 0 or below are ignored, and no callback is
     * sent in any case.
     */
    override fun jumpToAppDetailPage(subject: String, callbackFunc: String, webView: WebView?) {
        val activity: Activity = activity ?: return
        try {
            val jsonObject = JSONObject(subject)
            val softId = jsonObject.getLong("softDataId")
            if (softId > 0) {
                ViewJumpManager.openGameDetail(activity, "", "", softId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Needs both "package" and "gameName". If either is missing, the host shows the "open game
     * detail failed" string. Otherwise it opens the game detail page by name and package with id
     * 0.
     */
    override fun jumpToCommunityPage(param: String, callbackFunc: String) {
        if (activity == null) {
            return
        }

        var gameName: String
        var pkgName: String
        try {
            val jsonObject = JSONObject(param)
            pkgName = jsonObject.getString("package")
            gameName = jsonObject.getString("gameName")
        } catch (e: JSONException) {
            e.printStackTrace()
            Logger.logError("WebViewJSManager", "json 解析出错...")
            ToastUtil.showToast(activity!!.getString(R.string.open_game_detail_failed))
            return
        }

        Logger.logError("WebViewJSManager", "param:$pkgName")

        ViewJumpManager.openGameDetail(activity!!, gameName, pkgName, 0L)
    }

    /**
     * Asks for confirmation. A positive click goes to `SaveImageListener`, which downloads `url`
     * into `PathMgr.exeRootDir` rather than opening a browser.
     */
    override fun openBrowser(url: String) {
        val activity = activity ?: return
        val dialogParams = DialogParams()
        dialogParams.apply {
            setShowTitle(true)
            setTitle(activity.getString(R.string.common_dialog_title))
            setHideNegative(false)
            setPositiveText(activity.getString(R.string.open_browser_positive))
            setNegativeText(activity.getString(R.string.common_cancel))
            setMessage(activity.getString(R.string.open_browser_message))
            setListener(SaveImageListener(url, this@WebJsManager))
        }
        DialogUtils.showOnMainThread(activity, dialogParams)
    }

    /**
     * Acts only when "result" is 1. Type 1 marks the favorite and posts type 11102. Type 2 posts
     * the reply count from "count". Type 3 posts type 3 without touching `FavoriteManager`. The
     * page is never answered.
     */
    override fun gameFavoriteOperation(subject: String, callbackFunc: String, webView: WebView?) {
        try {
            val jsonObject = JSONObject(subject)
            val result = jsonObject.getInt("result")
            if (result == 1) {
                val id = jsonObject.getInt("id").toLong()
                val operateType = jsonObject.getInt("operateType")
                when (operateType) {
                    1 -> {
                        FavoriteManager.getInstance().markFavorite(id)
                        val postFavoriteEvent = FavoriteChangeEvent()
                        postFavoriteEvent.setId(id)
                        postFavoriteEvent.setType(11102)
                        EventBus.getDefault().post(postFavoriteEvent)
                    }
                    2 -> {
                        val count = jsonObject.getInt("count")
                        val postReplySuccessEvent = ReplySuccessEvent()
                        postReplySuccessEvent.setReplyId(id)
                        postReplySuccessEvent.setReplyNum(count)
                        EventBus.getDefault().post(postReplySuccessEvent)
                    }
                    3 -> {
                        val postFavoriteChangeEvent = FavoriteChangeEvent()
                        postFavoriteChangeEvent.setId(id)
                        postFavoriteChangeEvent.setType(3)
                        EventBus.getDefault().post(postFavoriteChangeEvent)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like `gameFavoriteOperation`, except that type 3 also marks the favorite and the extra
     * type 4 clears it before posting type 3.
     */
    override fun communityDataOperation(param: String, callbackFunc: String, webView: WebView?) {
        try {
            val jsonObject = JSONObject(param)
            val result = jsonObject.getInt("result")
            if (result == 1) {
                val id = jsonObject.getInt("id").toLong()
                val operateType = jsonObject.getInt("operateType")
                when (operateType) {
                    1 -> {
                        FavoriteManager.getInstance().markFavorite(id)
                        val postFavoriteEvent = FavoriteChangeEvent()
                        postFavoriteEvent.setId(id)
                        postFavoriteEvent.setType(11102)
                        EventBus.getDefault().post(postFavoriteEvent)
                    }
                    2 -> {
                        val count = jsonObject.getInt("count")
                        val postReplySuccessEvent = ReplySuccessEvent()
                        postReplySuccessEvent.setReplyId(id)
                        postReplySuccessEvent.setReplyNum(count)
                        EventBus.getDefault().post(postReplySuccessEvent)
                    }
                    3 -> {
                        FavoriteManager.getInstance().markFavorite(id)
                        val postFavoriteChangeEvent = FavoriteChangeEvent()
                        postFavoriteChangeEvent.setId(id)
                        postFavoriteChangeEvent.setType(3)
                        EventBus.getDefault().post(postFavoriteChangeEvent)
                    }
                    4 -> {
                        FavoriteManager.getInstance().clearFavorite(id)
                        val postFavoriteChangeEvent = FavoriteChangeEvent()
                        postFavoriteChangeEvent.setId(id)
                        postFavoriteChangeEvent.setType(3)
                        EventBus.getDefault().post(postFavoriteChangeEvent)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The board id becomes the second argument of `openComment`, with 0 and empty strings for the
     * rest. A missing or non-integer "boardId" is caught and ignored.
     */
    override fun jumpToLeaderBoard(subject: String?, callbackFunc: String?, webView: WebView?) {
        if (subject == null) {
            return
        }

        try {
            val jsonObject = JSONObject(subject)
            val boardId = jsonObject.getInt("boardId")
            ViewJumpManager.openComment(0L, boardId.toLong(), "", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setViewTitle(subject: String) {
        // Logs the receive time to help trace when titles arrive.
        Logger.logError("WebViewJSManager_SimpleWebViewActivity", "setViewTitleFromWebview  " + System.currentTimeMillis())
        listener?.onPageTitleReceived(subject)
    }

    /**
     * Runs after a successful detail query. It needs non-null `base`, `packageFile` and a
     * non-empty URL, and otherwise replies 0. An installed package also replies 0 before any
     * download starts.
     */
    fun downloadGame(
        softData: SoftData?, activity: Activity?,
        callbackFunc: String?, webView: WebView?
    ) {
        if (softData != null && softData.base != null && softData.base.packageFile != null &&
            !TextUtils.isEmpty(softData.base.packageFile.url)
        ) {
            val installChecker = InstallCheckManager.instance.value
            val context: Context = AppUtils.getContext()
            if (installChecker.isPackageInstalled(context, softData.base.pkgName)) {
                Logger.logError("WebViewJSManager", "游戏已经安装")
                sendResultCode(activity, webView, callbackFunc, 0)
                return
            }
            // The name is chosen before the download is queued, and the reply depends only on it:
            // an empty name replies 1, and any other name replies 2.
            val taskPath = DownloadUtils.chooseDownloadName(softData)
            val builder = DownloadRequest.Builder(softData)
            builder.chain(ApkDownloadChain())
            DownloadUtils.startDownload(builder.build())
            if (TextUtils.isEmpty(taskPath)) {
                sendResultCode(activity, webView, callbackFunc, 1)
            } else {
                sendResultCode(activity, webView, callbackFunc, 2)
            }
            return
        }
        Logger.logError("WebViewJSManager", "游戏没有下载链接")
        sendResultCode(activity, webView, callbackFunc, 0)
    }

    /**
     * Names exposed to the page. Several differ from the Kotlin override names, for example
     * "download_pkg" against `downloadPkg` and "authorize" against `weChatAuthorize`.
     */
    override fun getMethodNames(): Array<String> {
        return arrayOf(
            "query",
            "jumpToZone",
            "jumpToLogin",
            "jumpToBindPhone",
            "showToast",
            "getAuthentication",
            "setWebViewTitle",
            "openWebView",
            "showConfirm",
            "saveImageToLocal",
            "authorize",
            "download_pkg",
            "openCharge",
            "jumpToPage",
            "logout",
            "openApplication",
            "closeQrCodeWebView",
            "share",
            "makeReservationSucc",
            "openBindPhoneView",
            "jumpToTaskList",
            "jumpToMyAppPage",
            "openRealPersonView",
            "jumpToAppDetailPage",
            "openBrowser",
            "jumpToHomePage",
            "jumpToChoosePic",
            "refreshUserData",
            "jumpToMyQuestionAndAnswer",
            "gameFavoriteOperation",
            "jumpToMyInfo",
            "notifyOpenMonthlycardResult",
            "giftDetailOperation",
            "openWebViewV2",
            "exitH5Game",
            "closeWebView",
            "openVoucherList",
            "jumpToMyIncome",
            "jumpToBillRecord",
            "jumpToWithdraw",
            "doGameReservation",
            "qaOperation",
            "refreshRebateNotice",
            "jumpToLeaderBoard",
            "jumpToGiftList",
            "notifyNewUserGiftResult",
            "weChatAuthorize",
            "jumpAllReservationGameList",
            "strategyOperation",
            "refreshLikeStrategy",
            "communityDataOperation",
            "savePictureByBase64",
            "openScheme",
            "shareSmallGame",
            "jumpToAccountRecycle",
            "jumpSmallGamePage",
            "voucherDetailOperation",
            "jumpMainTab",
            "jumpToCommunityPage"
        )
    }

    /**
     * Posts `GiftOperationEvent` only when "result" is 1. Any parse failure, including a null
     * subject, ends in the catch with no reply.
     */
    override fun giftDetailOperation(subject: String?, callbackFunc: String?, webView: WebView?) {
        try {
            if (JSONObject(subject).getInt("result") == 1) {
                EventBus.getDefault().post(GiftOperationEvent())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the application context, so it does not depend on `activity`.
     */
    override fun jumpToBillRecord(subject: String, callbackFunc: String, webView: WebView?) {
        ViewJumpManager.openBill(AppUtils.getContext())
    }

    /**
     * Forwards `packageName` so the new web view carries the same package.
     */
    override fun openGameWebView(url: String) {
        val activity = activity ?: return
        ViewJumpManager.openWebView(activity, "", url, false, packageName, false)
    }

    /**
     * Finishes any host type, unlike `closeWebViewActivity`.
     */
    override fun closeWebView() {
        val activity: Activity? = activity
        activity?.finish()
    }

    /**
     * Decodes "byteStr" and writes it under `PathMgr.exeRootDir` at "saveFileName", then always
     * replies {"result":0} on success or {"result":1} on any failure. A null `param` returns
     * without a reply.
     */
    override fun savePictureByBase64(param: String?, callbackFunc: String?, webView: WebView?) {
        if (param == null) {
            return
        }

        var result = 0

        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            val jsonObject = JSONObject(param)
            val saveFileName = jsonObject.getString("saveFileName")
            val byteStr = jsonObject.getString("byteStr")

            var base64 = byteStr
            // Drops a data-URL header. For example, "data:image/png;base64,XYZ" keeps "XYZ", while
            // bare Base64 is used as it is.
            if (byteStr.contains("base64")) {
                base64 = byteStr.substring(byteStr.indexOf("base64,") + 7)
            }

            val decodedBytes = Base64Utils.decode(base64)

            var realSaveFileName = saveFileName
            // Removes one leading separator so "/a.png" becomes "a.png" before it is joined to the
            // root directory.
            if (realSaveFileName.startsWith(File.separator)) {
                realSaveFileName = realSaveFileName.substring(1, realSaveFileName.length)
            }
            // 存文件
            val fileDir = PathMgr.exeRootDir + realSaveFileName
            val file = File(fileDir)
            // Rejects names that resolve outside the root. For example, "../x.png" under "/r/"
            // resolves to "/x.png", which fails `isInsideDir` and throws, giving result 1.
            if (!isInsideDir(file, File("" + PathMgr.exeRootDir))) {
                throw IOException("invalid file path: $saveFileName")
            }
            // `createNewFile` throws when the parent folder does not exist, so names with
            // subfolders need those folders to exist already.
            if (!file.exists()) {
                file.createNewFile()
            }
            bis = BufferedInputStream(ByteArrayInputStream(decodedBytes))
            bos = BufferedOutputStream(FileOutputStream(file))
            // Copies in 4 KiB chunks until `read` returns -1.
            val buf = ByteArray(1024 * 4)
            var len = bis.read(buf)
            while (len != -1) {
                bos.write(buf, 0, len)
                len = bis.read(buf)
            }
            bos.flush()
        } catch (e: Exception) {
            // Any failure, whether JSON, Base64, path or I/O, sets result 1. The reply is still
            // sent after the streams close.
            e.printStackTrace()
            result = 1
        } finally {
            // Closes input then output. Closing the output stream also writes out anything left in
            // its buffer.
            try {
                if (bis != null) {
                    bis.close()
                }
                if (bos != null) {
                    bos.close()
                }
            } catch (exp: IOException) {
                exp.printStackTrace()
            }
        }

        try {
            val jsonObject = JSONObject()
            jsonObject.put("result", result)
            sendCallback(webView, callbackFunc, jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Compares canonical paths, so `..` parts and symbolic links are resolved first. Adding the
     * separator keeps sibling names from matching: for dir "/data/root", "/data/rootx/a" fails.
     * The directory itself also fails, because "/data/root" does not start with "/data/root/".
     */
    private fun isInsideDir(file: File, dir: File): Boolean {
        val dirPath = dir.canonicalPath
        val filePath = file.canonicalPath
        val prefix = if (dirPath.endsWith(File.separator)) dirPath else dirPath + File.separator
        return filePath.startsWith(prefix)
    }

    /**
     * Follows the same state handling as `launchGameState`: 1 opens detail by package, 3 installs
     * the download task, 4 opens the H5 detail or launches the app. No reply is sent.
     */
    override fun openGameState(subject: String?, callbackFunc: String?, webView: WebView?) {
        if (subject == null || activity == null) {
            return
        }

        try {
            val jsonObject = JSONObject(subject)
            val state = jsonObject.getInt("state")
            val gameId = jsonObject.getString("gameId")
            val pkgName = jsonObject.getString("pkgName")
            val isH5Game = jsonObject.optInt("isH5Game", 0)
            when (state) {
                1 -> {
                    activity!!.finish()
                    ViewJumpManager.openGameDetailNoId(activity!!, "", pkgName)
                }
                3 -> {
                    activity!!.finish()
                    val gameInfo = DownloadManager.getInstance().getTask(gameId)

                    val tbDownloadTask = DownloadTaskUtil.toInstallTask(gameInfo)
                    InstallManager.companion.getInstance().tryStartTask(tbDownloadTask, true, false)
                }
                4 -> {
                    activity!!.finish()
                    if (isH5Game == 1) {
                        ViewJumpManager.openGameDetail(activity!!, "", pkgName, gameId.toLong())
                    } else {
                        DownloadUtils.launchApp(pkgName)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts `RefreshRebateEvent` for every call. The subject is not read.
     */
    override fun notifyNewUserGiftResult(subject: String?, webView: WebView?) {
        val newUserGiftEvent = RefreshRebateEvent()
        EventBus.getDefault().post(newUserGiftEvent)
    }

    override fun jumpToGiftList(subject: String, callbackFunc: String, webView: WebView?) {
        val activity = activity ?: return
        ViewJumpManager.openMyGift(activity)
    }

    /**
     * Opens account recycling with the flag `true`. The page arguments are not used.
     */
    override fun jumpToAccountRecycle(subject: String?, callbackFunc: String?, webView: WebView?) {
        ViewJumpManager.openAccountRecycle(true)
    }

    /**
     * When "result" is 1 and the user is signed in, this refreshes `FavoriteManager` state.
     * Otherwise it only logs. A null subject throws at `!!`, which the catch handles.
     */
    override fun jumpAllReservationGameList(subject: String?, callbackFunc: String?, webView: WebView?) {
        try {
            val jsonObject = JSONObject(subject!!)
            val result = jsonObject.optInt("result")
            if (result == 1) {
                val userInfo = UserInfoManager.getUserInfo()
                if (userInfo.isLoggedIn()) {
                    FavoriteManager.getInstance().refreshState()
                } else {
                    Logger.logError("WebViewJSManager", "用户没登录")
                }
            } else {
                Logger.logError("WebViewJSManager", "操作结果不成功")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the "postId" to `CommunityManager.likePost`. A missing or non-integer id is caught and
     * ignored.
     */
    override fun refreshLikeStrategy(param: String) {
        try {
            val jsonObject = JSONObject(param)
            val postId = jsonObject.getInt("postId")
            CommunityManager.getInstance().likePost(postId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun jumpToWithdraw(subject: String, callbackFunc: String, webView: WebView?) {
        // The listener is registered before the screen opens so that a quick result still reaches
        // the page. It forwards the raw withdraw code as "result".
        WithdrawManager.getInstance().setResultListener(object : WithdrawManager.ResultListener {
            override fun onResult(code: Int) {
                try {
                    val json = JSONObject()
                    json.put("result", code)
                    sendCallback(webView, callbackFunc, json.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
        ViewJumpManager.openWithdraw()
    }

    override fun jumpToMyIncome(subject: String, callbackFunc: String, webView: WebView?) {
        ViewJumpManager.openIncome()
    }

    override fun jumpToMyQuestionAndAnswer(webView: WebView?, callbackFunc: String) {
        ViewJumpManager.openMyQuestionAndAnswer()
    }

    /**
     * Acts only when "result" is 1 and "operateType" is 1, posting a `FavoriteChangeEvent` of type
     * 4 for "id". Other types are ignored.
     */
    override fun notifyOpenMonthlycardResult(subject: String, callbackFunc: String, webView: WebView?) {
        try {
            val jsonObject = JSONObject(subject)
            val result = jsonObject.getInt("result")
            if (result == 1) {
                val id = jsonObject.getInt("id").toLong()
                val operateType = jsonObject.getInt("operateType")
                when (operateType) {
                    1 -> {
                        val postFavoriteChangeEvent = FavoriteChangeEvent()
                        postFavoriteChangeEvent.setId(id)
                        postFavoriteChangeEvent.setType(4)
                        EventBus.getDefault().post(postFavoriteChangeEvent)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * "id" is read as a string. An empty id does nothing, and a non-numeric one throws
     * `NumberFormatException`, which is caught. A valid id is stored in `ReservationManager` and
     * announced through `ReservationSuccessEvent`.
     */
    override fun makeReservationSucc(param: String) {
        try {
            val id = JSONObject(param).getString("id")
            if (!TextUtils.isEmpty(id)) {
                val reservationId = id.toLong()
                ReservationManager.instance.addReservation(reservationId)
                val event = ReservationSuccessEvent()
                event.setReservationId(reservationId)
                EventBus.getDefault().post(event)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * The page gets the raw reservation error code as "result". If "reservationId" is missing, no
     * request is made and there is no reply.
     */
    override fun gameReservationOperation(param: String, callbackFunc: String, webView: WebView?) {
        try {
            val jsonObject = JSONObject(param)
            val reservationId = jsonObject.getInt("reservationId").toLong()

            ReservationManager.instance.reserve(reservationId, true,
                0L, object : ReservationManager.ReservationCallback {
                    override fun onResult(errCode: Int) {
                        try {
                            val json = JSONObject()
                            json.put("result", errCode)
                            sendCallback(webView, callbackFunc, json.toString())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A "type" other than 1 opens the home tab and stops. If "type" is unreadable, parsing stops
     * with type 0, and the report is still sent with type 0 and index 0. "applicationType" only
     * selects the report config. `ReportParams` always carries the current product number.
     */
    override fun openBannerAd(subject: String, callbackFunc: String, webView: WebView?) {
        var appId = AppConfig.appProduct.getNumber()
        var type = 0
        var index = 0

        try {
            val `object` = JSONObject(subject)
            val typeStr = `object`.getString("type")
            type = Integer.parseInt(typeStr)
            if (type != 1) {
                ViewJumpManager.openHomeTab(activity)
                return
            }

            val indexStr = `object`.getString("bannerId")
            index = Integer.parseInt(indexStr)
            appId = `object`.getInt("applicationType")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        val reportParams = ReportParams()
        reportParams.setAppId(AppConfig.appProduct.getNumber())
        reportParams.setIndex(index)
        reportParams.setType(type)
        reportParams.setEnabled(true)

        ReportManager.getInstance().setConfig(ReportConfigs.configs.get(appId))
        ReportManager.getInstance().report(reportParams, null)
    }

    /**
     * Checks through the application object, so it does not depend on `activity`.
     */
    fun isNetworkConnected(): Boolean {
        return NetUtil.isNetworkConnected(AppUtils.findApplication())
    }

    /**
     * A null context skips the dialog, so neither button runs and the caller's flow stops. The
     * dialog cannot be cancelled, so the user must choose one of the two buttons.
     */
    fun showConfirmDialog(
        context: Context?,
        clickListener: DialogParams.DialogButtonListener
    ) {
        if (context == null) {
            return
        }

        val tbDialogParams = DialogParams()
        tbDialogParams.apply {
            cancelable = false
            content = context.getString(R.string.download_confirm_content)
            positiveText = context.getString(R.string.common_continue)
            negativeText = context.getString(R.string.common_cancel)
            listener = clickListener
        }
        DialogUtils.showOnMainThread(context, tbDialogParams)
    }

    /**
     * Needs a non-empty "pkg", and otherwise replies 0. Loading is shown only when the query
     * started, and `GameDetailCallback` hides it again. A query that fails to start replies 0 with
     * no loading.
     */
    fun launchGameByPackage(
        activity: Activity?, param: String, callbackFunc: String?,
        webView: WebView?
    ) {
        if (activity == null) {
            return
        }
        var pkg = ""
        try {
            val jsonObject = JSONObject(param)
            pkg = jsonObject.getString("pkg")
            try {
                jsonObject.getString("appName")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(pkg)) {
            sendResultCode(activity, webView, callbackFunc, 0)
            return
        }

        val startSuccess = GameQueryManager.queryGame(
            pkg,
            0L,
            GameDetailCallback(
                activity, this@WebJsManager,
                webView, callbackFunc
            )
        )
        if (startSuccess) {
            (activity as BaseActivity).showLoading()
        } else {
            sendResultCode(activity, webView, callbackFunc, 0)
        }
    }

    /**
     * Wraps the code as {"result":code}. The `activity` argument is not read.
     */
    fun sendResultCode(
        activity: Activity?, webView: WebView?,
        callbackFunc: String?, resultCode: Int
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("result", resultCode)
            sendCallback(webView, callbackFunc, jsonObject.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取用户信息
     *
     * @param webView
     * @param callbackFunc
     */
    override fun refreshUserInfo(webView: WebView?, callbackFunc: String) {
        // Injects the user data after both success and failure, so the page always gets an answer,
        // using whatever user info is held at that moment.
        UserInfoManager.refreshUserInfo(object : UserInfoManager.UserInfoCallback {
            override fun onSuccess() {
                injectJs(webView, callbackFunc)
            }

            override fun onFailure() {
                injectJs(webView, callbackFunc)
            }
        })
    }

    /**
     * Calls `callbackFunc(200, {...})` through a `javascript:` URL with the account and device
     * fields inside single quotes. It then posts `RefreshUserDataEvent`, which
     * `getDeviceAuthentication` does not do.
     */
    fun injectJs(webView: WebView?, callbackFunc: String?) {
        val accountInfo: UserInfo = UserInfoManager.getUserInfo()
        val deviceInfo: ClientInfo = DeviceInfo.getClientInfo()
        val jsCallback = String.format(
            "javascript:void((function(){%s(%s,{login_Key:'%s',uuid:'%s',uin:'%s',productID:'%s',"
                    + "version:'%s',platformType:'%s',packageName:'%s',channelID:'%s',nick_name:'%s',"
                    + "vip_level:'%s',small_head_icon:{thumbnail_url:'%s'}})})())",
            callbackFunc, "200", accountInfo.getLoginKey(),
            deviceInfo.uuid, "" + accountInfo.getUin(),
            "" + AppConfig.appProduct.getNumber(), deviceInfo.version,
            "" + deviceInfo.platformType.getNumber(), packageName ?: "",
            "" + AppConfig.sdkAppId,
            accountInfo.getNickName()?.replace("\\", "\\\\")?.replace("'", "\\'"),
            "" + accountInfo.getVipLevel(), accountInfo.getHeadImgUrl()
        )
        loadJavascript(jsCallback, webView)
        val event = RefreshUserDataEvent()
        EventBus.getDefault().post(event)
    }

    /**
     * 获取用户授权
     *
     * @param webView
     * @param callbackFunc
     */
    override fun getDeviceAuthentication(webView: WebView?, callbackFunc: String) {
        // Sends the same payload as `injectJs` plus the device identifiers fdid, oaid, aaid, vaid,
        // imei and android_id, all taken from `ClientInfo`.
        val accountInfo: UserInfo = UserInfoManager.getUserInfo()
        val deviceInfo: ClientInfo = DeviceInfo.getClientInfo()
        val jsCallback = String.format(
            "javascript:void((function(){%s(%s,{login_Key:'%s',uuid:'%s',uin:'%s',productID:'%s',"
                    + "version:'%s',platformType:'%s',packageName:'%s',channelID:'%s',nick_name:'%s',"
                    + "vip_level:'%s',small_head_icon:{thumbnail_url:'%s'},fdid:'%s',oaid:'%s',aaid:'%s',"
                    + "vaid:'%s',imei:'%s',android_id:'%s'})})())",
            callbackFunc, "200", accountInfo.getLoginKey(),
            deviceInfo.uuid, "" + accountInfo.getUin(),
            "" + AppConfig.appProduct.getNumber(), deviceInfo.version,
            "" + deviceInfo.platformType.getNumber(), packageName ?: "",
            "" + AppConfig.sdkAppId,
            accountInfo.getNickName()?.replace("\\", "\\\\")?.replace("'", "\\'"),
            "" + accountInfo.getVipLevel(), accountInfo.getHeadImgUrl(),
            deviceInfo.fdid, deviceInfo.oaid, deviceInfo.aaid,
            deviceInfo.vaid, deviceInfo.imei, deviceInfo.deviceId
        )
        loadJavascript(jsCallback, webView)
    }

    /**
     * Posts `SimpleRefreshEvent` only when "result" is 1. A missing key or invalid JSON is caught
     * and ignored.
     */
    override fun refreshRebateNotice(subject: String?, callbackFunc: String?, webView: WebView?) {
        try {
            val jsonObject = JSONObject(subject)
            val result = jsonObject.getInt("result")
            Logger.logError("WebViewJsManager", "runnable json = $jsonObject")
            if (result == 1) {
                val event = SimpleRefreshEvent()
                EventBus.getDefault().post(event)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Error codes 0 and 7 both count as paid and send "1", and every other code sends "0". With a
     * web view the reply is queued on its thread with `post`, and a paid result also reloads the
     * page after replying. Without one the reply goes out at once with no reload.
     */
    fun payCallback(
        webView: WebView?,
        manager: WebJsManager, callbackJsFunc: String, enumPayResult: GPPayResult
    ) {
        if (webView != null) {
            // 使用类似Handler.post的调用
            val delayRunner = Runnable {
                if (enumPayResult.mErrCode == 0 ||
                    enumPayResult.mErrCode == 7
                ) {
                    manager.sendCallbackWithResult(
                        null, callbackJsFunc, "1",
                        true, webView
                    )

                    webView.reload()
                } else {
                    manager.sendCallbackWithResult(
                        null, callbackJsFunc, "0",
                        true, webView
                    )
                }
            }

            webView.post(delayRunner)
        } else {
            if (enumPayResult.mErrCode == 0 ||
                enumPayResult.mErrCode == 7
            ) {
                manager.sendCallbackWithResult(
                    null, callbackJsFunc, "1",
                    true, webView
                )
            } else {
                manager.sendCallbackWithResult(
                    null, callbackJsFunc, "0",
                    true, webView
                )
            }
        }
    }

    /**
     * Sends the page's own subject back unchanged as the callback payload.
     */
    override fun logout(subject: String, callbackFunc: String, webView: WebView?) {
        UserInfoManager.logout()
        sendCallback(webView, callbackFunc, subject)
    }

    override fun refreshMainTab() {
        ViewJumpManager.postMainRefresh()
    }

    /**
     * A missing "tabIndex" or invalid JSON selects tab 0, and so does an explicit -1.
     */
    override fun openMainTab(subject: String) {
        var index = -1
        try {
            val jsonObject = JSONObject(subject)
            if (jsonObject.has("tabIndex")) {
                index = jsonObject.optInt("tabIndex")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (index == -1) {
            index = 0
        }
        ViewJumpManager.openMainTab(activity, index)
    }

    /**
     * Same rule as `openMainTab` but reads "tabId", and a null subject also selects tab 0.
     */
    override fun jumpToTab(subject: String?) {
        var tabId = -1
        if (subject != null) {
            try {
                val jsonObject = JSONObject(subject)
                if (jsonObject.has("tabId")) {
                    tabId = jsonObject.optInt("tabId")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val index = if (tabId == -1) 0 else tabId
        ViewJumpManager.openMainTab(activity, index)
    }

    /**
     * Takes the payload before the function name and passes them to `sendCallback` in its usual
     * order.
     */
    fun sendCallbackSwapped(webView: WebView?, callbackJs: String?, callbackFunc: String?) {
        sendCallback(webView, callbackFunc, callbackJs)
    }

    /**
     * Wraps the login parameters as {"params": ...}, using the current uin, login key, client info
     * and product number.
     */
    fun buildUserParamsJson(): String {
        val params = IntentUtils.buildLoginParams(
            "" + UserInfoManager.getUserInfo().getUin(),
            UserInfoManager.getUserInfo().getLoginKey(),
            DeviceInfo.getClientInfo(),
            AppConfig.appProduct.getNumber(),
            "",
            false
        )
        val json = JSONObject()
        try {
            json.put("params", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json.toString()
    }

    fun buildResultJson(result: Int): String {
        val json = JSONObject()
        try {
            json.put("result", result)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }

    /**
     * Finishes the code login started by `weChatAuthorize`. Success always dismisses loading and
     * replies with the server's result code and message. A resultCode of 0 also starts a user-info
     * refresh. A failure only dismisses loading and toasts any server message, so the page gets no
     * reply.
     */
    class AccountLoginCallback(
        private val manager: WebJsManager,
        private val webView: WebView?,
        private val callbackFunc: String?
    ) : NetworkCallback {

        override fun onSuccess(result: NetworkResult?) {
            // A null result goes to `onFailure`, which dismisses the loading dialog and skips the
            // reply.
            if (result == null) {
                onFailure(result)
                return
            }
            LoadingDialogManager.getInstance().dismiss()
            val response = result.data as AccountProto
            if (response.resultCode == 0) {
                UserInfoManager.refreshUserInfo(null)
            }
            try {
                val json = JSONObject()
                json.put("result", response.resultCode)
                json.put("message", response.message)
                manager.sendCallback(webView, callbackFunc, json.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun onFailure(result: NetworkResult?) {
            LoadingDialogManager.getInstance().dismiss()
            if (result?.data != null) {
                val response = result.data as AccountProto
                if (!TextUtils.isEmpty(response.message)) {
                    ToastUtil.showToast(response.message)
                }
            }
        }

        override fun onProgress(current: Int, total: Int) {}
    }

    class SaveImageListener(
        private val url: String,
        private val manager: WebJsManager
    ) : DialogParams.DialogButtonListener {

        /**
         * Downloads on a new thread while the dialog closes at once. The saved name is the current
         * millisecond count plus everything from the last dot in the URL's final segment. For
         * example, ".../a.png?x=1" gives "<millis>.png?x=1", and a segment without a dot gives no
         * suffix. Only a successful download shows a toast.
         */
        override fun onPositiveClick(tbDialog: Dialog, context: Context) {
            // 后台线程下载图片到本地目录
            Thread {
                val fileName = url.substringAfterLast('/')
                val suffix = if (fileName.contains(".")) fileName.substring(fileName.lastIndexOf(".")) else ""
                val savePath = "" + PathMgr.exeRootDir + System.currentTimeMillis() + suffix
                Logger.logError("WebViewJSManager", "url $url")
                Logger.logError("WebViewJSManager", "savePath $savePath")
                if (FileDownloader.downloadFile(url, savePath)) {
                    manager.showToast(context.getString(R.string.save_image_success) + "\n" + savePath)
                }
            }.start()
            tbDialog.dismiss()
        }

        override fun onNegativeClick(tbDialog: Dialog, context: Context) {
            tbDialog.dismiss()
        }
    }

    /**
     * Completes the query started in `launchGameByPackage`. It always hides the loading first,
     * then passes the first entry of the main list to `downloadGame`. Any error code, empty list,
     * missing base or failure replies 0. The bit list is not checked, unlike in `jumpToGameById`.
     */
    class GameDetailCallback(
        private val activity: Activity?,
        private val manager: WebJsManager,
        private val webView: WebView?,
        private val callbackFunc: String?
    ) : NetworkCallback {

        override fun onSuccess(result: NetworkResult) {
            Logger.logError("WebViewJSManager", "DetailRequest.requestDetail onSuccess")
            (activity as BaseActivity?)!!.dismissLoading()
            val response = result.data as GameDataProto
            if (response.code == 0) {
                // 游戏详情
                val data: GameListData? = response.data
                if (data != null && data.listCount > 0) {
                    val softData: SoftData? = data.getList(0)
                    if (softData == null || !softData.hasBase() || softData.base == null) {
                        manager.sendResultCode(activity, webView, callbackFunc, 0)
                        return
                    }
                    manager.downloadGame(softData, activity, callbackFunc, webView)
                } else {
                    manager.sendResultCode(activity, webView, callbackFunc, 0)
                }
            } else {
                manager.sendResultCode(activity, webView, callbackFunc, 0)
            }
        }

        override fun onFailure(result: NetworkResult) {
            Logger.logError("WebViewJSManager", "DetailRequest.requestDetail onFailure")
            (activity as BaseActivity?)!!.dismissLoading()
            manager.sendResultCode(activity, webView, callbackFunc, 0)
        }

        override fun onProgress(current: Int, total: Int) {}
    }
}
