/*
 * Shows the user's purchase records on top of BaseExchangeRecordFragment, filling its hooks for
 * presenter, loading, clicks, header and empty text. PurchaseRecordPresenter gets this fragment as
 * its item callback and serves the adapter's page requests. onItemDone, reached from that callback
 * or from an AccountCommentSuccessEvent, refreshes the list. Row buttons route by view id to a
 * confirm dialog or to the order detail, comment or payment screens. A tap on the row itself opens
 * the order detail and sends an analytics event.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import app.analytics.Analytics
import com.ll.llgame.R
import app.ad.config.CloudSwitchManager
import app.ad.config.ViewJumpManager
import app.client.core.module.common.event.AccountCommentSuccessEvent
import app.trade.callback.ItemCallback
import app.trade.callback.ItemInfoSource
import app.trade.model.BuyItem
import com.ll.llgame.module.exchange.presenter.PurchaseRecordPresenter
import app.channel.ApiUrls
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.data.model.page.PageLifecycleCallback
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers with EventBus.getDefault() in onPageLazyStart and unregisters in onDestroyView; the two calls must
 * stay paired.
 */
class PurchaseRecordFragment : BaseExchangeRecordFragment(), ItemInfoSource {

    /**
     * Set in createPresenter. The load and confirm paths dereference it with !!, so
     * createPresenter must have run before either of them.
     */
    private var presenter: ItemCallback? = null

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        EventBus.getDefault().register(this)
    }

    override fun bindLoadCallback() {
        // Forwards each page request's type, dataIndex and callback unchanged to the presenter.
        recordAdapter!!.setRequestDataListener { type, dataIndex, loadCompleteCallback ->
            presenter!!.loadPurchases(type, dataIndex, loadCompleteCallback)
        }
    }

    override fun bindItemClick() {
        recordAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getData()[position] as BuyItem

            when (view.id) {
                R.id.exchange_buy_item_btn_action -> {//使用
                    showConfirmDialog(item)
                }
                R.id.exchange_buy_item_btn_comment -> {//评论
                    // Orders with tradeType 1 go to the order detail screen instead of the comment
                    // screen and send no analytics event.
                    if (item.buyItem.tradeType == 1) {
                        ViewJumpManager.openOrderFormDetailWithItem(item.buyItem.orderNumber,
                                item.buyItem)
                    } else {
                        ViewJumpManager.openAccountComment(item.buyItem.orderNumber,
                                item.buyItem.goodsInfo.goodsId)

                        // The analytics event carries the goods id as a string.
                        val analytics = Analytics.get().newEvent()
                        analytics.put("goodsId",
                                item.buyItem.goodsInfo.goodsId.toString())
                        analytics.send(2952)
                    }
                }
                R.id.exchange_buy_item_btn_problem_order -> {//遇到问题
                    ViewJumpManager.openOrderFormDetailWithItem(item.buyItem.orderNumber,
                            item.buyItem)
                }
                R.id.exchange_buy_item_btn_pay -> {//支付
                    ViewJumpManager.openPayAccount(item.buyItem)
                }
            }
        }

        // Tapping the row body opens the order detail whatever the tradeType, then sends event
        // 2927.
        recordAdapter!!.setOnItemClickListener { adapter, v, position ->
            val item = adapter.getData()[position] as BuyItem
            ViewJumpManager.openOrderFormDetailWithItem(item.buyItem.orderNumber, item.buyItem)

            Analytics.get().newEvent().send(2927)
        }
    }

    override fun getEmptyText(): String {
        return getString(R.string.buy_list_no_data)
    }

    override fun createPresenter() {
        presenter = PurchaseRecordPresenter()
        presenter?.setItemCallback(this)
    }

    override fun initHeader(titleView: TextView?, extraView: TextView?) {
        titleView?.text = getString(R.string.exchange_account_record)
        // The default title is replaced only when exchangeVersion is true.
        if (CloudSwitchManager.exchangeVersion) {
            titleView?.text = getString(R.string.exchange_new_account_record)
        }
        extraView?.text = getString(R.string.exchange_more_record)
        extraView?.setOnClickListener {
            // Opens the contact URL in a web view with an empty title.
            ViewJumpManager.openWebView(context, "", ApiUrls.ApiPaths.getContactUrl())
        }

        updateHeader(0)
    }

    /**
     * Presenter results given through setItemCallback and comment events both end here. Nothing
     * happens if the base adapter has not been created.
     */
    override fun onItemDone() {
        if (recordAdapter != null) {
            recordAdapter!!.refresh()
        }
    }

    /**
     * 显示二次确认
     */
    private fun showConfirmDialog(buyItem: BuyItem?) {
        // A null item shows no dialog.
        if (buyItem != null) {
            val dialogParams = DialogParams()
            dialogParams.isShowTitle = true
            dialogParams.title = getString(R.string.tips)
            dialogParams.message = getString(R.string.exchange_confirm_use_account)
            dialogParams.positiveText = getString(R.string.common_text_confirm)
            dialogParams.negativeText = getString(R.string.common_text_cancel)
            dialogParams.listener = object : DialogParams.DialogButtonListener {

                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    // Dismisses first, then asks the presenter to confirm use of this order
                    // number.
                    dialog.dismiss()
                    val orderNumber = buyItem.buyItem.orderNumber
                    presenter!!.confirmUse(orderNumber)
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }
            }
            DialogUtils.showOnMainThread(context, dialogParams)
        }
    }

    /**
     * MAIN delivery lets onItemDone touch the adapter whatever thread posted the event; a null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountCommentSuccessEvent(event: AccountCommentSuccessEvent?) {
        event ?: return
        onItemDone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns this fragment as the PageLifecycleCallback that ItemInfoSource requires.
     */
    override fun getItemInfo(): PageLifecycleCallback {
        return this
    }
}
