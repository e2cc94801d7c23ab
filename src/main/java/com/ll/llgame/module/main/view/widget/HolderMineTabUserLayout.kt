/*
 * Header of the "mine" tab: avatar and nickname, three value items, a set of entrance items and a
 * row of user labels. It listens for account page refreshes through AccountManager: it registers
 * in initView() and on attach, and unregisters on detach. setData() fills the header from a
 * ViewStyleConfig only when the user is logged in and the config is clickable. Otherwise it falls
 * back to resetUserInfo(), which onPageRefresh(2) and a logged-out init also use. The nickname's
 * maximum width is computed once after layout by a self-removing global-layout listener. All
 * clicks are routed through one onClick() keyed by view id.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.ad.config.CloudSwitchManager
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.analytics.Analytics
import app.channel.ApiUrls
import app.channel.AppConfig
import app.common.AppUtils
import app.common.ScreenUtils
import app.discover.widget.MineLabelHolder
import app.home.model.ViewStyleConfig
import app.model.ChannelType
import app.page.listener.AccountManager
import app.page.listener.PageRefreshListener
import com.ll.llgame.utils.NumberUtils
import app.analytics.StatEvent
import com.ll.llgame.R
import com.ll.llgame.databinding.MineTabUserInfoLayoutBinding

/**
 * 我的Tab头部layout
 */
class HolderMineTabUserLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener, PageRefreshListener {

    private val binding = MineTabUserInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Maps menu ids to their entrance views. initView() fills it with ids 8, 9, 6, 16, 13, 14 and
     * 15, and refreshEntranceItems() looks ids up here.
     */
    private val entranceItems = HashMap<Int, MineTabEntranceItem>()

    /**
     * An empty nickname is replaced by the default user-name string, so the name view never shows
     * blank text.
     */
    private fun getNickName(): String {
        var name = UserInfoManager.getUserInfo().nickName
        if (name.isEmpty()) {
            name = resources.getString(R.string.default_user_name)
        }
        return name
    }

    init {
        initView()
    }

    /**
     * The label row is cleared before adding, so repeated setData() calls never stack duplicates.
     * The month-card label comes first and is added only on channels other than PI_XXAppStore. The
     * server/VIP status label is always added.
     */
    private fun setUserLabel(data: ViewStyleConfig) {
        binding.tagLayout.visibility = View.VISIBLE
        binding.tagLayout.removeAllViews()

        if (ChannelType.PI_XXAppStore != AppConfig.appProduct) {
            //月卡
            val monthCardLabel = MineLabelHolder(context)
            monthCardLabel.showActionButton(data.isEnabled) { view ->
                onMonthCardClick(view)
            }
            binding.tagLayout.addView(monthCardLabel.rootView)
        }

        val serverLabel = MineLabelHolder(context)
        serverLabel.showStatus(data.vipLevel, data.labelCount)
        binding.tagLayout.addView(serverLabel.rootView)
    }

    private fun onMonthCardClick(view: View) {
        ViewJumpManager.openWebView(this.context, "月卡", ApiUrls.INSTANCE.getVipCardUrl())
        Analytics.get().builder().report(2157)
    }

    /**
     * Type 2 returns the header to its default state: empty avatar URL, default nickname, width
     * cap and zeroed values. Every other type only reloads the avatar and nickname from
     * UserInfoManager and leaves the values and labels as they are.
     */
    override fun onPageRefresh(type: Int) {
        if (type == 2) {

            binding.avatar.setImage("", R.drawable.module_mine_tab_default_user_icon)
            binding.name.setText(R.string.tab_user_info_default_nickname)
            binding.name.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The avatar width is only known after layout, which is why this runs in a
                    // layout callback. The listener then removes itself so the cap is applied
                    // once. Example: screen 1080, tab width 40, avatar 160 and margins 20 + 30
                    // give 1080 − 80 − 160 − 50 = 790.
                    val width = (screenWidth - 2 * context.resources.getDimensionPixelSize(R.dimen.module_main_tab_page_tab_header_tab_width)
                            - binding.avatar.width
                            - (binding.avatar.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
                            - (binding.avatar.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)
                    binding.name.maxWidth = width
                    binding.name.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }

            })
            resetUserInfo()
        } else {
            binding.avatar.setImage(UserInfoManager.getUserInfo().headImgUrl, R.drawable.module_mine_tab_default_user_icon)
            binding.name.text = getNickName()
        }

    }

    /**
     * Walks the configured ids in order and calls show() on each mapped view. Ids 9 and 16 are
     * skipped while cloudEnabled is false, and ids with no mapped view are ignored. Nothing here
     * hides a view.
     */
    private fun refreshEntranceItems() {
        val menuItemIds = AppConfig.MINE_FRAGMENT_ENTRANCE_IDS
        val length = menuItemIds.size
        for (i in 0 until length) {
            // 小号回收、小号管理入口受功能开关控制
            if ((menuItemIds[i] == 9 || menuItemIds[i] == 16)
                    && !CloudSwitchManager.cloudEnabled
            ) {
                continue
            }
            val menuId = menuItemIds[i]
            if (entranceItems.containsKey(menuId)) {
                entranceItems[menuId]!!.show()
            }
        }
    }

    private fun bindClickListeners() {
        binding.secondItem.setOnClickListener(this)
        binding.firstItem.setOnClickListener(this)
        binding.thirdItem.setOnClickListener(this)
        binding.avatar.setOnClickListener(this)
        binding.name.setOnClickListener(this)
    }

    /**
     * Entrances are put into entranceItems before refreshEntranceItems() reads the map. The switch
     * checks below run after it, so their GONE settings override any show() it made.
     */
    private fun initView() {
        AccountManager.getInstance().register(this)
        binding.avatar.setOval(true)

        binding.secondItem.apply {
            setTitle(context.resources.getString(R.string.tab_currency_text))
            setBottomRightImage(R.drawable.my_gravity_layout_icon)
        }
        binding.firstItem.apply {
            setTitle(AppUtils.getContext().getString(R.string.tab_raw_prize_text))
            setBottomRightImage(R.drawable.my_prize_layout_icon)
        }
        binding.thirdItem.apply {
            setTitle(AppUtils.getContext().getString(R.string.money_voucher))
            setBottomRightImage(R.drawable.my_coupon_layout_icon)
        }

        binding.entrance.mineTabEntranceRebate.apply { //游戏返利
            this.setEntrance(
                R.drawable.my_rebate_layout_icon,
                "游戏返利",
                this@HolderMineTabUserLayout,
            )
            entranceItems[8] = this
        }
        binding.entrance.mineTabEntranceAccountExchange.apply { //小号回收
            this.setEntrance(
                R.drawable.my_recycle_layout_icon,
                "小号回收",
                this@HolderMineTabUserLayout,
            )
            entranceItems[9] = this
        }
        binding.entrance.mineTabEntranceWechat.apply { //微信提醒
            this.setEntrance(
                R.drawable.my_wechat_layout_icon,
                "微信提醒",
                this@HolderMineTabUserLayout,
            )
            entranceItems[6] = this
        }
        binding.entrance.mineTabEntranceAccountManage.apply { //小号管理
            this.setEntrance(
                R.drawable.my_account_management_layout_icon,
                "小号管理",
                this@HolderMineTabUserLayout,
            )
            entranceItems[16] = this
        }
        binding.entrance.mineTabEntranceProtect.apply { //反诈宣传
            this.setEntrance(
                    R.drawable.img_my_anti_fraud_entry,
                    "反诈宣传",
                    this@HolderMineTabUserLayout,
            )
            entranceItems[13] = this
        }
        binding.entrance.mineTabEntranceMyChat.apply { //我的群聊
            this.setEntrance(
                    R.drawable.img_my_group_entry,
                    "我的群聊",
                    this@HolderMineTabUserLayout,
            )
            entranceItems[14] = this
        }
        binding.entrance.mineTabEntranceReward.apply { //我的奖品
            this.setEntrance(
                    R.drawable.img_my_reward_entry,
                    "我的奖品",
                    this@HolderMineTabUserLayout,
            )
            entranceItems[15] = this
        }

        bindClickListeners()
        refreshEntranceItems()

        // In the exchange version, all three value items and three of the entrances are hidden.
        // The exchange and the other entrances stay as the refresh left them.
        if (CloudSwitchManager.exchangeVersion) {
            binding.secondItem.visibility = View.GONE
            binding.firstItem.visibility = View.GONE
            binding.thirdItem.visibility = View.GONE

            binding.entrance.mineTabEntranceRebate.visibility = View.GONE
            binding.entrance.mineTabEntranceWechat.visibility = View.GONE
            binding.entrance.mineTabEntranceAccountManage.visibility = View.GONE

        }

        if (CloudSwitchManager.pretender) {
            binding.thirdItem.visibility = View.GONE
        }

        // The rebate entrance is hidden here even if it appears in the configured ids.
        if (!CloudSwitchManager.cloudEnabled) {
            binding.entrance.mineTabEntranceRebate.visibility = View.GONE

        }

        // A logged-out start shows zeroed values and no labels until setData() or a refresh
        // changes them.
        if (!UserInfoManager.getUserInfo().isLoggedIn) {
            resetUserInfo()
        }
    }
    /**
     * Registers on every attach, matching the unregister on detach, so a header that is detached
     * and reattached keeps getting refreshes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AccountManager.getInstance().register(this)
    }

    override fun onDetachedFromWindow() {
        AccountManager.getInstance().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Clears and hides the label row and zeroes the three values. The third value uses two
     * decimals, matching the balance format.
     */
    private fun resetUserInfo(){
        binding.tagLayout.removeAllViews()
        binding.tagLayout.visibility = View.GONE
        binding.secondItem.setMoney("0")
        binding.firstItem.setPriceText("0")
        binding.thirdItem.setMoney("0.00")
    }
    /**
     * Dispatches by view id. Ids that match no branch do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_layout_bottom,
            R.id.tag_my_layout_bottom -> {
                //圈子
                if (CloudSwitchManager.exchangeVersion){
                    ViewJumpManager.openSettings()
                }else{
                    ViewJumpManager.openCommunityMain(UserInfoManager.getUserInfo().uin, true, "我的tab")
                }
                Analytics.get().builder().report(2100)
            }
            R.id.second_item -> {
                ViewJumpManager.openExchangeRecord(0)
                val builder = Analytics.get().builder()
                builder.put("page", "我的Tab")
                builder.report(2958)
            }
            R.id.first_item -> {
                //我的奖品
                ViewJumpManager.openMyGift(AppUtils.getContext())
                Analytics.get().builder().report(2104)
            }
            R.id.third_item -> {
                //我的优惠券
                ViewJumpManager.openVoucherTab()
                Analytics.get().builder().report(2103)
            }
            R.id.top_up_button_top -> {
                //充值
                ViewJumpManager.openRechargeWithLogin(AppUtils.getContext(), null)
                Analytics.get().builder().report(2106)
            }

            R.id.entrance_item_5 -> { //游戏返利
                ViewJumpManager.openWebView(context, "游戏返利", ApiUrls.INSTANCE.getRebateUrl())
                Analytics.get().builder().report(StatEvent.REBATE_CLICK)
            }
            R.id.entrance_item_1 -> {
                ViewJumpManager.openWebView(context, "", ApiUrls.INSTANCE.getAccountManageH5Url())
                Analytics.get().builder().report(StatEvent.ACCOUNT_MANAGE_CLICK)
            }
            R.id.entrance_item_2 -> {
                ViewJumpManager.openGiftCenter()
                val builder = Analytics.get().builder()
                builder.put("page", "我的tab")
                builder.report(2170)
            }
            R.id.entrance_item_4 -> {
                ViewJumpManager.openWebView(context, "每日有奖话题", ApiUrls.INSTANCE.getDailyTopicUrl())
                Analytics.get().builder().report(2253)
            }
            R.id.entrance_item_6 -> { //我的奖品
                ViewJumpManager.openMyPrize()
                Analytics.get().builder().report(2224)
            }
        }
    }

    /**
     * The values and labels are filled only when the user is logged in and data.isClickable is
     * true. A logged-in but non-clickable config shows the user's avatar and name with zeroed
     * values.
     */
    fun setData(data: ViewStyleConfig) {
        if (UserInfoManager.getUserInfo().isLoggedIn) {
            binding.avatar.setImage(UserInfoManager.getUserInfo().headImgUrl, R.drawable.module_mine_tab_default_user_icon)
            binding.name.text = getNickName()
            binding.name.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // This cap subtracts the shadow width and margin plus the container's margins,
                    // unlike the logged-out cap, which uses the avatar. Example: screen 1080, tab
                    // 40, shadow 170, shadow left 20, avatar right 10 and container 16 + 16 give
                    // 1080 − 80 − 170 − 20 − 10 − 32 = 768.
                    val width = (screenWidth - 2 * context.resources.getDimensionPixelSize(
                        R.dimen.module_main_tab_page_tab_header_tab_width)
                            - binding.shadow.width - (binding.shadow.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
                            - (binding.avatar.layoutParams as ViewGroup.MarginLayoutParams).rightMargin - (binding.container.layoutParams as ViewGroup.MarginLayoutParams).leftMargin - (binding.container.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)
                    binding.name.maxWidth = width
                    binding.name.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }

            })
            if (data.isClickable) {
                if (!CloudSwitchManager.exchangeVersion) {
                    setUserLabel(data)
                }

                binding.secondItem.setMoney(data.rewardAmount.toString())
                // The coin count is capped for display: 150 shows "99+", while 99 shows "99".
                val coinNum = if (data.coinCount > 99) "99+" else data.coinCount.toString()
                binding.firstItem.setPriceText(coinNum)
                binding.thirdItem.setMoney(NumberUtils.parsePrice(data.balance))
            } else {
                resetUserInfo()
            }
        } else {
            // The logged-out path matches onPageRefresh(2): default avatar and name, the
            // avatar-based width cap, then zeroed values.
            binding.avatar.setImage("", R.drawable.module_mine_tab_default_user_icon)
            binding.name.setText(R.string.tab_user_info_default_nickname)
            binding.name.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val width = (screenWidth - 2 * context.resources.getDimensionPixelSize(R.dimen.module_main_tab_page_tab_header_tab_width)
                            - binding.avatar.width
                            - (binding.avatar.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
                            - (binding.avatar.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)
                    binding.name.maxWidth = width
                    binding.name.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }

            })
            resetUserInfo()
        }


    }

    /**
     * Read once when the companion is first initialized and shared by every instance's width
     * calculations.
     */
    companion object {
        val screenWidth = ScreenUtils.getScreenWidth()
    }
}
