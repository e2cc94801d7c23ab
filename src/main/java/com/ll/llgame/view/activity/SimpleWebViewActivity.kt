/*
 * Hosts one web page in an ExWebView with a title bar, a status overlay, sharing, and file or
 * image picking for the page. onCreate calls initPage, which reads the launch Intent, appends
 * login parameters to the start URL when the user is logged in, then builds the views and installs
 * the WebView and Chrome clients. The first load is deferred to the first pre-draw pass. The url
 * field keeps the starting address while currentUrl follows finished pages, and loadFailed links
 * the error callback, onPageFinished and back navigation. File-chooser and image-upload requests
 * from the page go through a storage permission check, an external activity and onActivityResult,
 * which reports the outcome back to the WebView or to a JavaScript callback.
 */
package com.ll.llgame.view.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import app.share.ShareManager
import app.share.model.ShareParams
import app.analytics.Analytics
import app.channel.ApiUrls
import app.channel.AppConfig
import app.client.core.common.BackgroundExecutor
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.ad.config.WebJsManager
import app.ui.popup.ResultCallback
import app.ui.popup.PopupLauncher
import app.data.model.PermissionChecker
import app.data.model.PermissionReporter
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.share.ShareDialog
import com.ll.llgame.view.widget.ExWebView
import com.ll.llgame.view.widget.GPGameTitleBar
import com.chad.library.adapter.base.status.LoadingPopup
import app.common.FileUtil
import app.common.NetUtil
import app.common.BitmapUtils
import app.common.ToastUtil
import app.common.UrlUtils
import app.support.common.util.Base64Utils
import com.xxlib.utils.log.Logger
import app.common.util.permission.PermissionRequest
import app.common.util.permission.PermissionUtils
import com.ll.llgame.view.widget.CustomChromeClient
import com.ll.llgame.R
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup

/**
 * Open so subclasses can override initPage, initViews and initJsManager; as a WebJsListener it
 * receives page titles and image-upload requests from the JavaScript bridge built in
 * initJsManager.
 */
open class SimpleWebViewActivity : BaseActivity(), WebJsManager.WebJsListener {
    /**
     * 上下文，如果有引用到请注意内存泄露
     */
    private var mContext: Context? = null
    /**
     * Kept as a field so onKeyDown can call onHideCustomView on the same client that showed the
     * custom view.
     */
    private var chromeClient: WebChromeClient? = null
    /**
     * Non-null only while a custom view from the page has taken the WebView's place in its parent;
     * onKeyDown checks it to decide whether back leaves full screen.
     */
    var mFullScreenView: View? = null
    /**
     * ExWebView
     */
    lateinit var webView: ExWebView
    /**
     * 标题栏
     */
    lateinit var titleBar: GPGameTitleBar
    /**
     * Parent of the status overlay and the WebView; its padding and fitsSystemWindows are changed
     * around full-screen video, and onDestroy removes the WebView from it.
     */
    private var contentLayout: LinearLayout? = null

    /**
     * 上一个页面传入的标题
     */
    private var title: String? = null
    /**
     * When true, updateTitle keeps the title passed in the Intent for as long as currentUrl still
     * equals url.
     */
    private var usePreTitle = false
    /**
     * 页面自带title时，不显示上一个页面的title
     */
    var hasPageTitle = false
    private var weixinBlocked = false
    /**
     * Read from the Intent; when true, initViews adds a share button that calls share().
     */
    private var showShare = false
    /**
     * Outside writes are blocked; the value comes only from the Intent and both sets the window's
     * full-screen flag and hides the title bar.
     */
    protected var isFullScreen = false
        private set
    /**
     * Overlay that covers the WebView while loading or after an error; the numeric statuses passed
     * to setStatus are shared with onStateChanged.
     */
    private var stateView: LoadingPopup? = null
    /**
     * Name of the page's JavaScript callback for image uploads; only the most recent request is
     * kept, and hideLoadingAndSend reads it.
     */
    private var jsCallbackName: String? = null
    /**
     * Set when the device is offline or the WebView reports an error; while true, onPageFinished
     * leaves the error overlay in place. loadPage and back navigation clear it.
     */
    private var loadFailed = false
    /**
     * H5翻转前的url
     */
    private var url: String? = ""
    /**
     * 当前页面的url
     */
    var currentUrl: String? = ""
    /**
     * 分享时是否显示复制按钮
     */
    protected var showCopyButton = false
    /**
     * 游戏包名
     */
    var gamePkg: String? = ""
        private set
    /**
     * WebView的Type
     */
    private var webViewType = 1000

    /**
     * 分享链接地址
     */
    private var shareUrl = ""

    /**
     * 网页内容简介
     */
    private var webContent = ""

    /**
     * JavascriptManager
     */
    var jsManager: WebJsManager? = null


    /**
     * Delegates to ExWebView.canGoBackPage and logs the answer; onBackPressed uses it to choose
     * between page history and closing the activity.
     */
    private val isCanGoBack: Boolean
        get() {
            val goBack = webView.canGoBackPage()
            Logger.debug(TAG, "isCanGoBack $goBack")
            return goBack
        }

    /**
     * 初始化页面
     */
    open fun initPage() {
        mContext = this

        // Runs first because the URL, title, type, share and full-screen values it sets are read
        // by everything below.
        parseIntentExtras()

        setContentView(R.layout.activity_common_web)

        Logger.info(TAG, "mFirstUrl $url")
        Logger.info(TAG, "mTitle $title")

        // For a logged-in user the account id, login key and app id are appended to the start URL
        // before it is copied into currentUrl, so both hold the same parameterised address until
        // the page navigates.
        if (UserInfoManager.getUserInfo().isLoggedIn) {
            url = UrlUtils.appendParams(url, "" + UserInfoManager.getUserInfo().uin,
                    UserInfoManager.getUserInfo().loginKey, AppConfig.sdkAppId, 136, "")
        }

        // Makes the url == currentUrl test in updateTitle true for the first page, which is what
        // lets usePreTitle show the passed title there.
        currentUrl = url

        // initViews must run before initWebView: it only registers a pre-draw listener that calls
        // loadPage, and that listener fires on a later frame, after initWebView has installed the
        // clients and the JavaScript bridge.
        initViews()

        initWebView()
    }

    /**
     * 解析Intent数据
     */
    private fun parseIntentExtras() {
        val intent = intent
        // The URL extra is required; without it the activity finishes.
        if (!intent.hasExtra("webview_url")) {
            finish()
            return
        }

        url = intent.getStringExtra("webview_url")
        title = intent.getStringExtra("webview_title")
        // When the extra is absent, the type stays 1000, which setupTitleBarActions handles in its
        // else branch.
        if (intent.hasExtra("WEBVIEW_TYPE")) {
            webViewType = intent.getIntExtra("WEBVIEW_TYPE", 1000)
        }
        usePreTitle = intent.getBooleanExtra("webview_use_pre_title", false)
        if (intent.hasExtra("webview_game_pkg")) {
            gamePkg = intent.getStringExtra("webview_game_pkg")
        }
        // A present but empty or null URL also finishes the activity.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }

        if (intent.hasExtra("WEBVIEW_NEED_SHOW_SHARE")) {
            showShare = intent.getBooleanExtra("WEBVIEW_NEED_SHOW_SHARE", false)
        }

        // The window flag is applied here, while the Intent is read, and initViews later hides the
        // title bar for the same flag.
        if (intent.hasExtra("INTENT_KEY_H5_GAME_IS_FULL_SCREEN")) {
            isFullScreen = intent.getBooleanExtra("INTENT_KEY_H5_GAME_IS_FULL_SCREEN", false)
            if (isFullScreen) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }

        if (intent.hasExtra("INTENT_KEY_H5_GAME_ORIENTATION")) {
            intent.getBooleanExtra("INTENT_KEY_H5_GAME_ORIENTATION", true)
        }

        // A null extra becomes an empty string, so share() falls back to the WebView's current
        // URL.
        if (intent.hasExtra("WEBVIEW_SHARE_URL")) {
            shareUrl = intent.getStringExtra("WEBVIEW_SHARE_URL") ?: ""
        }

        if (intent.hasExtra("WEBVIEW_SHARE_SHOW_COPY_BTN")) {
            showCopyButton = intent.getBooleanExtra("WEBVIEW_SHARE_SHOW_COPY_BTN", false)
        }
    }

    /**
     * Looks up the three views, configures the title bar and the status overlay, and schedules the
     * first load.
     */
    open fun initViews() {
        contentLayout = findViewById(R.id.content_layout)
        webView = findViewById(R.id.webview)
        titleBar = findViewById(R.id.titlebar)

        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title)
        }
        titleBar.setLeftButton(R.drawable.ic_arrow_back, View.OnClickListener { onBackPressed() })
        // Runs after the default back arrow is set, so type 1003 can replace it with a button that
        // finishes directly instead of walking the WebView history.
        setupTitleBarActions()
        if (isFullScreen) {
            titleBar.visibility = View.GONE
        }

        if (showShare) {
            titleBar.setRightButton(R.drawable.wc_icon_share, View.OnClickListener { share() })
        }

        // The overlay is attached over the WebView inside contentLayout, and clicks on it are
        // routed to onStateChanged for retries.
        stateView = LoadingPopup()
        stateView!!.attach(contentLayout, webView)
        stateView!!.setOnStatusClickListener(this::onStateChanged)
        webView.getViewTreeObserver().addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself so loadPage runs only once; returning false
                        // cancels that one drawing pass, and the next frame draws normally.
                        webView.getViewTreeObserver().removeOnPreDrawListener(this)

                        loadPage()

                        return false
                    }
                }
        )
    }

    /**
     * webViewType from the Intent selects extra title-bar buttons; any value other than 1001 to
     * 1004, including the default 1000, gets a text back button that finishes the activity.
     */
    private fun setupTitleBarActions() {
        when (webViewType) {
            1001 -> {
                titleBar.setLeftTextButton(R.string.feedback_history) { v -> ViewJumpManager.openFeedbackHistory(this) }
            }
            1002 -> {
                titleBar.setRightText("我的代金券") {
                    ViewJumpManager.openVoucherTab()
                }
            }
            1003 -> {
                titleBar.setLeftButton(R.drawable.ic_arrow_back) {
                    finish()
                }
                titleBar.setTitle(getString(R.string.wc_title_str_with_name, getString(R.string.welfare_center)))
                titleBar.setSecondRightButton(R.drawable.wc_ic_my_gift) {
                    ViewJumpManager.openVoucherTab()
                    Analytics.getInstance().newEvent().send(2130)
                }
                titleBar.setRightButton(R.drawable.wc_ic_help) {
                    ViewJumpManager.openWebView(this, "常见问题", ApiUrls.INSTANCE.getFaqUrl())
                    Analytics.getInstance().newEvent().send(2131)
                }
            }
            1004 -> {
                titleBar.setRightText("规则") {
                    ViewJumpManager.openWebView(it.context, "", ApiUrls.INSTANCE.getEasyPlayRuleUrl())
                    Analytics.getInstance().newEvent().send(5112)
                }
            }
            else -> {
                titleBar.setLeftTextButton(R.string.back) { finish() }
            }
        }
    }

    private fun onStateChanged(state: Int) {
        // 状态3、4时重新加载页面
        if (state == 3 || state == 4) {
            loadPage()
        }
    }

    /**
     * 初始化进入后要Load的页面
     */
    fun loadPage() {
        if (!NetUtil.isNetworkConnected(this)) {
            if (!url!!.startsWith("file:///")) {
                stateView!!.setStatus(3)
                loadFailed = true
                return
            }
        }

        // Passing true clears disk files as well as memory, so every retry fetches the page again.
        webView.clearCache(true)

        loadFailed = false
        stateView!!.setStatus(1)
        webView.loadUrl(url!!)

        // Jsoup.connect does its own blocking HTTP request, separate from the WebView, so it runs
        // on the background executor; the description it finds is used later by share().
        BackgroundExecutor.getInstance().execute(Runnable {
            parseDescription()
        })
    }

    /**
     * Scans every meta tag, so if several carry name="description" the last one wins; any failure
     * is only printed and webContent keeps its earlier value.
     */
    private fun parseDescription() {
        try {
            val docs = Jsoup.connect(url).get()
            docs.select("meta").forEach {
                if (it.attr("name") == "description") {
                    webContent = it.attr("content")
                    Logger.debug(TAG, "mWebContent:$webContent")
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * webview初始化
     */
    fun initWebView() {
        try {
            // 设置Web视图
            val webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url2: String) {
                    super.onPageFinished(view, url2)
                    Logger.debug(TAG, "onPageFinished url $url2 ${System.currentTimeMillis()}")

                    // The browser's internal error page address is ignored so currentUrl keeps the
                    // last real page.
                    if (url2 != "data:text/html,chromewebdata") {
                        currentUrl = url2
                    }

                    // After an error the overlay and the hidden WebView are left as
                    // onReceivedError set them.
                    if (!loadFailed) {
                        stateView!!.hideStatus()
                        webView.visibility = View.VISIBLE
                        updateTitle()
                    }

                }

                override fun onReceivedError(view: WebView, errorCode: Int,
                                             description: String, failingUrl: String) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    Logger.warn(TAG, "webview onReceivedError failingUrl $failingUrl")
                    // Failing URLs with that scheme prefix get status 2 with a dedicated message;
                    // every other failure gets status 3, which onStateChanged treats as retryable.
                    when {
                        failingUrl.startsWith(
                                "weixin") -> {
                            weixinBlocked = false
                            stateView!!.setEmptyTextRes(R.string.weixin_error)
                            stateView!!.setStatus(2)
                        }
                        else -> stateView!!.setStatus(3)
                    }
                    // The WebView is hidden so its own error page is not shown under the overlay.
                    webView.visibility = View.GONE
                    loadFailed = true
                }

                override fun shouldOverrideUrlLoading(view: WebView,
                                                      url: String): Boolean {
                    Logger.debug(TAG, "shouldOverrideUrlLoading url $url")
                    // Cleared on each navigation so the next page can set its title through the
                    // bridge or through webView.title.
                    hasPageTitle = false
                    // Links that ExWebView handles itself are consumed here; all others follow the
                    // default WebViewClient behaviour.
                    return if (webView.shouldHandleUrl(url)) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
            chromeClient = object : CustomChromeClient() {

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    Logger.debug(TAG, "onProgressChanged-----newProgress=$newProgress")
                    super.onProgressChanged(view, newProgress)
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    Logger.debug(TAG, "onReceivedTitle title = $title ${System.currentTimeMillis()}")
                    // Titles can arrive before onPageFinished, so the title bar is refreshed here
                    // as well.
                    updateTitle()
                }

                // Non-null while a custom view is on screen; both show and hide release it with
                // onCustomViewHidden.
                private var customViewCallback: WebChromeClient.CustomViewCallback? = null
                override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                    // A show request arriving while a callback is still held only releases the old
                    // callback and returns; the new view is not displayed.
                    if (customViewCallback != null) {
                        customViewCallback!!.onCustomViewHidden()
                        customViewCallback = null
                        return
                    }
                    // Enters full screen: landscape, no padding and no system-window fitting on
                    // contentLayout, then the custom view takes the WebView's slot in the same
                    // parent.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    mFullScreenView = view
                    mFullScreenView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                    clearViewPadding(contentLayout)
                    setContentFitsSystemWindows(false)
                    val parent = webView.parent as ViewGroup
                    parent.removeView(webView)
                    parent.addView(view)
                    customViewCallback = callback
                }

                // Reverses onShowCustomView: switches to portrait, puts the WebView back where the
                // custom view was and restores fitsSystemWindows; it does nothing when no custom
                // view is shown.
                override fun onHideCustomView() {
                    // 退出全屏，移除全屏时显示的View
                    if (mFullScreenView != null) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        val parent = mFullScreenView!!.parent as ViewGroup
                        parent.removeView(mFullScreenView)
                        parent.addView(webView)
                        mFullScreenView = null
                        setContentFitsSystemWindows(true)
                        if (customViewCallback != null) {
                            customViewCallback!!.onCustomViewHidden()
                            customViewCallback = null
                        }
                    }
                }

                override fun getVideoLoadingProgressView(): View {
                    val progressFram = FrameLayout(this@SimpleWebViewActivity)
                    // -1 is MATCH_PARENT, so video loading shows an empty full-size frame instead
                    // of a spinner.
                    progressFram.layoutParams = FrameLayout.LayoutParams(-1, -1)
                    return progressFram
                }
            }
            // The page's file input hands its accepted MIME type to onFileChooserMime, which must
            // eventually answer with setFileChooserResult.
            webView.setFileChooserCallback(true) { mime ->
                onFileChooserMime(mime)
            }
            // Both clients are installed before initJsManager binds the bridge to the WebView.
            webView.setWebChromeClient(chromeClient)

            webView.setWebViewClient(webViewClient)
            initJsManager()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 根据mime类型选择文件
     *
     * @param mime
     */
    private fun onFileChooserMime(mime: String?) {
        when (mime) {
            "image/*" -> checkStoragePermission(Runnable { openImageChooser() })
            "video/*" -> checkStoragePermission(Runnable { showMediaDialog() })
            "*/*" -> checkStoragePermission(Runnable { openCamera() })
            else -> webView.setFileChooserResult(false, null)
        }
    }

    private fun setContentFitsSystemWindows(b: Boolean) {
        if (contentLayout != null) {
            contentLayout!!.fitsSystemWindows = b
        }
    }

    /**
     * 封装Javascript方法
     */
    open fun initJsManager() {
        // Subclasses can override this to bind a different bridge; this activity is passed as the
        // listener, together with the game package from the Intent.
        val manager = WebJsManager(this, this, gamePkg)
        jsManager = manager
        manager.bindWebView(webView)
    }

    /**
     * 打开相机
     */
    fun openCamera() {
        // The photo always goes to the same file under the app's files directory, so each capture
        // overwrites the previous one.
        val imageFileLocation = filesDir.toString() + "/download/camera.jpg"
        val file = File(imageFileLocation)

        if (!file.parentFile!!.exists()) {
            file.parentFile!!.mkdirs()
        }
        // The authority is the package name plus ".fileProvider" and has to match the provider
        // declared for the app.
        val imageUri = FileProvider.getUriForFile(this, "$packageName.fileProvider", file)
        var chooserIntent: Intent? = null

        val captureIntent = Intent(
                MediaStore.ACTION_IMAGE_CAPTURE)
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        var pickIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickIntent.type = "*/*"

        // The chooser shows a generic content picker, with the camera capture offered as an extra
        // initial choice; both results return under FILE_CHOOSER_REQUEST.
        chooserIntent = Intent.createChooser(pickIntent, "选择操作")
        chooserIntent!!.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                arrayOf<Parcelable>(captureIntent))

        startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST)
    }

    /**
     * 打开图片选择
     */
    fun openImageChooser() {
        PopupLauncher.companion.getInstance().show(this, object : ResultCallback {
            override fun onResult(err: Int, paths: List<String>?) {
                // The result is handled on the UI thread, since WebView calls belong there; on
                // success only the first returned path is passed to the page.
                runOnUiThread {
                    if (err == 0) {
                        val path = paths!![0]

                        val file = File(path)
                        webView.setFileChooserResult(true, Uri.fromFile(file))
                    } else {
                        webView.setFileChooserResult(false, null)
                    }
                }
            }
        }, true)
    }

    /**
     * 检测存储权限
     *
     * @param run
     */
    private fun checkStoragePermission(run: Runnable) {
        // getLocalizedNames is given the storage permission; an empty result means nothing is
        // missing and the action runs at once, otherwise an explanation dialog is shown first.
        val permissionList = PermissionRequest()
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissions = permissionList.toArray()
        val permissionNames = PermissionReporter.getLocalizedNames(
                *permissions)
        if (permissionNames.isEmpty()) {
            run.run()
        } else {
            val dialogParams = DialogParams()
            dialogParams.setTitle(getString(R.string.permission_required_title))
            dialogParams.setNegativeText(getString(R.string.cancel))
            dialogParams.setMessage(getString(R.string.storage_permission_tips))
            dialogParams.setPositiveText("设置权限")
            dialogParams.setListener(object : DialogParams.DialogButtonListener {
                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    webView.setFileChooserResult(false, null)
                }

                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    // Once the storage request has been made before, the app's permission settings
                    // page opens and the page's chooser is answered with failure.
                    if (PermissionUtils.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE")) {
                        ViewJumpManager.openAppPermissionSettings(
                                packageName)
                        webView.setFileChooserResult(false, null)
                        return
                    }
                    // If anything is still denied the same dialog is shown again; otherwise the
                    // pending action runs. In both cases the result is recorded and reported.
                    PermissionUtils.requestPermissions(context, permissionList, PermissionUtils.PermissionRequestCallback { granted, denies ->
                        if (denies.isNotEmpty()) {
                            DialogUtils.buildDialog(this@SimpleWebViewActivity, dialogParams)
                        } else {
                            run.run()
                        }
                        PermissionChecker.handleRequestedPermissions(
                                permissionNames, granted)
                        PermissionReporter.reportPermissionResults(
                                "在线客服", permissionNames, granted)
                    })
                }
            })
            DialogUtils.buildDialog(this, dialogParams)
        }
    }

    /**
     * 选择视频：拍摄或从本地选择
     */
    fun showMediaDialog() {
        // Bottom sheet with three actions; every path that closes it without choosing answers the
        // page's chooser with failure.
        val dialog = Dialog(this, R.style.WcAlertDialogStyle)
        val v = View.inflate(this, R.layout.wc_dialog_image_choose, null)
        dialog.setContentView(v)

        // button_a is relabelled for recording, while button_b keeps the text from the layout and
        // opens the video picker.
        val txtA = v.findViewById<TextView>(R.id.button_a)
        txtA.text = "拍摄"
        val txtB = v.findViewById<View>(R.id.button_b)

        val txtCancel = v.findViewById<View>(R.id.button_cancel)

        dialog.setOnCancelListener {
            webView.setFileChooserResult(false, null)
        }

        txtCancel.setOnClickListener {
            dialog.dismiss()
            webView.setFileChooserResult(false, null)
        }

        txtA.setOnClickListener {
            dialog.dismiss()
            startVideoCapture()

        }
        txtB.setOnClickListener {
            dialog.dismiss()
            startVideoPicker()
        }

        val window = dialog.window
        // Anchors the dialog to the bottom edge at full screen width.
        window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * 录视频
     *
     */
    fun startVideoCapture() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

        // Quality 1 asks for high quality, and the duration limit is in seconds, so recording
        // stops after 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10)

        // Its own request code lets onActivityResult hand the returned content Uri to the page
        // directly, without converting it to a file path.
        startActivityForResult(intent, CAMERA_CHOOSER_REQUEST)
    }

    /**
     * 视频选择
     */
    fun startVideoPicker() {
        // Uses FILE_CHOOSER_REQUEST, so the chosen video's Uri is resolved to a file path in
        // onActivityResult.
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, FILE_CHOOSER_REQUEST)
    }

    /**
     * 处理文件回调
     *
     * @param file
     */
    fun handleFileResult(file: File) {
        // A path that does not exist or is a directory counts as a failed choice.
        if (file.isFile) {
            val uri = Uri.fromFile(file)
            webView.setFileChooserResult(true, uri)
        } else {
            webView.setFileChooserResult(false, null)
        }
    }

    /**
     * 页面加载完成后，获取标题更新
     */
    fun updateTitle() {
        // Example: usePreTitle is true, the Intent title is "Help", and url equals currentUrl, so
        // "Help" is shown; after the page navigates, currentUrl differs and the WebView's own
        // title is used unless the bridge has set hasPageTitle.
        if (usePreTitle && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(currentUrl) && url == currentUrl) {
            titleBar.setTitle(title)
        } else if (!hasPageTitle) {
            val title = webView.title
            if (!TextUtils.isEmpty(title)) {
                // The predicate strips every leading and trailing character with a code of 32 or
                // less, covering spaces and control characters.
                val trimmedTitle = title.trim { v -> v.toInt() <= ' '.toInt() }
                if (!TextUtils.isEmpty(trimmedTitle)) {
                    val finalTitle = trimmedTitle.trim { c -> c.toInt() <= ' '.toInt() }
                    // A title made only of a left-to-right mark would look blank, so the current
                    // title is kept.
                    if (finalTitle.length == 1 && finalTitle[0] == '\u200E') {
                        Logger.debug(TAG, "not show empty title")
                        return
                    }
                    val finalTitleTrim = finalTitle
                            .trim { v -> v.toInt() <= ' '.toInt() }
                    titleBar.setTitle(finalTitleTrim)
                }
            }
        }
    }

    /**
     * 分享当前页面
     */
    fun share() {
        // A share URL from the Intent takes priority over the address currently shown; if neither
        // exists nothing is shared.
        val link: String? = if (!TextUtils.isEmpty(shareUrl)) {
            shareUrl
        } else {
            webView.url
        }
        if (link == null) {
            return
        }
        val event = Analytics.getInstance().newEvent()
        event.put("page", "活动")
        event.put("sourceName", link)
        event.put("shareType", "文字链接")
        event.send(1700)

        val shareTitle = "【" + getString(R.string.app_name) + "】" + webView.title
        // Falls back to the default text when parseDescription found nothing or has not finished
        // yet.
        val shareContent = if (!TextUtils.isEmpty(webContent)) {
            webContent
        } else {
            getString(R.string.web_share_content)
        }
        // Every share result reports a click on its platform; a success event is also sent only
        // when the status is 2.
        val shareParams = ShareParams.createWebpageParams(link, shareTitle, null, shareContent) { result ->
            reportShareClick(result.platform)
            if (result.status == 2) {
                reportShareSuccess(result.platform)
            }
        }
        if (showCopyButton) {
            ShareDialog.createWithCopy(this, shareParams).show()
        } else {
            ShareDialog.create(this, shareParams).show()
        }
    }

    /**
     * Uses the url field, not the shared link, as the source.
     */
    fun reportShareClick(channel: Int) {
        val channelName = ShareManager.platformName(channel)
        val event = Analytics.getInstance().newEvent()
        event.put("page", "活动")
        event.put("sourceName", url)
        event.put("channelName", channelName)
        event.put("shareType", "文字链接")
        event.send(1723)
    }

    fun reportShareSuccess(channel: Int) {
        val channelName = ShareManager.platformName(channel)
        val event = Analytics.getInstance().newEvent()
        event.put("page", "活动")
        event.put("sourceName", url)
        event.put("channelName", channelName)
        event.put("shareType", "文字链接")
        event.send(1701)
    }

    override fun onWebTitleSet(title: String) {

    }

    /**
     * Setting hasPageTitle stops updateTitle from replacing this title with webView.title until
     * the next navigation; an empty title still sets the flag but leaves the bar unchanged.
     */
    override fun onPageTitleReceived(title: String) {
        hasPageTitle = true
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title)
        }

    }

    /**
     * Same permission flow as checkStoragePermission, but the result goes to a JavaScript callback
     * rather than the file chooser: cancelling only closes the dialog, and the page's callback is
     * not called.
     */
    override fun onImageUploadRequest(data: String, callback: String) {
        val imageUploadRunnable = Runnable {
            requestImageChoose(data, callback)
        }
        val permissionList = PermissionRequest()
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissions = permissionList.toArray()
        val permissionNames = PermissionReporter
                .getLocalizedNames(*permissions)
        if (permissionNames.isEmpty()) { // 如果权限都拿到，直接执行回调
            imageUploadRunnable.run()
        } else {
            val dialogParams = DialogParams()
            dialogParams.setShowTitle(true)
            dialogParams.setTitle(getString(R.string.permission_required_title))
            dialogParams.setNegativeText(getString(R.string.cancel))
            dialogParams.setMessage("未获取存储权限或储存权限，将无法使用上传图片功能。\n如需使用，请在【授权对话框】或【系统授权设置】中允许存储权限")
            dialogParams.setPositiveText("设置权限")
            dialogParams.setListener(object : DialogParams.DialogButtonListener {

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    if (PermissionUtils.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE")) { // 已经明确拒绝：跳转到APP设置页面
                        ViewJumpManager.openAppPermissionSettings(
                                packageName)
                        return
                    }
                    // 未明确拒绝时，请求权限
                    PermissionUtils.requestPermissions(this@SimpleWebViewActivity, permissionList, PermissionUtils.PermissionRequestCallback { granted, denied ->
                        if (denied == null
                                || denied.isEmpty()) {
                            imageUploadRunnable.run()
                        } else {
                            DialogUtils.buildDialog(
                                    this@SimpleWebViewActivity,
                                    dialogParams)
                        }
                        PermissionChecker.handleRequestedPermissions(
                                permissionNames, granted)
                        PermissionReporter.reportPermissionResults(
                                "上传图片", permissionNames,
                                granted)
                    })
                }
            })
            DialogUtils.buildDialog(this, dialogParams)
        }
    }

    /**
     * data is expected to be JSON with a maxCount field, which defaults to 0 when absent; invalid
     * JSON is only printed, no picker opens and jsCallbackName keeps its previous value.
     */
    private fun requestImageChoose(data: String?, callback: String?) {
        try {
            val maxCount = JSONObject(data).optInt("maxCount", 0)

            val intent = Intent(this, PicChooseActivity::class.java)
            intent.putExtra("maxSelectCountExtraKey", maxCount)
            startActivityForResult(intent, PHOTO_CHOOSE_REQUEST)
            jsCallbackName = callback
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 操作系统返回事件
     */
    override fun onBackPressed() {
        val isCanGoBack = isCanGoBack
        if (isCanGoBack) {
            // Walking back through page history also clears loadFailed, so the next onPageFinished
            // can hide the overlay again.
            webView.goBackPage()
            loadFailed = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPage()
    }

    /**
     * The WebView is detached from its parent before destroy(); any exception during teardown is
     * only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (contentLayout != null) {
                contentLayout!!.removeView(webView)
            }
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Exception) {
            Logger.logException(TAG, e)
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While a custom view is shown, back leaves full screen and is consumed instead of
        // navigating.
        return if (keyCode == KeyEvent.KEYCODE_BACK && chromeClient != null && mFullScreenView != null) {
            chromeClient!!.onHideCustomView()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // PayWebViewActivity in browser mode opens the system browser and never sets up webView
        if (::webView.isInitialized) webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::webView.isInitialized) webView.onResume()

    }

    /**
     * Any result other than RESULT_OK, for every request code, answers the file chooser with
     * failure and stops here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode != Activity.RESULT_OK) {
            webView.setFileChooserResult(false, null)
            return
        }
        when (requestCode) {
            FILE_CHOOSER_REQUEST -> {
                // FileUtil.getPath turns the returned content Uri into a file path; when it
                // cannot, the chooser gets failure.
                val realPath = intent?.data?.let { FileUtil.getPath(this, it) }
                if (realPath != null) {
                    handleFileResult(File(realPath))
                } else {
                    webView.setFileChooserResult(false, null)
                }
            }
            CAMERA_CHOOSER_REQUEST -> {
                val cameraUri = intent?.data
                if (cameraUri != null) {
                    webView.setFileChooserResult(true, cameraUri)
                } else {
                    webView.setFileChooserResult(false, null)
                }
            }
            // Reading, compressing and encoding the chosen photos happen on a new thread while the
            // loading indicator is shown.
            PHOTO_CHOOSE_REQUEST -> if (intent != null && intent.hasExtra("photoPathListExtraKey")) {
                showLoading()
                Thread {
                    val paths = intent.getStringArrayListExtra(
                            "photoPathListExtraKey")

                    if (!(paths == null || paths.isEmpty())) {
                        Logger.debug(TAG, "image choose succ, paths $paths")
                        if (jsManager == null) {
                            return@Thread
                        }
                        try {
                            val json = JSONArray()
                            var bos: ByteArray? = null
                            val options = BitmapFactory.Options()
                            // Decoding only the bounds reads the header, which fills outMimeType
                            // without loading pixels; substring(6) drops the "image/" prefix, so
                            // "image/jpeg" becomes "jpeg".
                            options.inJustDecodeBounds = true
                            for (path in paths) {
                                if (!TextUtils.isEmpty(path)) {
                                    BitmapFactory.decodeFile(path, options)
                                    val type = options.outMimeType.substring(6)
                                    bos = BitmapUtils.compressImage(
                                            mContext, path, 960, 60)
                                    val data = encodeImage(bos)

                                    Logger.debug(TAG, "size:" + bos!!.size)
                                    Logger.debug(TAG, "type:$type")

                                    val imageJson = JSONObject()
                                    imageJson.put("path", data)
                                    imageJson.put("type", type)
                                    json.put(imageJson)
                                }
                            }
                            // result is 1 when at least one image was encoded and 0 when the list
                            // ended up empty.
                            val parentJson = JSONObject()
                            if (json.length() > 0) {
                                parentJson.put("result", 1)
                            } else {
                                parentJson.put("result", 0)
                            }
                            parentJson.put("paths", json)
                            Logger.debug(TAG, "json size:" + parentJson.toString().length)

                            // The callback runs on the UI thread because the loading view and the
                            // WebView must be touched there.
                            runOnUiThread { hideLoadingAndSend(parentJson) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val failJson = JSONObject()
                            failJson.put("result", 0)
                            failJson.put("paths", JSONArray())
                            // Any failure while encoding sends result 0 with an empty list, so the
                            // page still gets an answer.
                            runOnUiThread { hideLoadingAndSend(failJson) }
                        }

                    }
                }.start()
            }
            else -> {

            }
        }
    }

    /**
     * The bytes come from BitmapUtils.compressImage and are Base64-encoded for the JSON sent to
     * the page.
     */
    private fun encodeImage(bos: ByteArray?): String {
        return Base64Utils.encode(bos!!)
    }

    /**
     * 隐藏加载框，并将图片数据回传给H5
     *
     * @param json
     */
    private fun hideLoadingAndSend(json: JSONObject) {
        hideLoading()
        // The limit is 1024 × 1024 × 2 = 2,097,152 characters of serialized JSON; a larger payload
        // only shows a toast and the page's callback is not called.
        if (json.toString().length > 1024 * 1024 * 2) {
            ToastUtil.show("所有图片上传不得超过2M")
        } else {
            (jsManager as WebJsManager).sendCallbackSwapped(webView, json.toString(), jsCallbackName)
        }
    }

    /**
     * The three request codes are distinct so onActivityResult can route results;
     * FILE_CHOOSER_REQUEST is shared by the camera chooser and the video picker.
     */
    companion object {

        private val TAG = "SimpleWebViewActivity"

        /**
         * FileChooser请求
         */
        private val FILE_CHOOSER_REQUEST = 130
        private val CAMERA_CHOOSER_REQUEST = 120
        private val PHOTO_CHOOSE_REQUEST = 1
    }

}
