/*
 * Binds one game entry. setData sums the paid and price-protected amounts over all of the game's
 * accounts, fills the icon, name, account count and last login time, and decides whether the
 * price-protection section is shown. The protected total is kept in a field so that handleAction
 * can later put it into the section text. actionType, set there, decides where a tap on the action
 * area leads, and each such tap first sends an analytics event with the game's name and package
 * name.
 */
package com.ll.llgame.module.my_game.adapter.holder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import app.domain.ImageOptions
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderMyRightsGameBinding
import com.xxlib.utils.log.Logger
import com.ll.llgame.module.my_game.model.MyRightsGameData
import com.ll.llgame.utils.NumberUtils
import app.ad.config.ViewJumpManager
import app.analytics.Analytics
import app.util.TimeFormatter
import app.common.StringUtils2
import app.channel.ApiUrls

class MyRightsGameHolder(view: View?) : BaseViewHolder<MyRightsGameData>(view), View.OnClickListener {
    private val tag = "MyRightsGameHolder"

    /**
     * Picks the action-area target in onClick: 0 opens the insurance rule web page, 1 the game's
     * servers and 2 a search by game name. Any other value does nothing.
     */
    private var actionType = 0

    private val binding = HolderMyRightsGameBinding.bind(view!!)
    /**
     * Reset and recomputed on every setData, so a recycled holder never carries over the sum of a
     * previously bound game.
     */
    private var priceProtectTotal: Double = 0.0

    init {
        binding.myRightsGameListItemBtn1.setOnClickListener(this)
        binding.actionLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Each branch reports its own event code and reads mData with !!, so it relies on
            // setData having run before the first tap.
            R.id.action_layout -> when (actionType) {
                0 -> {
                    Analytics.getInstance().builder().put("appName", mData!!.mySoftData.soft.base.name)
                        .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                        .send(3009)
                    ViewJumpManager.openWebView(mContext, "", ApiUrls.INSTANCE.getInsuranceRuleUrl())
                }
                1 -> {
                    Analytics.getInstance().builder().put("appName", mData!!.mySoftData.soft.base.name)
                        .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                        .send(3012)
                    ViewJumpManager.jumpToGameServer(mData!!.mySoftData.soft.id)
                }
                2 -> {
                    Analytics.getInstance().builder().put("appName", mData!!.mySoftData.soft.base.name)
                        .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                        .send(3014)
                    ViewJumpManager.jumpToSearch(mData!!.mySoftData.soft.base.name)
                }
            }
            R.id.game_name -> ViewJumpManager.openGameDetail(
                mContext,
                mData!!.mySoftData.soft.base.name, mData!!.mySoftData.soft.base.pkgName, mData!!.mySoftData.soft.id
            )
            else -> handleAction(v.id)
        }
    }

    /**
     * @param id viewId
     * @param isStatistics 为 true 时不再上报统计
     */
    private fun handleAction(id: Int, isStatistics: Boolean = false) {
        // Only first_text is handled. It sets actionType to 0, shows button 1 with the price
        // protection label, and fills the content with priceProtectTotal at two decimals, so
        // setData must compute that total before calling here.
        if (id == R.id.first_text) {
            if (!isStatistics) {
                Analytics.getInstance().builder().put("appName", mData!!.mySoftData.soft.base.name)
                    .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                    .send(3006)
            }

            actionType = 0
            binding.myRightsGameListItemBtn1.visibility = View.VISIBLE
            binding.myRightsGameListItemBtn1.setText(R.string.my_rights_game_price_protect)
            binding.myRightsGameListItemContent.text = StringUtils2.fromHtml(
                mContext.getString(
                    R.string.my_rights_game_price_protect_content,
                    NumberUtils.formatPrice(priceProtectTotal, 2)
                )
            )
        }
    }

    override fun setData(data: MyRightsGameData) {
        super.setData(data)

        // init view
        binding.gameIcon.setImage(
            data.mySoftData.soft.base.thumbnail.url,
            ImageOptions.defaultOptions()
        )

        // Example: two accounts paying 10.0 and 5.5, with protection of 0.0 and 2.0, give a
        // payTotal of 15.5 and a priceProtectTotal of 2.0.
        var payTotal = 0.0
        priceProtectTotal = 0.0
        data.mySoftData.accountGameUinList.forEach {
            payTotal += it.payAmount
            priceProtectTotal += it.priceProtectAmount
        }

        val payTotalText = String.format(
            getString(R.string.account_price_unit),
            NumberUtils.formatPrice(payTotal, 2)
        )
        Logger.e(tag, "实充金额 : $payTotal")
        Logger.e(tag, "价保金额 : $priceProtectTotal")
        // The span runs from the first dot to the end of the text and draws that part at half
        // size. If the text reads 15.50, the ".50" part shrinks.
        val spannableString = SpannableString(payTotalText)
        spannableString.setSpan(
            RelativeSizeSpan(0.5f),
            payTotalText.indexOf("."),
            payTotalText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.myRightsGameListItemMoney.text = spannableString
        binding.myRightsGameListItemName.text = data.mySoftData.soft.base.name
        binding.myRightsGameListItemInfo.text = String.format(
            getString(R.string.my_rights_game_account_num),
            data.mySoftData.accountCount
        )
        binding.myRightsGameTag.setText(
            String.format(
                getString(R.string.my_rights_game_login_time),
                TimeFormatter.formatTime(data.mySoftData.lastLoginTime)
            )
        )
        val discount = data.mySoftData.soft.discount

        // When the game is discounted and has no price protection, the section is hidden.
        // Otherwise it is shown, and statistic 3005 is sent when there is price protection.
        if ((discount.discountRate < 1f || data.mySoftData.soft.discount.firstDiscountRate < 1f) && priceProtectTotal <= 0.0
        ) {
            binding.myRightsGameListItemPriceProtect.visibility = View.GONE
        } else {
            if (priceProtectTotal > 0.0) {
                Analytics.getInstance().builder().put("appName", mData!!.mySoftData.soft.base.name)
                    .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                    .send(3005)
            }

            binding.myRightsGameListItemPriceProtect.visibility = View.VISIBLE
            // Called with true so that event 3006 is not sent while binding, only on a real tap.
            handleAction(R.id.first_text, true)
        }

        // Runs after the branch above, so whatever that branch chose, the section ends up hidden
        // unless priceProtectTotal is positive. With a total of 2.0 the section stays visible
        // whatever the discount.
        if (priceProtectTotal <= 0.0) {
            binding.myRightsGameListItemPriceProtect.visibility = View.GONE
        }
    }

    companion object
}
