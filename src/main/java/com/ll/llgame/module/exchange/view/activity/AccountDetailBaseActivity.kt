/*
 * Abstract base for the account-detail screen; subclasses decide isShareEnabled and how
 * handleSaleVerified reacts. onCreate inflates the layout, registers with EventBus, reads the
 * intent (building the presenter with both share flags) and then calls initViews. That order
 * matters, because initViews reads showShare and wires the adapter to the presenter. The adapter's
 * request listener asks the presenter to load exchangeId. The presenter answers through the
 * AccountCallback methods: onAccountInfo stores exchangeItem, which the sharing flow needs.
 * Sharing runs from the title-bar button to showShareDialog, then to a channel tap,
 * onAccountStatus and ShareManager, with an analytics event at each step.
 */
package com.ll.llgame.module.exchange.view.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import app.common.ToastUtil
import com.xxlib.utils.log.Logger
import com.ll.llgame.R
import app.ad.config.CloudSwitchManager
import app.ad.config.ViewJumpManager
import com.ll.llgame.databinding.ActivityAccountDetailBinding
import com.ll.llgame.databinding.WidgetShareDialogBinding
import app.client.core.module.common.event.AccountConsumeQAEvent
import app.client.core.module.common.event.ExitEvent
import com.ll.llgame.module.exchange.adapter.AccountDetailAdapter
import app.trade.callback.AccountCallback
import app.exchange.sale.AccountConsumeQaDialog
import app.trade.model.AccountItem
import com.ll.llgame.module.exchange.presenter.AccountDetailPresenter
import com.ll.llgame.utils.NumberUtils
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.share.ShareChannelLayout
import app.data.model.AccountExchangeItem
import app.model.BuyItem
import app.share.ShareManager
import app.share.model.ShareParams
import app.share.model.ShareResult
import app.analytics.Analytics
import app.bottomsheet.BottomSheetHelper
import com.chad.library.adapter.base.status.EmptyView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AccountDetailBaseActivity : BaseActivity(), AccountCallback {
    lateinit var binding: ActivityAccountDetailBinding

    lateinit var presenter: AccountDetailPresenter
    lateinit var adapter: AccountDetailAdapter
    /**
     * Read from the intent (0 when absent) and passed to presenter.loadData on every adapter
     * request.
     */
    var exchangeId: Long = 0L
        private set
    /**
     * Null until onAccountInfo runs; showShareDialog refuses to open while it is null.
     */
    var exchangeItem: AccountExchangeItem? = null
        private set
    /**
     * Only read here as analytics fields when a game entry is tapped.
     */
    var appName: String = ""
    var pkgName: String = ""
    /**
     * Flipped by onPause and onResume so the consume-QA dialog only appears while this screen is
     * in the foreground; it starts true.
     */
    private var isResumed = true
    /**
     * Defaults to true when the intent lacks the extra; it feeds both the presenter and the
     * share-button choice in initViews.
     */
    private var showShare = true

    abstract fun isShareEnabled(): Boolean

    fun showShareDialog() {
        if (exchangeItem == null) {
            ToastUtil.showToast("参数有误，分享失败")
            return
        }
        // The share-dialog event is sent before the sheet is built, so it is recorded even if the
        // activity is finishing and the sheet is not shown.
        val analytics: Analytics.EventBuilder = Analytics.getInstance().newBuilder()
        analytics.put("page", "账号交易")
        analytics.put("sourceName", exchangeItem!!.title)
        analytics.put("shareType", "文字链接")
        analytics.send(1700)
        val shareBinding =
            WidgetShareDialogBinding.inflate(layoutInflater)
        shareBinding.label.setOnClickListener { BottomSheetHelper.dismissDialog() }
        shareBinding.channelLayout.updateChannels(createShareChannels())
        shareBinding.channelLayout.setShareChannelClick(object :
                ShareChannelLayout.OnChannelClickListener {
                override fun onChannelClick(channel: Int) {
                    // The sheet is dismissed before sharing starts, so the share UI does not open
                    // on top of it.
                    BottomSheetHelper.dismissDialog()
                    onAccountStatus(channel)
                }
            })
        // Showing a bottom sheet on a finishing or destroyed activity is skipped.
        if (!isFinishing() && !isDestroyed()) {
            BottomSheetHelper.show(
                this,
                shareBinding.root,
                R.drawable.bg_bottom_sheet
            )
        }
    }

    /**
     * Receives the channel picked in the share sheet: it starts the share, then records which
     * channel was chosen.
     */
    override fun onAccountStatus(channel: Int) {
        ShareManager.getInstance().share(createShareParams(), channel)

        trackShareChannel(channel)
    }

    /**
     * Builds a webpage share from exchangeItem: the title uses the game's app name, and the
     * content uses the price formatted to 2 decimals plus the item title. The result callback
     * records success only when the status equals 2.
     */
    fun createShareParams(): ShareParams {
        val shareTitle = getString(
            R.string.exchange_share_account_title,
            exchangeItem!!.softData.base.appName
        )
        val shareUrl = exchangeItem!!.share.url
        val shareContent = getString(
            R.string.exchange_share_account_content,
            NumberUtils.formatNumber(exchangeItem!!.price, 2), exchangeItem!!.title
        )
        val shareIconUrl = exchangeItem!!.share.iconUrl
        Logger.e(
            "AccountDetailActivity", "shareTitle : $shareTitle"
        )
        Logger.e(
            "AccountDetailActivity", "shareUrl : $shareUrl"
        )
        Logger.e(
            "AccountDetailActivity", "shareContent : $shareContent"
        )
        Logger.e(
            "AccountDetailActivity", "iconUrl : $shareIconUrl"
        )
        return ShareParams.createWebpageParams(
            shareUrl,
            shareTitle,
            shareIconUrl,
            shareContent
        ) { result: ShareResult ->
            if (result.status == 2) {
                trackShareSuccess(result.platform)
            }
        }
    }

    /**
     * Same fields as trackShareSuccess but a different event id. This one fires on the channel
     * tap, the other from the share result callback.
     */
    fun trackShareChannel(platform: Int) {
        val platformName = ShareManager.platformName(platform)
        val analytics: Analytics.EventBuilder = Analytics.getInstance().newBuilder()
        analytics.put("page", "账号交易")
        analytics.put("sourceName", exchangeItem!!.title)
        analytics.put("channelName", platformName)
        analytics.put("shareType", "文字链接")
        analytics.send(1723)
    }

    fun trackShareSuccess(platform: Int) {
        val platformName = ShareManager.platformName(platform)
        val analytics: Analytics.EventBuilder = Analytics.getInstance().newBuilder()
        analytics.put("page", "账号交易")
        analytics.put("sourceName", exchangeItem!!.title)
        analytics.put("channelName", platformName)
        analytics.put("shareType", "文字链接")
        analytics.send(1701)
    }

    /**
     * The channel ids offered in the share sheet, passed as-is to the channel layout.
     */
    fun createShareChannels(): MutableList<Int> {
        return mutableListOf(1, 2, 4)
    }

    /**
     * Must run before initViews, which relies on presenter and showShare; the presenter is
     * attached to this activity as its callback.
     */
    fun initFromIntent() {
        exchangeId = intent.getLongExtra(
            "INTENT_KEY_ACCOUNT_EXCHANGE_ID",
            0
        )
        showShare = intent.getBooleanExtra("INTENT_KEY_SHOW_SHARE", true)
        presenter = AccountDetailPresenter(isShareEnabled(), showShare)
        presenter.attachView(this)
    }

    /**
     * Delivered on the main thread; it is ignored while paused so the dialog is not shown over
     * another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountConsumeQAEvent(event: AccountConsumeQAEvent) {
        if (isResumed) {
            AccountConsumeQaDialog.INSTANCE.showDialog(this)
            Analytics.getInstance().newBuilder()
                .send(3023)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityAccountDetailBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initFromIntent()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // presenter is lateinit and set in onCreate through initFromIntent, so it is always
        // assigned here after a normal onCreate.
        presenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    /**
     * Passes the event's type through unchanged to the subclass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaleVerifySuccess(event: ExitEvent) {
        handleSaleVerified(event.type)
    }

    abstract fun handleSaleVerified(status: Int)

    fun initViews() {
        binding.titleBar.setTitle(R.string.exchange_item_title_1)
        // The exchangeVersion switch overrides the default title, and the same switch also
        // suppresses the share button.
        if (CloudSwitchManager.exchangeVersion) {
            binding.titleBar.setTitle(R.string.account_detail_title_new)
        }
        binding.titleBar.setLeftImg(R.drawable.ic_nav_back) { onBackPressed() }
        if (!CloudSwitchManager.exchangeVersion && showShare) {
            binding.titleBar.setRightImg(R.drawable.ic_nav_share) { showShareDialog() }
        } else {
            binding.titleBar.hideRightImg()
        }
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        )
        adapter = AccountDetailAdapter()
        val exposureHelper = EmptyView()
        exposureHelper.setContext(this)
        adapter.setEmptyView(exposureHelper)
        adapter.setEnableRefresh(false)
        adapter.setEnableLoadMore(false)
        // page and pageSize are ignored: with refresh and load-more disabled, a single request
        // loads the whole detail.
        adapter.setRequestDataListener { page, pageSize, callback ->
            presenter.loadData(
                exchangeId,
                callback
            )
        }
        binding.recyclerView.setAdapter(adapter)
        // Adds 10dp under only the last row. For example, with 5 items only adapter position 4
        // matches getItemCount() - 1.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.bottom = ScreenUtils.dipToPxInt(view.context, 10f)
                }
            }
        })
        // Taps on the name or image open the game detail page, except when the exchangeVersion or
        // pretender switch is on. An entry whose item is null does nothing.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            if (view.id == R.id.tv_name || view.id == R.id.iv_image) {
                if (CloudSwitchManager.exchangeVersion || CloudSwitchManager.pretender) {
                    return@setOnItemChildClickListener
                }
                val infoData = baseAdapter.getData()[position]

                val data = infoData as AccountItem
                if (null != data.item) {
                    ViewJumpManager.openGameDetail(
                        this, data.item!!.base
                            .appName, data.item!!.base.pkgName, data.item!!.gameId.toLong()
                    )

                    val analytics: Analytics.EventBuilder = Analytics.getInstance().newBuilder()
                    analytics.put("appName", appName)
                    analytics.put("pkgName", pkgName)
                    analytics.send(2949)
                }
            }
        }
        // The download bar is hidden under either switch; otherwise it is shown with 17 text size.
        if (CloudSwitchManager.blockDownload ||
            CloudSwitchManager.exchangeVersion
        ) {
            binding.downloadProgressBar.visibility = View.GONE
        } else {
            binding.downloadProgressBar.visibility = View.VISIBLE
            binding.downloadProgressBar.setButtonTextSize(17)
        }
    }

    /**
     * Storing the item is what makes sharing possible; its softData also drives the download bar.
     */
    override fun onAccountInfo(item: AccountExchangeItem) {
        exchangeItem = item
        binding.downloadProgressBar.setSoftData(item.softData, true)
    }

    override fun onAccountCount(count: Int) {
        binding.linearLayout.visibility = count
    }

    override fun onBuyItem(buyItem: BuyItem) {
        ViewJumpManager.openPayAccount(buyItem)
    }
}
