/*
 * Shows a paged list of sale records and, for a chosen item, a bottom sheet listing its counter
 * offers. The presenter is created in createPresenter and typed as TimeCallback. It loads both
 * lists through request listeners that the adapters call with page numbers, and it reports back
 * through the onTime* callbacks this fragment implements. onTimeItem stores the current item,
 * onTimeStatus either shows a notice or reloads, and onTimeDone and onTimeRefresh hide and restore
 * the sheet's header views. The sheet and its views are cached in fields between calls and
 * released in onDestroyView, while an EventBus subscription registered on lazy start reloads the
 * main list on ExitEvent.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.common.ScreenUtils
import app.common.StringUtils2
import app.data.model.page.PageLifecycleCallback
import com.chad.library.adapter.base.status.LoadingPopup
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ad.config.ActivityHolder
import app.ad.config.CloudSwitchManager
import app.ad.config.ViewJumpManager
import app.channel.ApiUrls
import app.client.core.module.common.event.ExitEvent
import com.ll.llgame.module.exchange.adapter.CounterOfferListAdapter
import app.trade.callback.TimeCallback
import app.trade.callback.TimeInfoSource
import app.exchange.sale.ExchangeManager
import app.trade.model.SaleItem
import com.ll.llgame.module.exchange.presenter.SalePresenter
import com.ll.llgame.R
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.analytics.Analytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the TimeInfoSource for the presenter, and getTimeInfo hands back the fragment itself.
 */
class SaleRecordFragment : BaseExchangeRecordFragment(), TimeInfoSource {
    /**
     * Set only in createPresenter, and every use below dereferences it with !!, so those paths
     * need createPresenter to have run first.
     */
    private var presenter: TimeCallback? = null
    /**
     * Read from arguments in bindLoadCallback and passed with each main-list page request;
     * onTimeValue sets it to 0 whenever it shows a sheet that was hidden.
     */
    private var counterOfferListId = 0L
    /**
     * Last item delivered by onTimeItem; the sheet's confirm button, onTimeRefresh and
     * showGoodsInvalidDialog all read it.
     */
    private var saleItem: app.model.SaleItem? = null
    /**
     * Built lazily in onTimeValue and reused until onDestroyView clears it.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Views inside the sheet, kept so that onTimeDone and onTimeRefresh can toggle them.
     */
    private var titleTextView: TextView? = null
    private var hintTextView: TextView? = null
    private var confirmTextView: TextView? = null
    /**
     * Raw screen Y of the last ACTION_DOWN and ACTION_MOVE on the counter-offer list, compared to
     * tell a downward drag from other touches.
     */
    private var touchDownY = 0f
    private var touchMoveY = 0f

    /**
     * Does nothing when no item is stored or its status is 2; otherwise it shows a one-button
     * notice whose OK closes the notice and, if it is open, the counter-offer sheet.
     */
    fun showGoodsInvalidDialog() {
        val invalidItem = saleItem
        if (invalidItem != null) {
            if (invalidItem.status != 2) {
                DialogUtils.showSimpleDialog(
                    getString(R.string.common_dialog_title), "该商品当前已售出或下架，还价已失效",
                    getString(R.string.common_i_know), null,
                    object : DialogParams.DialogButtonListener {
                        override fun onPositiveClick(dialog: Dialog, context: Context) {
                            dialog.dismiss()
                            bottomSheetDialog?.let {
                                if (it.isShowing) {
                                    it.dismiss()
                                }
                            }
                        }

                        override fun onNegativeClick(dialog: Dialog, context: Context) {
                        }
                    })
            }
        }
    }

    /**
     * These views are hidden here and shown again in onTimeRefresh.
     */
    override fun onTimeDone() {
        titleTextView?.visibility = View.GONE
        hintTextView?.visibility = View.GONE
        confirmTextView?.visibility = View.GONE
    }

    /**
     * onDestroyView does the matching unregister for this registration.
     */
    override fun onPageLazyStart() {
        super.onPageLazyStart()

        //注册全局事件
        EventBus.getDefault().register(this)
    }

    override fun bindLoadCallback() {
        // A missing bundle or key falls back to 0.
        counterOfferListId = arguments?.getLong("COUNTER_OFFER_LIST_ID") ?: 0L

        // Requires the base class to have created recordAdapter before this hook runs, since a
        // null adapter throws here.
        val adapter = recordAdapter!!

        //加载列表数据
        adapter.setRequestDataListener { page, pageSize, callback ->
            presenter!!.onTimeStart(counterOfferListId, page, pageSize, callback)
        }
    }

    override fun bindItemClick() {
        val adapter = recordAdapter!!
        // A single listener dispatches on the clicked child view's id, and the position indexes
        // the adapter's current data, which is cast to SaleItem.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getData()[position] as SaleItem

            // Both the badge and the count view open the counter-offer sheet through onTimeValue,
            // passing the goods id.
            when (view.id) {
                R.id.title_text_23 -> openGoodsDetail(item)

                //还价
                R.id.subtitle_text_8 -> {
                    // Falls back to the application context when the fragment has no context.
                    val cxt = context ?: AppUtils.getContext()
                    ExchangeManager.instance.showPriceInputDialog(
                        cxt, item.saleItem, presenter!!
                    )
                    val event = Analytics.getInstance().newEvent()
                    event.putParam("goodsId", item.saleItem.goodsId.toString())
                    event.report(2945)
                }

                R.id.price_text_4 -> {
                    // The quick-sale flag passed to the modify screen is decided from the channel
                    // id in the item's soft data.
                    val softData = item.saleItem.info.softData
                    ViewJumpManager.openAccountSaleModify(
                        item.saleItem,
                        ExchangeManager.instance.isQuickSaleGame(softData.channelInfo.id)
                    )
                }

                //上架
                R.id.original_price_text_2 -> {
                    // Builds a version of the item with status set to 2 and opens the verify
                    // screen with it, not with the listed item.
                    val builder = item.saleItem.toBuilder()
                    builder.setStatus(2)
                    ViewJumpManager.openAccountModifyVerify(builder.build(), 2, 1)
                }

                //还价列表
                R.id.badge_image_2, R.id.count_text_4 -> onTimeValue(item.saleItem.goodsId.toLong())
            }
        }

        //账号详情
        val adapter1 = recordAdapter!!
        // A whole-row click opens the account detail screen and reports an analytics event.
        adapter1.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getData()[position] as SaleItem

            // isCanLaunch is true only for status 1, 2 or 5; for example, status 3 passes false to
            // the detail screen.
            val isCanLaunch = item.saleItem.status == 1
                    || item.saleItem.status == 2
                    || item.saleItem.status == 5

            ViewJumpManager.openAccountDetailSale(
                item.saleItem.info.accountId, isCanLaunch, item.saleItem
            )

            Analytics.getInstance().newEvent().report(2928)
        }
    }

    override fun getEmptyText(): String = getString(R.string.sale_record_info)

    /**
     * Registers this fragment as the presenter's callback target, so the onTime* methods below
     * receive its results.
     */
    override fun createPresenter() {
        presenter = SalePresenter()
        presenter?.setTimeCallback(this)
    }

    override fun onTimeItem(item: app.model.SaleItem?) {
        saleItem = item
    }

    /**
     * Status 1013 shows a notice the user must confirm; any other status just reloads the main
     * list.
     */
    override fun onTimeStatus(status: Int) {
        if (status == 1013) {
            val params = DialogParams().apply {
                showTitle = true
                title = getString(R.string.common_dialog_title)
                message = getString(R.string.sale_record_bind_phone_message)

                // The exchange-version switch replaces the message set just above.
                if (CloudSwitchManager.exchangeVersion) {
                    message = getString(R.string.sale_record_bind_phone_message_exchange)
                }

                cancelable = false
                // With cancelable false and the negative button hidden, the positive button, which
                // only dismisses, is the only way to close the notice.
                isHideNegative = true
                negativeText = getString(R.string.common_ok)
                listener = object : DialogParams.DialogButtonListener {
                    override fun onPositiveClick(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: Dialog, context: Context) {
                    }
                }
            }
            // Uses the activity held by ActivityHolder, not this fragment's context.
            DialogUtils.showOnMainThread(ActivityHolder.instance.getActivity(), params)
        } else {
            //刷新列表
            recordAdapter!!.refresh()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTimeValue(value: Long) {
        if (bottomSheetDialog == null) {
            // Needs a current activity, because a null from ActivityHolder throws here.
            bottomSheetDialog = BottomSheetDialog(ActivityHolder.instance.getActivity()!!)
            bottomSheetDialog!!.setContentView(R.layout.dialog_counter_offer)
            val window = bottomSheetDialog!!.window
            if (window != null) {
                // Gives the sheet a rounded background by restyling the Material bottom-sheet
                // container view.
                window.findViewById<View>(R.id.design_bottom_sheet)!!.setBackgroundResource(R.drawable.bg_bottom_sheet_round)
            }

            val containerLayout = bottomSheetDialog!!.findViewById<RelativeLayout>(R.id.counter_offer_container)
            val lp = containerLayout?.layoutParams
            if (containerLayout != null && lp != null) {
                // Sets the container height to 60% of the screen height; for example, a 2000 px
                // screen gives 1200 px.
                lp.height = (ScreenUtils.getScreenHeight() * 0.6f).toInt()
            }
        }

        // These null checks make the text setup run once per sheet, and onDestroyView nulls the
        // fields so that a rebuilt sheet finds its own views.
        if (titleTextView == null) {
            titleTextView = bottomSheetDialog!!.findViewById(R.id.counter_offer_title)
            titleTextView!!.text = AppUtils.getContext().getString(R.string.counter_offer_title)
            if (CloudSwitchManager.exchangeVersion) {
                titleTextView!!.text = AppUtils.getContext().getString(R.string.counter_offer_title_exchange)
            }
        }

        if (hintTextView == null) {
            hintTextView = bottomSheetDialog!!.findViewById(R.id.counter_offer_hint)
            hintTextView?.text = StringUtils2.fromHtml(
                AppUtils.getContext().getString(
                    R.string.counter_offer_hint
                )
            )
        }

        val closeIv = bottomSheetDialog!!.findViewById<ImageView>(R.id.counter_offer_close)
        closeIv?.setOnClickListener {
            bottomSheetDialog!!.dismiss()
        }

        // Looked up again on every call, unlike the title and hint, and given a fresh click
        // handler.
        confirmTextView = bottomSheetDialog!!.findViewById(R.id.counter_offer_confirm)
        confirmTextView?.setOnClickListener {
            val cxt = context ?: AppUtils.getContext()
            // Uses saleItem from onTimeItem, not the value passed in, so a null saleItem throws
            // when the button is tapped.
            ExchangeManager.instance
                .showPriceInputDialog(
                    cxt,
                    saleItem!!,
                    presenter!!
                )
            val event = Analytics.getInstance().newEvent()
            event.putParam("goodsId", saleItem!!.goodsId.toString())
            event.report(2946)
        }

        val rv = bottomSheetDialog!!.findViewById<RecyclerView>(R.id.counter_offer_list)
        if (rv != null) {
            val loadingPopup = LoadingPopup()
            // The loading popup is attached to the container around the list and becomes the
            // adapter's empty view.
            loadingPopup.attach(bottomSheetDialog!!.findViewById<ViewGroup>(R.id.counter_offer_container), R.id.counter_offer_list)

            // Each page request goes to presenter.onTimeEnd with a fixed page size of 15, ignoring
            // the size the adapter offers.
            val adapter = CounterOfferListAdapter()
            adapter.setEnableRefresh(false)
            adapter.setEmptyView(loadingPopup)

            //加载还价列表
            adapter.setRequestDataListener { page, _, callback ->
                presenter!!.onTimeEnd(value, page, 15, callback)
            }

            val layoutManager = LinearLayoutManager(AppUtils.getContext(), RecyclerView.VERTICAL, false)
            rv.layoutManager = layoutManager
            rv.adapter = adapter

            /**
             * 解决BottomSheetDialog嵌套RecyclerView上下滑动冲突的问题
             */
            rv.setOnTouchListener { _, event ->
                val firstCompletelyVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                // BottomSheetDialog.setCancelable also decides whether the sheet can be dragged
                // away, so this handler unlocks the sheet only for a downward drag that starts
                // with the list at its top.
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        touchMoveY = event.rawY
                        // Example: a press at rawY 100 and a move to 115 gives 15, which is over
                        // 10, so with item 0 fully visible the sheet becomes cancelable; otherwise
                        // it stays locked and the list scrolls.
                        if (touchMoveY - touchDownY > 10 && firstCompletelyVisibleItemPosition == 0) {
                            bottomSheetDialog!!.setCancelable(true)
                        } else {
                            bottomSheetDialog!!.setCancelable(false)
                        }
                    }

                    MotionEvent.ACTION_DOWN -> {
                        touchDownY = event.rawY
                        // Each new touch starts with the sheet locked so that the list receives
                        // the gesture.
                        bottomSheetDialog!!.setCancelable(false)
                    }

                    MotionEvent.ACTION_UP -> {
                        // Unlocks the sheet on release, whatever the gesture was.
                        bottomSheetDialog!!.setCancelable(true)
                        if (touchMoveY - touchDownY > 10) {
                            // 列表处于顶部时下滑关闭弹窗
                            if (firstCompletelyVisibleItemPosition == 0) {
                                bottomSheetDialog!!.dismiss()
                            }
                        }
                    }
                }
                // Returning false leaves the event to the RecyclerView's own scrolling.
                false
            }
        }

        // Shows the sheet only if it is hidden, so a call while it is open just swaps in the new
        // adapter.
        if (!bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.show()
            // Later main-list page requests read this field, so after this they pass 0.
            counterOfferListId = 0L
        }
    }

    /**
     * Opens ExchangeManager's cancel-sale dialog for the row's inner item; a null item does
     * nothing.
     */
    fun openGoodsDetail(item: SaleItem?) {
        val invalidItem = item ?: return

        val cxt = context ?: AppUtils.getContext()
        ExchangeManager.instance.showCancelSaleDialog(
            cxt, invalidItem.saleItem, presenter!!
        )
    }

    /**
     * Shows the notice when the stored item's status is not 2, then restores the header views that
     * onTimeDone hid.
     */
    override fun onTimeRefresh() {
        if (saleItem != null && saleItem!!.status != 2) {
            showGoodsInvalidDialog()
        }

        titleTextView?.visibility = View.VISIBLE
        hintTextView?.visibility = View.VISIBLE
        confirmTextView?.visibility = View.VISIBLE
    }

    /**
     * Picks the empty-state text by the exchange switch and makes the button open the contact URL
     * in a web view with an empty title.
     */
    override fun initHeader(contentTv: TextView?, emptyBtn: TextView?) {
        contentTv?.run {
            text = if (!CloudSwitchManager.exchangeVersion) {
                getString(R.string.sale_record_empty)
            } else {
                getString(R.string.sale_record_empty_exchange)
            }
        }

        emptyBtn?.run {
            text = getString(R.string.sale_record_empty_button)
            setOnClickListener {
                ViewJumpManager.openWebView(
                    this@SaleRecordFragment.context,
                    "", ApiUrls.ApiPaths.getContactUrl()
                )
            }
        }

        updateHeader(0)
    }

    /**
     * Dismisses and drops the sheet and its views so that none outlive this view hierarchy; the
     * next onTimeValue builds them again.
     */
    override fun onDestroyView() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        titleTextView = null
        hintTextView = null
        confirmTextView = null
        super.onDestroyView()
        //取消注册全局事件
        EventBus.getDefault().unregister(this)
    }

    /**
     * fragment lifecycle callback
     */
    override fun getTimeInfo(): PageLifecycleCallback = this

    //===========================================eventBus============================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFromReSaleAll(event: ExitEvent) {
        // Runs on the main thread for each ExitEvent posted while this fragment is registered.
        recordAdapter?.refresh()
    }
}
