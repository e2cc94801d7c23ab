package com.ll.llgame.module.common.model

import android.view.View
import account.validate.DiscountHelper
import app.model.SoftData
import app.model.TagInfo

/**
 * One row of a common game list (CommonGameListItemView): the game and the texts shown beside it.
 * itemType 2 is a row of the favourites list (cancel button instead of the download button).
 */
class CommonGameItemData {
    lateinit var data: SoftData
    var itemType = 1
    var iconUrl = ""
    var gameName = ""
    var info = ""
    var serverName = ""
    var serverTime = ""
    var discount = 0f
    var voucherTag = ""
    var reservationCount = 0
    var tags: List<TagInfo>? = null
    var h5ClickListener: View.OnClickListener? = null

    /**
     * Takes the icon, name, discount, voucher tips and reservation count from the game.
     */
    fun setSoftData(softData: SoftData): CommonGameItemData {
        data = softData
        iconUrl = softData.base.icon.url
        gameName = softData.base.appName
        discount = DiscountHelper.instance.getDiscount(softData)
        voucherTag = softData.discount.voucherDiscountTips
        if (softData.hasReservationInfo()) {
            reservationCount = softData.reservationInfo.reservationCount
        }
        return this
    }
}
