/*
 * Hosts a web page inside a frame layout. loadUrl stores the address and package name, adds login
 * parameters when a user is logged in, and then wires up the state view and the WebView clients.
 * The first load waits for the WebView's first pre-draw, and every load goes through reload, which
 * checks connectivity, shows a loading status, loads the page and reads its meta description in
 * the background. Load errors hide the WebView and switch the state view; onPageFinished shows it
 * again only if no error was flagged since the last reload. Full-screen video swaps the WebView
 * out of its parent, and the back key leaves that mode first.
 */
package com.ll.llgame.flutter.widget

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.chad.library.adapter.base.status.EmptyView
import com.chad.library.adapter.base.status.LoadingPopup
import com.ll.llgame.R
import app.client.core.common.BackgroundExecutor
import com.ll.llgame.core.manager.ActivityStack
import app.ad.config.UserInfoManager
import app.ad.config.WebJsManager
import app.common.util.permission.PermissionUtils
import app.model.ChannelType
import com.ll.llgame.databinding.GpGameSimpleWebviewBinding
import app.common.NetUtil
import app.common.UrlUtils
import com.ll.llgame.view.widget.ExWebView
import org.jsoup.Jsoup

/**
 * 一个简单的webview展示
 */
class SimpleWebView(context: Context) : FrameLayout(context), WebJsManager.WebJsListener {
    /**
     * The address that reload loads, with login parameters appended when a user is logged in;
     * mCurrentUrl starts equal to it and then follows the last finished page.
     */
    private var mUrl = ""
    private var mCurrentUrl = ""
    private var mCanLoad = true
    private var mDescription = ""
    /**
     * Read once, at construction; the permission callback and the WebJsManager both depend on it,
     * so if it is null, results are never posted back and no presenter is bound.
     */
    private val mActivity = ActivityStack.getCurrentActivity()
    private var mShowTitleBar = false
    private var mTitleReceived = false
    var binding: GpGameSimpleWebviewBinding? = null

    private var mRootLayout: LinearLayout? = null
    private var mWebViewClient: WebViewClient? = null
    private var mWebChromeClient: WebChromeClient? = null
    var mFullScreenView: View? = null

    private  // 页面加载状态（如加载失败、加载中等)
    var m_stateView: EmptyView? = null

    private var mPresenter: WebJsManager? = null
    /**
     * Cleared only by a successful reload call and set by either error path; it stops
     * onPageFinished from hiding the error status.
     */
    private var mHasError = false

    private var mPackageName = ""
    init {
        // Inflates the layout and attaches it directly to this frame, so binding is non-null from
        // construction on.
        binding = GpGameSimpleWebviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun loadUrl(url: String, showTitle: Boolean,pkgName:String) {
        mUrl = url
        mShowTitleBar = showTitle
        mPackageName = pkgName
        // An empty url returns before any view or WebView setup, so nothing is loaded or
        // initialised.
        if (mUrl == "") {
            return
        }
        appendLoginParams()
    }

    private fun appendLoginParams() {
        if (UserInfoManager.getUserInfo().isLoggedIn()) {
            // The uin, login key, channel value and fixed arguments are passed to UrlUtils; mUrl
            // is replaced only when the user is logged in.
            mUrl = UrlUtils.appendParams(
                mUrl,
                "" + UserInfoManager.getUserInfo().getUin(),
                UserInfoManager.getUserInfo().getLoginKey(),
                ChannelType.PI_LiuLiu_APP_VALUE,
                136,
                ""
            )
        }
        mCurrentUrl = mUrl
        // initView runs first but only registers a pre-draw listener, so the first reload happens
        // after initWebView has already installed the clients.
        initView()
        initWebView()
    }

    private fun initView() {
        mRootLayout = findViewById(R.id.gp_game_rl_root)
        binding?.titleBar?.visibility = GONE

        m_stateView = EmptyView()
        m_stateView!!.attach(mRootLayout, binding?.webview)
        m_stateView!!.setOnStatusClickListener(object : LoadingPopup.OnClickStateViewListener {
            override fun onClickStateView(status: Int) {
                // Only statuses 3 and 4 retry on click; 3 is the one set for offline and generic
                // load errors, while the status 2 empty view does not retry.
                if (status == 3 || status == 4) {
                    reload()
                }
            }
        })
        // The listener removes itself on first use, so it triggers exactly one initial reload;
        // returning false cancels that draw pass.
        binding?.webview!!.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding?.webview!!.viewTreeObserver.removeOnPreDrawListener(this)
                reload()
                return false
            }
        })
    }

    private fun initWebView() {
        try {
            mWebViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // A failing URL containing "weixin" gets a dedicated empty-view text with
                    // status 2 instead of the retryable error status.
                    if (failingUrl.contains("weixin")) {
                        mCanLoad = false
                        m_stateView?.setEmptyTextRes(R.string.gp_game_webview_no_wx_tips)
                        m_stateView?.setStatus(2)
                    } else {
                        m_stateView?.setStatus(3)
                    }
                    binding?.webview!!.visibility = GONE
                    mHasError = true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // This data URL is skipped so that mCurrentUrl keeps the last real page
                    // address.
                    if (url != "data:text/html,chromewebdata") {
                        mCurrentUrl = url
                    }
                    if (!mHasError) {
                        m_stateView!!.hideStatus()
                        binding?.webview!!.visibility = View.VISIBLE
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Each navigation resets the title flag so onWebTitleSet can mark the new
                    // page.
                    mTitleReceived = false
                    // If the WebView's handleUrl claims the URL, the navigation is consumed;
                    // otherwise the default client decides.
                    return if (binding?.webview!!.handleUrl(url)) {
                        true
                    } else super.shouldOverrideUrlLoading(view, url)
                }
            }
            mWebChromeClient = object : ExWebView.BaseWebChromeClient() {
                private var customViewCallback: WebChromeClient.CustomViewCallback? = null
                override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                    // When a callback is already held, the stored callback is dismissed and
                    // cleared, and the new view is not shown.
                    if (customViewCallback != null) {
                        customViewCallback!!.onCustomViewHidden()
                        customViewCallback = null
                    } else {
                        mFullScreenView = view
                        mFullScreenView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                        // The root stops fitting system windows while the full-screen view is
                        // shown; onHideCustomView turns it back on.
                        setIsFitSystem(false)
                        val parent = binding?.webview!!.parent as ViewGroup
                        if (binding?.webview != null) parent.removeView(binding?.webview)
                        parent.addView(view)
                        customViewCallback = callback
                    }
                }

                override fun onHideCustomView() {
                    if (mFullScreenView != null) {
                        val parent = mFullScreenView!!.parent as ViewGroup
                        parent.removeView(mFullScreenView)
                        parent.addView(binding?.webview)
                        mFullScreenView = null
                        setIsFitSystem(true)
                        if (customViewCallback != null) {
                            customViewCallback!!.onCustomViewHidden()
                            customViewCallback = null
                        }
                    }
                }

                // The two -1 values are MATCH_PARENT, giving an empty frame that fills its parent.
                override fun getVideoLoadingProgressView(): View {
                    val frameLayout = FrameLayout(context)
                    frameLayout.layoutParams = FrameLayout.LayoutParams(-1, -1)
                    return frameLayout
                }
            }

            binding?.webview!!.setRequestListener(true,object : ExWebView.OnRequestListener {
                override fun onRequest(s: String?) {
                    PermissionUtils.requestPermissions(context, arrayOf(s ?: ""), object : PermissionUtils.PermissionRequestCallback {
                        override fun onResult(granted: Array<String>, denied: Array<String>) {
                            // Result 0 means nothing was denied, and in that case the first
                            // granted permission is reported back to the WebView.
                            val result = if (denied.isEmpty()) 0 else 1
                            val permissions = granted.toList()
                            // The outcome is delivered on the UI thread because it touches the
                            // WebView; with no activity it is dropped.
                            mActivity?.runOnUiThread {
                                if (result == 0) {
                                    binding?.webview!!.onRequestResult(true, permissions[0])
                                } else {
                                    binding?.webview!!.onRequestResult(false, null)
                                }
                            }
                        }
                    })
                }

            })
            binding?.webview!!.setWebChromeClient(mWebChromeClient)
            binding?.webview!!.setWebViewClient(mWebViewClient)
            // The JS bridge is created only when an activity was available, and it receives this
            // view as its listener and the stored package name.
            mActivity?.let {
                mPresenter = WebJsManager(this, it,mPackageName)
                mPresenter!!.bindWebView(binding?.webview!!)
            }
        } catch (e: java.lang.Exception) {
            // Any failure during client setup is only printed, leaving the WebView with whatever
            // was set before the exception.
            e.printStackTrace()
        }
    }

    override fun onWebTitleSet(title: String) {
        mTitleReceived = true
        // An empty title still marks the title as received but leaves the title bar text
        // unchanged.
        if (!TextUtils.isEmpty(title)) {
            binding?.titleBar!!.setTitle(title)
        }
    }

    override fun onImageUploadRequest(param: String, callbackFunc: String) {}

    override fun onPageTitleReceived(title: String) {}

    private fun setIsFitSystem(isFit: Boolean) {
        if (mRootLayout != null) {
            mRootLayout!!.setFitsSystemWindows(isFit)
        }
    }

    private fun reload() {
        val isHaveNet = NetUtil.isNetworkAvailable(context)
        if (!isHaveNet && !mUrl.contains("file:///")) {
            m_stateView!!.setStatus(3)
            mHasError = true
        } else {
            // The cache is cleared on every reload, so each retry fetches fresh content.
            binding?.webview!!.clearCache(true)
            mHasError = false
            m_stateView!!.setStatus(1)
            binding?.webview!!.loadUrl(mUrl)
            // 后台读取页面 meta 中的 description
            BackgroundExecutor.getInstance().execute(Runnable {
                try {
                    // Jsoup makes its own network request for mUrl; when several description meta
                    // tags exist, the last one wins.
                    val elements = Jsoup.connect(mUrl).get().select("meta")
                    for (element in elements) {
                        if (element.attr("name") == "description") {
                            mDescription = element.attr("content")
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            })
        }
    }

    override  fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back first closes full-screen video through the chrome client and consumes the key;
            // otherwise normal handling applies.
            if (mWebChromeClient != null && mFullScreenView != null) {
                mWebChromeClient!!.onHideCustomView()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 释放本地WebView资源
     */
    fun destroyWebView() {
        // The WebView is detached from the root layout before being destroyed; errors during
        // teardown are ignored.
        try {
            if (mRootLayout != null) {
                mRootLayout!!.removeView(binding?.webview)
            }
            binding?.webview!!.removeAllViews()
            binding?.webview!!.destroy()
        } catch (e: Exception) {
        }
    }

    companion object
}
