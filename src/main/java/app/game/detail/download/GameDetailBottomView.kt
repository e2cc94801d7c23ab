/*
 * Builds the bottom button bar of a game detail page and runs the purchase, guide and download
 * flows it starts. setSoftData must come first, since most handlers unwrap softData with !!. It
 * picks which button to show by channel and then takes at most one of three paths: a bottom-sheet
 * purchase dialog (with optional auto-download), an authenticated game open, or only recording
 * prefs. Each path sets the shared KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG flag so it runs
 * once. Click handlers read softData and softDataEx at click time and send analytics events. Ad
 * pictures travel out as an AdEvent on the default EventBus.
 */
package app.game.detail.download

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ll.llgame.R
import com.ll.llgame.databinding.GameDetailDialogAddCommentBinding
import com.ll.llgame.databinding.GameDetailPurchaseAmountBinding
import com.ll.llgame.databinding.ViewGameDetailBottomBinding
import com.ll.llgame.view.widget.download.DownloadProgressBar
import app.ad.config.ActivityHolder
import app.ad.config.CloudSwitchManager
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.ad.event.AdEvent
import app.analytics.Analytics
import app.bottomsheet.BottomSheetHelper
import app.channel.AppConfig
import com.ll.llgame.utils.AppJumpHelper
import com.xxlib.utils.log.Logger
import app.util.common.prefs.PrefsUtil
import app.common.ScreenUtils
import app.util.TimeFormatter
import app.common.ToastUtil
import app.data.model.AppFonts
import app.domain.ImageOptions
import app.download.chain.ApkDownloadChain
import app.download.chain.ObbDownloadChain
import app.download.request.DownloadRequest
import app.download.request.DownloadUtils
import app.gamedetail.ui.AdCapableView
import app.gamedetail.ui.AdShowCallback
import app.gamedetail.ui.DetailHost
import app.model.BoardInfo
import app.model.ChannelType
import app.model.SoftData
import app.model.SoftDataEx
import app.page.listener.AccountManager
import app.share.ShareDialog
import app.share.ShareManager
import app.share.model.ShareParams
import app.share.model.ShareResult
import account.validate.DiscountHelper
import ui.ad.voucher.VoucherAdManager
import org.greenrobot.eventbus.EventBus

/**
 * 游戏详情页面下半部按钮布局
 */
abstract class GameDetailBottomView(context: Context) : LinearLayout(context),
    AdCapableView {

    /**
     * Receives the SoftData whenever a download is started from the purchase flow: the
     * auto-download in setSoftData or the guide button when the cloud switch is off.
     */
    interface FloatAdListener {
        fun onSoftDataReady(data: SoftData?)
    }

    companion object {

        /**
         * One entry is picked at random on each bind of the purchase dialog and formatted into
         * seventhText.
         */
        private val versionOptions = listOf("4", "4.5", "5")

        /**
         * Kept in the companion object, so one listener is shared by every instance and outlives
         * any single view; it stays null until register is called.
         */
        private var floatAdListener: FloatAdListener? = null

        /**
         * Replaces any listener registered before; there is no way to unregister.
         */
        fun register(purchaseAmountFloatAd: FloatAdListener) {
            floatAdListener = purchaseAmountFloatAd
        }
    }

    var mBoardInfo: BoardInfo? = null
    /**
     * At most one dialog at a time: showPurchaseDialog dismisses the old one before replacing it,
     * and onDetachedFromWindow dismisses the current one. PurchaseAmountPreDrawListener also reads
     * it to set the peek height.
     */
    private var purchaseDialog: BottomSheetDialog? = null
    private var host: DetailHost? = null
    private var softDataEx: SoftDataEx? = null
    /**
     * Set only by setSoftData; the click handlers, share and requestToufangAd unwrap it with !!,
     * so they throw if it is still null.
     */
    private var softData: SoftData? = null
    /**
     * Set by setShowAdCallback; the progress bar's ad callback reads it at call time, so a later
     * replacement takes effect without rebinding.
     */
    var mShowAdCallback: AdShowCallback? = null

    /**
     * attachToRoot is true, so the layout's children are added to this LinearLayout during
     * construction, before init runs.
     */
    val binding: ViewGameDetailBottomBinding =
        ViewGameDetailBottomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after the binding initializer above because Kotlin initializes in declaration order;
     * bindListeners needs binding to exist.
     */
    init {
        binding.downloadProgressBarGameDetail.setButtonTextSize(16)

        bindListeners()
    }

    abstract fun getDownloadConfirmContent(): CharSequence

    /**
     * Rotates the view from -3 to 3 degrees about its centre for 100 ms, reversing 3 times (four
     * passes, about 400 ms). It starts 1 s after the call, and each end posts another shakeView 3
     * s later. The loop therefore repeats about every 4.4 s for as long as the posts keep running,
     * building a fresh animation each round.
     */
    private fun shakeView(view: View) {

        val rotate = RotateAnimation(
            -3.toFloat(), 3.toFloat(), Animation.RELATIVE_TO_SELF, 0.5.toFloat(), Animation.RELATIVE_TO_SELF, 0.5.toFloat()
        )
        rotate.duration = 100
        rotate.repeatMode = Animation.REVERSE
        rotate.repeatCount = 3

        // false means each child animation keeps its own interpolator; the set holds only the
        // rotation and exists to carry the end listener.
        val animationSet = AnimationSet(false).apply {
            addAnimation(rotate)
        }
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // 动画结束 3 秒后再次抖动
                postDelayed({
                    shakeView(view)
                }, 3000)
            }
        })
        view.postDelayed({
            view.startAnimation(animationSet)
        }, 1000)
    }

    /**
     * Fills the purchase dialog from softData and VoucherAdManager, and wires its two buttons to
     * dismiss bottomDialog. The icon line unwraps softData with !!, so it must be set.
     */
    fun bindPurchaseAmount(binding: GameDetailPurchaseAmountBinding, bottomDialog: BottomSheetDialog) {
        binding.commonImage.setImage(
            softData!!.base.icon.url, ImageOptions.getDefault()
        )

        // Falls back to 0 when softData is null. Discount text shows only for 0 < d < 1: 0.8 shows
        // the discount and hides fifthText, while 1.0 or 0 shows the OS-version option and keeps
        // fifthText visible.
        val minDiscount = softData?.let {
            DiscountHelper.instance.getDiscount(it)
        } ?: 0f
        if (!isFullPrice(minDiscount)
            && minDiscount > 0f
        ) {
            binding.sixthText.text = context.getString(R.string.discount_desc,
                DiscountHelper.instance.formatDiscountText(minDiscount)
            )
            binding.fifthText.visibility = View.INVISIBLE
        } else {
            binding.sixthText.text = context.getString(R.string.os_version_option)
            binding.fifthText.visibility = View.VISIBLE
        }

        // Cleared first so that text from an earlier bind never remains when no end time is
        // computed below.
        binding.ninthText.text = ""
        binding.eighthText.text = softData?.base?.appName ?: ""
        binding.seventhText.text =
            context.getString(R.string.detail_purchase_amount_4th, versionOptions[(0..2).random()])

        // endTime is in seconds and is multiplied by 1000 for milliseconds. With saleType 1,
        // timeType 1 gives a duration and any other timeType gives the limited_desc string. With
        // another saleType, timeType 1 gives a duration and others a formatted date. Nothing is
        // computed unless isLimitedTime is true.
        var endText = ""
        if (softData?.isLimitedTime!!) {
            if (softData!!.dynamicInfo.saleType == 1) {
                if (softData!!.dynamicInfo.timeType == 1) {
                    endText = TimeFormatter.formatDuration(
                        softData!!.dynamicInfo.endTime * 1000L
                    )
                } else {
                    endText = resources.getString(R.string.limited_desc)
                }
            } else {
                if (softData?.dynamicInfo!!.timeType == 1) {
                    endText = TimeFormatter.formatDuration(
                        softData?.dynamicInfo!!.endTime * 1000L
                    )
                } else {
                    endText = TimeFormatter.formatDate(
                        softData?.dynamicInfo!!.endTime * 1000L
                    )
                }
            }
        }
        // An empty end text hides both the divider and ninthText. Otherwise limited_desc is shown
        // as it is, and any other value is wrapped in detail_purchase_amount_5th.
        if (TextUtils.isEmpty(endText)) {
            binding.divider.visibility = View.GONE
            binding.ninthText.visibility = View.GONE
        } else {
            binding.ninthText.text = if (endText != resources.getString(R.string.limited_desc)) {
                context.getString(R.string.detail_purchase_amount_5th, endText)
            } else {
                endText
            }
        }

        binding.secondImage.setOnClickListener {
            onNewUserClick(bottomDialog)
        }
        binding.tenthText.setOnClickListener {
            onGuideDownloadClick(bottomDialog, it)
        }

        // Nothing is bound when the list is null or empty, leaving both cards and tenthText's
        // layout text. One voucher fills the first card; two or more fill the first two and ignore
        // the rest. Tag views are shown only for non-empty tags.
        val voucherManager = VoucherAdManager.getInstance()
        if (voucherManager.commonVoucherList != null && voucherManager.commonVoucherList!!.isNotEmpty()) {
            if (voucherManager.commonVoucherList!!.size == 1) {
                binding.firstFrame.visibility = View.VISIBLE
                binding.firstPriceText.typeface = AppFonts.getInstance().boldTypeface
                binding.firstPriceText.setRMBSymbolSize(ScreenUtils.dipToPxInt(binding.firstPriceText.context, 12f))
                binding.firstPriceText.text = "¥${voucherManager.commonVoucherList!![0].price}"
                binding.firstText.text = voucherManager.commonVoucherList!![0].title
                binding.thirdText.text = voucherManager.commonVoucherList!![0].desc
                if (voucherManager.commonVoucherList!![0].voucherTag != null && voucherManager.commonVoucherList!![0].voucherTag.isNotEmpty()) {
                    binding.eleventhText.visibility = View.VISIBLE
                    binding.eleventhText.text = voucherManager.commonVoucherList!![0].voucherTag
                }
            } else {
                binding.firstFrame.visibility = View.VISIBLE
                binding.firstPriceText.typeface = AppFonts.getInstance().boldTypeface
                binding.firstPriceText.setRMBSymbolSize(ScreenUtils.dipToPxInt(binding.firstPriceText.context, 12f))
                binding.firstPriceText.text = "¥${voucherManager.commonVoucherList!![0].price}"
                binding.firstText.text = voucherManager.commonVoucherList!![0].title
                binding.thirdText.text = voucherManager.commonVoucherList!![0].desc
                if (voucherManager.commonVoucherList!![0].voucherTag != null && voucherManager.commonVoucherList!![0].voucherTag.isNotEmpty()) {
                    binding.eleventhText.visibility = View.VISIBLE
                    binding.eleventhText.text = voucherManager.commonVoucherList!![0].voucherTag
                }

                binding.secondFrame.visibility = View.VISIBLE
                binding.secondPriceText.typeface = AppFonts.getInstance().boldTypeface
                binding.secondPriceText.setRMBSymbolSize(ScreenUtils.dipToPxInt(binding.secondPriceText.context, 12f))
                binding.secondPriceText.text = "¥${voucherManager.commonVoucherList!![1].price}"
                binding.secondText.text = voucherManager.commonVoucherList!![1].title
                binding.fourthText.text = voucherManager.commonVoucherList!![1].desc
                if (voucherManager.commonVoucherList!![1].voucherTag != null && voucherManager.commonVoucherList!![1].voucherTag.isNotEmpty()) {
                    binding.twelfthText.visibility = View.VISIBLE
                    binding.twelfthText.text = voucherManager.commonVoucherList!![1].voucherTag
                }
            }

            binding.tenthText.text = voucherManager.btnText
        }
    }

    /**
     * Takes all four share fields from softData.shareInfo and opens the share dialog on
     * ActivityHolder's activity. The dialog's result is passed to onShareResult for reporting.
     */
    fun share() {
        val shareTitle: String = softData!!.shareInfo.title
        val shareUrl: String = softData!!.shareInfo.url
        val shareContent: String = softData!!.shareInfo.content
        val shareIcon: String = softData!!.shareInfo.iconUrl

        Logger.error("BaseGameDetailBottomDownloadView", "shareTitle : $shareTitle")
        Logger.error("BaseGameDetailBottomDownloadView", "shareUrl : $shareUrl")
        Logger.error("BaseGameDetailBottomDownloadView", "shareContent : $shareContent")
        Logger.error("BaseGameDetailBottomDownloadView", "shareIcon : $shareIcon")

        ShareDialog.create(
            ActivityHolder.instance.activity,
            ShareParams.createWebpageParams(
                shareUrl,
                shareTitle,
                shareIcon,
                shareContent,
            ) { result ->
                onShareResult(result)
            },
        ).show()
    }

    /**
     * 展示购买窗口
     */
    fun showPurchaseDialog() {
        // Replaces any earlier dialog so only one exists. The shake is scheduled on the new
        // content before the dialog is shown.
        purchaseDialog?.dismiss()
        purchaseDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val purchaseAmountBinding = GameDetailPurchaseAmountBinding.inflate(LayoutInflater.from(context))

        shakeView(purchaseAmountBinding.purchaseAmountAnimationPic)

        purchaseDialog!!.setContentView(purchaseAmountBinding.root)
        // Each drag snaps the sheet back to collapsed, and setCancelable(false) below blocks back
        // and outside taps. The dialog closes only through the two buttons bound in
        // bindPurchaseAmount or on detach.
        purchaseDialog!!.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    purchaseDialog?.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Height is known only after layout, so peek height is set in a one-shot pre-draw pass.
        purchaseAmountBinding.root.viewTreeObserver.addOnPreDrawListener(
            PurchaseAmountPreDrawListener(
                purchaseAmountBinding, this
            )
        )

        purchaseDialog!!.setCancelable(false)
        purchaseDialog!!.window?.setGravity(Gravity.BOTTOM)
        purchaseDialog!!.window?.setWindowAnimations(R.style.BottomDialogAnimStyle)
        // Bound before show so the first frame already carries the data.
        bindPurchaseAmount(purchaseAmountBinding, purchaseDialog!!)
        // When the view is not attached, the dialog is built and stored but not shown; it is still
        // dismissed on detach.
        if (!purchaseDialog!!.isShowing && isAttachedToWindow) {
            purchaseDialog!!.show()
        }

        // Stores the current userApiBase and lastSyncTime, the values the shouldShow checks
        // compare against pkgName and appId.
        PrefsUtil.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", AppConfig.userApiBase)
        PrefsUtil.putLong("KEY_APK_TAIL_LAST_TIME_GAME_ID", AppConfig.lastSyncTime)
    }

    /**
     * Discounts at or above 1.0 count as full price: 1.0 gives true, 0.95 gives false.
     */
    fun isFullPrice(discount: Float): Boolean {
        return discount >= 1.0f
    }

    /**
     * Sets default speed, then simulates a button click unless the bar's state is 2 or 4.
     */
    override fun startDownloadWithDefaultSpeed() {
        binding.downloadProgressBarGameDetail.setDefaultSpeed(true)
        if (binding.downloadProgressBarGameDetail.state != 2 && binding.downloadProgressBarGameDetail.state != 4) {
            binding.downloadProgressBarGameDetail.onClick(binding.downloadProgressBarGameDetail)
        }
    }

    /**
     * Simulates a click with no state check, unlike startDownloadWithDefaultSpeed.
     */
    override fun clickDownloadButton() {
        binding.downloadProgressBarGameDetail.onClick(binding.downloadProgressBarGameDetail)
    }

    override fun getView(): View = this

    override fun getViewLayoutParams(): ViewGroup.LayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    fun getSoftData(): SoftData? = softData

    fun getSoftDataEx(): SoftDataEx? = softDataEx

    override fun setHost(host: DetailHost?) {
        this.host = host
    }

    /** The page's ad is the float ad that requestToufangAd posts as an AdEvent. */
    override fun showAd() = requestToufangAd()

    /** The float ad is shown by the page, not by this view: nothing of it stands here. */
    override fun hideAd() {}

    /**
     * Bridges the progress bar's onAdAction to the stored callback's onShown. With a null callback
     * the bridge does nothing.
     */
    override fun setShowAdCallback(callback: AdShowCallback?) {
        this.mShowAdCallback = callback
        binding.downloadProgressBarGameDetail.mShowAdCallback =
            object : DownloadProgressBar.ShowAdCallback {
                override fun onAdAction() {
                    mShowAdCallback?.onShown()
                }
            }
    }

    /**
     * Stores the data, then shows one of three buttons: channel 104 the mini-game button, 106 the
     * game detail button, and any other the download bar. Unless a cloud switch blocks it, at most
     * one guide path follows, checked in the order float ad, LiuLiu guide, APK tail guide.
     */
    override fun setSoftData(softData: SoftData) {
        this.softData = softData
        when (softData.base.channelId) {
            104 -> {
                // qq 小游戏 渠道
                binding.qqMiniGameButton.visibility = View.VISIBLE
                binding.downloadProgressBarGameDetail.visibility = View.GONE
                binding.gameDetailButton.visibility = View.GONE
            }
            106 -> {
                binding.qqMiniGameButton.visibility = View.GONE
                binding.downloadProgressBarGameDetail.visibility = View.GONE
                binding.gameDetailButton.visibility = View.VISIBLE
            }
            else -> {
                binding.qqMiniGameButton.visibility = View.GONE
                binding.downloadProgressBarGameDetail.visibility = View.VISIBLE
                binding.gameDetailButton.visibility = View.GONE
            }
        }

        // Either switch hides the download bar whatever the channel, and skips every guide path.
        if (CloudSwitchManager.blockDownload || CloudSwitchManager.pretender) {
            binding.downloadProgressBarGameDetail.visibility = View.GONE
        } else {
            // AD_AUTO_DOWNLOAD defaults to true and is cleared before downloading, so the
            // auto-download happens at most once per install. The OBB chain wins when an OBB URL
            // exists; otherwise the APK chain runs if there is a package URL; with neither,
            // nothing downloads, yet the flag stays cleared.
            if (shouldShowFloatAd()) {
                showPurchaseDialog()
                requestToufangAd()
                val isAutoDown: Boolean = PrefsUtil.getBoolean("AD_AUTO_DOWNLOAD", true)
                if (isAutoDown && CloudSwitchManager.cloudEnabled) {
                    PrefsUtil.putBoolean("AD_AUTO_DOWNLOAD", false)
                    if (!TextUtils.isEmpty(softData.base.obbFile.url)) {
                        softData.run {
                            // 直接下载
                            val builder = DownloadRequest.Builder(this)
                            builder.chain(ObbDownloadChain())
                            DownloadUtils.startDownload(builder.build())
                            floatAdListener?.onSoftDataReady(this)
                        }
                    } else if (!TextUtils.isEmpty(softData.base.packageFile.url)) {
                        // 直接下载
                        softData.run {
                            val builder = DownloadRequest.Builder(this)
                            builder.chain(ApkDownloadChain())
                            DownloadUtils.startDownload(builder.build())
                            floatAdListener?.onSoftDataReady(this)
                        }
                    }
                }
            } else if (shouldShowLiuLiuGuide()) {
                PrefsUtil.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true)
                ViewJumpManager.openGameWithAuth(
                    context, softData.base.appId.toString(),
                    "", softData.base.packageFile.url, softData.base.appName,
                    "买量", false
                )
                PrefsUtil.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", AppConfig.userApiBase)
                PrefsUtil.putLong("KEY_APK_TAIL_LAST_TIME_GAME_ID", AppConfig.lastSyncTime)
            } else if (shouldShowApkTailGuide()) {
                PrefsUtil.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true)
                PrefsUtil.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", AppConfig.userApiBase)
                PrefsUtil.putLong("KEY_APK_TAIL_LAST_TIME_GAME_ID", AppConfig.lastSyncTime)
            }
        }
        // Checked after the paths above, so it also applies when downloads are blocked.
        if (binding.downloadProgressBarGameDetail.state == 2004) {
            binding.downloadProgressBarGameDetail.showDisabledState()
        }

        // The share button is only ever hidden here, never made visible again by this method.
        if (!softData.isShowDetailEntry) {
            binding.shareButton.visibility = View.GONE
        }
    }

    /**
     * Passes the current softData field, which is still null when this is called before
     * setSoftData.
     */
    override fun setSoftDataEx(dataEx: SoftDataEx?) {
        this.softDataEx = dataEx
        binding.downloadProgressBarGameDetail.setSoftDataWithInfo(softData, softDataEx, true)
    }

    /**
     * Unwraps softData with !!, so setSoftData must come first; the gameId is widened to Long for
     * the request.
     */
    fun requestToufangAd() {
        VoucherAdManager.getInstance().requestToufangActivity(softData!!.gameId.toLong(), ToufangAdCallback())
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the view. An ad is posted only
     * when both URLs are non-empty; otherwise, and on failure, nothing but a log happens.
     */
    class ToufangAdCallback : VoucherAdManager.VoucherCallback {
        override fun onVoucherAd(adPicUrl: String, adH5Url: String) {
            if (adPicUrl.isNotEmpty() && adH5Url.isNotEmpty()) {
                EventBus.getDefault().post(
                    AdEvent().apply {
                        picUrl = adPicUrl
                        h5Url = adH5Url
                    }
                )
            }
        }

        override fun onRequestFailed() {
            Logger.error("BaseGameDetailBottomDownloadView", "toufang request fail.")
        }
    }

    /**
     * Called from init; every handler reads softData and softDataEx when clicked, not when bound.
     */
    private fun bindListeners() {
        binding.addCommentText.setOnClickListener {
            onAddCommentClick()
        }
        binding.qqMiniGameButton.setOnClickListener {
            onQqMiniGameClick()
        }
        binding.gameDetailButton.setOnClickListener {
            onGameDetailClick(it)
        }
        binding.downloadProgressBarGameDetail.mDownloadClickCallback =
            object : DownloadProgressBar.DownloadClickCallback {
                // States 2001 and 2002 report name, package and game ID under different event IDs.
                // States 2005 and 2006 report the name with a type chosen by whether softDataEx
                // has testInfo, where a null softDataEx counts as the ordinary case. Other states
                // report nothing.
                override fun onButtonClick(state: Int) {
                    when (state) {
                        2001 -> {
                            Analytics.getInstance().event().apply {
                                put("appName", softData!!.base.appName)
                                put("pkgName", softData!!.base.pkgName)
                                put("gameID", softData!!.gameId.toString())
                                report(1718)
                            }
                        }

                        2002 -> {
                            Analytics.getInstance().event().apply {
                                put("appName", softData!!.base.appName)
                                put("pkgName", softData!!.base.pkgName)
                                put("gameID", softData!!.gameId.toString())
                                report(1717)
                            }
                        }

                        2005 -> {

                            if (softDataEx != null && softDataEx!!.testInfo != null) {
                                Analytics.getInstance().event().apply {
                                    put("appName", softData!!.base.appName)
                                    put("type", "删档内测")
                                    report(1756)
                                }
                            } else {
                                Analytics.getInstance().event().apply {
                                    put("appName", softData!!.base.appName)
                                    put("type", "普通预约")
                                    report(1756)
                                }
                            }

                        }

                        2006 -> {

                            if (softDataEx != null && softDataEx!!.testInfo != null) {
                                Analytics.getInstance().event().apply {
                                    put("appName", softData!!.base.appName)
                                    put("type", "删档内测")
                                    report(1834)
                                }
                            } else {
                                Analytics.getInstance().event().apply {
                                    put("appName", softData!!.base.appName)
                                    put("type", "普通预约")
                                    report(1834)
                                }
                            }

                        }
                    }
                }

            }
        binding.shareButton.setOnClickListener {
            onShareClick()
        }
    }

    /**
     * Dismisses first, then branches by channel: 104 only logs, and 106 opens the game with auth.
     * Any other channel, when the cloud switch is off, notifies the listener and simulates a
     * default-speed click, skipping the mobile-network check when a voucher list exists. It then
     * jumps to floatVoucher if vouchers and a banner both exist.
     */
    private fun onGuideDownloadClick(bottomDialog: BottomSheetDialog, view: View) {

        bottomDialog.dismiss()

        if (softData!!.base.channelId == 104) {
            Log.i("GpGame","QQ mini game has deprecated")
        } else if (softData!!.base.channelId == 106) {
            ViewJumpManager.openGameWithAuth(
                view.context,
                softData!!.base.appId.toString(),
                "",
                softData!!.base.packageFile.url,
                softData!!.base.appName,
                "买量弹窗",
                false
            )
        } else {
            if (!CloudSwitchManager.cloudEnabled) {
                floatAdListener?.onSoftDataReady(softData)
                val voucherManager = VoucherAdManager.getInstance()
                if (voucherManager.commonVoucherList != null) {
                    binding.downloadProgressBarGameDetail.setNeedMobileCheckDialog(false)
                }
                binding.downloadProgressBarGameDetail.setDefaultSpeed(true)
                binding.downloadProgressBarGameDetail.onClick(binding.downloadProgressBarGameDetail)
            }
            val voucherManager = VoucherAdManager.getInstance()
            if (voucherManager.hasCommonVouchers() && voucherManager.hasVoucherBanner()) {
                AppJumpHelper.jump(context, voucherManager.floatVoucher)
            }
        }

        // Set on every branch, including 104, so none of the shouldShow checks will pass again.
        PrefsUtil.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true)

        Analytics.getInstance().event().apply {
            put("appName", softData?.base!!.appName)
            put("pkgName", softData?.base!!.pkgName)
            report(1815)
        }

        val voucherManager = VoucherAdManager.getInstance()
        // The toast needs a voucher list that is non-null, possibly empty, and no banner; with a
        // banner, the jump above is used instead.
        if (voucherManager.commonVoucherList != null && !voucherManager.hasVoucherBanner()) {
            ToastUtil.show("领取成功！用券需登录游戏，已为您预下载，请登录游戏后在”我的代金券”内查看使用")
        }
    }

    /**
     * Mirrors onGuideDownloadClick's bookkeeping (flag, report, toast) without starting any
     * download or jump.
     */
    private fun onNewUserClick(bottomDialog: BottomSheetDialog) {
        bottomDialog.dismiss()

        PrefsUtil.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true)

        Analytics.getInstance().event().apply {
            put("appName", softData?.base!!.appName)
            put("pkgName", softData?.base!!.pkgName)
            report(1816)
        }

        val voucherManager = VoucherAdManager.getInstance()
        if (voucherManager.commonVoucherList != null && !voucherManager.hasVoucherBanner()) {
            ToastUtil.show("新人福利已自动发放到账户，请下载并登录游戏后，在“我的代金券”内查看使用”")
        }
    }

    fun reportShareClick(platform: Int) {
        val channelName = ShareManager.platformName(platform)

        Analytics.getInstance().event().apply {
            put("page", "游戏")
            put("sourceName", softData!!.base.appName)
            put("channelName", channelName)
            put("shareType", "文字链接")
            report(1723)
        }
    }

    fun reportShareComplete(platform: Int) {
        val channelName = ShareManager.platformName(platform)

        Analytics.getInstance().event().apply {
            put("page", "游戏")
            put("sourceName", softData!!.base.appName)
            put("channelName", channelName)
            put("shareType", "文字链接")
            report(1701)
        }
    }

    private fun onShareClick() {
        share()
    }

    /**
     * Every result reports a click on its platform; only status 2 also reports completion.
     */
    private fun onShareResult(result: ShareResult) {
        reportShareClick(result.platform)
        if (result.status == 2) {
            reportShareComplete(result.platform)
        }
    }

    /**
     * A logged-out user is sent to login and nothing else happens. An eligible game shows the
     * comment sheet, whose three rows map to openFirstLink (header), openThirdLink (content) and
     * openSecondLink (rating). Ineligible games go straight to openFirstLink. Both branches unwrap
     * softDataEx with !!.
     */
    private fun onAddCommentClick() {
        if (!UserInfoManager.getUserInfo().isLoggedIn) {
            AccountManager.getInstance().login(context, null)
            return
        }
        if (softData != null && softData!!.canAddComment
            && softData?.base?.isCommentAllowed == true && !TextUtils.isEmpty(softData?.base?.packageFile?.url)
        ) {

            val addCommentBinding =
                GameDetailDialogAddCommentBinding.inflate(LayoutInflater.from(context))
            // A comment count of 0 hides the icon.
            if (softDataEx!!.detail.commentInfo.commentCount == 0) {
                addCommentBinding.iconImage.visibility = View.GONE
            }

            addCommentBinding.headerLayout.setOnClickListener {
                openFirstLink()
            }
            addCommentBinding.contentLayout.setOnClickListener {
                openThirdLink()
            }
            addCommentBinding.ratingLayout.setOnClickListener {
                openSecondLink()
            }

            addCommentBinding.submitText.setOnClickListener {
                BottomSheetHelper.dismissDialog()
            }

            val commentLayoutView = addCommentBinding.root
            BottomSheetHelper.show(context, commentLayoutView)

            Analytics.getInstance().event().apply {
                put("appName", softData!!.base.appName)
                put("pkgName", softData!!.base.pkgName)
                report(1802)
            }
            return
        }

        openFirstLink()
    }

    /**
     * Each open*Link method closes the helper's sheet, opens one softDataEx URL in a web view and
     * reports its own event ID. Here detail.link goes under 1857, the video URL under 1858 and the
     * comment URL under 1859.
     */
    fun openFirstLink() {
        BottomSheetHelper.dismissDialog()
        ViewJumpManager.openWebView(context, "", softDataEx!!.detail.link)

        Analytics.getInstance().event().apply {
            put("appName", softData!!.base.appName)
            put("pkgName", softData!!.base.pkgName)
            report(1857)
        }
    }

    fun openSecondLink() {
        BottomSheetHelper.dismissDialog()
        ViewJumpManager.openWebView(context, "", softDataEx!!.detail.videoInfo.videoUrl)

        Analytics.getInstance().event().apply {
            put("appName", softData!!.base.appName)
            put("pkgName", softData!!.base.pkgName)
            report(1858)
        }
    }

    fun openThirdLink() {
        BottomSheetHelper.dismissDialog()
        ViewJumpManager.openWebView(context, "", softDataEx!!.detail.commentInfo.commentUrl)

        Analytics.getInstance().event().apply {
            put("appName", softData!!.base.appName)
            put("pkgName", softData!!.base.pkgName)
            report(1859)
        }
    }

    private fun onQqMiniGameClick() {
        Log.i("GpGame","QQ mini game has deprecated")
    }

    private fun onGameDetailClick(view: View) {
        ViewJumpManager.openGameWithAuth(
            view.context,
            softData!!.base.appId.toString(),
            "",
            softData!!.base.packageFile.url,
            softData!!.base.appName,
            "游戏详情页",
            false
        )
    }

    /**
     * Dismisses the purchase dialog so it does not outlive the window that hosted this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        purchaseDialog?.dismiss()
    }

    /**
     * Removes itself on its first call so it runs once. It sets the peek height to the content
     * height, so the collapsed state, which the drag callback forces, shows all of it. The cast
     * throws if the content's parent is not a FrameLayout. Returning true lets the current frame
     * draw.
     */
    class PurchaseAmountPreDrawListener(
        private val binding: GameDetailPurchaseAmountBinding,
        private val bottomView: GameDetailBottomView
    ) : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            binding.root.viewTreeObserver.removeOnPreDrawListener(this)
            // 设置底部布局弹出的高度
            bottomView.purchaseDialog?.behavior?.peekHeight = binding.root.height
            // 将整个内容布局高度显示出来
            (binding.root.parent as FrameLayout).layoutParams.height =
                binding.root.height

            return true
        }
    }

    /**
     * Only for PI_LiuLiu_APP, and never for channel 106. It is true on a package match
     * (userApiBase equals pkgName, flag unset, package URL non-empty) or an ID match (lastSyncTime
     * equals appId, flag unset, and a package URL or channel 104). For example, pkgName differs,
     * lastSyncTime equals appId, channel is 104 and the URL is empty: true.
     */
    fun shouldShowFloatAd(): Boolean {
        if (AppConfig.appProduct != ChannelType.PI_LiuLiu_APP) {
            return false
        }
        if (softData != null
            && softData!!.base != null
            && softData!!.base.channelId == 106) {
            return false
        }

        var canShow = false
        if (!TextUtils.isEmpty(softData?.base?.pkgName)) {
            // 游戏匹配
            canShow = (AppConfig.userApiBase == softData!!.base.pkgName)
                    && !PrefsUtil.getBoolean(
                "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false
            ) && softData!!.base.packageFile.url.isNotEmpty()
        }

        if (softData != null) {

            // 游戏ID匹配且未曾展示过弹窗
            canShow = canShow
                    || ((AppConfig.lastSyncTime == softData!!.base.appId.toLong()
                    && !PrefsUtil.getBoolean(
                "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false
            ))
                    && (softData!!.base.packageFile.url.isNotEmpty()
                    || softData!!.base.channelId == 104))
        }

        return canShow
    }

    /**
     * Only for PI_XXAppStore. Taken together the branches return true when either the ID or the
     * package name matches and the guide flag is unset; an empty pkgName on an ID mismatch returns
     * false.
     */
    fun shouldShowApkTailGuide(): Boolean {
        if (AppConfig.appProduct != ChannelType.PI_XXAppStore) {
            return false
        }

        // 缓存的游戏ID是否为当前游戏
        var isMatch = ((softData != null
                && softData!!.base != null
                && AppConfig.lastSyncTime == softData!!.base.appId.toLong()))
        if (!isMatch) {
            // 游戏ID没有匹配上，再比较包名
            val pkgName = softData?.base?.pkgName

            if (TextUtils.isEmpty(pkgName)) {
                return false
            }
            isMatch = (AppConfig.userApiBase == softData?.base?.pkgName)
            return if (!isMatch) {
                // 没有匹配上，说明不是当前游戏
                false
            } else {
                // 已经弹过窗口，就不再弹
                !PrefsUtil.getBoolean(
                    "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false
                )
            }
        }

        // 已经弹过窗口，就不再弹
        return !PrefsUtil.getBoolean(
            "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false
        )
    }

    /**
     * Only for PI_LiuLiu_APP. It needs an ID or package-name match, and then only channel 106 with
     * a non-empty package URL and an unset flag passes. Because shouldShowFloatAd rejects 106,
     * this is the path setSoftData reaches for that channel.
     */
    fun shouldShowLiuLiuGuide(): Boolean {
        if (AppConfig.appProduct != ChannelType.PI_LiuLiu_APP) {
            return false
        }

        // 缓存的游戏ID是否为当前游戏
        val isMatch =
            ((softData != null
                    && softData!!.base != null
                    && AppConfig.lastSyncTime == softData!!.base.appId.toLong()))
        if (!isMatch) {
            // 游戏ID没有匹配上，再比较包名
            val pkgName = softData?.base?.pkgName

            if (TextUtils.isEmpty(pkgName)) {
                return false
            }
            if (AppConfig.userApiBase != softData?.base?.pkgName) {
                return false
            }
        }
        if (softData != null
            && softData!!.base != null
            && softData!!.base.channelId == 106
            && !TextUtils.isEmpty(softData?.base?.packageFile?.url)
        ) {
            // 已经弹过窗口，就不再弹
            return !PrefsUtil.getBoolean(
                "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false
            )
        }
        return false
    }
}
