/*
 * Shows the launch screen, gates first use behind a privacy consent sheet, may show a splash ad
 * with a skip countdown, then opens the next screen and finishes. onCreate can start the ad
 * request early. onResume waits until the main queue is idle, then either shows the consent sheet
 * or calls proceedToMain. Every exit goes through a main-looper handler: scheduleFinish and the
 * countdown both lead to finishSplash, which picks the destination and clears all pending messages
 * before finish(). adState records the ad request's progress, so proceedToMain knows whether to
 * leave now, wait up to 2 seconds from the request, or let the ad countdown finish the screen.
 */
package com.ll.llgame.view.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.channel.ApiUrls
import app.channel.AppConfig
import app.ad.config.CloudSwitchManager
import app.ad.config.InitManager
import app.ad.config.ViewJumpManager
import app.game.core.model.SplashAdData
import app.splash.ad.SplashAdRequest
import app.dialog.DialogParams
import app.dialog.DialogUtils
import ui.maintab.BlurTransformation
import app.game.core.view.widget.PrivacyLinkSpan
import app.model.ChannelType
import ad.manager.AdManager
import app.lib.image.core.loader.ImageLoader
import app.analytics.Analytics
import app.common.BitmapUtils
import app.common.NetUtil
import app.common.ScreenUtils
import app.common.TimeFormatUtils
import app.util.common.prefs.PrefsUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivitySplashBinding
import com.ll.llgame.module.main.view.activity.LLMainActivity
import com.ll.majia.main.LLMaJiaActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Leaves by itself once the flow ends; the finish runs inside the handler's finishSplash.
 */
class SplashActivity : BaseActivity() {

    /**
     * Assigned in onCreate after the ad request has been started.
     */
    private lateinit var binding: ActivitySplashBinding
    /**
     * Set on the first onResume only. It makes the idle-time consent check run once, and until it
     * is set scheduleFinish sends nothing.
     */
    private var hasResumed = false
    /**
     * Seconds left on the skip button; set to 3 by startAdCountdown and lowered by MSG_COUNTDOWN.
     */
    private var skipCountdown = 0
    /**
     * Built once by showPrivacyDialog and reused when the confirm dialog reopens it.
     */
    private var privacyDialog: BottomSheetDialog? = null
    /**
     * Shared by the consent sheet and the confirm dialog, created by whichever needs it first, and
     * released in onDestroy.
     */
    private var userAgreementSpan: PrivacyLinkSpan? = null
    private var privacyPolicySpan: PrivacyLinkSpan? = null
    /**
     * Holds STATE_IDLE, STATE_LOADING, STATE_LOADED or STATE_AD_SHOWING. It is atomic because the
     * ad callback sets it, and that callback is not tied to the main thread.
     */
    private val adState = AtomicInteger(0)
    /**
     * Time the ad request started; proceedToMain measures its 2-second wait from here.
     */
    private var startTime: Long = 0

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_WELFARE -> {
                    // arg1 holds the game id from scheduleFinish, or 0 when none was given.
                    finishSplash(msg.arg1)
                }

                MSG_AD -> {
                    // obj is the SplashAdData that onAdResult attached.
                    showSplashAd(msg.obj as SplashAdData)
                }

                MSG_COUNTDOWN -> {
                    // Example: starting at 3, the button shows 2, 1 and 0 at one-second steps, and
                    // the screen finishes at the third tick.
                    skipCountdown--
                    binding.adSkipButton.text = String.format(resources.getString(R.string.splash_ad_skip_button), skipCountdown)
                    if (skipCountdown > 0) {
                        sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000L)
                    } else {
                        // Calls finishSplash directly, so unlike scheduleFinish there is no 100 ms
                        // delay and no hasResumed check.
                        finishSplash(0)
                    }
                }
            }
        }

        // Chooses the destination: LLMaJiaActivity when CloudSwitchManager.exchangeVersion is set,
        // otherwise the home tab for a gameId of 0 or less, or that game inside the main tab.
        private fun finishSplash(gameId: Int) {
            if (CloudSwitchManager.exchangeVersion) {
                val intent = Intent(this@SplashActivity, LLMaJiaActivity::class.java)
                startActivity(intent)
            } else {
                if (gameId <= 0) {
                    ViewJumpManager.openHomeTab(this@SplashActivity)
                } else {
                    ViewJumpManager.openGameInMainTab(this@SplashActivity, gameId)
                }
            }
            removeMessages(MSG_WELFARE)
            removeMessages(MSG_AD)
            removeMessages(MSG_COUNTDOWN)
            // Also drops runnables posted with postDelayed, such as the wait in proceedToMain.
            // Several MSG_WELFARE messages may be queued, so clearing them means only the first
            // one starts an activity.
            removeCallbacksAndMessages(null)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the getExchangeVersion checks below and in showPrivacyDialog.
        InitManager.readExchangeVersionFlag(this)

        val tailEventName = PrefsUtil.getString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", null)
        val tailEventId = PrefsUtil.getLong("KEY_APK_TAIL_LAST_TIME_GAME_ID", 0L)
        val hasAdmitPrivacyPolicy = PrefsUtil.getBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", false)
        val hasShowGuide = PrefsUtil.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false)
        // Asks for an ad only after consent has been given, outside the exchange version, and
        // either with no saved tail package name or game id, or with one and the guide already
        // shown.
        if (!InitManager.getExchangeVersion() &&
            hasAdmitPrivacyPolicy &&
            ((TextUtils.isEmpty(tailEventName) && tailEventId == 0L) ||
                ((!TextUtils.isEmpty(tailEventName) ||
                    tailEventId != 0L) && hasShowGuide))
        ) {
            // Started before the layout is inflated, so loading overlaps the rest of startup.
            requestSplashAd()
        }

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only for this channel in the exchange version: swaps the splash artwork and pushes the
        // image 170 dp down.
        if (AppConfig.appProduct == ChannelType.PI_LiuLiu_APP &&
            InitManager.getExchangeVersion()
        ) {
            binding.splashImage.setImageResource(R.drawable.welfare_background_image)
            val layoutParams = binding.splashImage.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin, ScreenUtils.dipToPxInt(
                    baseContext,
                    170f
                ), layoutParams.rightMargin, layoutParams.bottomMargin
            )
            binding.splashDecorImage.setImageResource(R.drawable.splash_ic_welfare_one_around)
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every pending finish, countdown tick or ad message, so none of them fires after
        // the activity is gone.
        handler.removeMessages(MSG_WELFARE)
        handler.removeMessages(MSG_AD)
        handler.removeMessages(MSG_COUNTDOWN)
        handler.removeCallbacksAndMessages(null)
        // The spans are shared by both dialogs, so they are released here rather than when a
        // dialog closes.
        userAgreementSpan?.release()
        privacyPolicySpan?.release()
    }

    override fun shouldShowFloatWindow(): Boolean = false

    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
            // The idle handler runs once the first frame's work has drained from the queue, and
            // returning false removes it after one run. The consent flag is read again here
            // because it may have been stored since onCreate.
            Looper.myQueue().addIdleHandler {
                val hasAdmitPrivacyPolicy = PrefsUtil.getBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", false)
                if (!hasAdmitPrivacyPolicy) {
                    showPrivacyDialog()
                } else {
                    proceedToMain()
                }
                false
            }
        }
    }

    private fun showPrivacyDialog() {
        // Built only once. Later calls (from the confirm dialog's button) just show the same sheet
        // again.
        if (privacyDialog == null) {
            privacyDialog = BottomSheetDialog(this)
            val dialog = privacyDialog!!
            dialog.setContentView(R.layout.dialog_privacy_policy_bottom_sheet)
            dialog.window?.let {
                val sheet =
                    it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                sheet.setBackgroundResource(R.drawable.bg_drawable_classify_corner)
                val uiContainer = dialog.findViewById<View>(R.id.ll_gift_content)!!
                val viewParent = uiContainer.parent as View
                val bottomSheetBehavior = BottomSheetBehavior.from(viewParent)
                // Measuring once shown (its texts are set below) at the screen's width gives the full
                // content height, so the sheet opens fully expanded rather than peeking.
                viewParent.post {
                    viewParent.measure(View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), 0)
                    bottomSheetBehavior.peekHeight = viewParent.measuredHeight
                }
            }
            // Not cancelable, so the only ways out are the agree and refuse buttons.
            dialog.setCancelable(false)
            val btnAgree = dialog.findViewById<TextView>(R.id.btn_agree)!!
            btnAgree.setOnClickListener {
                // Saved before proceedToMain, so later launches skip the sheet and can request an
                // ad in onCreate.
                PrefsUtil.setBoolean(
                    "KEY_OF_PRIVACY_POLICY_ADMIT_NEW",
                    true
                )
                privacyDialog!!.dismiss()
                proceedToMain()
            }

            val btnRefuse = dialog.findViewById<TextView>(R.id.btn_refuse)
            btnRefuse!!.setOnClickListener {
                privacyDialog!!.dismiss()
                // Refusing never leaves the flow: the confirm dialog's only button reopens this
                // sheet.
                showPrivacyConfirmDialog()
            }

            val tvTitle = dialog.findViewById<TextView>(R.id.dialog_title)!!
            if (!InitManager.getExchangeVersion()) {
                tvTitle.text = getString(R.string.gift_tab_text)
            } else {
                tvTitle.text = getString(R.string.app_name)
            }
            val tvContent = dialog.findViewById<TextView>(R.id.tv_content)
            if (tvContent != null) {
                val fullText = "为了更好地保护您的隐私和个人信息安全，根据国家相关法律规定和标准更新了《用户协议》和《隐私政策》，请您在使用前仔细阅读并了解。\n若您同意上述用户协议和隐私政策，请点击“同意”并开始使用我们的产品和服务。我们必会竭尽全力保护您的隐私和信息安全。"
                val spanStr = SpannableString(fullText)
                if (userAgreementSpan == null) {
                    userAgreementSpan = PrivacyLinkSpan(resources.getColor(R.color.common_blue), true) {
                        ViewJumpManager.openWebView(
                            this,
                            "",
                            ApiUrls.agreementUrl,
                            false,
                            "",
                            false
                        )
                    }
                }
                // Offsets 35 to 41 cover the bracketed 《用户协议》 in fullText, and 42 to 48 cover
                // 《隐私政策》. Changing the text means recounting them.
                spanStr.setSpan(
                    userAgreementSpan,
                    35,
                    41,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                if (privacyPolicySpan == null) {
                    privacyPolicySpan = PrivacyLinkSpan(resources.getColor(R.color.common_blue), true) {
                        ViewJumpManager.openWebView(
                            this,
                            "",
                            ApiUrls.concealUrl,
                            false,
                            "",
                            false
                        )
                    }
                }
                spanStr.setSpan(
                    privacyPolicySpan,
                    42,
                    48,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                tvContent.text = spanStr
                // Without LinkMovementMethod the spans would be drawn but taps would not reach
                // them.
                tvContent.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        if (!privacyDialog!!.isShowing) {
            privacyDialog!!.show()
        }
    }

    private fun showPrivacyConfirmDialog() {
        val dialogParams = DialogParams().apply {
            showTitle = true
            title = "温馨提示"
            val content = SpannableString("根据相关法律规定，请您同意《用户协议》和《隐私政策》后再开始使用我们的应用服务。")
            if (userAgreementSpan == null) {
                userAgreementSpan = PrivacyLinkSpan(resources.getColor(R.color.common_blue), true) {
                    ViewJumpManager.openWebView(
                        this@SplashActivity,
                        "",
                        ApiUrls.agreementUrl,
                        false,
                        "",
                        false
                    )
                }
            }
            // In this message, 13 to 19 covers 《用户协议》 and 20 to 26 covers 《隐私政策》. The span objects
            // are the same ones used in the consent sheet.
            content.setSpan(
                userAgreementSpan,
                13,
                19,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            if (privacyPolicySpan == null) {
                privacyPolicySpan = PrivacyLinkSpan(resources.getColor(R.color.common_blue), true) {
                    ViewJumpManager.openWebView(
                        this@SplashActivity,
                        "",
                        ApiUrls.concealUrl,
                        false,
                        "",
                        false
                    )
                }
            }
            content.setSpan(
                privacyPolicySpan,
                20,
                26,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            setMessage(content)
            setLinkEnabled(true)
            // With the negative button hidden, onNegativeClick is left empty.
            setHideNegative(true)
            positiveText = "我知道了"
            listener = object : DialogParams.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    showPrivacyDialog()
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    // Nothing
                }
            }
        }
        DialogUtils.showOnMainThread(this, dialogParams)
    }

    /**
     * Runs once consent exists. It performs the main-process init, starts the ad platform if
     * InitManager.adInfo is set, and reports the app-open event. It then uses adState to decide
     * when to leave.
     */
    private fun proceedToMain() {
        InitManager.initWhenMainProcess()
        if (InitManager.adInfo != null) {
            AdManager.instance.value.startAdPlatform()
        }
        Analytics.getInstance().newEvent().report(
            EVENT_ID_APP_OPEN,
        )

        val currentState = adState.get()
        when (currentState) {
            // No request was made, or it ended with no ad shown, so leave right away.
            // STATE_AD_SHOWING matches no branch here, because the ad countdown finishes the
            // screen.
            STATE_IDLE, STATE_LOADED -> {
                scheduleFinish(0)
            }

            STATE_LOADING -> {
                val elapsed = System.currentTimeMillis() - startTime
                // Example: request at t=0, called at 500 ms, so remainDelay is 1500 ms. If the ad
                // has not started showing by 2000 ms, the screen finishes without it.
                val remainDelay = 2000L - elapsed

                if (remainDelay <= 0) {
                    scheduleFinish(0)
                } else {
                    handler.postDelayed({
                        if (adState.get() != STATE_AD_SHOWING) {
                            scheduleFinish(0)
                        }
                    }, remainDelay)
                }
            }
        }
    }

    private fun requestSplashAd() {
        // With no network, adState stays STATE_IDLE and proceedToMain leaves without waiting.
        if (!NetUtil.isNetworkAvailable(this)) {
            return
        }

        adState.set(STATE_LOADING)
        startTime = System.currentTimeMillis()

        SplashAdRequest().requestSplashAd(object : SplashAdListener {
            override fun onAdResult(adData: SplashAdData?) {
                // A null result or a blank imageUrl counts as no ad, and so does a type that
                // shouldShowAd rejects.
                val shouldShow = adData != null &&
                    !TextUtils.isEmpty(adData.imageUrl) &&
                    shouldShowAd(adData)

                adState.set(STATE_LOADED)

                if (!isFinishing) {
                    if (shouldShow) {
                        adState.set(STATE_AD_SHOWING)
                        val adMsg = Message()
                        adMsg.what = MSG_AD
                        adMsg.obj = adData
                        handler.sendMessage(adMsg)
                    } else {
                        // Has no effect until hasResumed is set. In that case proceedToMain's own
                        // timing decides instead.
                        scheduleFinish(0)
                    }
                }
            }
        })
    }

    /**
     * Type 1 always shows. Type 2 shows at most once per calendar day, using SPLASH_AD_TIME. Type
     * 3 shows once per adId, using the SPLASH_AD_IDS list. Any other type never shows.
     */
    private fun shouldShowAd(adData: SplashAdData): Boolean {
        return when (adData.adType) {
            1 -> true
            2 -> {
                val lastTime = PrefsUtil.getLong("SPLASH_AD_TIME")
                !TimeFormatUtils.isSameDay(lastTime, System.currentTimeMillis())
            }

            3 -> !LLMainActivity.containsId("SPLASH_AD_IDS", adData.adId)
            else -> false
        }
    }

    private fun showSplashAd(adData: SplashAdData) {
        // The message may arrive after the activity has begun closing.
        if (isFinishing || isDestroyed) {
            return
        }

        ImageLoader.getInstance()
            .loadBitmap(adData.imageUrl) { result ->
                if (result == null) {
                    // If the image fails to load, the screen finishes without showing the ad or
                    // starting a countdown.
                    scheduleFinish(0)
                    return@loadBitmap
                }

                binding.adLayout.visibility = View.VISIBLE

                // For .gif or .svga URLs, the decoded bitmap is shown first, center-cropped, and
                // then Glide loads the same URL with a BlurTransformation into the same view.
                if (adData.imageUrl.contains(".gif") || adData.imageUrl.contains(".svga")) {
                    binding.adImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.adImage.setImageBitmap(result)
                    val options = RequestOptions()
                        .transform(BlurTransformation())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    if (!isDestroyed && !isFinishing) {
                        Glide.with(this)
                            .load(adData.imageUrl)
                            .apply(options)
                            .into(binding.adImage)
                    }
                } else {
                    // Before layout the root reports a size of 0, so the screen size is used
                    // instead.
                    val width = if (binding.root.width > 0) binding.root.width else ScreenUtils.getScreenWidth()
                    val height = if (binding.root.height > 0) binding.root.height else ScreenUtils.getScreenHeight()
                    binding.adImage.setImageBitmap(BitmapUtils.scaleBitmap(result, width, height))
                }

                // The countdown starts only after an image is on screen, so the 3 seconds count
                // from when the ad appears.
                startAdCountdown(adData)
            }

        // The listeners are attached at once, before the image finishes loading. Tapping the ad
        // area opens adData.gameId, while the skip button passes 0 for the default destination.
        binding.adClickArea.setOnClickListener {
            scheduleFinish(adData.gameId)
            val event = Analytics.getInstance().newEvent()
            event.addParam("gameID", adData.gameId.toString())
            event.report(EVENT_ID_CLICK_AD_PRODUCT)
        }
        binding.adSkipButton.setOnClickListener {
            scheduleFinish(0)
            val event = Analytics.getInstance().newEvent()
            event.addParam("gameID", adData.gameId.toString())
            event.report(EVENT_ID_CLICK_AD_SKIP)
        }
    }

    /**
     * Posts MSG_WELFARE with a 100 ms delay. A target of 0 or less leaves arg1 at 0, which sends
     * finishSplash to the home tab. Nothing is sent before the first onResume.
     */
    private fun scheduleFinish(target: Int) {
        val msg = Message()
        msg.what = MSG_WELFARE
        if (target > 0) {
            msg.arg1 = target
        }
        if (hasResumed) {
            handler.sendMessageDelayed(msg, 100)
        }
    }

    private fun startAdCountdown(adData: SplashAdData) {
        skipCountdown = 3
        binding.adSkipButton.text = String.format(
            resources.getString(R.string.splash_ad_skip_button),
            skipCountdown
        )
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000L)

        // Records the showing so shouldShowAd holds back the next one. Type 3 appends "id," to the
        // list, so ids 17 then 23 give "17,23,".
        if (adData.adType == 2) {
            PrefsUtil.setLong("SPLASH_AD_TIME", System.currentTimeMillis())
        } else if (adData.adType == 3) {
            val ids = PrefsUtil.getString("SPLASH_AD_IDS")
            PrefsUtil.setString(
                "SPLASH_AD_IDS", ids + "${adData.adId},"
            )
        }
    }

    /**
     * Left empty, so the base class's light status bar handling is skipped on this screen.
     */
    override fun setLightStatusBar() {
    }

    /**
     * Receives the ad request's outcome. A null argument means no ad.
     */
    interface SplashAdListener {
        fun onAdResult(adData: SplashAdData?)
    }

    companion object {
        private const val MSG_WELFARE = 1001
        private const val MSG_AD = 1002
        private const val MSG_COUNTDOWN = 1003

        // Values held by adState
        private const val STATE_IDLE = 0
        private const val STATE_LOADING = 1
        /**
         * LOADED (3) is set as soon as a result arrives. AD_SHOWING (2) replaces it when the ad
         * will be displayed.
         */
        private const val STATE_LOADED = 3
        private const val STATE_AD_SHOWING = 2

        private const val EVENT_ID_APP_OPEN = 1000
        private const val EVENT_ID_CLICK_AD_SKIP = 1044
        private const val EVENT_ID_CLICK_AD_PRODUCT = 1045
    }
}
