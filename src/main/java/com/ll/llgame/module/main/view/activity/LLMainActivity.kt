/*
 * Hosts the app's main screen: a bottom tab bar driving a non-swipeable ViewPager of tab
 * fragments, plus an entry popup or banner ad, a draggable-style floating icon, a download
 * progress widget and a double-press-to-exit flow. Creation builds the tabs from TabManager, picks
 * a popup or banner ad, and once that ad is closed or absent asks the server for reservation
 * reminders and shows them in a dialog. A one-second delayed step then handles deep-link style
 * jumps and the recent download widget. Float icon visibility is shared state between touch
 * handling, page changes and the show/hide animations. EventBus events switch tabs inside the
 * discover fragment, toggle the tab bar and finish deferred initialisation when the network comes
 * back.
 */
package com.ll.llgame.module.main.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.viewpager.widget.ViewPager

import com.veltevio.basic_lib.widget.CommonImageView
import com.google.protobuf.InvalidProtocolBufferException
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivityMainBinding
import com.ll.llgame.model.DownloadInfo
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.MainTabAdapter
import flutter.module.main.fragment.MainDiscoverFragment
import com.ll.llgame.service.DownloadNotifyManager
import com.ll.llgame.view.activity.BaseActivity

import app.model.AdData
import app.model.ReservationProto
import app.model.SoftData
import app.proto.model.UserReservationRemindInfo
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.domain.ImageOptions
import app.analytics.Analytics
import app.channel.AppConfig
import app.page.listener.AccountManager
import app.download.hook.core.DownloadManager
import app.ad.config.CloudSwitchManager
import app.ad.config.InitManager
import app.ad.config.PopupAdManager
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import ui.ad.voucher.VoucherAdManager
import app.client.core.module.common.event.JumpToReservationFragmentEvent
import app.client.core.module.common.event.MainTabClickEvent
import app.client.core.module.common.event.NetworkChangeEvent
import app.client.core.module.common.event.ShowMainBottomIndicatorEvent
import account.validate.GameImageHelper
import app.game.detail.download.GameDetailBottomView
import app.home.model.TabItem
import app.tabs.TabManager
import app.game.reservation.ReservationManager
import app.game.request.ReservationRequest
import com.ll.llgame.utils.AppJumpHelper
import app.dialog.DialogParams
import app.dialog.DialogUtils
import ui.maintab.MainTabIconView
import app.common.NetUtil
import app.common.ScreenUtils
import app.common.StringUtils2
import app.common.TimeFormatUtils
import app.common.ToastUtil
import com.xxlib.utils.log.Logger
import app.util.common.prefs.PrefsUtil

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LLMainActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Inflated in onCreate after init() may already have run, so methods reachable before that
     * point must check ::binding.isInitialized as isFloatWindowCancelable does.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Captured in initTabs from whichever tab fragment is a MainDiscoverFragment; stays null when
     * no tab has one, so every use goes through a safe call.
     */
    private var discoverFragment: MainDiscoverFragment? = null
    /**
     * True only after the float icon bitmap has loaded successfully; the IfReady/IfShown wrappers
     * use it so animations never run on an icon that was never loaded.
     */
    private var floatBannerShown = false
    /**
     * Reference y for the swipe-direction check in dispatchTouchEvent; it is moved only when a
     * 50px threshold is crossed.
     */
    private var lastTouchY = 0f

    /**
     * Non-null while the two-second exit window from a first back press is open; a second press
     * pushes into it instead of starting a new stream.
     */
    private var reservationEmitter: ObservableEmitter<Int>? = null

    /**
     * -1 无状态
     * 1 已收起
     * 2 已显示
     */
    private var floatBannerState = -1

    /**
     * One interpolator is shared by the show and hide animations of the float icon.
     */
    private val interpolator: TimeInterpolator = FastOutLinearInInterpolator()
    /**
     * Starts true and is set false in onCreate when offline; onNetworkChangeEvent then calls
     * init() once a usable network event arrives, and init() sets it back to true.
     */
    private var initialized = true
    /**
     * Builds one fragment and one tab view per TabManager tab, in the same order, so a tab index,
     * a pager position and an index into fragmentList always refer to the same tab.
     */
    fun initTabs() {
        val mAdapter = MainTabAdapter(supportFragmentManager, 1)
        val fragmentList = mutableListOf<BasePageFragment>()
        val tabCount = TabManager.getInstance().tabs.size
        // Each tab gets an equal share of screen width, e.g. 1080px across 5 tabs gives 216px; the
        // 48dp fallback only applies when the tab list is empty, which also avoids dividing by
        // zero.
        var width = ScreenUtils.dipToPxInt(this, 48.toFloat())
        if (tabCount != 0) {
            width = ScreenUtils.getScreenWidth() / tabCount
        }
        TabManager.getInstance().tabs.forEach {
            val fragment = it.tabFragment
            fragmentList.add(fragment)
            if (fragment is MainDiscoverFragment) {
                discoverFragment = fragment
            }

            val mLayoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)
            binding.mainTabsIndicator.addView(createTabView(it), mLayoutParams)
        }
        mAdapter.setFragments(fragmentList)
        binding.mainViewPager.setCanScroll(false)
        // Keeping every page offscreen-alive means switching tabs never recreates a fragment, so
        // per-tab state survives tab changes.
        binding.mainViewPager.offscreenPageLimit = fragmentList.size
        binding.mainViewPager.adapter = mAdapter
        binding.mainViewPager.addOnPageChangeListener(this)
        binding.mainTabsIndicator.setViewPager(binding.mainViewPager)
        // Fires on every tab tap, including a tap on the tab already shown.
        binding.mainTabsIndicator.setOnTabChangedListner { position ->
            if (position == binding.mainViewPager.currentItem) {
                // Tapping the current tab again asks that page to reload instead of doing nothing.
                fragmentList[position].onPageReload()
            }

            // Taps on the tab of type 3 are also broadcast on EventBus so other components can
            // react to them.
            if (position == TabManager.getInstance().indexOfTab(3)) {
                MainTabClickEvent().let {
                    it.setTabType(3)
                    EventBus.getDefault().post(it)
                }
            }
        }

        binding.mainTabsIndicator.refresh()
        // The starting tab comes from TabManager.tabOverride, translated from tab type to pager
        // position by indexOfTab.
        binding.mainViewPager.currentItem = TabManager.getInstance().indexOfTab(TabManager.tabOverride)

        // The analytics event for tab type 0 is sent here because setting currentItem to position
        // 0 on a fresh pager may not trigger onPageSelected.
        if (TabManager.tabOverride == 0) {
            Analytics.getInstance().newEvent().send(1006)
        }

        setTransparentStatusBar()
    }

    /**
     * Plays a 200ms scale-and-fade-in on the float icon unless it is already shown (state 2) or
     * there is no top soft to point at.
     */
    fun showFloatBanner() {
        if (floatBannerState == 2 || InitManager.getTopSoft() == null) {
            return
        }
        // Cancelling first lets a show interrupt a running hide animation smoothly from its
        // current scale and alpha.
        binding.mainFloatPoint.animate().cancel()
        binding.mainFloatPoint.animate().scaleX(1F).scaleY(1F).alpha(1F).setDuration(200L)
            .setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // State changes when the animation starts, not when it ends, so a quick
                    // repeated call is ignored even mid-animation.
                    floatBannerState = 2
                }
            })
        binding.mainFloatPoint.isClickable = true
    }

    /**
     * Float windows may be dismissed only while the first pager page is showing; before binding
     * exists the answer is false.
     */
    override fun isFloatWindowCancelable(): Boolean {
        if (::binding.isInitialized && binding.mainViewPager.currentItem == 0) {
            return true
        }
        return false
    }

    /**
     * Wrapper used by page changes so the icon is only animated in after its image has loaded.
     */
    fun showFloatBannerIfReady() {
        if (floatBannerShown) {
            showFloatBanner()
        }
    }


    /**
     * Loads the top soft's icon into the float point; missing data, an empty URL or a failed
     * bitmap load each hide it and clear floatBannerShown.
     */
    fun loadFloatBanner() {
        val topSoft = InitManager.getTopSoft()
        if (topSoft == null) {
            floatBannerShown = false
            binding.mainFloatPoint.visibility = View.GONE
            return
        }
        val iconUrl = topSoft.picUrl
        Logger.e("LLMainActivity", "FloatPointBanner iconUrl : $iconUrl")
        if (TextUtils.isEmpty(iconUrl)) {
            floatBannerShown = false
            binding.mainFloatPoint.visibility = View.GONE
            return
        }
        // The bitmap arrives in a callback, so floatBannerShown only becomes true once loading has
        // finished; until then the IfReady wrappers do nothing.
        binding.mainFloatPoint.loadBitmap(iconUrl) {
            if (it == null) {
                Logger.e("LLMainActivity", "FloatPointBanner bitmap = null 不显示浮点")
                floatBannerShown = false
                binding.mainFloatPoint.visibility = View.GONE
            } else {
                floatBannerShown = true
                binding.mainFloatPoint.setImageBitmap(it)
                binding.mainFloatPoint.visibility = View.VISIBLE
            }
        }
        // The top soft is read again at click time rather than captured, so a click after it
        // becomes null does nothing and sends no event.
        binding.mainFloatPoint.setOnClickListener { v ->
            if (InitManager.getTopSoft() != null) {
                AppJumpHelper.jump(this, InitManager.getTopSoft())
            } else {
                return@setOnClickListener
            }

            // The click analytics record the ad title, its id and the tab name visible when
            // tapped.
            Analytics.getInstance().newEvent().run {
                put("title", InitManager.getTopSoft()!!.title)
                put("adID", InitManager.getTopSoft()!!.id.toString())
                put("page", getCurrentTabName())
                send(1518)
            }
        }
    }

    /**
     * Makes the ad overlay visible; the impression event is sent only when an ad object is given,
     * because the popup-image path has none.
     */
    fun showAdBanner(iAdBanner: AdData?) {
        binding.gpGameMainAdLayout.visibility = View.VISIBLE
        iAdBanner?.let {
            Analytics.getInstance().newEvent().run {
                put("adID", it.id.toString())
                put("title", it.banners.title)
                send(1400)
            }
        }
    }

    /**
     * Builds a reminder dialog for games the user reserved, then lowers the local unread counter
     * and tells the server these reminders were read.
     */
    private fun showReservationDialog(userReservationRemindInfo: UserReservationRemindInfo?) {
        val adResultList = userReservationRemindInfo?.remindList
        // Returns early when the server's remindCount is zero or less, even if a list was sent.
        if (userReservationRemindInfo == null || adResultList == null || userReservationRemindInfo
                .remindCount <= 0
        ) {
            Logger.e("LLMainActivity", "reservation remindList is null or size=0")
            return
        }
        // Collects the ids of all reminders shown, so the mark-read request covers exactly this
        // batch.
        val idList = ArrayList<Long>().let {
            for (adLoadInfo in adResultList) {
                it.add(adLoadInfo.id)
            }
            return@let it
        }
        // The total shown is at least the number of reminders in this batch: unread 8 with 3
        // reminders gives 8, unread 2 with 3 reminders gives 3.
        val num = adResultList.size
        var remindTotal =
            ReservationManager.instance.getUnreadCount()
        if (remindTotal < num) {
            remindTotal = num
        }
        val dialogParams = DialogParams().apply {
            setShowTitle(false)
            setNegativeText(getString(R.string.cancel))
            setPositiveText(getString(R.string.reservation_remind_dialog_positive))
            setListener(ReservationRemindDialogListener())

            var firstGameSoftInfo: SoftData? = null
            // Only the first reminder's thumbnail is shown, as an 88px image below the message;
            // when its soft data is null the dialog has no image.
            firstGameSoftInfo = adResultList[0].softData
            val gameNameStr = StringBuilder()
            if (firstGameSoftInfo != null) {
                val imageView = CommonImageView(this@LLMainActivity)
                imageView.setCornerRadius(resources.getDimension(R.dimen.common_small_round_corner_3dp))
                Logger.e("LLMainActivity", "url:${firstGameSoftInfo.base.thumbnail.url}")
                imageView.setImage(firstGameSoftInfo.base.thumbnail.url, ImageOptions.defaultOptions())
                val imageViewParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                imageViewParams.width = resources.getDimensionPixelSize(R.dimen.common_88px)
                imageViewParams.height = resources.getDimensionPixelSize(R.dimen.common_88px)
                imageViewParams.topMargin = resources.getDimensionPixelSize(R.dimen.common_44px)
                imageViewParams.gravity = Gravity.CENTER
                imageView.layoutParams = imageViewParams

                setBottomView(imageView)
            }
            // Game names are joined with "、", with no separator after the last entry; entries with
            // null soft data are skipped.
            for (i in 0 until num) {
                val gameInfo = adResultList[i].softData
                if (gameInfo != null) {
                    if (i == num - 1) {
                        gameNameStr.append(gameInfo.base.appName)
                    } else {
                        gameNameStr.append(gameInfo.base.appName).append("、")
                    }
                }
            }

            // More than five pending reminders switch to the message that also quotes the total:
            // with remindTotal 8 it shows the names plus 8, with 3 it shows only the names.
            if (remindTotal > 5) {
                setMessage(
                    StringUtils2.fromHtml(
                        getString(
                            R.string.reservation_remind_dialog_content_many, gameNameStr,
                            remindTotal
                        )
                    )
                )
            } else {
                setMessage(
                    StringUtils2.fromHtml(
                        getString(
                            R.string.reservation_remind_dialog_content,
                            gameNameStr
                        )
                    )
                )
            }
        }

        DialogUtils.buildDialog(this, dialogParams)
        // Subtracts this batch from the unread counter, e.g. 8 unread and 3 shown leaves 5, while
        // 2 unread and 3 shown leaves 0.
        ReservationManager.instance.setUnreadCount(remindTotal - num)
        // The read marking is sent right after the dialog is built, without waiting for the user
        // to respond to it.
        ReservationRequest.markRemindRead(false, idList, ReservationRemindCallback())
    }

    /**
     * Handles the mark-read response; its only effect is logging.
     */
    inner class ReservationRemindCallback : NetworkCallback {
        /**
         * A response counts as success only when data is present and its result code is 0;
         * anything else is routed to onFailure.
         */
        override fun onSuccess(result: NetworkResult) {
            val msgBody = result.data

            if (msgBody != null) {
                val msgBodyBean = msgBody as ReservationProto
                if (msgBodyBean.result == 0) {
                    Logger.e("LLMainActivity", "请求预约提醒已读成功")
                } else {
                    onFailure(result)
                }
            } else {
                onFailure(result)
            }
        }

        /**
         * Logs the server result code and message, using -1 and null when the response carried no
         * data.
         */
        override fun onFailure(result: NetworkResult) {
            val errorCode = when (val msgBodyBean = result.data) {
                null -> -1
                else -> (msgBodyBean as ReservationProto).result
            }
            val errorMsg = when (val msgBodyBean = result.data) {
                null -> null
                else -> (msgBodyBean as ReservationProto).errMsg
            }
            Logger.e(
                "LLMainActivity",
                "请求预约提醒已读失败--errorCode:$errorCode  errorMsg:$errorMsg"
            )
        }

        override fun onProgress(total: Int, cur: Int) {
        }

    }

    /**
     * The positive button opens the user's reservation list; both buttons dismiss the dialog
     * first.
     */
    class ReservationRemindDialogListener : DialogParams.DialogButtonListener {
        override fun onPositiveClick(dialog: Dialog, context: Context) {
            dialog.dismiss()
            ViewJumpManager.openMyReservationList()
        }

        override fun onNegativeClick(dialog: Dialog, context: Context) {
            dialog.dismiss()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Runs on every tab change: it sets the status bar style for the new tab and sends that tab's
     * analytics event.
     */
    override fun onPageSelected(position: Int) {
        showFloatBannerIfReady()

        // Zero means no generic event for this tab; tab type 2 sends its own event instead,
        // carrying the tab name.
        var analClickId = 0
        val indexOfTab = TabManager.getInstance()
        if (position == indexOfTab.indexOfTab(0)) {
            analClickId = 1006
            setTransparentStatusBar()
        } else if (position == indexOfTab.indexOfTab(1)) {
            // Tab types 1 and 4 use a solid light status bar, the other tab types a transparent
            // one.
            setStatusBarColor(Color.parseColor("#F5F6F8"))
            analClickId = 1085
        } else if (position == indexOfTab.indexOfTab(2)) {
            setTransparentStatusBar()
            // 关闭浮点
            hideFloatBannerIfShown()
            Analytics.getInstance().newEvent().run {
                put(
                    "tabName",
                    indexOfTab.tabs[position].name
                )
                send(1028)
            }
        } else if (position == indexOfTab.indexOfTab(3)) {
            analClickId = 1026
            setTransparentStatusBar()
        } else if (position == indexOfTab.indexOfTab(4)) {
            analClickId = 1008
            setStatusBarColor(Color.parseColor("#F5F6F8"))
        }
        if (analClickId > 0) {
            Analytics.getInstance().newEvent().send(analClickId)
        }
    }

    /**
     * Plays a 200ms shrink-and-fade-out unless already hidden (state 1) or there is no top soft;
     * the icon also stops taking clicks.
     */
    fun hideFloatBanner() {
        if (floatBannerState == 1) {
            return
        }
        if (InitManager.getTopSoft() == null) {
            return
        }
        // Cancelling first lets a hide interrupt a running show animation from its current scale
        // and alpha.
        binding.mainFloatPoint.animate().cancel()
        binding.mainFloatPoint.animate().scaleX(0F).scaleY(0F).alpha(0F).setDuration(200L)
            .setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    floatBannerState = 1
                }
            })
        // Clickability is turned off at once rather than at the end of the animation, so a tap
        // during the fade does nothing.
        binding.mainFloatPoint.isClickable = false
    }

    /**
     * Counterpart of showFloatBannerIfReady: skips the animation when the icon never loaded.
     */
    fun hideFloatBannerIfShown() {
        if (floatBannerShown) {
            hideFloatBanner()
        }
    }


    /**
     * Maps the pager's current position to its tab name; positions line up because initTabs builds
     * pages in tab order.
     */
    fun getCurrentTabName(): String {
        return TabManager.getInstance().tabs[binding.mainViewPager.currentItem].name
    }


    /**
     * Returns the first ad in list order that may be shown now, or null when none qualifies.
     */
    fun pickAdToShow(list: List<AdData>?): AdData? {
        if (list == null || list.size <= 0) return null

        for (item in list) {
            // Show types other than 1, 2 and 3 are never picked.
            when (item.showType) {
                // Type 1 ads are shown every time.
                1 -> return item
                // Type 2 ads are shown at most once per calendar day, judged against the time
                // stored under MAIN_AD_TIME when an ad of that type was last shown.
                2 -> if (!TimeFormatUtils.isSameDay(
                        PrefsUtil.getLong(
                            "MAIN_AD_TIME"
                        ), System.currentTimeMillis()
                    )
                ) {
                    return item
                }
                // Type 3 ads are shown once per id: showPopupAds appends each shown id to
                // MAIN_AD_IDS, so e.g. a stored "12,40," skips the ad with id 40.
                3 -> if (!containsId(
                        "MAIN_AD_IDS",
                        item.id
                    )
                ) {
                    return item
                }
            }
        }

        return null
    }

    /**
     * Hiding the ad overlay is also what starts the reservation reminder request, so the reminder
     * dialog never appears on top of the entry ad.
     */
    fun hideAdBanner() {
        binding.gpGameMainAdLayout.visibility = View.GONE
        requestReservationRemind()
    }

    /**
     * Sets up the static instance, deferred init, tabs, entry ad and float icon, then schedules
     * the remaining start-up work one second later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exposes this activity through the companion; finish() clears it again.
        instance = this
        // Without a network, init() is postponed until onNetworkChangeEvent reports one.
        val connected = NetUtil.isNetworkAvailable(this)
        if (connected) {
            init()
        } else {
            initialized = false
        }

        // Tabs must be ready before initTabs reads them.
        TabManager.getInstance().ensureTabs()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initTabs()

        // The entry ad and float icon are skipped entirely when either CloudSwitchManager flag is
        // set.
        if (!CloudSwitchManager.exchangeVersion && !CloudSwitchManager.pretender) {
            showPopupAds(InitManager.getTaskItems(), PopupAdManager.getInstance().popupImageUrl)
            loadFloatBanner()
        }
        // Runs one second after creation on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            // A pending jump to a game detail page takes priority; the voucher overlay is only
            // considered when no such jump happened.
            if (!handleApkTailJump()) {
                //代金券
                VoucherAdManager.getInstance().run {
                    // The voucher view is added only when a voucher exists, userApiBase is empty
                    // and lastSyncTime is not positive; otherwise the empty branch does nothing.
                    if (!hasAnyVoucher() || !TextUtils.isEmpty(AppConfig.userApiBase)
                        || AppConfig.lastSyncTime > 0
                    ) {
                    } else {
                        binding.root.addView(
                            createVoucherView(this@LLMainActivity),
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                }
            }

            // Deferred start-up of the discover tab, the INTENT_GAME_ID jump and the download
            // widget all run after the possible voucher overlay.
            discoverFragment?.onDelayedStart()
            handleGameIdIntent()
            loadRecentSoftData()
        }, 1000)

    }

    fun handleGameIdIntent() {
        if (intent.hasExtra("INTENT_GAME_ID")) {
            val gameId = intent.getIntExtra("INTENT_GAME_ID", 0)
            // A missing or zero game id opens nothing.
            if (gameId != 0) {
                ViewJumpManager.openGameDetail(this, "", "", gameId.toLong())
            }
        }
    }

    /**
     * Opens a game detail page and returns true when a value from AppConfig differs from the one
     * stored under KEY_APK_TAIL_* or the shown flag is false; returns false when neither check
     * opens a page.
     */
    fun handleApkTailJump(): Boolean {
        val apkTailPkgName =
            PrefsUtil.getString(
                "KEY_APK_TAIL_LAST_TIME_PKG_NAME",
                null
            )
        // apk尾巴跳转到游戏详情
        if (!TextUtils.isEmpty(AppConfig.userApiBase)) {
            // The package-name check runs first; when it opens a page the lastSyncTime check is
            // not reached.
            if (AppConfig.userApiBase != apkTailPkgName ||
                !PrefsUtil.getBoolean(
                    "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false
                )
            ) {
                // 重置apk尾巴跳转记录
                PrefsUtil.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false)
                Logger.e("LLMainActivity", "apk-tail-jumpToGameDetail")
                ViewJumpManager.openGameDetail(this, "", AppConfig.userApiBase, 0)
                return true
            }
        }
        // -1 is the default when nothing is stored, so any positive lastSyncTime differs from it
        // on first use.
        val apkTailLastTimeId =
            PrefsUtil.getLong("KEY_APK_TAIL_LAST_TIME_GAME_ID", -1)
        val lastSyncTime = AppConfig.lastSyncTime
        // Only a positive lastSyncTime is treated as an id to open.
        if (lastSyncTime > 0) {
            if (lastSyncTime != apkTailLastTimeId ||
                !PrefsUtil.getBoolean(
                    "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false
                )
            ) {
                PrefsUtil.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false)
                Logger.e("LLMainActivity", "apk-tail-jumpToGameDetail")
                ViewJumpManager.openGameDetail(this, "", "", lastSyncTime)
                return true
            }
        }
        return false
    }

    /**
     * A null tab yields a null view rather than an empty placeholder.
     */
    fun createTabView(tabItem: TabItem?): View? {
        return if (tabItem == null) null else MainTabIconView(this).apply { bind(tabItem) }
    }

    /**
     * Marks initialisation done and notifies InitManager through both of its creation callbacks.
     */
    fun init() {
        initialized = true
        InitManager.onMainActivityCreated(this)
        InitManager.onLLMainActivityCreated(this)
    }


    /**
     * A non-empty popup image URL wins over the ad list; an empty or unusable list hides the
     * overlay, which also triggers the reminder request.
     */
    fun showPopupAds(list: List<AdData>?, popupAd: String) {
        if (popupAd.isNotEmpty()) {
            showPopupAdImage(popupAd)
            return
        }
        // Null and empty lists are handled the same way.
        if (list == null || list.size <= 0) {
            hideAdBanner()
            return
        }
        val adToShow = pickAdToShow(list)
        if (adToShow == null) {
            hideAdBanner()
            return
        }
        showAdBanner(adToShow)
        // Closing the ad sends the close event with the ad's id and title.
        binding.gpGameMainAdClose.setOnClickListener { v ->
            hideAdBanner()
            val autoAnalysisAgent = Analytics.getInstance().newEvent()
            autoAnalysisAgent.put("adID", "${adToShow.id}")
            autoAnalysisAgent.put("title", adToShow.banners.title)
            autoAnalysisAgent.send(1402)
        }
        // The display is recorded as soon as the ad is shown, before any click, so a type 3 id is
        // never picked again and a type 2 ad not again that day.
        when (adToShow.showType) {
            3 -> {
                // Ids are stored as a comma-terminated list, e.g. "12," becomes "12,40," after
                // showing id 40; containsId reads this format back.
                var adIds = PrefsUtil.getString("MAIN_AD_IDS")
                adIds += adToShow.id.toString() + ","
                PrefsUtil.putString("MAIN_AD_IDS", adIds)
            }
            // Stores the current time so pickAdToShow's same-day check excludes type 2 ads until
            // the date changes.
            2 -> {
                PrefsUtil.putLong("MAIN_AD_TIME", System.currentTimeMillis())
            }
        }
        // The image loads after the listeners are set, so the overlay already reacts to taps while
        // the picture is still loading.
        GameImageHelper.instance.loadGamePic(adToShow.banners.picUrl, binding.gpGameMainAdBigImage)
        // A tap jumps to the ad's target, hides the overlay and sends the click event.
        binding.gpGameMainAdBigImage.setOnClickListener { v ->
            AppJumpHelper.jump(this, adToShow.banners)
            hideAdBanner()
            val autoAnalysisAgent = Analytics.getInstance().newEvent()
            autoAnalysisAgent.put("adID", "${adToShow.id}")
            autoAnalysisAgent.put("title", adToShow.banners.title)
            autoAnalysisAgent.send(1401)
        }
    }

    /**
     * Shows the PopupAdManager image in the same overlay used for banner ads, so closing or
     * tapping it goes through hideAdBanner and starts the reminder request.
     */
    fun showPopupAdImage(popupAdUrl: String) {
        binding.gpGameMainAdLayout.visibility = View.VISIBLE
        binding.gpGameMainAdClose.setOnClickListener { view: View ->
            hideAdBanner()
            PopupAdManager.getInstance().onPopupClicked()
        }
        // A tap first starts login when the user is not logged in, then hides the overlay.
        binding.gpGameMainAdBigImage.setOnClickListener { view: View ->
            if (!UserInfoManager.getUserInfo().isLoggedIn()) {
                AccountManager.getInstance().login(this, null)
            }
            hideAdBanner()
            PopupAdManager.getInstance().onPopupShown()
        }
        GameImageHelper.instance.loadGamePic(popupAdUrl, binding.gpGameMainAdBigImage)
        PopupAdManager.getInstance().onPopupClosed()
    }

    /**
     * Forwards the request to the discover tab; does nothing when no tab is a
     * MainDiscoverFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToReservationFragmentEvent(event: JumpToReservationFragmentEvent) {
        discoverFragment?.jumpToReservationTab()
    }

    /**
     * Lets other screens show or hide the bottom tab bar through EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMainBottomIndicator(event: ShowMainBottomIndicatorEvent) {
        if (event.isShow) {
            binding.mainTabsIndicator.visibility = View.VISIBLE
        } else {
            binding.mainTabsIndicator.visibility = View.GONE
        }
    }

    /** Hides the bottom tab bar while a page scrolls (DiscoverFragment). */
    fun hideTabBar() {
        binding.mainTabsIndicator.visibility = View.GONE
    }

    fun showTabBar() {
        binding.mainTabsIndicator.visibility = View.VISIBLE
    }


    /**
     * Clears the static instance so LLMainActivity.instance is null once the activity is
     * finishing.
     */
    override fun finish() {
        super.finish()
        instance = null
    }

    /**
     * Ends the whole app process once the main screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Process.killProcess(Process.myPid())
    }

    /**
     * super is not called, so nothing is written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * A tab_pos extra switches the pager to that position; without a value the default is the
     * position of the override tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("tab_pos")) {
            // Posted to the UI thread because the pager is touched.
            runOnUiThread {
                val tabPos = intent.getIntExtra(
                    "tab_pos",
                    TabManager.getInstance().indexOfTab(TabManager.tabOverride)
                )
                binding.mainViewPager.currentItem = tabPos
            }
        }
    }

    /**
     * Completes the deferred initialisation from onCreate; null events and calls after
     * initialisation are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent?) {
        event?.let {
            if (!initialized) {
                // Events whose netType is 1 do not start initialisation.
                if (it.netType != 1) {
                    Logger.e("LLMainActivity", "onNetworkChangeEvent--init")
                    init()
                }
            }
        }
    }

    /**
     * Back is ignored entirely while any BasePageFragment reports isPageTrackingEnabled; otherwise
     * the first press shows a toast and a second press within two seconds exits.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        // Checks every fragment attached to the activity's fragment manager, not only the visible
        // tab.
        for (fragment in fragments) {
            if (fragment is BasePageFragment && fragment.isPageTrackingEnabled) {
                return
            }
        }
        var disposable: Disposable? = null
        // A press while the two-second window is open emits 2, which takes the exit path.
        if (reservationEmitter != null) {
            reservationEmitter!!.onNext(2)
        } else {
            // 第一次按返回键发出 1，2 秒内再按一次发出 2
            Observable.create<Int> { e ->
                reservationEmitter = e
                // The emitter is stored before emitting 1, so a press arriving during the toast
                // already finds the open window.
                reservationEmitter!!.onNext(1)
            }.timeout(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    // The disposable is kept so the stream can be disposed on completion or
                    // timeout.
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    // Items are cast through Number because the observer is typed Any.
                    override fun onNext(o: Any) {
                        handleChoice((o as Number).toInt())
                    }

                    private fun handleChoice(choice: Int) {
                        // 1 means first press: only the exit toast is shown.
                        if (choice == 1) {
                            ToastUtil.show(
                                R.string.main_exit_toast
                            )
                        } else {
                            // Exiting cancels download notifications, flushes analytics and
                            // unregisters receivers before finishing and ending the JVM.
                            reservationEmitter = null
                            DownloadNotifyManager.getInstance().cancelAll()
                            Analytics.getInstance().flush()
                            val application = this@LLMainActivity.application
                            InitManager.unregisterReceivers(application)
                            finish()
                            System.exit(0)
                        }
                    }

                    // timeout(2s) errors when no second press comes within two seconds of the last
                    // item; clearing the emitter lets the next press start a new window.
                    override fun onError(e: Throwable) {
                        disposable?.dispose()
                        reservationEmitter = null
                    }

                    // Same reset as onError in case the stream completes.
                    override fun onComplete() {
                        disposable?.dispose()
                        reservationEmitter = null
                    }
                })
        }
    }

    /**
     * Overridden with no body so the base class does not switch to a light status bar here.
     */
    override fun setLightStatusBar() {
        //不设置亮色状态栏
    }

    /**
     * Watches vertical finger movement to toggle the float icon: moving down more than 50px shows
     * it, moving up more than 50px hides it; the touch is always passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        // ACTION_DOWN resets the reference point to where the finger lands.
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.y
            if (Math.abs(ev.y - lastTouchY) > 50) {
                if (ev.y > lastTouchY) {
                    showFloatBanner()
                } else {
                    hideFloatBanner()
                }
                lastTouchY = ev.y
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Example: down at y=300, move to 360 shows the icon and resets the reference to 360;
            // moving back to 305 then hides it.
            if (Math.abs(ev.y - lastTouchY) > 50) {
                if (ev.y > lastTouchY) {
                    showFloatBanner()
                } else {
                    hideFloatBanner()
                }
                lastTouchY = ev.y
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Drives the floating download progress widget from two sources: a GameDetailBottomView
     * listener and a download task id saved in preferences.
     */
    fun loadRecentSoftData() {
        // When soft data arrives later, the widget is shown, its click opens that game's detail
        // page and an impression event is sent.
        GameDetailBottomView.register(object : GameDetailBottomView.FloatAdListener {
            override fun onSoftDataReady(softData: SoftData?) {
                softData?.let {
                    binding.mainFloatProgressBar.setSoftData(it)
                    binding.mainFloatProgressBar.visibility = View.VISIBLE
                    binding.mainFloatProgressBar.setOnClickListener { _ ->
                        ViewJumpManager.openGameDetail(this@LLMainActivity, "", it.base.packageName, 0)
                    }

                    val event = Analytics.getInstance().newEvent()
                    event.put("appName", it.base.appName)
                    event.put("pkgName", it.base.packageName)
                    event.send(1573)
                }
            }
        })

        // Restores the widget for a download task whose id was stored under
        // KEY_PURCHASE_AMOUNT_TASK_ID.
        val purchaseTaskId = PrefsUtil.getString("KEY_PURCHASE_AMOUNT_TASK_ID")
        if (!TextUtils.isEmpty(purchaseTaskId)) {
            // The soft data and progress are used only when the download manager still has a task
            // for the stored id.
            if (DownloadManager.getInstance().getTask(purchaseTaskId) != null) {
                val di = DownloadInfo.initSoftDataFromFile(purchaseTaskId)
                val task = DownloadManager.getInstance().getTask(purchaseTaskId)
                try {
                    val sd = SoftData.parseFrom(di.mSoftData)
                    binding.mainFloatProgressBar.setSoftData(sd)
                    // Progress is set only when the total size is known; with totalBytes 0 the
                    // widget keeps its previous value.
                    if (task.info.totalBytes > 0) {
                        // Fraction times 100 gives a percentage, e.g. 30MB of 120MB gives 0.25 and
                        // a value of 25.
                        val fraction: Float = 1f * task.info.currentBytes / task.info.totalBytes
                        binding.mainFloatProgressBar.setValue(fraction * 100)
                    }
                    binding.mainFloatProgressBar.setOnClickListener { v ->
                        ViewJumpManager.openGameDetail(this, "", sd.base.packageName, 0)
                    }

                    val event = Analytics.getInstance().newEvent()
                    event.put("appName", sd.base.appName)
                    event.put("pkgName", sd.base.packageName)
                    event.send(1573)
                } catch (e: InvalidProtocolBufferException) {
                    e.printStackTrace()
                }
            }
            binding.mainFloatProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Requests the reminder list only for logged-in users; a response with result code 0 goes to
     * showReservationDialog and every other outcome is just logged.
     */
    fun requestReservationRemind() {
        val userInfo = UserInfoManager.getUserInfo()
        if (userInfo.isLoggedIn) {
            Logger.e("LLMainActivity", "requestReservationRemind")
            ReservationRequest.requestRemindList(
                NetworkRequest(object : NetworkCallback {
                    override fun onSuccess(result: NetworkResult) {
                        val msgBody = result.data
                        if (msgBody == null) {
                            onFailure(result)
                            return
                        }
                        val rspInfo = msgBody as ReservationProto
                        // A non-zero result code is treated like a failed request.
                        if (rspInfo.result == 0) {
                            showReservationDialog(rspInfo.userReservationRemindInfo)
                        } else {
                            onFailure(result)
                        }
                    }

                    override fun onFailure(result: NetworkResult) {
                        Logger.e("LLMainActivity", "requestReservationRemind fail")
                    }

                    override fun onProgress(total: Int, cur: Int) {

                    }
                }, this)
            )
        }
    }


    companion object {
        /**
         * Writable only from inside this class; set in onCreate and cleared in finish.
         */
        var instance: LLMainActivity? = null
            private set

        /**
         * Tests whether id appears in the comma-separated list stored under spKey; a missing or
         * empty value gives false.
         */
        fun containsId(spKey: String, id: Long): Boolean {
            try {
                val ids = PrefsUtil.getString(spKey, "")
                if (TextUtils.isEmpty(ids)) {
                    return false
                }
                // Trailing empty pieces from the final comma are dropped, so "12,40," yields "12"
                // and "40".
                val idList =
                    ids.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // An entry that doesn't parse as a number throws NumberFormatException, which ends
                // the scan and returns false even if a later entry would match.
                for (idStr in idList) {
                    if (idStr.toLong() == id) {
                        return true
                    }
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            return false
        }
    }
}
