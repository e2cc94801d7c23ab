/*
 * Binds one goods card, showing an icon, the game name and two formatted price lines, and opens
 * the account purchase detail when tapped. setData stores the bound GoodsItem in itemView's tag
 * and makes the holder its own click listener. That way onClick reads whichever item was bound
 * last, even after the holder is recycled.
 */
package com.ll.majia.shengxin.shop.view

import android.view.View
import app.analytics.Analytics
import app.domain.ImageOptions
import app.ad.config.ViewJumpManager
import app.home.model.GoodsItemModel
import com.ll.llgame.utils.NumberUtils
import app.data.model.AccountExchangeItem
import app.model.AppDetail
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderSxAccountGoodsBinding

class HolderSXAccountGoods(itemView: View) : BaseViewHolder<GoodsItemModel>(itemView),
    View.OnClickListener {

    private val binding = HolderSxAccountGoodsBinding.bind(itemView)

    /**
     * Relies on setData having set the tag and the data. After opening the detail by id, it sends
     * analytics event 2989 carrying the game's name, its package and the bound model's tip as
     * page.
     */
    override fun onClick(v: View) {
        val itemInfo = v.tag as AccountExchangeItem
        ViewJumpManager.openAccountDetailPurchase(itemInfo.id.toLong())
        val event = Analytics.obtain().newEvent()
        event.put("appName", itemInfo.game.baseInfo.appName)
        event.put("pkgName", itemInfo.game.baseInfo.pkgName)
        event.put("page", mData!!.tip)
        event.send(2989)
    }

    override fun setData(data: GoodsItemModel) {
        super.setData(data)
        // Only the first app detail supplies the icon, so an empty appDetailsList throws here.
        val appDetails = data.goodsItem.appDetailsList[0]
        binding.image.setImage(appDetails.iconUrl, ImageOptions.defaultOptions())
        binding.title.text = data.goodsItem.game.baseInfo.appName
        binding.subtitle.text = mContext.getString(
            R.string.purchase_account_title,
            NumberUtils.formatPrice(data.goodsItem.price, 2)
        )
        with(binding.price) {
            setRMBSymbolSize(mContext.resources.getDimensionPixelSize(R.dimen.dp_35))
            text = mContext.getString(
                R.string.commission_gold,
                NumberUtils.formatPrice(data.goodsItem.discountPrice, 2)
            )
        }
        itemView.tag = data.goodsItem
        itemView.setOnClickListener(this)
    }
}
