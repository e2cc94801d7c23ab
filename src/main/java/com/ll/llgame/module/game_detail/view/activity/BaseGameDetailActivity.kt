/*
 * Shows one game's detail page and routes its data, dialogs and promotions. onCreate reads the
 * intent extras into an app id, package name and two download flags, builds a
 * GameDetailPresenterImpl and asks it for data, then subscribes to EventBus, account and message
 * updates. The presenter answers through setSoftData, updateSoftDataEx, refreshSoftData and
 * onDravoNiaLoaded; setSoftData builds the header and content views from a DetailInfoProvider and
 * wires the community list, whose scroll offset drives a back-to-top button and video pausing.
 * Events whose app id matches the loaded game open bottom sheets for open servers, reminders,
 * vouchers, introductions, discounts and price protection. Most analytics go through
 * reportGameEvent, which adds the game's name, id and type.
 */
package com.ll.llgame.module.game_detail.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import app.model.DravoNiaItem
import app.model.SoftData
import app.model.SoftDataEx
import app.model.VoucherInfo
import app.analytics.Analytics
import app.lib.image.core.loader.ImageLoader
import app.bottomsheet.BottomSheetHelper
import app.channel.ApiUrls
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivityGameDetailBinding
import com.ll.llgame.databinding.GameDetailDialogIntroductionBinding
import com.ll.llgame.databinding.GameDetailDialogPriceProtectIntroductionBinding
import com.ll.llgame.databinding.GameDetailDiscountDialogBinding
import com.ll.llgame.databinding.GameDetailListOpenServerDialogBinding
import com.ll.llgame.databinding.GameDetailOpenServerRemindMeDialogBinding
import com.ll.llgame.databinding.GameDetailSpecialOpenServerDialogBinding
import com.ll.llgame.databinding.GameDetailVoucherDiscountBinding
import com.ll.llgame.core.manager.ActivityStack
import com.ll.llgame.engine.common.CurrentGameManager
import app.ad.config.ViewJumpManager
import app.game.detail.download.GameDetailBottomView
import com.ll.llgame.engine.common.UrlFlags
import app.ad.config.UserInfoManager
import app.page.listener.PageRefreshListener
import app.page.listener.AccountManager
import com.ll.llgame.engine.message.MessageManager
import com.ll.llgame.utils.AppJumpHelper
import com.ll.llgame.module.common.event.CloseBottomDialogEvent
import app.client.core.module.common.event.FavoriteOffEvent
import com.ll.llgame.module.common.event.GameDetailDiscountEvent
import com.ll.llgame.module.common.event.GameDetailIntroductionEvent
import com.ll.llgame.module.common.event.GameDetailJoinTestFlightEvent
import com.ll.llgame.module.common.event.GameDetailPriceProtectEvent
import com.ll.llgame.module.common.event.OpenMonthCardEvent
import com.ll.llgame.module.common.event.CommonEvents.ReservationSuccessEvent
import com.ll.llgame.module.common.event.ShowNormalOpenServerEvent
import com.ll.llgame.module.common.event.ShowOpenServerRemindMeEvent
import com.ll.llgame.module.common.event.ShowSpecialOpenServerEvent
import com.ll.llgame.module.common.event.ShowVoucherDiscountDialogEvent
import com.ll.llgame.module.common.event.ToufangActivityEvent
import com.ll.llgame.module.common.event.WelfareEvent
import com.ll.llgame.module.game_detail.widget.GameWelfareCardPopUp
import com.lxj.xpopup.XPopup
import common.app.base.module.game.detail.model.WelfareCardParams
import account.validate.DiscountHelper
import com.ll.llgame.module.community.adapter.CommunityListAdapter
import com.ll.llgame.module.community.contract.CommunityPresenter
import com.ll.llgame.module.community.contract.CommunityView
import com.ll.llgame.module.community.presenter.CommunityPresent
import com.ll.llgame.module.favorite.view.FollowButton
import com.ll.llgame.module.game_detail.adapter.GameDetailOpenServerAIRecommendGameAdapter
import com.ll.llgame.module.game_detail.adapter.GameDetailVoucherDiscountAdapter
import com.ll.llgame.module.game_detail.contract.GameDetailPresenter
import com.ll.llgame.module.game_detail.contract.GameDetailRefreshView
import com.ll.llgame.module.game_detail.contract.GameDetailView
import com.ll.llgame.module.game_detail.contract.IntroductionListener
import com.ll.llgame.module.game_detail.contract.VoucherDiscountView
import com.ll.llgame.module.game_detail.factory.DefaultDetailInfoProvider
import com.ll.llgame.module.game_detail.factory.DetailInfoProvider
import core.game.app.module.detail.adapter.data.GuessULikeData
import core.game.app.module.detail.adapter.data.GameParamData
import core.game.app.module.detail.adapter.data.IntroductionData
import com.ll.llgame.module.game_detail.presenter.GameDetailPresenterImpl
import com.ll.llgame.module.game_detail.presenter.IntroductionPresenter
import com.ll.llgame.module.game_detail.presenter.OpenServerRemindPresenter
import com.ll.llgame.module.game_detail.presenter.VoucherDiscountPresenter
import app.gamedetail.ui.AdCapableView
import app.gamedetail.ui.DetailHost
import app.gamedetail.ui.DetailItemView
import app.gamedetail.ui.ExpandableDetailView
import com.ll.llgame.module.game_detail.widget.GameDetailVideoAndScreenShotView
import app.gamedetail.ui.AdShowCallback
import app.gamedetail.ui.GameInfoView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailReservationView
import game.detail.module.gift.GameTestView
import com.ll.llgame.module.open.contract.OpenServerView
import app.pay.remind.OpenServerRemindManager
import app.pay.data.PayOrderData
import com.ll.llgame.module.open.presenter.GameOpenServerPresenter
import com.ll.llgame.module.open.view.adapter.GameOpenServerAdapter
import com.ll.llgame.promotion.ToufangViewManager
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.client.core.ui.helper.soft.DownloadDaysCounter
import com.ll.llgame.view.activity.BaseActivity
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.status.LoadingPopup
import com.chad.library.adapter.base.status.EmptyView
import app.common.AppUtils
import app.common.NetUtil
import app.common.ScreenUtils
import app.common.ToastUtil
import app.util.common.keyboard.ActivityHelper
import com.xxlib.utils.log.Logger
import app.util.common.prefs.PrefsUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for the detail, refresh, open-server, community and voucher presenters, and as
 * the host the header and content views call back into. Most members read softData, so nearly all
 * event handlers do nothing until setSoftData has run.
 */
open class BaseGameDetailActivity : BaseActivity(), GameDetailView,
    DetailHost, GameDetailRefreshView, OpenServerView, CommunityView,
    VoucherDiscountView, PageRefreshListener, MessageManager.Observer {

    lateinit var binding: ActivityGameDetailBinding
    lateinit var statusView: LoadingPopup

    /**
     * Holds the floatAd item from the last onDravoNiaLoaded call. showFloatPointAdIfNeeded reads
     * its picture, and onFloatPointAdClick passes it to AppJumpHelper as the jump target.
     */
    private var pendingDetail: DravoNiaItem? = null
    /**
     * Guards the float-point ad within one page instance; once it is set, showFloatPointAdIfNeeded
     * no longer shows the ad and only hides the layer.
     */
    private var adShown = false
    /**
     * Both flags come from the intent in parseIntentExtras and are read once, in setSoftData, to
     * start a download as soon as the game data arrives.
     */
    private var startWhenRequestSuccess: Boolean = false
    private var autoSelectDownload: Boolean = false
    /**
     * Comes from the INTENT_KEY_ID extra and is 0 when that extra is missing. reportGameEvent and
     * onFavoriteOffEvent use this value, not softData.appId.
     */
    private var appId: Long = 0
    private var appName: String? = null
    private var pkgName: String? = null
    /**
     * Created in parseIntentExtras, which onCreate calls before requestData and before anything
     * can trigger a refresh.
     */
    lateinit var presenter: GameDetailPresenter
    private var softData: SoftData? = null
    private var softDataEx: SoftDataEx? = null
    /**
     * Built by infoProvider in setSoftData; until then it is null, and refreshSoftData uses safe
     * calls so an early refresh is skipped.
     */
    private var headerView: AdCapableView? = null
    /**
     * Assigned only in setSoftData, which is why refreshSoftData checks isInitialized before
     * iterating.
     */
    private lateinit var mContentViews: List<DetailItemView>
    private var introPresenter: IntroductionPresenter? = null
    /**
     * Created each time the remind-me sheet opens; onCloseBottomDialogEvent detaches it and clears
     * it, and onRemindMeConfirmClick submits only while it is set.
     */
    private var openServerRemindPresenter: OpenServerRemindPresenter? = null
    private var openServerAdapter: GameOpenServerAdapter? = null
    private var communityPresenter: CommunityPresenter? = null
    /**
     * Created in initCommunityList; setSoftData, the item decoration and the scroll listener all
     * dereference it with !!, so initViews must run first.
     */
    private var communityAdapter: CommunityListAdapter? = null
    private lateinit var mFollowBtn: FollowButton

    /**
     * Holds the content views that are ExpandableDetailView. onBackPressed checks whether any of
     * them is expanded, and onPause and onDestroy call onHide on each; the scroll handler calls it
     * only on the video view.
     */
    private val pluginViews: MutableList<ExpandableDetailView> = ArrayList()
    /**
     * Runs during construction, before any subclass field is set, so an override of
     * createInfoProvider must not read the subclass's own state.
     */
    private val infoProvider: DetailInfoProvider = createInfoProvider()
    /**
     * Shared by showBackToTopButton and hideBackToTopButton so both directions use the same easing
     * curve.
     */
    private val interpolator: TimeInterpolator = FastOutLinearInInterpolator()

    /**
     * Subclasses override this to supply a different header and content layout; the base returns
     * the default provider.
     */
    open fun createInfoProvider(): DetailInfoProvider {
        return DefaultDetailInfoProvider()
    }

    /**
     * Status 3 is also the only status on which the retry click in initViews asks for data again.
     * On API 23 and above, dark status-bar icons are set over a light grey bar to match the error
     * page.
     */
    override fun onLoadFailed() {
        statusView.setStatus(3)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.parseColor("#F5F6F8")
        }
    }

    /**
     * Hides the loading or error layer and switches the status bar to white with dark icons, the
     * same flag as the failure path.
     */
    override fun onLoadSuccess() {
        statusView.hideStatus()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }
    }

    override fun onShowLoading() {
        showLoadingDialog()
    }

    override fun onHideLoading() {
        dismissLoadingDialog()
    }

    /**
     * The error code and message are ignored; every failure dismisses the dialog shown by
     * onShowVoucherDiscountDialogEvent and shows the generic network error.
     */
    override fun showVoucherDiscountFailView(errorCode: Int, errorMsg: String) {
        dismissLoadingDialog()
        ToastUtil.show(R.string.common_network_error)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onListChanged() {
    }

    /**
     * Only states 1 and 2 reload the detail data; any other state is ignored.
     */
    override fun onPageRefresh(state: Int) {
        if (state == 1 || state == 2) {
            presenter.refresh()
        }
    }

    /**
     * Called when the extended data arrives or changes; updateHeaderLayout then shows or hides the
     * top banner and adjusts the list padding.
     */
    override fun updateSoftDataEx(softDataEx: SoftDataEx?) {
        this.softDataEx = softDataEx
        updateHeaderLayout()
    }

    /**
     * Lets the community list grow to its parent's height; collapseCommunityList restores the
     * fixed 450dp height.
     */
    override fun expandCommunityList() {
        val layoutParams = binding.communityRecyclerView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.communityRecyclerView.layoutParams = layoutParams
    }

    override fun collapseCommunityList() {
        val layoutParams = binding.communityRecyclerView.layoutParams
        layoutParams.height = ScreenUtils.dipToPxInt(this, 450f)
        binding.communityRecyclerView.layoutParams = layoutParams
    }

    /**
     * Picks the banner source in priority order: an activity banner image in softDataEx wins, then
     * the floatPoint picture, otherwise the banner is hidden and no listener is set. floatAd is
     * stored separately for the full-screen ad. Because softDataEx is read here, its banner only
     * counts if updateSoftDataEx ran first.
     */
    override fun onDravoNiaLoaded(floatPoint: DravoNiaItem?, floatAd: DravoNiaItem?, type: Int) {
        pendingDetail = floatAd
        var txt: String? = null
        var source = ""
        val onClickListener = if (!TextUtils.isEmpty(softDataEx?.activityBanner?.imageUrl)) {
            txt = softDataEx?.activityBanner?.imageUrl
            source = "648活动"
            View.OnClickListener {
                onActivityBannerClick(source, it)
            }
        } else if (floatPoint != null && !TextUtils.isEmpty(floatPoint.picUrl)) {
            txt = floatPoint.picUrl
            source = "其他配置"
            View.OnClickListener {
                onOtherConfigClick(floatPoint, source, it)
            }
        } else {
            null
        }
        // The banner only becomes visible after its bitmap loads; showFloatPointBanner hides it
        // again if loading gives no bitmap.
        if (!TextUtils.isEmpty(txt)) {
            binding.floatPointBanner.loadBitmap(txt) {
                showFloatPointBanner(source, it)
            }
        } else {
            binding.floatPointBanner.visibility = View.GONE
        }
        // A listener is attached only when one of the two sources matched, so a hidden banner
        // keeps whatever listener it had before.
        if (onClickListener != null) {
            binding.floatPointBanner.setOnClickListener(onClickListener)
        }
    }

    /**
     * Builds the page for a newly loaded game. Each call creates a new follow button and a new
     * header and content views, and adds them to the containers; refreshSoftData is the path that
     * updates views that already exist.
     */
    override fun setSoftData(data: SoftData) {
        this.softData = data
        appName = data.base.appName
        pkgName = this.softData!!.base.pkgName

        // Makes the package name available to other screens through the shared CurrentGameManager.
        CurrentGameManager.getInstance().pkgName = data.base.pkgName
        // gameType 106 sends a second event 1009 with the package name; onCreate already sent one
        // before the data arrived.
        if (this.softData?.base?.gameType == 106) {
            val builder = Analytics.getInstance().newBuilder()
            builder.add("pkgName", pkgName)
            reportGameEvent(builder, 1009)
        }

        binding.titleBar.setTitleBarBackgroundColor(resources.getColor(android.R.color.white))
        // The follow button is created here, not in initViews, because its favorite id needs the
        // loaded appId.
        mFollowBtn = FollowButton(this)
        mFollowBtn.setWidth(ScreenUtils.dipToPxInt(this, 55f))
        mFollowBtn.setHeight(ScreenUtils.dipToPxInt(this, 25f))
        // 游戏详情右边距只有12
        mFollowBtn.setRight(ScreenUtils.dipToPxInt(AppUtils.getContext(), 12f))
        binding.titleBar.addRightView(mFollowBtn, 0)
        val favoriteData = FollowButton.FavoriteData()
        favoriteData.id = this.softData!!.appId.toLong()
        // Type 1 is the same value onFavoriteOffEvent compares against when it checks whether this
        // game was taken offline.
        favoriteData.type = 1
        mFollowBtn.setFavoriteData(favoriteData)
        mFollowBtn.setClickFollowBtnListener(object : FollowButton.FavoriteClickListener {
            override fun onFavoriteToggled(selected: Boolean) {
                // The follow and unfollow toggles report different event ids with the same page
                // and app name fields.
                val reportEventId = if (selected) {
                    1778
                } else {
                    1779
                }
                val builder = Analytics.getInstance().newBuilder()
                builder.add("page", "游戏详情")
                builder.add("appName", getAppName())
                builder.report(reportEventId)
            }

        })

        // The header gets this activity as its host, and its layout params are used when it is
        // added, so the provider controls the header's size.
        headerView = infoProvider.createHeaderView(this, this.softData!!, softDataEx)
        headerView!!.setHost(this)
        binding.headerContainer.addView(
            headerView!!.view, headerView!!.viewLayoutParams
        )
        // Each content view is added in the order the provider returns it; views that can expand
        // are also kept in pluginViews.
        mContentViews = infoProvider.createContentViews(this, this.softData!!, softDataEx)
        for (view in mContentViews) {
            if (view is ExpandableDetailView) {
                pluginViews.add(view)
            }
            view.setHost(this)
            binding.contentContainer.addView(
                view.view, view.viewLayoutParams
            )
        }
        binding.headerContainer.visibility = View.VISIBLE
        headerView!!.setSoftData(data)
        headerView!!.setSoftDataEx(softDataEx)
        // When the header reports that its ad slot is shown, the float-point ad is offered with a
        // source label for the download click.
        headerView!!.setShowAdCallback(object : AdShowCallback {
            override fun onShown() {
                showFloatPointAdIfNeeded("点击下载")
            }
        })
        // autoSelectDownload takes priority. startWhenRequestSuccess only clicks the download
        // button when the network is available at this moment; otherwise nothing starts.
        if (autoSelectDownload) {
            headerView!!.startDownloadWithDefaultSpeed()
        } else {
            if (startWhenRequestSuccess && NetUtil.isNetworkAvailable(this)) {
                headerView!!.clickDownloadButton()
            }
        }
        // Data is pushed into every content view before any of them is made visible, so none shows
        // without its data.
        for (contentView in mContentViews) {
            contentView.setSoftData(data)
            contentView.setSoftDataEx(softDataEx)
        }
        for (contentView in mContentViews) {
            val realContentView = contentView.view
            if (realContentView != null) {
                realContentView.visibility = View.VISIBLE
            }
        }
        (communityPresenter as CommunityPresent).setSoftData(data)
        (communityPresenter as CommunityPresent).setSoftDataEx(softDataEx)
        // The community presenter pages subjects by the loaded appId; the adapter supplies the
        // page number, page size and callback.
        communityAdapter!!.setRequestDataListener { currentPage, pageSize, onLoadDataCompleteCallback ->
            (communityPresenter as CommunityPresent).loadSubjectList(
                softData!!.appId, currentPage, pageSize, null, onLoadDataCompleteCallback
            )
        }
        // Shows the back-to-top button once the scroll passes the header. For example, a 1920px
        // screen and a 150px title bar give 1770px visible; with a 600px header the button appears
        // after scrollY passes 1170. Each scroll event also checks whether videos should pause.
        communityAdapter!!.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val visibleHeight = ScreenUtils.getScreenHeight() - binding.titleBar.height
            val headerHeight = headerView!!.viewLayoutParams?.height
            if (scrollY - (visibleHeight - headerHeight!!) > 0) {
                showBackToTopButton(binding.ivGameDetailFloatingBackToTop)
            } else {
                hideBackToTopButton(binding.ivGameDetailFloatingBackToTop)
            }
            pauseVideosIfScrolledOut(scrollY)
        }
        binding.communityRecyclerView.adapter = communityAdapter
        binding.communityRecyclerView.isFocusable = false
    }

    /**
     * Logs and hides the banner when no bitmap was decoded; otherwise shows it and reports event
     * 1050, with the source only when it is non-empty.
     */
    private fun showFloatPointBanner(
        source: String, bitmap: Bitmap?
    ) {
        if (bitmap == null) {
            Logger.e("BaseGameDetailActivity", "FloatPointBanner bitmap = null 不显示浮点")
            binding.floatPointBanner.visibility = View.GONE
        } else {
            binding.floatPointBanner.setImageBitmap(bitmap)
            binding.floatPointBanner.visibility = View.VISIBLE
            val builder = Analytics.getInstance().newBuilder()
            if (!TextUtils.isEmpty(source)) {
                builder.add("source", source)
            }
            reportGameEvent(builder, 1050)
        }
    }

    /**
     * Opens the activity banner's jump url in a web view only when it is non-empty, but reports
     * event 1051 in every case.
     */
    private fun onActivityBannerClick(
        source: String,
        v: View
    ) {
        var url: String? = softDataEx?.activityBanner?.jumpUrl
        if (!TextUtils.isEmpty(url)) {
            url = softDataEx?.activityBanner?.jumpUrl
            ViewJumpManager.openWebView(this, "", url)
        }

        val builder = Analytics.getInstance().newBuilder()
        builder.add("source", source)
        reportGameEvent(builder, 1051)
    }

    /**
     * Passes the configured item straight to AppJumpHelper, then reports the same event id as the
     * activity banner click, told apart only by the source field.
     */
    private fun onOtherConfigClick(
        item: DravoNiaItem,
        source: String,
        v: View
    ) {
        AppJumpHelper.jump(this, item)
        val builder = Analytics.getInstance().newBuilder()
        builder.add("source", source)
        reportGameEvent(builder, 1051)
    }

    /**
     * Adds appName and the intent appId to the caller's builder, plus a game type label: gameType
     * 106 gets the first label and every other value, including missing data, gets the second.
     * Callers add their own fields before calling.
     */
    fun reportGameEvent(builder: Analytics.EventBuilder, eventId: Int) {
        builder.add("appName", appName)
        builder.add("gameID", appId.toString())
        val type = if (softData?.base?.gameType == 106) 1 else 0
        if (type != 0) {
            builder.add("gameType", "H5游戏")
        } else {
            builder.add("gameType", "常规游戏")
        }
        builder.report(eventId)
    }

    /**
     * The ad layout and its mask always change together, so the dimming never stays behind without
     * the ad.
     */
    fun setFloatPointVisibility(visibility: Int) {
        binding.floatPointAdLayout.visibility = visibility
        binding.floatPointAdMask.visibility = visibility
    }

    /**
     * 控件绑定
     */
    open fun initViews() {
        // The status layer starts at status 1 and is attached to statusLayout as both its
        // container and its target.
        statusView = LoadingPopup()
        statusView.attach(binding.statusLayout, binding.statusLayout)
        statusView.setStatus(1)
        // Retries only from the failure status 3 that onLoadFailed sets; it returns to status 1
        // and asks the presenter for data again.
        statusView.setOnStatusClickListener {
            if (it == 3) {
                statusView.setStatus(1)
                presenter.requestData()
            }
        }
        initTitleBarButtons()
        initCommunityList()
    }

    // 初始化顶部标题按钮
    fun initTitleBarButtons() {
        binding.titleBar.setLeftButton(
            R.drawable.icon_back_black
        ) { view: View? -> onBackPressed() }
        // The right button clears the red dot at once and opens the message page; refreshRedDot
        // shows the dot again if the message state still calls for it.
        binding.titleBar.setRightButton(R.drawable.icon_share_black
        ) { view: View? ->
            binding.titleBar.setRedDotVisibility(View.GONE)
            ViewJumpManager.openMyMessage()
        }
    }

    /**
     * Must run before setSoftData, which casts communityPresenter to CommunityPresent and
     * dereferences communityAdapter.
     */
    fun initCommunityList() {
        communityPresenter = CommunityPresent()
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        binding.communityRecyclerView.layoutManager = layoutManager
        // Sets the gap below each community item. Items of type 9 get a 10dp gap only when they
        // are the last item and none otherwise; other items get 20dp when last and 10dp otherwise.
        binding.communityRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildLayoutPosition(view)
                // getChildLayoutPosition can return -1 for a view that is being removed, so the
                // type check runs only for valid positions and the code falls through to the
                // default gaps.
                if (position >= 0 && position < communityAdapter!!.itemCount) {
                    val item = communityAdapter!!.getItem(position)
                    // 该类型条目只在列表末尾留出间距
                    if (item != null && item.itemType == 9) {
                        if (position == communityAdapter!!.itemCount - 1) {
                            outRect.bottom = ScreenUtils.dipToPxInt(
                                this@BaseGameDetailActivity, 10f
                            )
                        }
                        return
                    }
                }
                if (position == communityAdapter!!.itemCount - 1) {
                    outRect.bottom = ScreenUtils.dipToPxInt(
                        this@BaseGameDetailActivity, 20f
                    )
                } else {
                    outRect.bottom = ScreenUtils.dipToPxInt(
                        this@BaseGameDetailActivity, 10f
                    )
                }
            }
        })
        (communityPresenter as CommunityPresent).attachView(this)
        // The adapter is given the page's scroll view, which the scroll-change listener in
        // setSoftData then reports on; refresh is off and paging on demand is on.
        communityAdapter = CommunityListAdapter(binding.scrollView)
        communityAdapter!!.setEnableRefresh(false)
        communityAdapter!!.setEnableLoadMore(true)
        val emptyView = EmptyView()
        emptyView.setContext(this)
        emptyView.setEmptyText("还没有人发帖哦，快来抢沙发～")
        communityAdapter!!.setEmptyView(emptyView)
        // Nested scrolling is turned off so the outer scroll view, not the list, handles the
        // scroll gestures.
        binding.communityRecyclerView.isNestedScrollingEnabled = false
    }

    fun getAppName(): String? {
        return appName
    }

    override fun getOpenServerAdapter(): GameOpenServerAdapter? {
        return openServerAdapter
    }

    open fun setOpenServerAdapter(adapter: GameOpenServerAdapter?) {
        openServerAdapter = adapter
    }

    /**
     * With a top banner the list's top padding is 10dp and the banner layout is shown before its
     * bitmap loads; without one the padding is 15dp. Left, right and bottom padding are kept.
     */
    fun updateHeaderLayout() {
        if (softDataEx != null && softDataEx!!.isShowTopBanner) {
            binding.communityRecyclerView.setPadding(
                binding.communityRecyclerView.paddingLeft,
                ScreenUtils.dipToPxInt(
                    binding.communityRecyclerView.context, 10f
                ), binding.communityRecyclerView.paddingRight, binding.communityRecyclerView.paddingBottom
            )
            binding.topBannerLayout.visibility = View.VISIBLE
            // Assumes topBanner is non-null whenever isShowTopBanner is true.
            ImageLoader.getInstance().loadBitmap(softDataEx!!.topBanner!!.picUrl) {
                showTopBanner(it)
            }
        } else {
            binding.topBannerLayout.visibility = View.GONE
            binding.communityRecyclerView.setPadding(
                binding.communityRecyclerView.paddingLeft,
                ScreenUtils.dipToPxInt(
                    binding.communityRecyclerView.context, 15f
                ), binding.communityRecyclerView.paddingRight, binding.communityRecyclerView.paddingBottom
            )
        }
    }

    /**
     * Scales the banner to the screen width less 15dp on each side and keeps the bitmap's aspect
     * ratio. For example, on a 1080px wide screen at density 3 the width is 1080 - 90 = 990; a
     * 750x200 bitmap has ratio 0.2667, so the height is 264. A null bitmap hides the whole banner
     * layout.
     */
    private fun showTopBanner(bitmap: Bitmap?) {
        if (bitmap == null) {
            binding.topBannerLayout.visibility = View.GONE
            return
        }
        val ratio = bitmap.height.toFloat() / bitmap.width
        val width = (ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxFloat(binding.topBannerImage.context, 15f) * 2).toInt()
        val layoutParams = binding.topBannerImage.layoutParams
        layoutParams.width = width
        layoutParams.height = (width * ratio).toInt()
        binding.topBannerImage.scaleType = ImageView.ScaleType.FIT_XY
        binding.topBannerImage.setImageBitmap(bitmap)
        binding.topBannerImage.setOnClickListener {
            onTopBannerClick(it)
        }
    }

    /**
     * For web jumps (jumpType 2) it rebuilds the entrance with the download day count and a flag
     * appended to the url; other jump types are passed unchanged to AppJumpHelper. Event 1898 is
     * reported either way.
     */
    private fun onTopBannerClick(view: View) {
        var entrance: DravoNiaItem? = softDataEx!!.topBanner
        // The entrance objects are immutable builders' output, so the url is changed on a builder
        // copy and a new entrance replaces the local reference.
        if (entrance != null && entrance.jumpData != null && entrance.jumpData.jumpType == 2) {
            val jumpBuilder = entrance.jumpData.toBuilder()
            if (jumpBuilder != null) {
                // 链接末尾拼接下载天数和标记位
                val url = jumpBuilder.url
                val flag = if (UrlFlags.isEnabled()) 1 else 0
                val days = DownloadDaysCounter(softData).count()
                // For example, a url ending in /act with 3 download days and UrlFlags enabled
                // becomes /act/3/1.
                jumpBuilder.setUrl(url + "/" + days + "/" + flag)
                val entranceBuilder = entrance.toBuilder()
                entranceBuilder.setJumpData(jumpBuilder.build())
                entrance = entranceBuilder.build()
            }
        }
        // The type is checked again on the possibly rebuilt entrance; a web jump with an empty url
        // shows an error toast instead of opening a page.
        if (entrance != null && entrance.jumpData != null && entrance.jumpData.jumpType == 2) {
            if (!TextUtils.isEmpty(entrance.jumpData.url)) {
                ViewJumpManager.openWebView(
                    view.context, "", entrance.jumpData.url
                )
            } else {
                ToastUtil.show("参数错误!")
            }
        } else {
            AppJumpHelper.jump(view.context, entrance)
        }
        val builder = Analytics.getInstance().newBuilder()
        builder.add("appName", softData?.base?.appName ?: "")
        builder.add("gameID", "" + softData?.base?.gameId)
        builder.add("uin", "" + UserInfoManager.getUserInfo().uin)
        builder.report(1898)
    }

    /**
     * The first back press can be used to show the float-point ad; only when no ad was shown and
     * no expandable view is expanded does the activity close.
     */
    override fun onBackPressed() {
        val hidded = showFloatPointAdIfNeeded("点击返回")
        if (hidded) {
            return
        }
        // Any expanded plugin view keeps the page open; super is only called when all of them are
        // collapsed.
        var canClose = true
        for (view in pluginViews) {
            if (view.isExpanded()) {
                canClose = false
            }
        }
        if (canClose) {
            super.onBackPressed()
        }
    }

    /**
     * Returns true only when this call newly shows the ad, which lets onBackPressed consume that
     * back press. It needs a pending item with a non-empty picture, an ad not yet shown on this
     * page, and no earlier showing for this app id stored in PrefsUtil. Every other path hides the
     * ad layer and returns false.
     */
    fun showFloatPointAdIfNeeded(name: String): Boolean {
        if (pendingDetail != null) {
            val picUrl: CharSequence? = pendingDetail!!.picUrl
            if (!(picUrl == null || picUrl.isEmpty()) && !adShown) {
                // The PrefsUtil flag is keyed by the appId string, so the ad shows at most once
                // per game, and that limit outlives this activity.
                if (PrefsUtil.getBoolean(
                        (softData?.appId).toString(), false, "KEY_OF_GAME_DETAIL_AD"
                    )
                ) {
                    setFloatPointVisibility(View.GONE)
                    return false
                }
                // Both the in-memory guard and the stored flag are set before the bitmap loads, so
                // a failed image load still counts as shown.
                adShown = true
                setFloatPointVisibility(View.VISIBLE)
                PrefsUtil.putBoolean(
                    (softData?.appId).toString(), true, "KEY_OF_GAME_DETAIL_AD"
                )
                ImageLoader.getInstance().loadBitmap(pendingDetail?.picUrl) {
                    showFloatPointAd(name, it)
                }
                // The close and click handlers capture the same source label, so their events
                // report which trigger showed the ad.
                binding.floatPointAdClose.setOnClickListener {
                    onFloatPointAdCloseClick(name)
                }

                val builder = Analytics.getInstance().newBuilder()
                builder.add("sourceName", name)
                reportGameEvent(builder, 1052)
                return true
            }
        }
        // Reached when there is no pending ad, when it has no picture, or when it was already
        // shown on this page.
        setFloatPointVisibility(View.GONE)
        return false
    }

    /**
     * Fits the bitmap inside the screen less 30dp on each side and keeps its aspect ratio, limited
     * by either width or height. On a 1080x1920 screen at density 3 the box is 900x1740. A 600x800
     * bitmap (ratio 1.333) needs 1200px of height, which fits, giving 900x1200. A 300x1000 bitmap
     * (ratio 3.333) would need 3000px, so the height stays 1740 and the width becomes 522.
     */
    private fun showFloatPointAd(sourceName: String, bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        val width = bitmap.width
        val ratio = bitmap.height.toFloat() / width
        val screenWidth = ScreenUtils.getScreenWidth().toFloat()
        val margin = ScreenUtils.dipToPxFloat(this, 30f)
        var imageWidth = (screenWidth - margin * 2).toInt()
        var imageHeight = (ScreenUtils.getScreenHeight() - ScreenUtils.dipToPxFloat(this, 30f) * 2).toInt()
        val scaledHeight = (imageWidth * ratio).toInt()
        if (imageHeight >= scaledHeight) {
            imageHeight = scaledHeight
        } else {
            imageWidth = (imageHeight / ratio).toInt()
        }
        val layoutParams = binding.gameDetailFloatPointAdImage.layoutParams
        layoutParams.width = imageWidth
        layoutParams.height = imageHeight
        binding.gameDetailFloatPointAdImage.scaleType = ImageView.ScaleType.FIT_XY
        binding.gameDetailFloatPointAdImage.setImageBitmap(bitmap)
        binding.gameDetailFloatPointAdImage.setOnClickListener {
            onFloatPointAdClick(sourceName)
        }
    }

    /**
     * Opens the ad's jump target, hides the layer and reports event 1053 with the source label the
     * ad was shown from.
     */
    private fun onFloatPointAdClick(sourceName: String) {
        AppJumpHelper.jump(this, pendingDetail)
        setFloatPointVisibility(View.GONE)
        val builder = Analytics.getInstance().newBuilder()
        builder.add("sourceName", sourceName)
        reportGameEvent(builder, 1053)
    }

    /**
     * Reports the close first. If the float-point banner is hidden there is no target to shrink
     * towards, so the ad is hidden at once without animation.
     */
    private fun onFloatPointAdCloseClick(sourceName: String) {
        val builder = Analytics.getInstance().newBuilder()
        builder.add("sourceName", sourceName)
        reportGameEvent(builder, 1054)
        if (binding.floatPointBanner.visibility == View.GONE) {
            setFloatPointVisibility(View.GONE)
            return
        }
        // The mask fades out over the same 250ms that the ad takes to shrink and move.
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 250
        // 广告缩小并移动到浮点中心
        val fromX = binding.floatPointAdLayout.left.toFloat()
        // The target is the banner's centre: half its width and height added to its left and top
        // positions.
        val toX = binding.floatPointBanner.width * 0.5f + binding.floatPointBanner.left.toFloat()
        val fromY = binding.floatPointAdLayout.top.toFloat()
        val toY = binding.floatPointBanner.height * 0.5f + binding.floatPointBanner.top.toFloat()
        val translateAnimation = TranslateAnimation(
            Animation.ABSOLUTE, fromX, Animation.ABSOLUTE, toX,
            Animation.ABSOLUTE, fromY, Animation.ABSOLUTE, toY
        )
        translateAnimation.duration = 250
        // Scales down to 1% rather than 0 and pivots on the view's top-left corner, which is the
        // default for this constructor.
        val scaleAnimation = ScaleAnimation(1f, 0.01f, 1f, 0.01f)
        scaleAnimation.duration = 250
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(translateAnimation)
        animationSet.duration = 250
        // Only the end of the animation matters: the layout and mask are set to GONE, since a view
        // Animation does not change visibility itself.
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                setFloatPointVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        binding.floatPointAdMask.startAnimation(alphaAnimation)
        binding.floatPointAdLayout.startAnimation(animationSet)
    }

    /**
     * 游戏已下架对话框
     */
    fun showGameOfflineDialog() {
        // A single-button dialog; confirming dismisses it and finishes the activity.
        // onFavoriteOffEvent shows it when this game is reported offline.
        val dialogParams = DialogParams()
        dialogParams.setShowTitle(true)
        dialogParams.setTitle(getString(R.string.common_dialog_title))
        dialogParams.setContent("游戏已下架，去看看其他游戏吧~")
        dialogParams.setHideNegativeButton(true)
        dialogParams.setPositiveText(getString(R.string.common_confirm_button))
        dialogParams.setListener(object : DialogParams.DialogButtonListener {
            override fun onPositiveClick(
                dialog: Dialog,
                context: Context
            ) {
                dialog.dismiss()
                finish()
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
            }
        })
        DialogUtils.buildDialog(this, dialogParams)
    }

    /**
     * 显示当前游戏最优开服信息的对话框
     */
    fun showSpecialOpenServer(item: String) {
        // Shows the given server text in a bottom sheet; its open button goes to the notification
        // page and its share button shares through the header view.
        val dialogSpecialOpenServerBinding = GameDetailSpecialOpenServerDialogBinding.inflate(layoutInflater)
        dialogSpecialOpenServerBinding.serverInfoText.text = item
        dialogSpecialOpenServerBinding.openServerButton.setOnClickListener {
            onSpecialServerOpenClick(it)
        }
        dialogSpecialOpenServerBinding.shareButton.setOnClickListener {
            onSpecialServerShareClick(it)
        }
        BottomSheetHelper.show(this, dialogSpecialOpenServerBinding.root)
    }

    /**
     * 显示开服列表对话框
     */
    fun showOpenServerListDialog() {
        // Builds a new open-server presenter and adapter each time the sheet opens and stores the
        // adapter in openServerAdapter, which getOpenServerAdapter returns.
        val dialogListOpenServerBinding = GameDetailListOpenServerDialogBinding.inflate(layoutInflater)
        val presenter = GameOpenServerPresenter()
        presenter.attachView(this)
        if (softData != null) {
            // Without loaded game data the presenter gets no soft data, but the sheet still opens.
            presenter.setSoftData(softData!!)
        }
        dialogListOpenServerBinding.serverList.layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        val adapter = GameOpenServerAdapter()
        adapter.setEnableRefresh(false)
        val emptyView = LoadingPopup()
        emptyView.attach(dialogListOpenServerBinding.root, dialogListOpenServerBinding.serverList)
        emptyView.setEmptyTextRes(R.string.common_no_data)
        adapter.setEmptyView(emptyView)
        adapter.setRequestDataListener { currentPage, pageSize, onLoadDataCompleteCallback ->
            presenter.loadData(currentPage, pageSize, onLoadDataCompleteCallback)
        }
        // Pages hold 16 items, which fill eight rows of the two-column grid.
        adapter.setPageSize(16)
        adapter.setOnItemChildClickListener { myAdapter, view, position ->
            onOpenServerItemChildClick(presenter, myAdapter, view, position)
        }
        setOpenServerAdapter(adapter)
        dialogListOpenServerBinding.serverList.adapter = getOpenServerAdapter()
        dialogListOpenServerBinding.serverList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Splits the 12dp column gap between the two columns: even positions get 6dp on
                // the right and odd positions 6dp on the left. Every item gets 12dp below.
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition % 2 == 0) {
                    outRect.left = 0
                    outRect.right = ScreenUtils.dipToPxInt(
                        this@BaseGameDetailActivity, 6f
                    )
                } else {
                    outRect.left = ScreenUtils.dipToPxInt(
                        this@BaseGameDetailActivity, 6f
                    )
                    outRect.right = 0
                }
                outRect.bottom = ScreenUtils.dipToPxInt(
                    this@BaseGameDetailActivity, 12f
                )
            }
        })
        // An empty WeChat nickname means the account is treated as unbound: the tip and button
        // text change and the button opens the binding guide. Otherwise the button keeps its
        // layout text and shares the game.
        if (TextUtils.isEmpty(UserInfoManager.getUserInfo().weChatNickName)) {
            dialogListOpenServerBinding.tipText.text = "绑定微信后勾选开服，即可及时提醒"
            dialogListOpenServerBinding.bindButton.text = "去绑定 >"
            dialogListOpenServerBinding.bindButton.setOnClickListener {
                onWeChatUnboundClick(it)
            }
        } else {
            dialogListOpenServerBinding.bindButton.setOnClickListener {
                onWeChatBoundClick(it)
            }
        }
        dialogListOpenServerBinding.allServerButton.setOnClickListener {
            onOpenServerCloseClick(it)
        }
        dialogListOpenServerBinding.shareButton.setOnClickListener {
            onShareGameClick(it)
        }
        val body = dialogListOpenServerBinding.root
        BottomSheetHelper.showFullHeight(this, body)
    }

    /**
     * Only taps on the three child ids toggle a reminder; other child taps do nothing. Event 1825
     * is reported for those three ids even when login is required first.
     */
    private fun onOpenServerItemChildClick(
        presenter: GameOpenServerPresenter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Assumes every item in the open-server adapter is a PayOrderData.
        val data = adapter.getData()[position] as PayOrderData
        when (view.id) {
            R.id.content_text_8, R.id.date_text_6, R.id.time_text_10 -> {
                val builder = Analytics.getInstance().newBuilder()
                builder.add("appName", softData?.base?.appName)
                builder.add("pkgName", softData?.base?.pkgName)
                builder.report(1825)
                // A logged-out user gets the sheet closed and the login page instead of a reminder
                // change.
                if (!UserInfoManager.getUserInfo().isLoggedIn) {
                    BottomSheetHelper.dismissDialog()
                    AccountManager.getInstance().login(AppUtils.getContext(), null)
                    return
                }
                // Whether the server is already reminded decides the toggle direction; isReminded
                // is keyed by data.amount, and each direction reports its own event.
                if (OpenServerRemindManager.getInstance().isReminded(data.amount)) {
                    presenter.cancelRemind(data)
                    Analytics.getInstance().newBuilder().report(1014)
                } else {
                    presenter.remind(data)
                    Analytics.getInstance().newBuilder().report(1013)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Opens the WeChat guide page, closes the sheet and reports event 1823.
     */
    private fun onWeChatUnboundClick(view: View) {
        ViewJumpManager.openWebView(this, "", ApiUrls.INSTANCE.getWxGuideUrl())
        BottomSheetHelper.dismissDialog()
        val builder = Analytics.getInstance().newBuilder()
        builder.add("appName", softData?.base?.appName)
        builder.add("pkgName", softData?.base?.pkgName)
        builder.report(1823)
    }

    /**
     * Shares only when the header is a GameDetailBottomView; with any other header nothing is
     * shared, but the sheet still closes and event 1822 is still reported.
     */
    private fun onWeChatBoundClick(view: View) {
        (headerView as? GameDetailBottomView)?.share()
        BottomSheetHelper.dismissDialog()
        val builder = Analytics.getInstance().newBuilder()
        builder.add("appName", softData?.base?.appName)
        builder.add("pkgName", softData?.base?.pkgName)
        builder.report(1822)
    }

    /**
     * Opens the notification page with 0 as the argument, closes the sheet and reports event 1824.
     */
    private fun onOpenServerCloseClick(view: View) {
        ViewJumpManager.openNotificationPage(0)
        BottomSheetHelper.dismissDialog()
        val builder = Analytics.getInstance().newBuilder()
        builder.add("appName", softData?.base?.appName)
        builder.add("pkgName", softData?.base?.pkgName)
        builder.report(1824)
    }

    /**
     * 显示提醒我开服对话框
     */
    fun showOpenServerRemindMeView() {
        // The local binding shadows the activity's binding field inside this method and its
        // callbacks.
        val binding = GameDetailOpenServerRemindMeDialogBinding.inflate(layoutInflater)
        // Pre-fills the contact last saved for this user id by onRemindMeConfirmClick; without one
        // it falls back to the account's phone number.
        if (!TextUtils.isEmpty(PrefsUtil.getString("KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT_" + UserInfoManager.getUserInfo().uin))) {
            binding.inputEdit.setText(PrefsUtil.getString("KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT_" + UserInfoManager.getUserInfo().uin))
        } else {
            binding.inputEdit.setText(UserInfoManager.getUserInfo().phoneNum)
        }
        binding.confirmText.setOnClickListener {
            onRemindMeConfirmClick(binding, it)
        }
        // A new presenter replaces any earlier one, and onCloseBottomDialogEvent detaches it
        // again.
        openServerRemindPresenter = OpenServerRemindPresenter()
        openServerRemindPresenter!!.attachView(this)
        // Every failure overload routes to onSuccess(null), so the sheet still appears, with the
        // recommendation section hidden.
        openServerRemindPresenter!!.loadRecommendGames(softData!!.appId, 0, 3, object : ListCallback<Any> {
            override fun onFail() {
                onSuccess(null)
            }

            override fun onFail(code: Int) {
                onSuccess(null)
            }

            override fun onFail(code: Int, message: String?) {
                onSuccess(null)
            }

            override fun onSuccess(list: List<*>?) {
                if (list == null || list.isEmpty()) {
                    binding.recommendTitle.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.recyclerView.layoutManager =
                        LinearLayoutManager(AppUtils.getContext(), LinearLayoutManager.VERTICAL, false)
                    val adapter = GameDetailOpenServerAIRecommendGameAdapter()
                    adapter.setEnableRefresh(false)
                    val emptyView = LoadingPopup()
                    emptyView.attach(binding.root, binding.recyclerView)
                    emptyView.setEmptyTextRes(R.string.common_no_data)
                    adapter.setEmptyView(emptyView)
                    // The adapter's request listener returns the list already loaded, so any later
                    // paging request gets the same list again.
                    adapter.setRequestDataListener { _, _, callback ->
                        callback.onSuccess(list)
                    }
                    binding.recyclerView.adapter = adapter
                    binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            outRect.bottom = ScreenUtils.dipToPxInt(
                                this@BaseGameDetailActivity, 10f
                            )
                        }
                    })
                }
                // The sheet opens on whatever activity is on top when the recommendations return,
                // which may no longer be this one; if there is none, nothing is shown. The
                // callback reports event 1769 with the app name.
                val activity = ActivityStack.getTopActivity()
                if (activity != null) {
                    BottomSheetHelper.show(
                        activity, binding.root,
                        R.drawable.bg_game_detail_tag
                    ) {
                        val builder = Analytics.getInstance().newBuilder()
                        builder.add("appName", getSoftData()?.base?.appName)
                        builder.report(1769)
                    }
                }
            }

        })
    }

    /**
     * 分享游戏
     */
    private fun onShareGameClick(view: View) {
        (headerView as? GameDetailBottomView)?.share()
        // 上报分享游戏按钮点击
        val builder = Analytics.getInstance().newBuilder()
        builder.add("appName", softData?.base?.appName)
        builder.add("pkgName", softData?.base?.pkgName)
        builder.report(1822)
        BottomSheetHelper.dismissDialog()
    }

    /**
     * 分享游戏
     */
    private fun onSpecialServerShareClick(view: View) {
        (headerView as? GameDetailBottomView)?.share()
        // 上报分享游戏按钮点击
        val builder = Analytics.getInstance().newBuilder()
        builder.add("appName", softData?.base?.appName)
        builder.add("pkgName", softData?.base?.pkgName)
        builder.report(1822)
        BottomSheetHelper.dismissDialog()
    }

    /**
     * Hides the loading dialog started by onShowVoucherDiscountDialogEvent. An empty list shows
     * nothing. Otherwise the vouchers are cut into pages of 8 for a ViewPager2, with indicator
     * dots when there is more than one page.
     */
    override fun showVoucherDiscountSuccessView(
        discountTips: String,
        vouchers: List<VoucherInfo>
    ) {
        dismissLoadingDialog()
        if (vouchers.size <= 0) {
            return
        }
        // 初始化
        val dialogVoucherDiscountBinding = GameDetailVoucherDiscountBinding.inflate(layoutInflater)
        dialogVoucherDiscountBinding.discountTipsText.text = discountTips
        // 代金券转Page
        val pages = mutableListOf<List<VoucherInfo>>()
        // 分页切换小点
        val switchPoints = ArrayList<ImageView>()
        // 转分页
        val pageSize = 8
        // Eight or fewer vouchers form one page, so no dots are added.
        if (vouchers.size <= pageSize) {
            pages.add(vouchers)
        } else {
            // count is the number of full pages. For 16 vouchers count is 2 with no remainder,
            // giving two full pages. For 20, count is 2 and the remainder makes a third page.
            val count = vouchers.size / pageSize
            val alignment = vouchers.size % pageSize == 0
            if (alignment && count > 0) {
                for (i in 0 until count) {
                    val start = pageSize * i
                    val end = start + pageSize
                    pages.add(vouchers.subList(start, end))
                }
            } else {
                // For 20 vouchers the loop adds the ranges 0 to 8 and 8 to 16 and leaves last at
                // 16, so the tail page is items 16 to 20.
                var last = 0
                for (i in 0 until count) {
                    val start = pageSize * i
                    last = start + pageSize
                    pages.add(vouchers.subList(start, last))
                }
                pages.add(vouchers.subList(last, vouchers.size))
            }
        }
        val adapter = GameDetailVoucherDiscountAdapter(pages)
        dialogVoucherDiscountBinding.voucherPager.adapter = adapter
        // Marks the dot at the selected page and clears the rest; with a single page switchPoints
        // stays empty and the loop does nothing.
        dialogVoucherDiscountBinding.voucherPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until switchPoints.size) {
                    if (i == position) {
                        switchPoints[i].setImageResource(R.drawable.switch_point_selected)
                    } else {
                        switchPoints[i].setImageResource(R.drawable.switch_point_normal)
                    }
                }
            }
        })
        // 多页时展示分页小圆点
        if (pages.size > 1) {
            for (i in 0 until pages.size) {
                val iv = ImageView(this)
                iv.setPadding(
                    ScreenUtils.dipToPxInt(
                        this, 2.5f
                    ), 0,
                    ScreenUtils.dipToPxInt(
                        this, 2.5f
                    ), 0
                )
                // The first dot starts selected to match the pager's initial page 0.
                if (i == 0) {
                    iv.setImageResource(R.drawable.switch_point_selected)
                } else {
                    iv.setImageResource(R.drawable.switch_point_normal)
                }
                switchPoints.add(iv)
                dialogVoucherDiscountBinding.indicatorLayout.addView(iv)
            }
            dialogVoucherDiscountBinding.indicatorLayout.visibility = View.VISIBLE
        } else {
            dialogVoucherDiscountBinding.indicatorLayout.visibility = View.GONE
        }

        BottomSheetHelper.show(this, dialogVoucherDiscountBinding.root)
    }

    /**
     * Updates views that already exist instead of rebuilding them. The header always gets the new
     * data. Among content views, only the info, test and reservation views get it, and only once
     * setSoftData has built them.
     */
    override fun refreshSoftData(
        data: SoftData,
        softDataEx: SoftDataEx?
    ) {
        headerView?.setSoftData(data)
        headerView?.setSoftDataEx(softDataEx)
        if (!this::mContentViews.isInitialized) {
            return
        }
        for (view in mContentViews) {
            if (view is GameInfoView
                || view is GameTestView
                || view is GameDetailReservationView
            ) {
                view.setSoftData(data)
                view.setSoftDataEx(softDataEx)
            }
        }
    }

    /**
     * Any sheet close event also detaches and drops the remind presenter, so its callbacks stop
     * reaching this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onCloseBottomDialogEvent(event: CloseBottomDialogEvent?) {
        if (event == null) {
            return
        }
        BottomSheetHelper.dismissDialog()
        if (openServerRemindPresenter != null) {
            openServerRemindPresenter!!.detach()
            openServerRemindPresenter = null
        }
    }

    /**
     * Order matters: the binding must exist before parseIntentExtras builds the presenter,
     * initViews wires the status layer and community list, and bindBackToTopButton uses the
     * binding. Only then is data requested. Event subscriptions start after requestData is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameDetailBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        parseIntentExtras()
        initViews()
        bindBackToTopButton()
        presenter.requestData()
        EventBus.getDefault().register(this)
        AccountManager.getInstance().register(this)
        MessageManager.getInstance().addObserver(this)

        // Reported before the game data loads, so only the intent package name and app name are
        // known; the game type label comes from a null softData.
        val builder = Analytics.getInstance().newBuilder()
        builder.add("pkgName", pkgName)
        reportGameEvent(builder, 1009)
    }

    /**
     * Every plugin view is hidden and the presenters are released; the activity then unregisters
     * from EventBus, the account manager and the message manager that onCreate registered with.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (view in pluginViews) {
            view.onHide()
        }
        if (introPresenter != null) {
            introPresenter!!.destroy()
        }
        if (openServerRemindPresenter != null) {
            openServerRemindPresenter!!.detach()
        }
        if (communityPresenter != null) {
            communityPresenter!!.release()
        }
        EventBus.getDefault().unregister(this)
        AccountManager.getInstance().unregister(this)
        MessageManager.getInstance().removeObserver(this)
    }

    /**
     * Reloads the detail data after a month card event; the log line and refresh sit in finally,
     * so they run even if the sleep is interrupted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGameData(event: OpenMonthCardEvent?) {
        if (event == null) {
            return
        }
        try {
            Thread.sleep(500)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } finally {
            Logger.e("BaseGameDetailActivity", "onRefreshGameData OpenMonthCardEvent")
            presenter.refresh()
        }
    }

    /**
     * 提醒开服成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onReservationSuccessEvent(event: ReservationSuccessEvent?) {
        // Refreshes only when the reservation id in the event matches the app id of this page's
        // reservation info; without loaded data nothing happens.
        if (event == null || softData == null || softDataEx == null) {
            return
        }
        val myAppId = event.reservationId
        val serverInfo = softDataEx?.reservation
        if (serverInfo != null
            && myAppId == serverInfo.appId.toLong()
        ) {
            presenter.refresh()
        }
    }

    /**
     * 显示常规开服
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowNormalOpenServerEvent(event: ShowNormalOpenServerEvent?) {
        if (event == null) {
            return
        }
        // Only the page whose loaded game matches the event's app id opens the sheet, so other
        // detail pages open at the same time ignore it.
        val myAppId = event.appId
        if (softData != null
            && myAppId == softData!!.appId
        ) {
            showOpenServerListDialog()
        }
    }

    /**
     * 显示提醒我开服
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenServerRemindMeEvent(event: ShowOpenServerRemindMeEvent?) {
        if (event == null) {
            return
        }
        val myAppId = event.appId
        if (softData != null
            && myAppId == softData!!.appId
        ) {
            showOpenServerRemindMeView()
        }
    }

    /**
     * The welfare row of this page was tapped: the sheet of the game's welfare cards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWelfareEvent(event: WelfareEvent) {
        val data = softData ?: return
        // The sheet reads the cards without a null check: no welfare list, no sheet.
        val welfareList = event.welfareList ?: return
        val params = WelfareCardParams(welfareList, data.base.appName, data.base.pkgName, data.base.gameType)
        XPopup.Builder(this).asCustom(GameWelfareCardPopUp(this, params)).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteOffEvent(event: FavoriteOffEvent?) {
        if (event == null) {
            return
        }
        // Compares with the intent appId, and type 1 matches the favorite type the follow button
        // is given in setSoftData.
        if (event.id == appId && event.type == 1) {
            showGameOfflineDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSpecialOpenServerEvent(event: ShowSpecialOpenServerEvent?) {
        if (event == null) {
            return
        }
        val myAppId = event.appId
        if (softData != null
            && myAppId == softData!!.appId
        ) {
            showSpecialOpenServer(event.serverInfo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onShowToufangActivityEvent(event: ToufangActivityEvent) {
        // Overlays the created view over the whole root layout; an empty url or name adds nothing.
        if (event.url.isNotEmpty() && event.name.isNotEmpty()) {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.root.addView(ToufangViewManager.getInstance().createView(event.url, event.name), params)
        }
    }

    /**
     * Shows the loading dialog, then asks a new voucher presenter for this app's vouchers; the
     * result comes back through showVoucherDiscountSuccessView or showVoucherDiscountFailView,
     * which both dismiss the dialog.
     */
    @Subscribe
    open fun onShowVoucherDiscountDialogEvent(event: ShowVoucherDiscountDialogEvent) {
        if (event.appId != softData!!.appId) {
            return
        }
        showLoadingDialog()
        VoucherDiscountPresenter(this).requestVouchers(event.appId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGameDetailIntroductionEvent(event: GameDetailIntroductionEvent?) {
        if (event == null) {
            return
        }
        if (softData == null) {
            return
        }
        val myAppId = event.appId
        if (myAppId != softData!!.appId) {
            return
        }
        val dialogGameDetailIntroductionBinding = GameDetailDialogIntroductionBinding.inflate(
            layoutInflater
        )
        // A new presenter replaces the previous one on each event; onDestroy destroys only the one
        // still held.
        introPresenter = IntroductionPresenter()
        introPresenter!!.setListener(object : IntroductionListener {
            override fun onIntroductionLoaded(
                introduction: IntroductionData?,
                gameParams: GameParamData?,
                guessULike: GuessULikeData?
            ) {
                // Each section is filled only if its data arrived, otherwise it is hidden, so the
                // sheet shows only the parts the request returned.
                if (introduction != null) {
                    dialogGameDetailIntroductionBinding.introductionHolder.setData(introduction)
                } else {
                    dialogGameDetailIntroductionBinding.introductionHolder.visibility = View.GONE
                }
                if (gameParams != null) {
                    dialogGameDetailIntroductionBinding.gameParamHolder.setData(gameParams)
                } else {
                    dialogGameDetailIntroductionBinding.gameParamHolder.visibility = View.GONE
                }
                if (guessULike != null) {
                    dialogGameDetailIntroductionBinding.guessULikeHolder.setData(guessULike)
                } else {
                    dialogGameDetailIntroductionBinding.guessULikeHolder.visibility = View.GONE
                }

                // 展示
                if (!isFinishing && !isDestroyed) {
                    BottomSheetHelper.show(
                        this@BaseGameDetailActivity,
                        dialogGameDetailIntroductionBinding.root
                    )
                    // The result arrives later, so the sheet and event 1840 are skipped when the
                    // activity is finishing or destroyed by then.
                    val builder = Analytics.getInstance().newBuilder()
                    val pkgName = getSoftData()?.base?.pkgName
                    builder.add("pkgName", pkgName)
                    reportGameEvent(builder, 1840)
                }
            }
        })
        introPresenter!!.request(softData!!, softDataEx)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGameDetailPriceProtectEvent(event: GameDetailPriceProtectEvent?) {
        if (event == null) {
            return
        }

        if (softData == null) {
            return
        }

        val myAppId = event.appId
        if (myAppId != softData!!.appId) {
            return
        }
        val dialogGameDetailPriceProtectIntroductionBinding = GameDetailDialogPriceProtectIntroductionBinding.inflate(
            layoutInflater
        )

        dialogGameDetailPriceProtectIntroductionBinding.titleText.text = "价格保护详细规则"
        // The sheet content is at least 70% of the screen height, for example 1344px on a 1920px
        // screen, which leaves room while the rule page loads.
        val height: Int = (ScreenUtils.getScreenHeight() * 0.7).toInt()
        dialogGameDetailPriceProtectIntroductionBinding.contentLayout.minimumHeight = height

        // game info
        dialogGameDetailPriceProtectIntroductionBinding.discountReportView.setSoftData(softData!!)
        // rule list
        dialogGameDetailPriceProtectIntroductionBinding.webView.loadUrl(ApiUrls.INSTANCE.getInsuranceRuleUrl())

        // btn click listener
        dialogGameDetailPriceProtectIntroductionBinding.discountReportView.setOnClickListener {
            onPriceProtectDetailClick(it)
        }
        // 展示
        if (!isFinishing && !isDestroyed) {
            BottomSheetHelper.showFullHeight(
                this@BaseGameDetailActivity,
                dialogGameDetailPriceProtectIntroductionBinding.root
            )
        }
    }

    /**
     * 处理众测加入事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGameDetailJoinTestFlightEvent(event: GameDetailJoinTestFlightEvent?) {
        if (event == null || softDataEx == null) {
            return
        }
        // Acts only for the test flight id in the loaded extended data, and only for a logged-in
        // user; a logged-out user is sent to login and must tap again.
        if (softDataEx!!.testFlight.id != event.applicationId) {
            return
        }
        if (!UserInfoManager.getUserInfo().isLoggedIn) {
            AccountManager.getInstance().login(AppUtils.getContext(), null)
            return
        }
        presenter.joinTestFlight(softDataEx!!.testFlight.id)
    }

    /**
     * 折扣活动显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGameDetailDiscountEvent(event: GameDetailDiscountEvent?) {
        if (event == null) {
            return
        }

        if (softData == null) {
            return
        }

        val myAppId = event.appId
        if (myAppId != softData!!.appId) {
            return
        }
        val dialogDiscountDialogBinding = GameDetailDiscountDialogBinding.inflate(
            layoutInflater
        )

        // The discount text is set only when the game shows discounts. The renewal part is added
        // only when renewChargeDiscount is above 0, so a game with only a first-charge discount
        // shows one value.
        if (softData!!.isShowDiscount) {
            var text = "首充" + DiscountHelper.instance.formatDiscount(softData!!.discount.firstChargeDiscount) + "折"
            if (softData!!.discount.renewChargeDiscount > 0f) {
                text = text + "· 续充" + DiscountHelper.instance.formatDiscount(softData!!.discount.renewChargeDiscount) + "折"
            }
            dialogDiscountDialogBinding.discountText.text = text
        }

        dialogDiscountDialogBinding.discountReportView.setSoftData(softData!!)
        // btn click listener
        dialogDiscountDialogBinding.discountReportView.setOnClickListener {
            onDiscountDetailClick(it)
        }
        // 展示
        BottomSheetHelper.show(
            this@BaseGameDetailActivity,
            dialogDiscountDialogBinding.root
        )
    }

    /**
     * Opens the discount report page for this app, closes the sheet and reports event 1702; the
     * page field separates it from the price-protection path below, which is otherwise the same.
     */
    private fun onDiscountDetailClick(view: View) {
        val appName = softData!!.base.appName
        ViewJumpManager.openReportDiscount(appName)
        BottomSheetHelper.dismissDialog()
        val builder = Analytics.getInstance().newBuilder()
        builder.add("appName", appName)
        builder.add("pkgName", softData!!.base.pkgName)
        builder.add("page", "折扣")
        builder.report(1702)
    }

    private fun onPriceProtectDetailClick(view: View) {
        val appName = softData!!.base.appName
        ViewJumpManager.openReportDiscount(appName)
        BottomSheetHelper.dismissDialog()
        val builder = Analytics.getInstance().newBuilder()
        builder.add("appName", appName)
        builder.add("pkgName", softData!!.base.pkgName)
        builder.add("page", "价保")
        builder.report(1702)
    }

    fun getSoftData(): SoftData? {
        return softData
    }

    /**
     * An empty contact is rejected with a toast. Otherwise the reminder is submitted while the
     * presenter exists, and the contact is saved for this user id so the next sheet pre-fills it.
     */
    private fun onRemindMeConfirmClick(
        binding: GameDetailOpenServerRemindMeDialogBinding,
        view: View
    ) {
        val contact = binding.inputEdit.text.toString()
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.show("联系方式不能为空")
            return
        }
        if (openServerRemindPresenter != null) {
            openServerRemindPresenter!!.submitRemind(softData!!.appId, contact)
        }
        // Saved even when no presenter is attached, so the next sheet still pre-fills the contact.
        PrefsUtil.putString("KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT_" + UserInfoManager.getUserInfo().uin, contact)
        ActivityHelper.hideKeyboard(AppUtils.getContext(), findViewById<View>(R.id.input_edit))

        val builder = Analytics.getInstance().newBuilder()
        builder.add("appName", softData?.base?.appName)
        builder.report(1766)
    }

    /**
     * 点击最优区服卡片进入特殊区服页面
     *
     * @param view
     */
    private fun onSpecialServerOpenClick(view: View) {
        // Opens the notification page with 0 and closes the special-server sheet.
        ViewJumpManager.openNotificationPage(0)
        BottomSheetHelper.dismissDialog()
    }

    /**
     * 绑定返回 top 按钮事件
     */
    fun bindBackToTopButton() {
        // Jumps the outer scroll view to the top; the scroll listener then hides the button once
        // the offset drops below its threshold.
        binding.ivGameDetailFloatingBackToTop.setOnClickListener { view: View? ->
            binding.scrollView.scrollTo(0, 0)
        }
    }

    /**
     * Returns early when the button is already hidden, so repeated scroll events don't restart the
     * animation. State 1 goes to the onBackToTopStateChanged hook when the animation starts.
     */
    fun hideBackToTopButton(view: ImageView) {
        if (view.visibility == View.GONE) {
            return
        }
        view.animate().cancel()
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(200).setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onBackToTopStateChanged(1)
                }
            })
        // Clickability and visibility change at once rather than when the animation ends.
        view.isClickable = false
        view.visibility = View.GONE
    }

    /**
     * The reverse of hideBackToTopButton: skipped when already visible, it reports state 2 when
     * the animation starts and makes the button clickable right away.
     */
    fun showBackToTopButton(view: ImageView) {
        if (view.visibility == View.VISIBLE) {
            return
        }
        view.animate().cancel()
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onBackToTopStateChanged(2)
                }
            })
        view.isClickable = true
        view.visibility = View.VISIBLE
    }

    /**
     * Empty in the base class and not open; it receives 1 when the button hides and 2 when it
     * shows.
     */
    fun onBackToTopStateChanged(state: Int) {}

    /**
     * Below the video view's pause threshold nothing happens; past it, every video and screenshot
     * view among the plugin views is told to hide.
     */
    fun pauseVideosIfScrolledOut(scrollY: Int) {
        if (scrollY < GameDetailVideoAndScreenShotView.getPauseScrollY()) {
            return
        }
        for (view in pluginViews) {
            if (view is GameDetailVideoAndScreenShotView) {
                view.onHide()
            }
        }
    }

    /**
     * Resuming rereads the red-dot state in case messages changed while the page was hidden.
     */
    override fun onResume() {
        super.onResume()
        refreshRedDot()
    }

    /**
     * Hides every plugin view when the page leaves the foreground, so expandable views such as the
     * video view are hidden while the page is not shown.
     */
    override fun onPause() {
        super.onPause()

        for (view in pluginViews) {
            view.onHide()
        }
    }

    /**
     * The message manager calls this for any message change; the arguments are ignored and the dot
     * is recomputed from the manager's current state.
     */
    override fun onMessageChanged(changed: String, status: Int) {
        refreshRedDot()
    }

    /**
     * 根据消息判断是否显示右上角小红点
     */
    fun refreshRedDot() {
        // Red-dot state 1 shows the dot; any other value hides it.
        val messageManager = MessageManager.getInstance()
        if (messageManager.getRedDotState() == 1) {
            binding.titleBar.setRedDotVisibility(View.VISIBLE)
        } else {
            binding.titleBar.setRedDotVisibility(View.GONE)
        }
    }

    /**
     * 解析 Intent 中传递的 Extra
     */
    fun parseIntentExtras() {
        val intent: Intent = intent
        // A missing id gives 0, and the presenter is then given 0 as its app id.
        appId = intent.getLongExtra("INTENT_KEY_ID", 0)
        // A missing package name or app name is logged and replaced by an empty string, so the
        // later !! on pkgName does not fail for an absent extra.
        pkgName = if (intent.hasExtra("INTENT_KEY_PKG_NAME")) {
            intent.getStringExtra("INTENT_KEY_PKG_NAME")
        } else {
            Logger.e("BaseGameDetailActivity", "INTENT_KEY_PKG_NAME not found")
            ""
        }
        Logger.e("BaseGameDetailActivity", "mPkgName : $pkgName")

        appName = if (intent.hasExtra("INTENT_KEY_APP_NAME")) {
            intent.getStringExtra("INTENT_KEY_APP_NAME")
        } else {
            Logger.e("BaseGameDetailActivity", "INTENT_KEY_APP_NAME not found")
            ""
        }
        Logger.e("BaseGameDetailActivity", "mAppName : $appName")

        if (intent.hasExtra("INTENT_KEY_TAB")) {
            intent.getIntExtra("INTENT_KEY_TAB", -1)
        }

        // Both download flags default to false; setSoftData reads them once the game data arrives.
        startWhenRequestSuccess = intent.getBooleanExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false)
        autoSelectDownload = intent.getBooleanExtra("INTENT_KEY_START_AUTO_SELECT_DOWNLOAD", false)

        // The presenter is created here, not in onCreate, so it exists before initViews and
        // requestData run.
        presenter = GameDetailPresenterImpl(this)
        presenter.setPkgName(pkgName!!)
        presenter.setAppId(appId)
    }


}
