/*
 * Shows a tradeable account to a buyer and drives the purchase flow on top of the shared detail
 * screen in AccountDetailBaseActivity. When the base class delivers account info, this class fills
 * in the download and favorite buttons and copies the app and package names that later analytics
 * events use. A buy tap checks login and phone binding first. It then either submits straight to
 * the presenter or first shows an inline buyer notice overlay, depending on
 * CloudSwitchManager.exchangeVersion. EventBus subscribers forward counter offers to the presenter
 * and close the page when this item is removed from favorites.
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
import app.analytics.Analytics
import app.core.user.bind.PhoneBindChecker
import app.data.model.AccountExchangeItem
import app.page.listener.AccountManager
import app.page.listener.PageScrollListener
import app.ad.config.CloudSwitchManager
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.exchange.sale.ExchangeManager
import app.client.core.module.common.event.CommitCounterOfferEvent
import app.client.core.module.common.event.ExchangeRefreshEvent
import app.client.core.module.common.event.FavoriteOffEvent
import app.dialog.DialogParams
import app.dialog.DialogUtils
import com.ll.llgame.R
import com.ll.llgame.databinding.BuyersNoticeBinding
import com.ll.llgame.module.favorite.view.FavoriteBtn
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountDetailPurchaseActivity : AccountDetailBaseActivity() {
    /**
     * Inflated on the first showBuyersNotice call and reused after that. Its root sits in
     * dynamicViewContainer only while the notice is showing, and onBackPressed tests that.
     */
    private var buyersNoticeBinding: BuyersNoticeBinding? = null

    /**
     * Always true in this class, so onAccountNamed always shows the locked dialog for codes 1012
     * and 1013.
     */
    override fun isShareEnabled(): Boolean {
        return true
    }

    /**
     * Every verification code closes the page, unlike the seller screen, which handles some codes
     * in place.
     */
    override fun handleSaleVerified(code: Int) {
        finish()
    }

    /**
     * Runs after the base class has stored exchangeItem. appName and pkgName are copied here
     * because the favorite, download and buy analytics events all read them later.
     */
    override fun onAccountInfo(item: AccountExchangeItem) {
        super.onAccountInfo(item)
        binding.downloadBtnInFront.setSoftData(exchangeItem!!.softData, true)
        if (exchangeItem != null && exchangeItem!!.softData != null && exchangeItem!!.softData.base != null) {
            appName = exchangeItem!!.softData.base.appName
            pkgName = exchangeItem!!.softData.base.pkgName
        }

        binding.favoriteBtn.apply {
            setFavoriteData(FavoriteBtn.FavoriteData().apply {
                withId(item.id.toLong())
                // Type 2 is the same value that onFavoriteOffEvent matches, so favorite-off events
                // for this item reach this page.
                withType(2)
            })
            setClickFavoriteBtnListener {
                // The listener receives the new favorite state, and each state is tracked under
                // its own event code.
                val code = if (it) 2950 else 2951
                Analytics.tracker().newEvent().apply {
                    put("appName", appName)
                }.track(code)
            }
        }
    }

    override fun onAccountNamed(errMsg: String, code: Int) {
        when (code) {
            // Both codes get the locked dialog; any other code gets a toast with the server
            // message, or the generic verify-failed string when that message is empty.
            1012, 1013 -> {
                if (isShareEnabled()) {
                    showLockedDialog()
                }
            }

            else -> {
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.showToast(errMsg)
                } else {
                    ToastUtil.showToastRes(R.string.exchange_verify_failed_toast)
                }
            }
        }
    }

    /**
     * Not cancelable, so only the positive button closes it. That button also finishes the page
     * and posts ExchangeRefreshEvent so listening screens reload their lists, which the delisted
     * dialog does not do.
     */
    private fun showLockedDialog() {
        DialogParams().apply {
            isHideNegative = true
            isShowTitle = true
            title = getString(R.string.dialog_title)
            positiveText = "我知道了"
            message = "当前商品已下架或被锁定，去了解一下其它商品吧"
            isCancelable = false
            listener = object : DialogParams.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    finish()
                    EventBus.getDefault().post(ExchangeRefreshEvent())
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                }
            }
            DialogUtils.showOnMainThread(this@AccountDetailPurchaseActivity, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initViews3()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommitCounterOfferEvent(event: CommitCounterOfferEvent?) {
        // 提交议价
        if (event == null) {
            return
        }
        // The presenter receives the price and offer type exactly as the event carries them.
        presenter.submitCounterOffer(event.price, event.offerType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteOffEvent(event: FavoriteOffEvent?) {
        if (event == null) {
            return
        }
        // Both the id and the favorite type must match, so events for other items or other
        // favorite types are ignored.
        if (event.id == exchangeId && event.type == 2) {
            showDelistedDialog()
        }
    }

    /**
     * Sets the bottom bar for buyers: the secondary button becomes the buy button and the primary
     * button is hidden.
     */
    private fun initViews3() {
        binding.primaryButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.VISIBLE
        binding.productDetailButton.visibility = View.VISIBLE
        binding.favoriteBtn.visibility = View.VISIBLE
        // With exchangeVersion on, the product detail button is hidden and the favorite button
        // gets margins of 33dp and 32dp to fill the space; otherwise the product detail button
        // opens the help page.
        if (CloudSwitchManager.exchangeVersion) {
            binding.productDetailButton.visibility = View.GONE
            val params = binding.favoriteBtn.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = ScreenUtils.dipToPxInt(this, 33f)
            params.rightMargin = ScreenUtils.dipToPxInt(this, 32f)
            binding.favoriteBtn.layoutParams = params
        } else {
            binding.productDetailButton.visibility = View.VISIBLE
            binding.productDetailButton.setOnClickListener { this.openProductDetail(it) }
        }
        binding.secondaryButton.setOnClickListener { this.onBuyClick(it) }
        binding.downloadBtnInFront.setMDownloadClickCallback { state ->
            if (state == 2002) {
                Analytics.tracker().newEvent().apply {
                    put("appName", appName)
                    put("pkgName", pkgName)
                }.track(2948)

            }
        }
        binding.downloadBtnInFront.setButtonTextSize(16)
    }

    private fun showDelistedDialog() {
        DialogParams().apply {
            isShowTitle = true
            title = getString(R.string.dialog_title)
            message = "当前商品已下架，去了解一下其他商品吧~"
            isHideNegative = true
            positiveText = getString(R.string.ok_str)
            listener = object : DialogParams.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    finish()
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                }
            }
            DialogUtils.showOnMainThread(this@AccountDetailPurchaseActivity, this)
        }
    }

    /**
     * Logged in with a bound phone submits the purchase; logged in without a phone shows a toast;
     * not logged in starts login. The buy-click event is tracked in all three cases.
     */
    private fun onBuyClick(v: View) {
        if (UserInfoManager.getUserInfo().isLoggedIn) {
            if (PhoneBindChecker.isPhoneBound()) {
                submitPurchase()
            } else {
                ToastUtil.showToast(getString(R.string.dialog_message_bind_phone))
            }
        } else {
            requestLogin()
        }
        Analytics.tracker().newEvent().apply {
            put("appName", appName)
        }.track(2911)
    }

    private fun requestLogin() {
        // Only event value 0 from the login check continues to submitPurchase; any other value
        // leaves the page as it is.
        AccountManager.getInstance().checkLoggedIn(this, object : PageScrollListener {
            override fun onPageScrolled(event: Int) {
                when (event) {
                    0 -> submitPurchase()
                }
            }
        })
    }

    /**
     * With exchangeVersion on, the buy request goes straight to the presenter. Otherwise the buyer
     * notice must be accepted first, and onNoticeConfirmClick makes the same submitBuy call.
     */
    fun submitPurchase() {
        if (CloudSwitchManager.exchangeVersion) {
            presenter.submitBuy(exchangeId)
        } else {
            showBuyersNotice()
        }
    }

    private fun showBuyersNotice() {
        if (buyersNoticeBinding == null) {
            buyersNoticeBinding = BuyersNoticeBinding.inflate(layoutInflater)
        }
        // Listeners and notice text are set again on each showing, so the text tracks the current
        // ExchangeManager.buyerNotice.
        buyersNoticeBinding?.btnClose?.setOnClickListener { this.onNoticeCloseClick(it) }
        buyersNoticeBinding?.btnConfirm?.setOnClickListener { this.onNoticeConfirmClick(it) }
        buyersNoticeBinding?.tvContent?.text = ExchangeManager.instance.buyerNotice
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // The parent check stops the reused root from being added twice; Android throws
        // IllegalStateException when a view that already has a parent is added again.
        if (buyersNoticeBinding?.root?.parent == null) {
            binding.dynamicViewContainer.addView(buyersNoticeBinding?.getRoot(), params)
        }
    }

    private fun onNoticeConfirmClick(v: View) {
        // The checkbox must be ticked before the overlay is removed and the buy request is sent;
        // if it is not, only a toast appears.
        if (buyersNoticeBinding?.checkbox?.isChecked == true) {
            binding.dynamicViewContainer.removeView(buyersNoticeBinding?.getRoot())
            presenter.submitBuy(exchangeId)
            Analytics.tracker().newEvent().track(2912)
        } else {
            ToastUtil.showToastRes(R.string.the_buy_notice_must_check)
        }
    }

    private fun onNoticeCloseClick(v: View) {
        // The box is unticked on close, so the next showing asks the buyer to agree again.
        buyersNoticeBinding?.checkbox?.isChecked = false
        binding.dynamicViewContainer.removeView(buyersNoticeBinding?.getRoot())
        Analytics.tracker().newEvent().track(2913)
    }

    private fun openProductDetail(v: View) {
        ViewJumpManager.openHelpPage(this, "商品详情")
        Analytics.tracker().newEvent().track(2910)
    }

    override fun onBackPressed() {
        // While the notice is visible, Back is ignored, so the overlay can only be left through
        // its close or confirm buttons.
        if (buyersNoticeBinding != null && buyersNoticeBinding?.root?.isShown == true) {
            return
        }
        super.onBackPressed()
    }
}
