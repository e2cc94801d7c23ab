/*
 * Shows the detail of one account-trade order and drives buying, sharing and the VIP tips sheet
 * for it. A list adapter's data request passes the order number from the intent to
 * AccountDetailPresenter, and the presenter answers through the AccountDetailView callbacks such
 * as onOrderLoaded, onRequestError, onVipTipsLoaded and onBuyItemReady. A purchase runs through a
 * login check, a network check and an optional buyer's-notice overlay, and only then asks the
 * presenter to buy. The item field is filled by onOrderLoaded, and the share code reads it with
 * !!, so sharing needs the order to have loaded first. EventCenter registration in onCreate is
 * paired with unregistering in onDestroy.
 */
package com.ll.llgame.module.exchange.view.activity

import action.ActionData
import actionhandler.ActionManager
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppConfig
import app.AppRouter
import app.UserInfoManager
import bottomsheet.BottomSheetUtils
import channel.PlatformConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.NetUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivityAccountDetailBinding
import com.ll.llgame.databinding.BuyersNoticeBinding
import com.ll.llgame.databinding.WidgetShareDialogBinding
import com.ll.llgame.module.exchange.adapter.AccountDetailAdapter
import com.ll.llgame.module.exchange.model.HolderAccountInformationData
import com.ll.llgame.module.exchange.view.widget.VipTipsTable
import com.ll.llgame.module.favorite.view.FavoriteBtn
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.ll.llgame.view.widget.share.ShareChannelLayout
import contract.AccountDetailView
import dialog.CommonDialogBuilder
import app.dialog.DialogUtils
import event.CounterOfferEvent
import app.client.core.module.common.event.FavoriteOffEvent
import event.RefreshEvent
import event.VipTipsEvent
import eventbus.EventCenter
import eventbus.EventSubscriber
import format.PriceFormatter
import listitem.AccountInformationItem
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.DataRequestListener
import com.xxlib.utils.log.Logger
import login.LoginCallback
import login.LoginManager
import notice.NoticeConfig
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import prefs.SharedPrefs
import presenter.AccountDetailPresenter
import app.model.BuyItem
import proto.OrderItem
import app.model.ChannelType
import sharemodel.ShareListener
import sharemodel.ShareParams
import sharemodel.ShareResult
import sharesdk.ShareUtils
import stat.StatisticsManager
import stateview.BottomSheetHelper
import com.chad.library.adapter.base.status.EmptyView
import com.chad.library.adapter.base.status.LoadingPopup
import utils.DensityUtil
import utils.NetworkUtils
import utils.ToastUtils

/**
 * 账号交易详情
 */
class AccountDetailActivity : BaseActivity(), AccountDetailView {

    /**
     * Set in onCreate before any other work; nearly every method dereferences it with !!, so none
     * of them may run before setContentView.
     */
    private var binding: ActivityAccountDetailBinding? = null

    // 订单的订单号
    private var orderNumber: Long = 0

    // 订单详情数据
    private var item: OrderItem? = null
    /**
     * Copied from the order's softData in onOrderLoaded; until then both stay empty, so statistics
     * events sent before the order loads carry empty names.
     */
    private var appName: String? = ""
    private var pkgName: String = ""

    private var adapter: AccountDetailAdapter? = null

    // 是否显示底部部分ui
    private var showBottomBar: Boolean = true

    private var presenter: AccountDetailPresenter? = null
    /**
     * Inflated once on first use and reused; its root is attached to the root layout only while
     * the notice is shown, which onBackPressed checks.
     */
    private var buyersNoticeBinding: BuyersNoticeBinding? = null

    /**
     * The dialog, the state helper and the content container are created together on the first
     * showVipTipsDialog call and reused on later calls.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var sheetManager: BottomSheetHelper? = null
    private var contentContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        EventCenter.getDefault().register(this)

        initViews()
        initData()
        // bindListeners must run after initData, because it calls adapter!!.setOnItemChildClickListener and adapter is only
        // created in initData. initViews may run first because its item decoration reads adapter
        // through a null check.
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter before unregistering from events; presenter is non-null here
        // because initData always creates it.
        presenter!!.detach()
        EventCenter.getDefault().unregister(this)
    }

    /**
     * Stores the order, binds the download button to its softData and configures the favorite
     * button with the order id and type 2, the same pair that onFavoriteOffEvent matches.
     */
    override fun onOrderLoaded(item: OrderItem) {
        this.item = item
        binding!!.accountDetailDownloadBtn.bindSoftData(this.item!!.softData, true)

        if (this.item != null && this.item!!.softData != null && this.item!!.softData.base != null) {
            appName = this.item!!.softData.base.appName
            pkgName = this.item!!.softData.base.pkgName
        }

        binding!!.accountDetailFavoriteBtn.setFavoriteData(
            FavoriteBtn.FavoriteBuilder()
                .setId(item.id)
                .setType(2)
        )
        binding!!.accountDetailFavoriteBtn.setClickFavoriteBtnListener(object : FavoriteBtn.FavoriteClickListener {
            // The favorite state picks which of the two statistics events is sent.
            override fun onFavoriteClick(isFavorite: Boolean) {
                StatisticsManager.getInstance().newEvent()
                    .put("appName", appName)
                    .send(if (isFavorite) 2950 else 2951)
            }
        })
    }

    /**
     * Builds web-share parameters from the loaded order and hands them to ShareUtils for the given
     * channel; this fails with a null dereference if the order has not loaded.
     */
    override fun share(channel: Int) {
        createShareParams()
        ShareUtils.getInstance().share(createShareParams(), channel)
    }

    override fun handleAction(actionData: ActionData?) {
        // A null action, for example when the presenter has no group-chat action, is silently
        // ignored.
        actionData ?: return
        ActionManager.getInstance().handle(this, actionData)
    }

    override fun onRequestError(errMsg: String, errCode: Int) {
        // These two codes never toast: they show the locked dialog only when the bottom bar is
        // shown and otherwise do nothing. Other errors toast the message, or a network-error
        // string resource when the message is empty.
        if (errCode == 1012 || errCode == 1013) {
            // 商品已下架或被锁定
            if (showBottomBar) showLockedDialog()
            return
        }
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.show(errMsg)
        } else {
            ToastUtils.showRes(R.string.loading_error_network)
        }
    }

    /**
     * Success and failure of the VIP tips request both open the same sheet; a null JSON object
     * selects its error state.
     */
    override fun onVipTipsLoaded(jsonObject: JSONObject) {
        showVipTipsDialog(jsonObject)
    }

    override fun onBuyItemReady(buyItem: BuyItem) {
        AppRouter.jumpToBuy(buyItem)
    }

    override fun setBottomLayoutVisibility(visibility: Int) {
        binding!!.accountDetailBottomLayout.visibility = visibility
    }

    override fun onVipTipsFailed() {
        showVipTipsDialog(null)
    }

    // 点击返回
    override fun onBackPressed() {
        // While the buyer's notice overlay is visible, back is swallowed, so the overlay can only
        // be left through its close or confirm buttons.
        if (buyersNoticeBinding?.root?.isShown == true) {
            return
        }
        super.onBackPressed()
    }


    // 初始化界面
    private fun initViews() {
        // 标题
        binding!!.accountDetailTitleBar.setTitle(R.string.account_trade_detail)
        // 返回键
        binding!!.accountDetailTitleBar.setLeftImgButton(R.drawable.title_back_white_btn) {
            onBackPressed()
        }
        // 分享按钮
        binding!!.accountDetailTitleBar.setRightImgButton(R.drawable.title_share_white_btn) {
            showShareDialog()
        }

        // 子内容
        binding!!.accountDetailRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        //隐藏/显示 马上玩按钮
        if (AppConfig.hideDownloadBtn || AppConfig.isLimitedMode) {
            binding!!.accountDetailDownloadBtn.visibility = View.GONE
        } else {
            binding!!.accountDetailDownloadBtn.visibility = View.VISIBLE
            binding!!.accountDetailDownloadBtn.setButtonTextSize(17)
        }
        // Adds a 10dp bottom offset only to the last adapter position, for example position 4 when
        // the adapter holds 5 items.
        binding!!.accountDetailRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                adapter?.let {
                    if (itemPosition == it.itemCount - 1) {
                        outRect.bottom = DensityUtil.dp2px(this@AccountDetailActivity, 10f)
                    }
                }
            }
        })
    }

    private fun showShareDialog() {
        // Required because the statistics call below and createShareParams read item with !!.
        if (item == null) {
            ToastUtils.show("参数有误，分享失败")
            return
        }

        // 点击分享
        StatisticsManager.getInstance().newEvent()
            .put("page", "账号交易")
            .put("sourceName", item!!.title)
            .put("shareType", "文字链接")
            .send(1700)

        val binding = WidgetShareDialogBinding.inflate(layoutInflater)
        // 取消分享
        binding.shareCancelBtn.setOnClickListener { BottomSheetUtils.dismiss() }
        // 构建分享渠道
        val shareChannels = getShareChannels()
        // 配置分享渠道
        binding.shareChannelLayout.setChannels(shareChannels)
        // 点击分享渠道
        binding.shareChannelLayout.setShareChannelClick(object : ShareChannelLayout.OnShareChannelClickListener {
            override fun onChannelClick(channel: Int) {
                BottomSheetUtils.dismiss()
                // The group-chat channel is handled here instead of by ShareUtils: it runs the
                // presenter's group-chat action and sends its own statistics event.
                if (channel == ET_QUN_LIAO) {
                    // 跳转群聊
                    handleAction(presenter?.getGroupChatAction())

                    // 群聊
                    StatisticsManager.getInstance().newEvent()
                        .put("page", "账号交易")
                        .put("sourceName", item!!.title)
                        .put("channelName", "群聊")
                        .put("shareType", "文字链接")
                        .send(1723)
                } else {
                    // Any other channel builds fresh share parameters, whose listener records the
                    // share result.
                    val shareParams = createShareParams()
                    ShareUtils.getInstance().share(shareParams, channel)
                }
            }
        })
        // Avoids showing the bottom sheet on an activity that is finishing or already destroyed.
        if (!isFinishing && !isDestroyed) {
            BottomSheetUtils.show(
                this@AccountDetailActivity,
                binding.root,
                R.drawable.bg_share_bottom_sheet
            )
        }
    }

    private fun getShareChannels(): List<Int> {
        val shareChannels: List<Int>
        // On this platform only three channels are offered; every other platform also gets the
        // group-chat entry ET_QUN_LIAO.
        shareChannels = if (PlatformConfig.platform == ChannelType.PI_XXAppStore) {
            listOf(1, 2, 4)
        } else {
            listOf(1, 2, 4, ET_QUN_LIAO)
        }
        return shareChannels
    }

    private fun initData() {
        val intent = intent
        orderNumber = intent.getLongExtra("INTENT_KEY_ORDER_NUMBER", 0L)
        // Missing extras default to jump source 1 and to showing both counter offer and share.
        val jumpFrom = intent.getIntExtra("INTENT_KEY_JUMP_FROM", 1)
        val showCounterOffer = intent.getBooleanExtra(
            "INTENT_KEY_SHOW_COUNTER_OFFER",
            true
        )
        val showShare = intent.getBooleanExtra(
            "INTENT_KEY_SHOW_SHARE",
            true
        )
        if (!showShare) {
            binding!!.accountDetailTitleBar.hideRightButton()
        }
        // Source 1 shows the bottom layout and source 2 hides it; any other value keeps
        // showBottomBar at its initial true and leaves the layout visibility unchanged.
        when (jumpFrom) {
            1 -> {
                showBottomBar = true
                setBottomLayoutVisibility(View.VISIBLE)
            }
            2 -> {
                showBottomBar = false
                setBottomLayoutVisibility(View.GONE)
            }
        }

        // Created and attached before the adapter, so the data-request listener below already
        // finds a presenter.
        presenter = AccountDetailPresenter(showCounterOffer, jumpFrom, showShare)
        presenter?.attach(this)

        adapter = AccountDetailAdapter()
        val sheetAdapter = EmptyView()
        sheetAdapter.setContext(this)
        adapter!!.setEmptyView(sheetAdapter)

        // Paging and pull-to-refresh are turned off; the request listener ignores currentPage and
        // pageCnt and always asks for the same single order.
        adapter!!.setEnableLoadMore(false)
        adapter!!.setEnableRefresh(false)
        adapter!!.setRequestDataListener(object : DataRequestListener<AccountInformationItem> {
            override fun onRequestData(
                currentPage: Int,
                pageCnt: Int,
                loadCallback: ListCallback<AccountInformationItem>
            ) {
                presenter?.requestData(showBottomBar, orderNumber, loadCallback)
            }
        })

        // The adapter is attached last, after its empty view and request listener are configured.
        binding!!.accountDetailRecyclerView.adapter = adapter
    }

    private fun bindListeners() {
        // 商品详情
        binding!!.accountDetailGoodsDetailBtn.setOnClickListener {
            AppRouter.jumpToGoodsDetailPage(this@AccountDetailActivity, "商品详情")
            StatisticsManager.getInstance().newEvent()
                .send(2910)
        }
        // A logged-in user with a connection continues to the buyer's-notice check; offline shows
        // a toast; a guest is sent to login, which resumes the purchase on success. The click
        // statistics event is sent in every case.
        binding!!.accountDetailBuyBtn.setOnClickListener {
            val userInfo = UserInfoManager.getUserInfo()
            if (userInfo.isLogined) {
                if (NetUtils.isConnected()) {
                    checkBuyersNoticeAndBuy()
                } else {
                    ToastUtils.show(getString(R.string.loading_error))
                }
            } else {
                requestLogin()
            }

            StatisticsManager.getInstance().newEvent()
                .put("appName", appName)
                .send(2911)
        }
        adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                baseAdapter: BaseQuickAdapter<AccountInformationItem, BaseViewHolder<*>>,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.tv_item_account_name || (view.id == R.id.iv_item_account_trade_icon)) {
                    // Opening game detail is suppressed in limited mode or when game detail is
                    // disabled.
                    if (AppConfig.isLimitedMode || AppConfig.disableGameDetail) return
                    // Reads the clicked row by adapter position and opens game detail only when
                    // that row carries softData.
                    val itemData = baseAdapter.getData()[position] as HolderAccountInformationData
                    if (itemData.softData != null) {
                        AppRouter.jumpToGameDetail(
                            this@AccountDetailActivity,
                            itemData.softData!!.base.appName,
                            itemData.softData!!.base.pkgName, itemData.softData!!.id
                        )

                        StatisticsManager.getInstance().newEvent()
                            .put("appName", appName)
                            .put("pkgName", pkgName)
                            .send(2949)
                    }
                }
            }
        })

        binding!!.accountDetailDownloadBtn.setMDownloadClickCallback(object : DownloadProgressBar.DownloadClickCallback {
            override fun onDownloadClick(state: Int) {
                // Only download state 2002 sends the statistics event; other states are not
                // recorded here.
                if (state == 2002) {
                    StatisticsManager.getInstance().newEvent()
                        .put("appName", appName)
                        .put("pkgName", pkgName)
                        .send(2948)
                }
            }
        })
    }

    // 收藏下架确认弹窗
    private fun showOffShelfDialog() {
        // Shown when a favorite of this order is reported off the shelf; confirming closes this
        // activity.
        val builder = CommonDialogBuilder()
        builder.setTitleVisible(true)
        builder.setTitle(getString(R.string.tips))
        builder.setContent("当前商品已下架，去了解一下其他商品吧~")
        builder.setSingleButton(true)
        builder.setConfirmText(getString(R.string.confirm))
        builder.setListener(object : CommonDialogBuilder.DialogListener {
            override fun onConfirm(dialog: Dialog, context: Context) {
                dialog.dismiss()
                finish()
            }

            override fun onCancel(dialog: Dialog, context: Context) {
            }
        })

        DialogUtils.showCommonDialog(this, builder)
    }

    /**
     * Not cancelable, so the confirm button is the only way out; confirming finishes the activity
     * and posts a RefreshEvent for other subscribers.
     */
    private fun showLockedDialog() {
        val builder = CommonDialogBuilder()
        builder.setSingleButton(true)
        builder.setTitleVisible(true)
        builder.setTitle(getString(R.string.tips))
        builder.setConfirmText("我知道了")
        builder.setContent("当前商品已下架或被锁定，去了解一下其它商品吧")
        builder.setCancelable(false)
        builder.setListener(object : CommonDialogBuilder.DialogListener {
            override fun onConfirm(dialog: Dialog, context: Context) {
                if (appName != null) {
                    dialog.dismiss()
                    finish()
                    EventCenter.getDefault().post(RefreshEvent())
                }
            }

            override fun onCancel(dialog: Dialog, context: Context) {
            }
        })
        DialogUtils.showCommonDialog(this, builder)
    }

    /**
     * 买家须知弹窗
     */
    private fun showBuyersNotice() {
        if (buyersNoticeBinding == null) {
            buyersNoticeBinding = BuyersNoticeBinding.inflate(layoutInflater)
        }

        // Closing unticks the "no more" box, removes the overlay and does not buy.
        buyersNoticeBinding!!.buyersNoticeCloseBtn.setOnClickListener {
            buyersNoticeBinding!!.buyersNoticeNoMoreCheckBox.isChecked = false
            binding!!.accountDetailRoot.removeView(buyersNoticeBinding!!.root)

            // 埋点
            StatisticsManager.getInstance().newEvent()
                .send(2913)
        }
        // Confirming removes the overlay, requests the purchase, then stores the per-user
        // preference: a ticked box stores false so later purchases skip the notice, an unticked
        // box stores true so it keeps appearing.
        buyersNoticeBinding!!.buyersNoticeConfirmBtn.setOnClickListener {
            binding!!.accountDetailRoot.removeView(buyersNoticeBinding!!.root)
            presenter!!.requestBuy(orderNumber)

            val ifShow = buyersNoticeBinding!!.buyersNoticeNoMoreCheckBox.isChecked
            if (ifShow) {
                val userInfo = UserInfoManager.getUserInfo()
                SharedPrefs.putBoolean(
                    "KEY_IS_SHOW_BUYERS_NOTICE_DIALOG" + userInfo.uin,
                    false
                )
                // 埋点
                StatisticsManager.getInstance().newEvent()
                    .send(2914)
            } else {
                val userInfo = UserInfoManager.getUserInfo()
                SharedPrefs.putBoolean(
                    "KEY_IS_SHOW_BUYERS_NOTICE_DIALOG" + userInfo.uin,
                    true
                )
            }
            // 埋点
            StatisticsManager.getInstance().newEvent()
                .send(2912)
        }

        buyersNoticeBinding!!.buyerNotice.text =
            NoticeConfig.getInstance().getBuyerNotice()
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        // The parent check prevents adding the reused root a second time, which Android rejects
        // for a view that already has a parent.
        if (buyersNoticeBinding!!.root.parent == null) {
            binding!!.accountDetailRoot.addView(buyersNoticeBinding!!.root, layoutParams)
        }
    }

    private fun requestLogin() {
        LoginManager.getInstance().login(this, object : LoginCallback {
            // Only result code 0 continues to the purchase; every other code does nothing.
            override fun onLoginResult(code: Int) {
                if (code == 0) {
                    checkBuyersNoticeAndBuy()
                }
            }
        })
    }

    private fun checkBuyersNoticeAndBuy() {
        // 先看用户是否已阅读过买家须知了，没有阅读过就先弹框看完后再接着购买
        val userInfo = UserInfoManager.getUserInfo()
        // The key is suffixed with the user's uin, and the default true means each user sees the
        // notice until they confirm with the box ticked.
        val ifShowBuyerNotice = SharedPrefs.getBoolean(
            "KEY_IS_SHOW_BUYERS_NOTICE_DIALOG" + userInfo.uin, true
        )
        if (ifShowBuyerNotice) {
            showBuyersNotice()
        } else {
            presenter!!.requestBuy(orderNumber)
        }
    }

    /**
     * 创建分享参数
     */
    private fun createShareParams(): ShareParams {
        // All fields come from the loaded order: the title is formatted with the app name, and the
        // content with the price formatted by PriceFormatter with 2 and the order title.
        val appName = item!!.softData.base.appName
        val shareTitle = getString(R.string.share_account_trade_title, appName)

        val shareUrl = item!!.share.url
        val format = PriceFormatter.format(item!!.price, 2)
        val shareContent = getString(
            R.string.share_account_trade_content, format,
            item!!.title
        )

        val iconUrl = item!!.share.iconUrl

        Logger.e(TAG, "shareTitle : $shareTitle")
        Logger.e(TAG, "shareUrl : $shareUrl")
        Logger.e(TAG, "shareContent : $shareContent")
        Logger.e(TAG, "iconUrl : $iconUrl")

        return ShareParams.createWebShare(shareUrl, shareTitle, iconUrl, shareContent,
            object : ShareListener {
                // Every result sends the share-start event; only result code 2 additionally sends
                // the share-finished event.
                override fun onShareResult(shareResult: ShareResult) {
                    trackShareStarted(shareResult.getChannel())
                    if (shareResult.getCode() == 2) {
                        trackShareFinished(shareResult.getChannel())
                    }
                }
            })
    }

    // 分享开始
    private fun trackShareStarted(channel: Int) {
        val channelName = ShareUtils.getChannelName(channel)
        StatisticsManager.getInstance().newEvent()
            .put("page", "账号交易")
            .put("sourceName", item!!.title)
            .put("channelName", channelName)
            .put("shareType", "文字链接")
            .send(1723)
    }

    // 分享结束
    private fun trackShareFinished(channel: Int) {
        val channelName = ShareUtils.getChannelName(channel)
        StatisticsManager.getInstance().newEvent()
            .put("page", "账号交易")
            .put("sourceName", item!!.title)
            .put("channelName", channelName)
            .put("shareType", "文字链接")
            .send(1701)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onCommitCounterOfferEvent(event: CounterOfferEvent?) {
        // Forwards the price and remark carried by the event to the presenter's counter-offer
        // call; a null event is ignored.
        event ?: return
        presenter?.commitCounterOffer(event.getPrice(), event.getRemark())
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onClickVipTipsEvent(event: VipTipsEvent?) {
        // Checks the network first; otherwise the presenter answers through onVipTipsLoaded or
        // onVipTipsFailed, which both open the sheet.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showRes(R.string.loading_error_network)
            return
        }
        presenter?.requestVipTips()
    }


    private fun showVipTipsDialog(jsonObject: JSONObject?) {
        if (bottomSheetDialog == null) {
            // First call only: builds the dialog, styles its sheet background, wires the state
            // helper to the container and sets the close button.
            bottomSheetDialog = BottomSheetDialog(this)
            bottomSheetDialog!!.setContentView(R.layout.layout_account_trade_bottom_sheet_container)
            if (bottomSheetDialog!!.window != null) {
                val window = bottomSheetDialog!!.window
                window!!.findViewById<View>(R.id.design_bottom_sheet)
                    .setBackgroundResource(R.drawable.bg_auto_white_opacity_100_r15_top)
            }
            contentContainer = bottomSheetDialog!!.findViewById(R.id.fl_swipe_back_content)
            bottomSheetDialog!!.findViewById<View>(R.id.swipe_back_layout)
                ?.let {
                    // Minimum height is 60% of the screen height, for example 1200px on a
                    // 2000px-tall screen.
                    it.minimumHeight = (DensityUtil.getScreenHeight() * 0.6).toInt()
                }
            sheetManager = BottomSheetHelper()
            sheetManager!!.attach(
                bottomSheetDialog!!.findViewById<ViewGroup>(R.id.swipe_back_layout),
                contentContainer
            )
            sheetManager!!.setState(1)
            sheetManager!!.setOnStateClickListener(object : LoadingPopup.OnClickStateViewListener {
                override fun onClickStateView(newState: Int) {
                    // Clicking the state view in state 3 or 4 puts the helper back into state 1
                    // and repeats the VIP tips request.
                    if (newState == 3 || newState == 4) {
                        sheetManager!!.setState(1)
                        if (presenter != null) {
                            presenter!!.requestVipTips()
                        }
                    }
                }
            })
            bottomSheetDialog!!.findViewById<ImageView>(R.id.iv_close_sheet)
                ?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        bottomSheetDialog!!.dismiss()
                    }
                })
        }
        // Every call clears the container and resets the helper; a JSON object fills a new
        // VipTipsTable, and null sets state 3, which the click listener above accepts as a retry.
        contentContainer?.let {
            it.removeAllViews()
            sheetManager?.reset()
            if (jsonObject != null) {
                val vipTipsTable = VipTipsTable(this)
                vipTipsTable.setVipTipsJson(jsonObject)
                contentContainer!!.addView(vipTipsTable)
            } else {
                sheetManager?.setState(3)
            }
        }
        // Showing only when hidden lets a retried request refresh the open sheet in place instead
        // of opening it again.
        if (!bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.show()
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onFavoriteOffEvent(event: FavoriteOffEvent?) {
        event ?: return
        // Reacts only to an event whose id equals this order number and whose type is 2, matching
        // the favorite set up in onOrderLoaded.
        if (event.getId() == orderNumber && event.getType() == 2) {
            showOffShelfDialog()
        }
    }

    companion object {
        private const val TAG = "AccountDetailActivity"
        /**
         * A local channel id that is appended to the share channel list and intercepted in
         * showShareDialog, so it never reaches ShareUtils.
         */
        private const val ET_QUN_LIAO = 5
    }
}
