/*
 * Hosts a web-based small game full-screen. onCreate reads the game URL and an optional task id
 * from the intent, builds a WebView wired to a JsServiceManager bridge, and binds a JS service
 * restricted to this app's package, whose binder is handed to that manager once connected.
 * Page-load progress goes through updateStatus into a LoadingPopup overlay, and its retry states
 * call loadGame again. Toolbar buttons drive a slide-up "more" panel and send calls to the page as
 * javascript: URLs. Pausing schedules the task to close after three minutes unless resumed, and
 * destroying the activity releases the WebView and bridge, unbinds, and kills its own process.
 */
package com.ll.llgame.module.small_game.view.activity

import android.animation.TimeInterpolator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.view.View
import android.view.WindowInsets
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivitySmallGameContainerBinding
import com.ll.llgame.view.widget.ExWebView
import app.common.NetUtil
import android.webkit.WebChromeClient
import com.chad.library.adapter.base.status.LoadingPopup
import lib.app.core.IJsService
import lib.app.core.module.smallgame.js.GameServiceHolder
import lib.app.core.module.smallgame.js.JsServiceManager

class SmallGameContainer : AppCompatActivity() {

    private lateinit var binding: ActivitySmallGameContainerBinding
    private var jsManager: JsServiceManager? = null
    private var webView: ExWebView? = null
    private var statusHelper: LoadingPopup? = null
    private var hideRunnable: Runnable? = null
    /**
     * Left empty when the intent has no GAME_URL extra, in which case setupWebView finishes the
     * activity.
     */
    private var gameUrl = ""
    /**
     * One instance is shared by both the show and hide panel animations.
     */
    private val interpolator: TimeInterpolator = FastOutLinearInInterpolator()

    private val serviceConnection = JsServiceConnection()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowFlags()
        binding = ActivitySmallGameContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: parseIntent must fill gameUrl before setupWebView checks it, and
        // initClickListeners creates statusHelper, which setupWebView dereferences with !!.
        parseIntent()
        initClickListeners()
        setupWebView()
        bindJsService()
    }

    private fun setupWindowFlags() {
        // Lets the layout extend behind the status and navigation bars, with the bars returning
        // only transiently after a swipe.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // Replace the system window insets with zeros
        window.decorView.setOnApplyWindowInsetsListener(NoInsetsListener)
    }

    private object NoInsetsListener :
        View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            // Returns the insets with all four system window sides zeroed, so views below do not
            // pad themselves away from the bars.
            return insets.replaceSystemWindowInsets(
                0,
                0,
                0,
                0
            )
        }
    }

    private fun initClickListeners() {
        statusHelper = LoadingPopup()

        binding.ivSmallGameMore.setOnClickListener {
            showViewMoreDialog()
        }

        binding.ivSmallGameClose.setOnClickListener(CloseDialogClickListener)
        binding.ivSmallGameRefresh.setOnClickListener {
            hideViewMoreDialog()
            loadGame()
        }
        binding.ivSmallGameVoice.setOnClickListener {
            hideViewMoreDialog()
            // The selected state flips on each tap and picks both the label and the boolean sent
            // to the page, e.g. becoming selected sends setMute(true).
            binding.ivSmallGameVoice.isSelected = !binding.ivSmallGameVoice.isSelected
            if (binding.ivSmallGameVoice.isSelected) {
                binding.ivSmallGameVoice.text = resources.getString(R.string.small_game_text_sound_open)
                callJs("setMute", true.toString())
            } else {
                binding.ivSmallGameVoice.text = resources.getString(R.string.small_game_text_sound_close)
                callJs("setMute", false.toString())
            }
        }
        binding.viewMoreBottomDialogBackground.setOnClickListener {
            hideViewMoreDialog()
        }
        binding.tvViewMoreCancel.setOnClickListener {
            hideViewMoreDialog()
        }
    }

    private fun setupWebView() {
        if (gameUrl.isEmpty()) {
            finish()
            return
        }
        // Only the first call builds a WebView; any later call returns here without rebuilding.
        if (null != webView) {
            return
        }
        releaseWebView()
        webView = GameServiceHolder.instance.createWebView(this)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.root.addView(webView, 0, params)
        statusHelper!!.attach(binding.flSmallGameStatus, binding.flSmallGameStatus)
        statusHelper!!.setOnStatusClickListener { state ->
            // Retry when there is no network or loading failed
            when (state) {
                // States 3 (no network) and 4 (load error) reload on tap; other states ignore the
                // click.
                3,
                4 -> loadGame()
                else -> {}
            }
        }
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Reports 6 even after an error, but updateStatus only acts on it while the
                // overlay still shows loading, so an error screen stays visible.
                updateStatus(6)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                updateStatus(4)
            }
        }
        webView?.setWebChromeClient(WebChromeClient())
        // The manager is created and attached to this activity once, then bound to the current
        // WebView.
        if (null == jsManager) {
            jsManager = JsServiceManager()
            jsManager!!.attach(this)
        }
        jsManager?.bindWebView(webView)
        loadGame()
    }

    private fun loadGame() {
        // Setting 1 first matters because updateStatus applies 3, 4 and 6 only while the status is
        // still 1.
        updateStatus(1)
        if (!NetUtil.isNetworkAvailable(this)) {
            updateStatus(3)
        } else {
            // Clearing the cache on each load makes a refresh fetch the game again rather than
            // reuse cached files.
            webView?.clearCache(true)
            webView?.loadUrl(gameUrl)
        }
    }

    private fun parseIntent() {
        if (intent.hasExtra("GAME_URL")) {
            gameUrl = intent.getStringExtra("GAME_URL").orEmpty()
        }
        if (intent.hasExtra("BACK_TASK_ID")) {
            // The 0 default is unused in practice, since the extra's presence was checked just
            // above.
            val id = intent.getIntExtra("BACK_TASK_ID", 0)
            GameServiceHolder.instance.backToTask(id)
        }
    }

    private fun bindJsService() {
        val intent = Intent()
        intent.action = "com.ll.llgame.jsservice"
        // Restricting the implicit intent to this package means only this app's service can match
        // it.
        intent.setPackage(packageName)
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    // States: 1 loading, 3 no network, 4 load error, 6 page finished
    private fun updateStatus(state: Int) {
        // Posting queues status changes on the UI thread in the order reported, e.g. offline
        // loadGame posts 1 then 3, leaving the no-network view shown.
        binding.root.post {
            when (state) {
                1 -> statusHelper?.setStatus(1)
                3 -> {
                    if (statusHelper?.getStatus() == 1)
                        statusHelper?.setStatus(3)
                }
                4 -> {
                    if (statusHelper?.getStatus() == 1)
                        statusHelper?.setStatus(4)
                }
                6 -> if (statusHelper?.getStatus() == 1) statusHelper?.hideStatus()
                else -> {}
            }
        }
    }

    private inner class JsServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // Converts the raw binder to an IJsService proxy for the bridge.
            jsManager?.attachService(IJsService.Stub.asInterface(binder))
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    override fun onBackPressed() {
        // Back does not finish the activity directly; navigation is delegated to
        // GameServiceHolder.
        GameServiceHolder.instance.goBack()
    }

    override fun onResume() {
        super.onResume()

        // An empty params string yields a call with no arguments, refresh_energy().
        callJs("refresh_energy", "")

        // Cancels the auto-close scheduled by onPause when the user returns in time.
        hideRunnable?.let { binding.root.removeCallbacks(it) }
    }

    override fun onPause() {
        super.onPause()

        // The runnable is created once and reused so onResume removes the exact instance that was
        // posted.
        if (null == hideRunnable)
            hideRunnable = Runnable {
                finishAndRemoveTask()
            }
        // 3 * 60 * 1000 = 180000 ms, i.e. the task closes after three minutes in the background.
        binding.root.postDelayed(hideRunnable, 3 * 60 * 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseWebView()
        releaseJsManager()
        unbindService(serviceConnection)
        // The process is killed after cleanup, so anything still held in it is discarded with the
        // activity.
        Process.killProcess(Process.myPid())
    }

    private fun releaseWebView() {
        webView?.stopLoading()
        webView?.removeAllViews()
        if (null != webView)
            // Detaches the WebView from the root layout before the reference is dropped.
            binding.root.removeView(webView)
        webView = null
    }

    private fun releaseJsManager() {
        jsManager?.release()
        jsManager = null
    }

    private fun callJs(method: String, params: String) {
        // For example, callJs("setMute", "true") gives
        // javascript:void((function(){setMute(true)})()); the void wrapper keeps the result from
        // replacing the page.
        val url = String.format("javascript:void((function(){%s(%s)})())", method, params)
        // Posting to the WebView's queue lets callers on any thread reach the page, and it does
        // nothing if the WebView is gone.
        webView?.post { webView?.loadUrl(url) }
    }

    private fun showViewMoreDialog() {
        binding.viewMoreBottomDialogBackground.visibility = View.VISIBLE
        // Cancelling the running animation first keeps a quick show/hide sequence from finishing
        // in the wrong position.
        binding.viewMoreBottomDialog.animate().cancel()
        binding.viewMoreBottomDialog.animate().translationY(0f).setDuration(200).setInterpolator(interpolator).start()
    }

    private fun hideViewMoreDialog() {
        binding.viewMoreBottomDialogBackground.visibility = View.GONE
        binding.viewMoreBottomDialog.animate().cancel()
        // Slides the panel 800 pixels down over 200 ms, while the background click-catcher
        // disappears at once.
        binding.viewMoreBottomDialog.animate().translationY(800f).setDuration(200).setInterpolator(interpolator).start()
    }

    private object CloseDialogClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The close icon behaves like the back button and defers to GameServiceHolder.
            GameServiceHolder.instance.goBack()
        }
    }

}
