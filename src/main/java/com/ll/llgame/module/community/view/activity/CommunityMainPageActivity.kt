/*
 * Shows a community user's home page: a collapsing header with the user's profile and a pager with
 * two tabs of content for that user. onCreate reads the target user id, creates the presenter,
 * wires the views and asks for data; the outcome arrives in updateState, which either shows a
 * retryable status or binds the header and sets up the tabs. Pull-to-refresh, status clicks and
 * account page refreshes all go back through refreshData. The app bar offset drives the title fade
 * and turns pull-to-refresh on or off, and the header's click targets differ depending on whether
 * the page belongs to the current user.
 */
package com.ll.llgame.module.community.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivityCommunityMainPageBinding
import com.ll.llgame.module.account.view.activity.MyInfoActivity
import com.ll.llgame.module.community.view.fragment.CommunityMainMyLikeFragment
import com.ll.llgame.module.community.view.fragment.CommunityMainPublishFragment
import com.ll.llgame.view.activity.BaseActivity
import app.model.StateEvent
import app.model.ChannelType
import app.data.model.page.PageLifecycleCallback
import com.chad.library.adapter.base.status.LoadingPopup
import app.analytics.Analytics
import app.channel.AppConfig
import app.channel.ApiUrls
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.page.listener.PageRefreshListener
import app.page.listener.AccountManager
import app.data.model.AppFonts
import app.data.indicator.TextIndicatorItem
import app.player.listener.ProgressListener
import app.player.listener.StateHolder
import app.community.member.FollowPresenter
import app.download.code.StatusCodes
import app.common.ScreenUtils
import app.common.NetUtil
import app.common.ToastUtil

class CommunityMainPageActivity : BaseActivity(),
        AppBarLayout.OnOffsetChangedListener,
        StateHolder,
        PageRefreshListener {
    private lateinit var binding: ActivityCommunityMainPageBinding

    // intent参数
    /*** 即将要跳转到的用户ID*/
    private var userId: Long = 0

    // 标题栏透明度渐变的滑动范围
    private var offsetRange: Float = 0f

    // 状态视图
    private lateinit var statusView: LoadingPopup

    // 主页数据presenter
    private lateinit var presenter: ProgressListener

    // fragment
    private var publishFragment: CommunityMainPublishFragment? = null
    /**
     * Both fragments are created together on the first successful load and reused after that;
     * setupFragments treats a non-null pair as already set up.
     */
    private var likeFragment: CommunityMainMyLikeFragment? = null


    // 跳转打开我的信息页面回调，用来关闭当前页面
    private lateinit var myInfoPageLauncher: ActivityResultLauncher<Intent>

    private fun refreshData() {
        // The account listener is dropped before each request and added back only in updateState
        // after a successful load, so the activity is registered again for every successful load.
        AccountManager.getInstance().removeListener(this)
        presenter.onPositionChanged(userId)
    }

    //处理水平滑动事件传递
    private fun setTouchSlop() {
        try {
            // getDeclaredField looks only at the runtime class of the root refresh layout, not its
            // superclasses; if the field is missing there, the exception is caught and only
            // printed.
            val touchSlopField = binding.root::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            // Raising the touch slop to 150 px means the refresh layout needs a longer vertical
            // drag before it starts, so sideways swipes still reach the pager.
            touchSlopField.setInt(binding.root, 150)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageRefresh(pageId: Int) {
        // Only page id 3 triggers a reload; all other ids are ignored.
        if (pageId == 3) {
            refreshData()
        }
    }

    // 设置用户基础信息
    private fun bindUserInfo(myUserData: StateEvent, isHideMyself: Boolean) {
        // 头像
        binding.imageView.setImage(myUserData.avatarUrl, R.drawable.user_info_default_head)
        // 会员徽章
        if (AppConfig.appProduct === ChannelType.PI_LiuLiu_APP) {
            binding.iconView.visibility = View.VISIBLE
            if (myUserData.isVip) {
                binding.iconView.setImageResource(R.drawable.user_info_glod_flag)
            } else {
                binding.iconView.setImageResource(R.drawable.user_info_none_flag)
            }
        } else {
            binding.iconView.visibility = View.GONE
        }
        // 处理会员有效期位置
        val tagText = binding.tagText.layoutParams as ConstraintLayout.LayoutParams
        val moreText = binding.moreText.layoutParams as ConstraintLayout.LayoutParams
        val countText = binding.countText.layoutParams as ConstraintLayout.LayoutParams
        // Without VIP days the validity label is hidden and the ID, nickname and edit texts use
        // larger top margins (7, 13 and 15 dp instead of 2, 4 and 5 dp) to fill the space it
        // leaves.
        if (myUserData.vipDays == 0) {
            binding.actionText.visibility = View.GONE
            tagText.topMargin = ScreenUtils.dipToPxInt(this, 7f)
            moreText.topMargin = ScreenUtils.dipToPxInt(this, 13f)
            countText.topMargin = ScreenUtils.dipToPxInt(this, 15f)
        } else {
            binding.actionText.visibility = View.VISIBLE
            tagText.topMargin = ScreenUtils.dipToPxInt(this, 2f)
            moreText.topMargin = ScreenUtils.dipToPxInt(this, 4f)
            countText.topMargin = ScreenUtils.dipToPxInt(this, 5f)
            binding.actionText.setBackgroundResource(R.drawable.corner_12_solid_f9e1bc_bg_shape)
            binding.actionText
                .setTextColor(resources.getColor(R.color.color_7EC469))
            binding.actionText
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_head_vip_icon, 0, 0, 0)
        }
        // 会员有效期
        binding.actionText.text = resources.getString(R.string.vip_day, myUserData.vipDays.toString())
        // 账号id
        if (TextUtils.isEmpty(myUserData.accountId)) {
            binding.tagText.visibility = View.INVISIBLE
        } else {
            binding.tagText.visibility = View.VISIBLE
            binding.tagText.text = String.format("ID:%s", myUserData.accountId)
        }
        // 昵称
        var userName = ""
        userName = if (TextUtils.isEmpty(myUserData.nickName)) {
            resources.getString(R.string.qll_user_name)
        } else {
            myUserData.nickName
        }
        binding.moreText.text = userName
        // 主页topbar描述
        if (UserInfoManager.isCurrentUser(userId)) {
            binding.descText.text = "我的主页"
        } else {
            val builder = StringBuilder()
            // A name longer than 10 characters is cut to its first 10 and followed by "...", so a
            // 12-character name shows as 10 characters plus "..." before the page suffix.
            if (userName.isEmpty()) {
                binding.descText.text = "主页"
            } else if (userName.length > 10) {
                builder.append(userName.substring(0, 10)).append("...")
                binding.descText.text = String.format("%s的主页", builder.toString())
            } else {
                builder.append(userName)
                binding.descText.text = String.format("%s的主页", builder.toString())
            }
        }

        // 是否隐藏我的动态
        if (isHideMyself) {
            // When the user's activity is hidden, all three counters show "*" and the two
            // clickable counters stop opening the played-games page.
            binding.levelText.text = "*"
            binding.scoreText.text = "*"
            binding.nameText.text = "*"
            // 不允许用户点击
            binding.scoreText.isClickable = false
            binding.statusText.isClickable = false
        } else {
            // 关注数
            binding.levelText.text = myUserData.followCount.toString()
            // 粉丝数
            binding.scoreText.text = myUserData.fansCount.toString()
            // 游戏时间
            binding.nameText.text = formatHours(myUserData.playHours)
            // 允许用户点击
            binding.scoreText.isClickable = true
            binding.statusText.isClickable = true
        }
    }

    // 设置fragment
    private fun setupFragments(isHideMyself: Boolean) {
        if (publishFragment != null && likeFragment != null) {
            // Later loads only pass the new hide flag to the existing fragments; their arguments
            // keep the values from the first load.
            publishFragment!!.dispatchVisibilityChanged(isHideMyself)
            likeFragment!!.dispatchVisibilityChanged(isHideMyself)
        } else {
            val dataList = ArrayList<TextIndicatorItem>()
            val bundle = Bundle()
            // One Bundle object is given to both fragments, so both receive the same user id and
            // hide flag.
            bundle.putLong("INTENT_USR_ID", userId)
            bundle.putBoolean("IS_HIDE_MYSELF", isHideMyself)
            // 发布
            publishFragment = CommunityMainPublishFragment()
            publishFragment!!.arguments = bundle
            val indicatorItem = TextIndicatorItem(publishFragment!!)
            indicatorItem.title = "发布"
            indicatorItem.startSpacing = 0f
            indicatorItem.endSpacing = 10f
            dataList.add(indicatorItem)

            // 喜欢
            likeFragment = CommunityMainMyLikeFragment()
            likeFragment!!.arguments = bundle
            val item = TextIndicatorItem(likeFragment!!)
            item.title = "收藏"
            item.startSpacing = 0f
            item.endSpacing = 10f
            dataList.add(item)

            binding.indicator.setDataWithViewPager(dataList, binding.vcCommunity, supportFragmentManager)
        }
    }

    // 用于处理时间显示
    private fun formatHours(seconds: Int): String {
        val hours: Float
        // Values under 1800 seconds show as "<0.5h". For example, 5400 seconds becomes 1.5 and
        // shows as "1.5h", and 360,000,000 seconds or more reaches 100000 hours and shows the
        // capped "99999.9h+".
        if (seconds >= 1800) {
            hours = seconds / 3600f
            return if (hours >= 100000) {
                "99999.9h+"
            } else {
                java.lang.String.format("%.1fh", hours)
            }
        }
        return "<0.5h"
    }

    // 读取intent数据
    private fun readIntentExtras() {
        if (intent.hasExtra("INTENT_USR_ID")) {
            userId = intent.getLongExtra("INTENT_USR_ID", 0)
        }
    }

    private fun initPresenter() {
        presenter = FollowPresenter()
        presenter.onStateReady(this)
    }

    private fun initViews() {
        setTransparentStatusBar()

        binding.bannerView.setOnClickListener { finish() }
        statusView = LoadingPopup()
        statusView.attach(binding.coordinatorLayout,binding.coordinatorLayout)
        // Statuses 3 and 4 are the ones updateState sets on failure and on missing data; tapping
        // the status view in either one retries the load.
        statusView.setStatus(1)
        statusView.setOnStatusClickListener {
            when(it){
                3, 4 ->{
                    refreshData()
                }
            }
        }
        binding.indicator.childSpacing = 30.0f
        binding.indicator.parentLeft = 0
        // A limit of 2 keeps both tab fragments alive while the user switches between them.
        binding.vcCommunity.offscreenPageLimit = 2
        // This is the collapse distance over which the title fades in, from 149 dp in pixels minus
        // 1. At density 3 it is 446 px, so an offset of -223 gives an alpha of 0.5.
        offsetRange = ScreenUtils.dipToPxFloat(this, 149f) - 1
        binding.appBar.addOnOffsetChangedListener(this)
        binding.root.setColorSchemeResources(
                R.color.colorPrimary
        )
        binding.root.setOnRefreshListener {
            // The spinner is cleared at once; the real loading feedback comes from the status view
            // and updateState.
            binding.root.isRefreshing = false
            if (NetUtil.isConnected(this@CommunityMainPageActivity)) {
                refreshData()
            } else {
                ToastUtil.showToast(R.string.error_msg_network_error)
            }
        }

        // app字体库
        binding.levelText.typeface = AppFonts.getInstance().getBoldTypeface()
        binding.scoreText.typeface = AppFonts.getInstance().getBoldTypeface()
        binding.nameText.typeface = AppFonts.getInstance().getBoldTypeface()

        // 点击月卡icon
        binding.iconView.setOnClickListener {
            ViewJumpManager.openWebView(this@CommunityMainPageActivity, "月卡", ApiUrls.vipCardUrl)
            // 打开页面打点
            Analytics.getInstance().getEvent()
                    .trackEvent(StatusCodes.CODE_E)
        }
        // 点击月卡描述
        binding.actionText.setOnClickListener {
            ViewJumpManager.instance.openServiceWeb()
            // 打开页面打点
            Analytics.getInstance().getEvent()
                    .trackEvent(StatusCodes.CODE_F)
        }
        // 点击打开玩过的游戏
        binding.statusText.setOnClickListener {
            ViewJumpManager.instance.openPlayedGame(userId)
            // 打开页面打点
            Analytics.getInstance().getEvent()
                    .trackEvent(StatusCodes.CODE_H)
        }
        // 点击打开玩过的游戏
        binding.scoreText.setOnClickListener {
            ViewJumpManager.instance.openPlayedGame(userId)
            // 打开页面打点
            Analytics.getInstance().getEvent()
                    .trackEvent(StatusCodes.CODE_H)
        }

        // 个人主页昵称
        val moreText = binding.moreText.layoutParams as ConstraintLayout.LayoutParams
        // 是否是自己
        if (UserInfoManager.isCurrentUser(userId)) {
            binding.countText.visibility = View.VISIBLE
            // 点击进入个人信息页
            binding.countText.setOnClickListener {
                openMyInfo()
                // 打开页面打点
                Analytics.getInstance().getEvent()
                        .trackEvent(StatusCodes.CODE_G)
            }
            // 设置文字距离右侧的距离
            moreText.marginEnd = ScreenUtils.dipToPxInt(this@CommunityMainPageActivity, 95f)
            // 点击文字
            binding.moreText.setOnClickListener {
                openMyInfo()
                // 打开页面打点
                Analytics.getInstance().getEvent()
                        .trackEvent(StatusCodes.CODE_D)
            }
            // 点击头像
            binding.imageView.setOnClickListener {
                openMyInfo()
                // 打开页面打点
                Analytics.getInstance().getEvent()
                        .trackEvent(StatusCodes.CODE_D)
            }
        } else {
            binding.countText.visibility = View.GONE
            // 设置文字距离右侧的距离
            moreText.marginEnd = ScreenUtils.dipToPxInt(this@CommunityMainPageActivity, 65f)
        }
        setTouchSlop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityMainPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The user id must be read before initViews, which checks it with isCurrentUser, and the
        // presenter must exist before refreshData uses it.
        readIntentExtras()
        initPresenter()
        initViews()
        refreshData()
        // A result code of 100 from the info page closes this page too; any other result leaves it
        // open.
        myInfoPageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 当从自己的个人主页跳转到个人信息页返回时，关闭当前Activity
            if (it.resultCode == 100) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes both listeners this activity registered, the app bar offset listener and any
        // account listener left from a successful load.
        binding.appBar.removeOnOffsetChangedListener(this)
        AccountManager.getInstance().removeListener(this)
    }

    // 根据滑动距离调整标题栏透明度
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so
        // pull-to-refresh works only at the top and the divider and title fade in as the header
        // scrolls away.
        binding.root.isEnabled = verticalOffset == 0
        val offsetFrac = -verticalOffset / offsetRange
        binding.topDivider.alpha = offsetFrac
        binding.descText.alpha = offsetFrac
    }

    // 处理打开个人信息页面，跳转个人信息记录
    private fun openMyInfo() {
        val intent = Intent(this@CommunityMainPageActivity, MyInfoActivity::class.java)
        // Launched through the registered launcher so the result-code check in onCreate can close
        // this page.
        myInfoPageLauncher.launch(intent)
    }

    override fun updateState(isFailed: Boolean, isHideMyself: Boolean, stateEvent: StateEvent?) {
        // Failure takes priority over data; a successful call with no StateEvent shows status 4
        // instead of binding anything.
        if (isFailed) { //请求失败
            statusView.setStatus(3)
        } else if (stateEvent == null) {//加载状态异常
            statusView.setStatus(4)
        } else {// 注册刷新监听
            // Registers for account refreshes so onPageRefresh can reload the page; refreshData
            // removes this listener again before the next request.
            AccountManager.getInstance().addListener(this)
            // 设置fragments发布和喜欢
            setupFragments(isHideMyself)
            statusView.hideStatus()
            // 设置新的用户信息
            bindUserInfo(stateEvent, isHideMyself)
        }
    }

    override fun getStateInfo(): PageLifecycleCallback? {
        // Returns the activity itself as its page lifecycle callback.
        return this
    }
}
