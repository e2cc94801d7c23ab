/*
 * Builds the "mine" tab page and routes its data between a MinePresenter, InitManager's banner
 * lists and EventBus events. The fragment registers itself as the presenter's list callback, so
 * the presenter can fill it through showCards and showFilter. onViewCreated branches on
 * CloudSwitchManager.exchangeVersion: one path shows a single image, and the other builds a
 * three-tab ViewPager plus a top row of banner items and a banner carousel. refreshTopBanners may
 * run many times, through InitBannerRefreshEvent, until topBannersLoaded becomes true. Account and
 * EventBus registrations made in onCreateView are undone in onDestroyView, and the app bar offset
 * listener follows onPageStart and onPageEnd.
 */
package com.ll.llgame.module.main.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.ll.llgame.R
import com.ll.llgame.databinding.FragmentMainMineBinding
import com.ll.llgame.databinding.WidgetBannerItemBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import app.model.ChannelType
import app.model.DravoNiaItem
import app.data.model.page.PageLifecycleCallback
import app.channel.AppConfig
import app.ad.config.CloudSwitchManager
import app.ad.config.InitManager
import app.ad.config.UserInfoManager
import app.page.listener.AccountManager
import app.page.listener.PageRefreshListener
import app.home.callback.ContainerCallback
import app.home.callback.ListDataCallback
import app.home.model.CardModel
import app.home.model.ViewStyleConfig
import lib.app.core.module.mine.presenter.MinePresenter
import app.domain.ImageOptions
import app.common.AppUtils
import app.common.ScreenUtils
import app.download.code.StatusCodes
import app.analytics.Analytics
import app.data.indicator.IndicatorData
import app.client.core.module.common.event.InitBannerRefreshEvent
import app.client.core.module.common.event.JumpMyPlayingGameTabEvent
import app.client.core.module.common.event.RechargeSuccessEvent
import app.client.core.module.common.event.RefreshAllEvent
import app.client.core.module.common.event.RefreshUserDataEvent
import app.client.core.module.common.event.ShowTopBarUserViewEvent
import app.data.indicator.TextIndicatorItem
import lib.app.core.module.audit.manager.AuditManager
import com.ll.llgame.utils.AppJumpHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainMineFragment : BasePageFragment(), ListDataCallback, PageRefreshListener,
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Assigned in onViewCreated; the refresh listener and every EventBus handler that calls onShow
     * depend on that having run first.
     */
    private lateinit var presenter: ContainerCallback
    private lateinit var binding: FragmentMainMineBinding
    /**
     * Records whether showUserInfo was the last call on the top bar, so show and hide are not sent
     * twice in a row.
     */
    private var topBarShown = false

    /**
     * 标记顶部广告位是否已经加载，避免重复加载
     * */
    @Volatile
    private var topBannersLoaded = false

    /**
     * 首次回调时跳过 onHide
     * */
    private var skipNextReload = true

    /**
     * The fragment serves as its own lifecycle callback header.
     */
    override fun getHeader(): PageLifecycleCallback {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainMineBinding.inflate(inflater, container, false)
        // Both registrations are paired with unregister calls in onDestroyView, so handlers can
        // fire only while this view exists.
        AccountManager.getInstance().register(this)
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRefreshLayout()
        // onPageStart adds the listener again; AppBarLayout skips a listener already in its list,
        // so callbacks are not doubled.
        addOffsetListener()
        initPresenter()

        if (CloudSwitchManager.exchangeVersion) {
            //隐藏标题栏
            binding.titleText.visibility = View.GONE

            //展示唯一的广告位
            showFirstBanner()
        } else {
            //显示正在玩，已预约，已关注
            initMineGameTabIndicator()

            //展示广告位
            refreshTopBanners()
        }

        // Runs last, after the layout and its content have been set up.
        hookTouchSlop()
    }

    override fun onPageStart() {
        super.onPageStart()
        addOffsetListener()
    }

    private fun hookTouchSlop() {
        /**
         * 通过反射修改根布局的 mTouchSlop
         * */
        try {
            // getDeclaredField looks only at the root view's own runtime class, not its
            // superclasses. If that class has no such field, the exception is caught and logged
            // and the default slop stays.
            val filed = binding.root.javaClass.getDeclaredField("mTouchSlop")
            filed.isAccessible = true
            filed.setInt(binding.root, 150)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageEnd() {
        super.onPageEnd()
        // Paired with addOffsetListener in onPageStart, so a hidden page stops toggling
        // pull-to-refresh.
        binding.appBarLayout.removeOnOffsetChangedListener(this)
    }

    private fun addOffsetListener() {
        binding.appBarLayout.addOnOffsetChangedListener(this)
    }

    private fun initPresenter() {
        presenter = MinePresenter()
        // Registers this fragment as the presenter's ListDataCallback, which is how showCards and
        // showFilter are reached.
        presenter.bindList(this)
    }

    private fun initRefreshLayout() {
        binding.contentRefreshLayout.setColorSchemeResources(R.color.theme_color)
        binding.contentRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once, so it never waits on the reload that follows.
            binding.contentRefreshLayout.isRefreshing = false
            // User data is reloaded only for a logged-in user, but RefreshAllEvent is posted
            // either way.
            if (UserInfoManager.getUserInfo().isLoggedIn) {
                presenter.onShow()
            }
            EventBus.getDefault().post(RefreshAllEvent())
        }

        binding.iconImage.setImageResource(R.drawable.app_logo)
    }

    private fun refreshTopBanners() {
        // Returns early once loading has finished, or when the view binding has not been inflated
        // yet.
        if (topBannersLoaded || !this::binding.isInitialized) {
            return
        }
        // onViewCreated calls this only when exchangeVersion is false, so this branch is reached
        // through InitBannerRefreshEvent.
        if (CloudSwitchManager.exchangeVersion) {
            /**
             * 兑换版本下隐藏顶部按钮
             * */
            binding.infoLayout.visibility = View.GONE
        } else {
            if (InitManager.pendingSoft != null) {
                // This is set only once the soft list is also available, even if the top list is
                // empty. Until then, a later call such as from InitBannerRefreshEvent runs again.
                topBannersLoaded = InitManager.getSoftList() != null

                val topList: List<DravoNiaItem> = InitManager.pendingSoft!!
                if (topList.isNotEmpty()) {
                    binding.infoLayout.visibility = View.VISIBLE
                    // Prevents duplicate items when the method runs again before topBannersLoaded
                    // is set, for example when the soft list was still null on an earlier call.
                    if (binding.infoLayout.childCount == 0) {
                        // One weight unit per item. With three items, indexes 0 and 1 get click
                        // codes 2158 and 2159, and index 2 keeps the default of -1.
                        binding.infoLayout.weightSum = topList.size.toFloat()
                        topList.forEachIndexed { topIndex, top ->
                            when (topIndex) {
                                0 -> addBannerItem(top, topList.size, 2158)
                                1 -> addBannerItem(top, topList.size, 2159)
                                else -> addBannerItem(top, topList.size)
                            }
                        }
                    }
                }
            }
        }

        // Any non-null soft list marks loading as finished, even an empty one, which showBanners
        // then hides; null hides the carousel and leaves the flag false.
        val bannerList: List<DravoNiaItem>? = InitManager.getSoftList()
        if (null != bannerList) {
            showBanners(bannerList, false)
            topBannersLoaded = true
        } else {
            binding.bannerView.visibility = View.GONE
        }
    }

    private fun initMineGameTabIndicator() {
        val data = ArrayList<IndicatorData>()
        // The titles set here are also the keys onPageSelected uses to pick an analytics event id.
        val indicatorItem1 = TextIndicatorItem(MinePlayingGameFragment())
        indicatorItem1.title = "正在玩"
        indicatorItem1.selectedTextSize = 14.0F
        indicatorItem1.textSize = 12.0F
        data.add(indicatorItem1)

        val indicatorItem2 = TextIndicatorItem(MineReservationGameFragment())
        indicatorItem2.title = "已预约"
        indicatorItem2.selectedTextSize = 14.0F
        indicatorItem2.textSize = 12.0F
        data.add(indicatorItem2)

        val indicatorItem3 = TextIndicatorItem(MineFavoriteGameFragment())
        indicatorItem3.title = "已关注"
        indicatorItem3.selectedTextSize = 14.0F
        indicatorItem3.textSize = 12.0F
        data.add(indicatorItem3)

        // A limit of 2 keeps all three tab fragments alive whichever tab is selected.
        binding.mineTabViewPager.offscreenPageLimit = 2
        binding.indicator.childSpacing = 30.0F
        binding.indicator.parentLeft = 0
        binding.indicator.setDataWithViewPager(data, binding.mineTabViewPager, childFragmentManager)

        binding.mineTabViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The position indexes the same list passed to the indicator. A title with no
                // match maps to -1 and is not reported.
                if (data[position] is TextIndicatorItem) {
                    val title = (data[position] as TextIndicatorItem).title
                    val eventId = when (title) {
                        "正在玩" -> 2160
                        "已关注" -> 2226
                        "已预约" -> 2222
                        else -> -1
                    }
                    if (eventId > 0) {
                        Analytics.tracker().newEvent()
                            .report(eventId)
                    }
                }
            }
        })
    }

    private fun showFirstBanner() {
        val firstBanner = InitManager.getSoftList()
        // Both a null and an empty list hide the image.
        if (firstBanner.isNullOrEmpty()) {
            binding.commonImage.visibility = View.GONE
        } else {
            binding.commonImage.visibility = View.VISIBLE

            binding.commonImage.setImage(firstBanner[0].image)

            binding.commonImage.setOnClickListener {
                AppJumpHelper.jump(
                    it.context,
                    InitManager.getSoftList()!![0]
                )
            }
        }
    }

    /**
     * reportCode defaults to -1, which means no click report outside PI_XXAppStore builds.
     */
    private fun addBannerItem(banner: DravoNiaItem, count: Int, reportCode: Int = -1) {
        val item =
            WidgetBannerItemBinding.inflate(LayoutInflater.from(context))

        // Screen width minus 15dp on each side; for example, 1080px at density 3 gives 1080 - 90 =
        // 990px.
        val contentWidth =
            ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dipToPxFloat(context, 15.0F)

        //添加到布局里
        when (AppConfig.appProduct) {
            ChannelType.PI_XXAppStore -> {
                // Full content width, so each item takes its own row width; 990px gives a height
                // of 990 * 57 / 345 = 163px after integer division.
                val imgWidth: Int = contentWidth.toInt()
                //宽高比 345 : 57
                val imageHeight: Int = imgWidth * 57 / 345

                val imgParams = LinearLayout.LayoutParams(imgWidth, imageHeight).apply {
                    this.marginStart = ScreenUtils.dipToPxInt(context, 5.0F)
                    this.marginEnd = ScreenUtils.dipToPxInt(context, 5.0F)
                }
                binding.infoLayout.addView(item.root, imgParams)
            }
            else -> {
                //设置宽度
                val width: Int =
                    (contentWidth - ScreenUtils.dipToPxInt(context, 10.0F)).toInt()
                //进行等分
                val imgWidth: Int = width / count
                //设置图片比例
                val imageHeight: Int = imgWidth * 68 / 168

                val imgParams = LinearLayout.LayoutParams(imgWidth, imageHeight)
                binding.infoLayout.addView(item.root, imgParams)

                // The margins go into the same params object that addView attached, so the layout
                // pass requested by addView still picks them up.
                imgParams.marginStart = ScreenUtils.dipToPxInt(context, 5.0F)
                imgParams.marginEnd = ScreenUtils.dipToPxInt(context, 5.0F)
            }
        }

        item.bannerImage.scaleType = ImageView.ScaleType.CENTER_CROP
        item.bannerImage.overrideScaleType = false
        item.bannerImage.cornerRadius = ScreenUtils.dipToPxFloat(context, 10.0F)

        item.bannerImage.loadImage(banner.image, ImageOptions.defaultOptions())

        // The jump happens first. PI_XXAppStore builds then report the banner's title and id under
        // a fixed status code, and other builds report only a positive reportCode.
        item.bannerImage.setOnClickListener {
            AppJumpHelper.jump(context, banner)

            if (AppConfig.appProduct == ChannelType.PI_XXAppStore) {
                val event = Analytics.tracker().newEvent()
                event.put("title", banner.title)
                event.put("adID", banner.id.toString())
                event.report(StatusCodes.code_mineBannerClick)
            } else {
                if (reportCode > 0) {
                    Analytics.tracker().newEvent()
                        .report(reportCode)
                }
            }
        }
    }

    /**
     * Data delivered by the presenter goes through scroll mode, which leaves the carousel's layout
     * params unchanged.
     */
    override fun showCards(bannerList: MutableList<DravoNiaItem>) {
        showBanners(bannerList, true)
    }

    private fun showBanners(bannerList: List<DravoNiaItem>, isScroll: Boolean) {
        if (bannerList.isEmpty()) {
            binding.bannerView.visibility = View.GONE
            return
        }

        val banners: MutableList<DravoNiaItem> = ArrayList()
        if (!AuditManager.instance().isAllowAll) {
            bannerList.forEach {
                // Unless AuditManager allows everything, items whose game type is 52 are dropped.
                if (it.game.type == 52) return@forEach
                banners.add(it)
            }
        } else {
            banners.addAll(bannerList)
        }

        // Hides the carousel when filtering has removed every item.
        if (banners.size <= 0) {
            binding.bannerView.visibility = View.GONE
            return
        }

        binding.bannerView.visibility = View.VISIBLE

        if (isScroll) {
            binding.bannerView.setData(CardModel().apply {
                height = AppUtils.getContext().resources.getDimensionPixelSize(R.dimen.banner_list_item_height)
                setPadding(AppUtils.getContext().resources.getDimensionPixelSize(R.dimen.banner_list_item_height))
                addItems(banners)
                tag = 2107
            })
        } else {
            val bannerParams = binding.bannerView.layoutParams
            // Width is the screen minus 30dp and height is 23% of it; 990px wide gives int(227.7)
            // = 227px.
            val w = ScreenUtils.getScreenWidth() -
                    ScreenUtils.dipToPxInt(context, 15.0F) * 2
            bannerParams.width = w
            bannerParams.height = (w.times(0.23F)).toInt()

            binding.bannerView.setData(CardModel().apply {
                height = AppUtils.getContext().resources.getDimensionPixelSize(R.dimen.banner_list_item_height)
                setPadding(AppUtils.getContext().resources.getDimensionPixelSize(R.dimen.banner_list_item_height))
                addItems(banners)
                tag = 2107
            })
        }
    }

    override fun showFilter(data: ViewStyleConfig) {
        // The presenter's view style config is handed straight to the user header layout.
        binding.userLayout.setData(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AccountManager.getInstance().unregister(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Type 1 calls onShow, and any type other than 3 calls onHide, except that the first such call
     * only clears skipNextReload. A first call with type 1 therefore only shows; a second call
     * with type 1 shows and then hides.
     */
    override fun onPageRefresh(exposeType: Int) {
        if (exposeType == 1) {
            presenter.onShow()
        }

        if (exposeType != 3) {
            if (skipNextReload) {
                skipNextReload = false
                return
            }

            presenter.onHide()
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // downward swipe first expands the bar.
        binding.contentRefreshLayout.isEnabled = verticalOffset == 0
    }

    override fun onPageReload() {

    }

    /**
     * 充值成功，刷新用户信息
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeSuccessEvent?) {
        // Same reload as onRefreshUserData; presenter must already be initialized.
        presenter.onShow()
    }

    /**
     * 刷新用户信息
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserData(event: RefreshUserDataEvent?) {
        presenter.onShow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpMyPlayingGameTab(event: JumpMyPlayingGameTabEvent) {
        // Assumes the app bar sits in a CoordinatorLayout and uses AppBarLayout.Behavior, or the
        // casts throw.
        val params =
            (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
        val behavior: AppBarLayout.Behavior =
            params.behavior as AppBarLayout.Behavior

        // Scrolls the app bar up by the title's top position before selecting the first tab, which
        // is the playing list.
        behavior.setTopAndBottomOffset(-binding.titleText.top)
        binding.mineTabViewPager.currentItem = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowTopBarUserView(event: ShowTopBarUserViewEvent?) {
        if (null != event) {
            if (event.shown) {
                // Returns early when the top bar already shows the requested state.
                if (binding.topBar.isUserInfoShown()) {
                    return
                }
            }

            if (!event.shown) {
                if (!binding.topBar.isUserInfoShown()) {
                    return
                }
            }

            // topBarShown adds a second guard, so showUserInfo and hideUserInfo are each called
            // only when the recorded state differs.
            if (event.shown) {
                if (!topBarShown) {
                    binding.topBar.showUserInfo()
                    topBarShown = true
                }

            } else {
                if (topBarShown) {
                    binding.topBar.hideUserInfo()
                    topBarShown = false
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitBannerRefresh(@Suppress("UNUSED_PARAMETER") event: InitBannerRefreshEvent) {
        // Calling again is harmless because topBannersLoaded and the child count checks stop
        // duplicate work.
        refreshTopBanners()
    }
}
