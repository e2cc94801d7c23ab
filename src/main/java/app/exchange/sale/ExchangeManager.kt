/*
 * Holds the shared state of the account-exchange feature and drives its sale dialogs.
 * requestExchangeInit fetches settings from VoucherApi, overwrites the notice texts, rules URL,
 * entrances and quick-sale ids when the server sends non-empty values, and stores recyclerWarn. A
 * change of recyclerWarn between empty and non-empty triggers notifyObservers, which pushes the
 * new visibility to every registered VisibilityCallback and records it in saleStatus. The dialog
 * methods make no network call themselves: they build an updated SaleItem and hand it to the
 * caller's TimeCallback. All mutable fields live on the one lazy instance, so every screen reads
 * what the last init left there.
 */
package app.exchange.sale

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.config.CloudSwitchManager
import app.common.AppUtils
import app.common.DecimalInputFilter
import app.common.DecimalMath
import app.common.IntegerInputFilter
import com.xxlib.utils.log.Logger
import app.common.ToastUtil
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.home.model.TextInfoItem
import com.chad.library.adapter.base.ListCallback
import app.model.AccountExchangeProto
import app.model.SaleEntrance
import app.model.SaleItem
import app.model.SoftData
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.trade.callback.TimeCallback
import app.trade.callback.VisibilityCallback
import app.voucher.service.VoucherApi
import com.ll.llgame.R
import java.math.BigDecimal

/***
 * 小号管理器
 */
class ExchangeManager {

    companion object {
        /**
         * The shared instance is created on first access; lazy's default mode synchronizes that
         * first creation.
         */
        val instance by lazy {
            ExchangeManager()
        }

        /**
         * Function form that returns the same lazy instance as the property.
         */
        fun instance(): ExchangeManager {
            return instance
        }

    }

    /**
     * Stays 0 until notifyObservers first runs; addObserver replays only 1 or 2, so an observer
     * added while it is 0 gets no immediate callback.
     */
    var saleStatus = 0 //出售状态 0未知 1可售 2不可售

    /**
     * Replaced as a whole on each successful init and read by isQuickSaleGame.
     */
    private val quickSaleGameIds = ArrayList<Long>()

    /**
     * The default text is chosen once, at construction, from CloudSwitchManager.exchangeVersion; a
     * successful init replaces it only with a non-empty server value.
     */
    var buyerNotice: String = if(!CloudSwitchManager.exchangeVersion) {
        AppUtils.getContext().getString(R.string.exchange_buyer_notice)
    } else {
        AppUtils.getContext().getString(R.string.vip_exchange_buyer_notice)
    }

    /**
     * Same pattern as buyerNotice: a version-dependent default, overridden only by non-empty
     * server text.
     */
    var sellerNotice = if(!CloudSwitchManager.exchangeVersion) {
        AppUtils.getContext().getString(R.string.exchange_seller_notice)
    } else {
        AppUtils.getContext().getString(R.string.vip_exchange_seller_notice)
    }//出售注意事项

    var importantStatement = AppUtils.getContext().getString(R.string.important_statement)
    var rulesDescUrl = "" //小号买卖相关规则页面
    /**
     * Starts empty, so showEntrances reports failure until an init delivers a non-empty list.
     */
    var entrances: List<SaleEntrance> = ArrayList()
    /**
     * Empty means saleStatus 1; non-empty text means saleStatus 2 and also becomes the footer of
     * the rank-2 entrance.
     */
    var recyclerWarn = ""
    /**
     * addObserver rejects duplicates, so each callback appears at most once and is notified once
     * per change.
     */
    private val observers = ArrayList<VisibilityCallback>()

    /**
     * A null display means the response only updates fields and observers, with no list callback.
     */
    fun initExchange() {
        requestExchangeInit(null)
    }

    /**
     * Returns 1 or 0 rather than a Boolean. The list is empty until an init succeeds, so every id
     * gives 0 before then.
     */
    fun isQuickSaleGame(appId: Long): Int {
        return if (quickSaleGameIds.contains(appId)) {
            1
        } else 0
    }

    /**
     * Null softData yields 0; otherwise the app id, converted to Long, is looked up in the
     * quick-sale list.
     */
    fun getQuickSaleFlag(softData: SoftData?): Int {
        if (softData == null) {
            return 0
        }
        return isQuickSaleGame(softData.appInfo.id.toLong())
    }

    /**
     * Builds a new SaleItem through the builders with only product.price set to saleMoney, then
     * leaves the actual price change to the presenter.
     */
    fun updatePrice(sale: SaleItem, saleMoney: Long, presenter: TimeCallback) {
        val saleBuild = sale.toBuilder()
        val productBuild = sale.product.toBuilder()
        productBuild.price = saleMoney
        saleBuild.setProduct(productBuild)
        val newSale = saleBuild.build()
        presenter.changeSalePrice(newSale)
    }

    /*****
     * 出售小号视角，定价弹窗
     */
    fun showPriceInputDialog(cxt: Context, saleItem: SaleItem, presenter: TimeCallback) {
        val params = DialogParams()
        params.showTitle = false

        // Inflated without a parent so it can be handed to DialogParams as the bottom view.
        val bottomView: LinearLayout = LayoutInflater.from(cxt).inflate(R.layout.layout_verified_dialog_input, null) as LinearLayout
        bottomView.findViewById<TextView>(R.id.dialog_msg).text = cxt.resources.getString(R.string.exchange_sale_price_dialog_msg)
        val text = bottomView.findViewById<EditText>(R.id.dialog_edit)
        text.hint = cxt.resources.getString(R.string.exchange_sale_price_hint)
        // Both filters go into one array, so every edit passes through each; setDigits is given 2
        // for the decimal filter and 6 for the integer filter.
        val filter = DecimalInputFilter()
        filter.setDigits(2)
        val intFilter = IntegerInputFilter()
        intFilter.setDigits(6)
        text.filters = arrayOf<InputFilter>(filter, intFilter)

        params.setSoftInputAdjust(true)
        params.bottomView = bottomView
        params.positiveText = cxt.resources.getString(R.string.exchange_sale_price_positive_text)
        params.negativeText = cxt.resources.getString(R.string.exchange_cancel)

        params.listener = object : DialogParams.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                // Empty input only shows a toast and leaves the dialog open for another try.
                if (text.text.toString().isEmpty()) {
                    ToastUtil.show("请设置售价")
                } else {

                    // Values under 6 get the invalid-price toast, so 5.99 fails and 6 passes.
                    // toFloat serves only this threshold; the stored amount comes from the
                    // decimal-string path below.
                    if (text.text.toString().toFloat() < 6) {
                        ToastUtil.show(R.string.exchange_sale_price_invalid)
                    } else {
                        // The typed text is multiplied by "100" through DecimalMath on strings and
                        // then cut to a Long, so "12.5" gives 1250.
                        val priceString = DecimalMath.multiply(text.text.toString(), "100")
                        val saleMoney = BigDecimal(priceString).toLong()
                        // Half of the current stored price: with a price of 3000, halfPriceString
                        // is "1500", so 1250 asks for confirmation first, while 1600 dismisses and
                        // updates directly.
                        val halfPriceString = DecimalMath.divide(saleItem.product.price.toString(), "2")
                        if (saleMoney < BigDecimal(halfPriceString).toLong()) {
                            // The input dialog stays open here; showConfirmDialog closes it only
                            // when the user confirms.
                            showConfirmDialog(cxt, saleItem, saleMoney, dialog, presenter)
                        } else {
                            dialog.dismiss()
                            updatePrice(saleItem, saleMoney, presenter)
                        }
                    }
                }
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }

        }
        DialogUtils.showOnMainThread(cxt, params)
    }

    /**
     * Second step for a price below half the current one. Confirming closes both dialogs before
     * updating; cancelling closes only this one and returns to the still-open input dialog.
     */
    private fun showConfirmDialog(context: Context, saleItem: SaleItem, price: Long, inputDialog: Dialog, presenter: TimeCallback) {
        val params = DialogParams()
        params.setShowTitle(true)
        params.setTitle(context.resources.getString(R.string.exchange_dialog_title))
        params.setHideNegative(false)
        params.setNegativeText(context.resources.getString(R.string.exchange_cancel))
        params.setPositiveText(context.resources.getString(R.string.exchange_sale_price_positive_text))
        params.setMessage(context.resources.getString(R.string.exchange_sale_below_price))
        params.setListener(object : DialogParams.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
                inputDialog.dismiss()
                updatePrice(saleItem, price, presenter)
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }
        })
        DialogUtils.showOnMainThread(context, params)
    }

    /*****
     * 出售小号视角，撤销出售
     */
    fun showCancelSaleDialog(cxt: Context, saleItem: SaleItem, presenter: TimeCallback) {
        // The notice depends on two things: exchangeVersion picks the vip variant, and status 2
        // switches to the freeze texts, which replace the plain cancel texts.
        var cancelNotice = cxt.resources.getString(R.string.exchange_cancel_notice)
        if(CloudSwitchManager.exchangeVersion) {
            cancelNotice = cxt.resources.getString(R.string.exchange_cancel_notice_vip)
        }
        if(saleItem.status == 2) {
            cancelNotice = cxt.resources.getString(R.string.exchange_cancel_freeze)
            if(CloudSwitchManager.exchangeVersion) {
                cancelNotice = cxt.resources.getString(R.string.exchange_cancel_freeze_vip)
            }
        }
        val params = DialogParams()
        params.showTitle = true
        params.title = cxt.resources.getString(R.string.exchange_dialog_title)
        params.message = cancelNotice
        params.negativeText = cxt.resources.getString(R.string.exchange_cancel)
        params.positiveText = cxt.resources.getString(R.string.exchange_sale_cancel_positive)

        params.listener = object : DialogParams.DialogButtonListener {
            override
            fun onPositiveClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
                // Cancellation is sent as a rebuilt SaleItem with status 5 through
                // changeSaleStatus; the presenter carries it out.
                val saleBuild = saleItem.toBuilder()
                saleBuild.status = 5
                val newSale = saleBuild.build()
                presenter.changeSaleStatus(newSale)
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }

        }
        DialogUtils.showOnMainThread(cxt, params)
    }

    /**
     * The result is stored in saleStatus so addObserver can replay it later. It
     * is 1 when recyclerWarn is empty and 2 otherwise.
     */
    fun notifyObservers() {
        var visibility = true
        observers.forEach {
            visibility = if(recyclerWarn.isEmpty()) true else false
            it.onVisibilityChanged(visibility)
        }
        // Recomputed after the loop so saleStatus is also set when there are no observers.
        visibility = if(recyclerWarn.isEmpty()) true else false
        saleStatus = if(visibility) 1 else 2
    }

    /**
     * Maps each SaleEntrance onto TextInfoItem slots (icon to title, title to subtitle, subTitle
     * to tag, entranceUrl to description) in server order; only rank-2 items get recyclerWarn as
     * footer. An empty result calls onFail instead of onSuccess with an empty list.
     */
    fun showEntrances(display: ListCallback<*>) {
        val list = ArrayList<TextInfoItem>()
        entrances.forEach {
            val item = TextInfoItem()
            item.title = it.icon
            item.subtitle = it.title
            item.tag = it.subTitle
            item.setDescription(it.entranceUrl)
            item.rank = it.rank
            if(item.rank == 2) {
                item.footer = recyclerWarn
            }
            list.add(item)
        }
        if (list.isNotEmpty()) {
            display.onSuccess(list)
        } else {
            display.onFail()
        }
    }

    /**
     * After the duplicate check, replays the last known state so a late observer is in sync at
     * once.
     */
    fun addObserver(observer: VisibilityCallback) {
        if (observers.contains(observer)) {
            return
        }
        observers.add(observer)
        when(saleStatus) {
            1 -> observer.onVisibilityChanged(true)
            2 -> observer.onVisibilityChanged(false)
        }
    }

    /**
     * The instance holds each observer in its list until it is removed here.
     */
    fun removeObserver(observer: VisibilityCallback) {
        observers.remove(observer)
    }

    /***
     * 初始化出售小号
     */
    fun requestExchangeInit(display: ListCallback<*>?) {
        // A false return from requestInit is treated below as no network.
        val status = VoucherApi.requestInit(object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                // Null data goes to onFailure, so display gets onFail just as for a server error.
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                val restResponse = result.data as AccountExchangeProto
                // Only resultCode 0 counts as success; any other code goes to onFailure.
                if (restResponse.resultCode == 0) {
                    val info = restResponse.detail
                    Logger.e("ExchangeManager", "buyerNotice:" + info.buyerNotice)
                    Logger.e("ExchangeManager", "sellerNotice:" + info.sellerNotice)
                    Logger.e("ExchangeManager", "recyclerNotice:" + info.recyclerNotice)
                    // Each of these fields is overwritten only when the server value is non-empty,
                    // so an empty value keeps the default or the previous value.
                    if (info.buyerNotice.isNotEmpty()) {
                        buyerNotice = info.buyerNotice
                    }
                    if (info.sellerNotice.isNotEmpty()) {
                        sellerNotice = info.sellerNotice
                    }
                    if(info.rulesDescUrl.isNotEmpty()) {
                        rulesDescUrl = info.rulesDescUrl
                    }
                    if(info.importantStatement.isNotEmpty()) {
                        importantStatement = info.importantStatement
                    }
                    if(info.entrancsList.isNotEmpty()) {
                        entrances = info.entrancsList
                    }
                    // observers must see the new warning when it appears or disappears
                    val oldRecyclerWarn = recyclerWarn
                    // Unlike the fields above, recyclerWarn is always overwritten, because an
                    // empty value means saleStatus 1.
                    recyclerWarn = info.recyclerWarn
                    // Only a flip between empty and non-empty notifies; a change from one
                    // non-empty warning to another does not.
                    if (oldRecyclerWarn.isEmpty() && info.recyclerWarn.isNotEmpty()) {
                        notifyObservers()
                    } else if (oldRecyclerWarn.isNotEmpty() && info.recyclerWarn.isEmpty()) {
                        notifyObservers()
                    }

                    // Cleared before refilling, so a response with an empty list removes all
                    // quick-sale games.
                    quickSaleGameIds.clear()
                    if (info.quickSaleGameIdList.isNotEmpty()) {
                        quickSaleGameIds.addAll(info.quickSaleGameIdList)
                    }

                    // Entrances are built after every field is updated, so the rank-2 footer shows
                    // the new recyclerWarn.
                    display?.let {
                        showEntrances(it)
                    }
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult) {
                Logger.e("ExchangeManager", "requestExchangeInit fail:${result.message}")
                display?.onFail()
            }

            override fun onProgress(current: Int, total: Int) {

            }
        })
        // When the request could not be started, only this branch reports failure to display.
        if(!status) {
            Logger.e("ExchangeManager", "requestExchangeInit no net")
            display?.onFail()
        }
    }

}
