/*
 * Binds one account-goods row of a RecyclerView from a GoodsItemModel: app icon with discount
 * badge, titles, a subtitle with the days left and the price, the sale price, and item margins
 * taken from numeric fields of the model. setData() must run before any click, because the clicks
 * only read what it stored. The favorite tag and the remark dialog read accountId. The row click
 * reads the GoodsItem that setData() writes into itemView.tag. The divider, remark line and both
 * buttons appear only when the model's quantity is 2.
 */
package com.ll.llgame.module.main.view.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ad.config.CloudSwitchManager
import app.ad.config.ViewJumpManager
import app.analytics.Analytics
import app.channel.AppConfig
import app.common.StringUtils2
import app.common.TimeFormatUtils
import app.domain.ImageOptions
import app.main.core.business.manager.favorite.FavoriteManager
import app.home.model.GoodsItemModel
import app.data.model.GoodsItem
import app.model.ChannelType
import com.lxj.xpopup.XPopup
import com.ll.llgame.utils.NumberUtils
import account.validate.DiscountHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderAccountGoodsBinding

/**
 * 账号商品
 */
class HolderAccountGoods(itemView: View) : BaseViewHolder<GoodsItemModel>(itemView), View.OnClickListener {

    /**
     * Id of the item bound last; the favorite click and the remark dialog both read it, so it must
     * be set in setData() before either can fire.
     */
    private var accountId = 0L

    /**
     * Bound once per holder, and the child listeners are set in init rather than in setData(), so
     * each rebind only changes data and the handlers stay attached across recycling.
     */
    private val binding = HolderAccountGoodsBinding.bind(itemView)

    init {
        binding.tagText.setOnClickListener(this::onExchangeClick)
        binding.oldPriceText.setOnClickListener(this::onRemarkClick)
    }

    /**
     * Sends a favorite request of type 2 for the last bound id, then reports event 2177 with the
     * app name. mData!! throws if the holder has never been bound.
     */
    private fun onExchangeClick(view: View) {
        FavoriteManager.instance.sendFavorite(accountId, 2)
        val eventBuilder = Analytics.get().builder()
        eventBuilder.put("appName", mData!!.goodsItem.softData.appInfo.name)
        eventBuilder.report(2177)
    }

    private fun onRemarkClick(view: View) {
        showRemarkDialog()
    }

    /**
     * The tag is written at the end of setData(). The cast throws ClassCastException if the tag holds
     * any other type.
     */
    override fun onClick(v: View) {
        val exchangeItem = v.tag as GoodsItem
        ViewJumpManager.openAccountDetailPurchase(exchangeItem.id)
        val eventBuilder = Analytics.get().builder()
        eventBuilder.put("appName", exchangeItem.softData.appInfo.name)
        eventBuilder.put("pkgName", exchangeItem.softData.appInfo.pkgName)
        // The page field is the model's tip, not a fixed page name.
        eventBuilder.put("page", mData!!.tip)
        eventBuilder.report(2989)
    }

    override fun setData(data: GoodsItemModel) {
        super.setData(data)

        accountId = data.goodsItem.id

        binding.goodsIcon.setImage(data.goodsItem.softData.appInfo.iconInfo.url,
            ImageOptions.defaultOptions())
        DiscountHelper.instance.updateDiscountIcon(data.goodsItem.softData, binding.goodsIcon)

        // Order matters here: setViewsVisibility makes stockText visible, and the empty-remark
        // branch then hides it again, so a row with quantity 2 but no remark still shows the
        // divider and both buttons.
        if (data.quantity == 2) {
            setViewsVisibility(View.VISIBLE)

            if (data.goodsItem.favoriteRemark.isNotEmpty()) {
                binding.stockText.text = "备注：" + data.goodsItem.favoriteRemark
            } else {
                binding.stockText.text = ""
                binding.stockText.visibility = View.GONE
            }
        } else {
            setViewsVisibility(View.GONE)
        }

        binding.discountText.text = data.goodsItem.title
        binding.titleText.text =
            mContext.getString(R.string.exchange_account_title, data.goodsItem.softData.appInfo.name)

        // Both conditions must hold. Otherwise the title keeps whatever color and background it
        // already had.
        if (AppConfig.appProduct == ChannelType.PI_XXAppStore && CloudSwitchManager.exchangeVersion) {
            binding.titleText.apply {
                setTextColor(context.resources.getColor(R.color.color_FF6633))
                setBackgroundResource(R.drawable.shap_account_priecelabel)
            }
        }

        // The validity timestamp is in seconds and is scaled to milliseconds before comparing with
        // the current time. A difference of 0 days is shown as 1, so an item expiring today reads
        // "1". For example, diff 0 gives 1 and diff 3 gives 3. Other values pass through
        // unchanged.
        val expiration =
            if (TimeFormatUtils.diffDays(data.goodsItem.validity.timestamp * 1000L, System.currentTimeMillis()) == 0
            ) 1 else
                TimeFormatUtils.diffDays(data.goodsItem.validity.timestamp * 1000L, System.currentTimeMillis())
        binding.subtitleText.text =
            StringUtils2.format(
                mContext.getString(
                    R.string.stock_price_tip,
                    expiration,
                    NumberUtils.formatPrice(data.goodsItem.price, 2)
                )
            )
        // When the exchange switch is on, this replaces the subtitle just set above with the
        // variant that has no app name. The expiration and price arguments are the same.
        if (CloudSwitchManager.exchangeVersion) {
            binding.subtitleText.text =
                StringUtils2.format(
                    mContext.getString(
                        R.string.stock_price_without_appname_tip,
                        expiration,
                        NumberUtils.formatPrice(data.goodsItem.price, 2)
                    )
                )
        }

        binding.price.apply {
            setRMBSymbolSize(mContext.resources.getDimensionPixelSize(R.dimen.module_main_app_header_money_number_size))
            text = mContext.getString(R.string.rmb, NumberUtils.formatPrice(data.goodsItem.salePrice, 2))
        }

        // The cast assumes the row's layout params are RecyclerView.LayoutParams. Each margin is
        // written on every bind, with 0 for non-positive values, so a recycled row never keeps
        // another item's margin. For example, originalPrice 12 gives leftMargin 12, and -5 gives
        // 0.
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        if (data.originalPrice > 0) {
            params.leftMargin = data.originalPrice
        } else {
            params.leftMargin = 0
        }
        if (data.stock > 0) {
            params.rightMargin = data.stock
        } else {
            params.rightMargin = 0
        }
        if (data.soldCount > 0) {
            params.topMargin = data.soldCount
        } else {
            params.topMargin = 0
        }
        if (data.rank > 0) {
            params.bottomMargin = data.rank
        } else {
            params.bottomMargin = 0
        }
        // Written last so that onClick() always casts the item of the current bind.
        itemView.tag = data.goodsItem
        itemView.setOnClickListener(this)
    }

    private fun setViewsVisibility(visibility: Int) {
        binding.divider.visibility = visibility
        binding.stockText.visibility = visibility
        binding.tagText.visibility = visibility
        binding.oldPriceText.visibility = visibility
    }

    /**
     * Opens a custom dialog that closes on back press. It is seeded with the bound id and the
     * item's current remark, so the editor starts from the existing text.
     */
    private fun showRemarkDialog() {
        val builder = XPopup.Builder(mContext)
        builder.dismissOnBackPressed(true)
        val view = AccountModifyRemark(mContext)
        view.setAccountId(accountId)
        val oldRemark = mData.goodsItem.favoriteRemark
        view.setOldRemark(oldRemark)
        builder.asCustom(view)
        view.show()
    }
}
