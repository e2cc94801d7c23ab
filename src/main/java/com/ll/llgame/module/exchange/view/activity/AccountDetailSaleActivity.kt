/*
 * Shows one of the seller's own listed accounts and switches the bottom action buttons by the
 * listing type of a SaleItem passed in the intent as protobuf bytes. onCreate must parse that item
 * before the views are set up, because the button layout and the noticeHidden flag both depend on
 * it. noticeHidden then stops later account-count callbacks from showing the notice bar again.
 * Button taps lead to price-modify pages or to ExchangeManager dialogs that share one lazily
 * created SalePresenter. Timer callbacks from TimeInfoSource either refresh the list or warn that
 * the item is already sold.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.common.ScreenUtils
import app.common.ToastUtil
import app.data.model.AccountExchangeItem
import app.model.SaleItem
import app.data.model.page.PageLifecycleCallback
import app.ad.config.ActivityHolder
import app.ad.config.CloudSwitchManager
import app.ad.config.ViewJumpManager
import app.exchange.sale.ExchangeManager
import com.ll.llgame.module.exchange.presenter.SalePresenter
import app.trade.callback.TimeInfoSource
import app.dialog.DialogParams
import app.dialog.DialogUtils
import com.google.protobuf.InvalidProtocolBufferException
import com.ll.llgame.R

class AccountDetailSaleActivity : AccountDetailBaseActivity(), TimeInfoSource {
    /**
     * Attached to this activity on first use and detached in onDestroy.
     */
    private var salePresenter: SalePresenter? = null

    override fun isShareEnabled(): Boolean {
        return false
    }

    private var saleItem: SaleItem? = null
    /**
     * Set once in initViews4 when no notice bar should ever appear; onAccountCount checks it
     * before showing the bar.
     */
    private var noticeHidden = false

    override fun handleSaleVerified(code: Int) {
        // Code 102 reloads the list, 103 hides only the notice bar and keeps the page open, and
        // any other code closes the page.
        when (code) {
            102 -> {
                //状态不符，刷新页面
                adapter.refresh()
            }

            103 -> {
                // 价格变化 隐藏底部
                binding.buyersNoticeContainer.visibility = View.GONE
            }

            else -> {
                finish()
            }
        }
    }

    /**
     * SaleItem is immutable protobuf, so it is rebuilt with the refreshed exchangeItem. Later
     * price dialogs and page jumps then carry the latest account data. Nothing happens when no
     * sale item was passed in.
     */
    override fun onAccountInfo(item: AccountExchangeItem) {
        super.onAccountInfo(item)
        // 设置最新的配置信息
        if (saleItem != null) {
            val tmpBuilder = saleItem!!.toBuilder()
            tmpBuilder.account = exchangeItem
            saleItem = tmpBuilder.build()
        }
    }

    override fun onAccountCount(count: Int) {
        // The notice bar appears only when the count is zero and initViews4 has not hidden it for
        // good; any nonzero count hides it.
        if (count == 0) {
            if (!noticeHidden) {
                binding.buyersNoticeContainer.visibility = View.VISIBLE
            }
        } else {
            binding.buyersNoticeContainer.visibility = View.GONE
        }
    }

    override fun onAccountNamed(errMsg: String, code: Int) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil.showToast(errMsg)
        } else {
            ToastUtil.showToastRes(R.string.exchange_verify_failed_toast)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.readSaleItemFromIntent()
        this.initViews4()
    }

    private fun readSaleItemFromIntent() {
        if (intent.hasExtra("INTENT_KEY_SALE_ITEM")) {
            // A missing extra or bad bytes leave saleItem null; the stack trace is printed and
            // initViews4 then hides the notice bar.
            val data = intent.getByteArrayExtra("INTENT_KEY_SALE_ITEM")
            if (data != null) {
                try {
                    saleItem = SaleItem.parseFrom(data)
                } catch (e: InvalidProtocolBufferException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initViews4() {
        val item = saleItem
        // No parsed item means no actions: the notice is hidden for good and the buttons keep
        // their base-class state.
        if (item == null) {
            binding.buyersNoticeContainer.visibility = View.GONE
            noticeHidden = true;
        } else {
            val type = item.type
            when (type) {
                // Type 5: the primary button leads to the verify flow through requestSaleAction,
                // and the secondary button leads to the price-modify page.
                5 -> {
                    binding.primaryButton.visibility = View.VISIBLE
                    binding.secondaryButton.visibility = View.VISIBLE
                    binding.primaryButton.text = getString(R.string.order_detail)
                    binding.secondaryButton.text = getString(R.string.account_edit_price)
                    binding.primaryButton.setOnClickListener { this.onSaleActionClick(it) }
                    binding.secondaryButton.setOnClickListener { this.onPriceDetailClick(it) }
                }
                // Types 2 and 3: the secondary button runs onCounterClick, which opens the
                // cancel-sale dialog, and the primary button runs onOfferClick, which opens the
                // price-input dialog.
                2, 3 -> {
                    binding.primaryButton.visibility = View.VISIBLE
                    binding.secondaryButton.visibility = View.VISIBLE
                    binding.primaryButton.text = getString(R.string.exchange_offer)
                    binding.secondaryButton.text = getString(R.string.exchange_counter_offer)
                    binding.primaryButton.setOnClickListener { this.onOfferClick(it) }
                    binding.secondaryButton.setOnClickListener { this.onCounterClick(it) }
                }
                // Types 4, 6 and 10 keep only the secondary button, with a 15dp start margin, and
                // it leads to the price-modify page.
                4, 6, 10 -> {
                    binding.primaryButton.visibility = View.GONE
                    binding.secondaryButton.visibility = View.VISIBLE
                    val params = binding.secondaryButton.layoutParams as LinearLayout.LayoutParams
                    params.marginStart = ScreenUtils.dipToPxInt(this, 15f)
                    binding.secondaryButton.text = getString(R.string.account_edit_price)
                    binding.secondaryButton.setOnClickListener { this.onSecondPriceClick(it) }
                }
                else -> {
                    // 隐藏底部
                    binding.primaryButton.visibility = View.GONE
                    binding.secondaryButton.visibility = View.GONE
                    binding.buyersNoticeContainer.visibility = View.GONE
                    noticeHidden = true
                }
            }
            // Buyer-only controls are hidden for every parsed item, whatever its type.
            binding.productDetailButton.visibility = View.GONE
            binding.favoriteBtn.visibility = View.GONE
            binding.downloadBtnInFront.visibility = View.GONE
        }
    }

    private fun onSecondPriceClick(v: View) {
        openPriceDetail()
    }

    private fun onCounterClick(v: View) {
        openOfferDialog()
    }

    private fun onOfferClick(v: View) {
        openCounterDialog()
    }

    private fun onPriceDetailClick(v: View) {
        openPriceDetail()
    }

    private fun onSaleActionClick(v: View) {
        requestSaleAction()
    }

    private fun openPriceDetail() {
        if (saleItem == null) {
            return
        }
        val saleId = saleItem!!.account.softData.base.saleId
        // The quick-sale check uses the sale id nested in the account's soft data and sets the
        // flag passed to the modify page.
        val isQuickService = ExchangeManager.instance.isQuickSaleGame(saleId)
        ViewJumpManager.openAccountSaleModify(saleItem!!, isQuickService)
    }

    private fun requestSaleAction() {
        if (saleItem == null) {
            return
        }
        // A copy with type forced to 2 is sent to the verify page, so the stored saleItem keeps
        // its own type.
        val builder = saleItem!!.toBuilder()
        builder.type = 2
        ViewJumpManager.openAccountModifyVerify(
            builder.build(),
            2,
            1
        )
    }

    private fun openCounterDialog() {
        if (saleItem == null) {
            return
        }
        // salePresenter is created on first use and shared by both dialogs. onDestroy detaches it and
        // clears it.
        if (salePresenter == null) {
            salePresenter = SalePresenter()
            salePresenter?.attachView(this)
        }
        ExchangeManager.instance.showPriceInputDialog(this, saleItem!!, salePresenter!!)
    }

    private fun openOfferDialog() {
        if (saleItem == null) {
            return
        }
        if (salePresenter == null) {
            salePresenter = SalePresenter()
            salePresenter?.attachView(this)
        }
        ExchangeManager.instance.showCancelSaleDialog(this, saleItem!!, salePresenter!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        salePresenter?.detachView()
        salePresenter = null
    }

    /**
     * Status 1013 shows a non-cancelable sold-out dialog on the activity ActivityHolder returns,
     * with wording chosen by exchangeVersion. Any other status reloads the list.
     */
    override fun onTimeStatus(status: Int) {
        if (status == 1013) {
            val params = DialogParams().apply {
                isShowTitle = true
                title = getString(R.string.dialog_title)
                message = getString(R.string.item_already_sold)
                if (CloudSwitchManager.exchangeVersion) {
                    message = getString(R.string.item_already_sold_pro);
                }
                isCancelable = false
                isHideNegative = true
                negativeText = getString(R.string.look_around)
                listener = DialogDismissCallback()
            }
            DialogUtils.showOnMainThread(ActivityHolder.getInstance().activity, params)
        } else {
            adapter.refresh()
        }
    }

    override fun onTimeItem(info: SaleItem?) {
    }

    override fun onTimeRefresh() {
    }

    override fun onTimeDone() {
    }

    override fun onTimeValue(value: Long) {
    }

    /**
     * The activity itself serves as the PageLifecycleCallback for the timer source.
     */
    override fun getTimeInfo(): PageLifecycleCallback {
        return this
    }

    /**
     * Its positive button only dismisses the dialog and leaves the page open.
     */
    class DialogDismissCallback : DialogParams.DialogButtonListener {
        override fun onPositiveClick(dialog: Dialog, context: Context) {
            dialog.dismiss()
        }

        override fun onNegativeClick(dialog: Dialog, context: Context) {
        }
    }

}
