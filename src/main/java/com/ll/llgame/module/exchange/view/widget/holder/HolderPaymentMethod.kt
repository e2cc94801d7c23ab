/*
 * Renders a payment-method row. Each bind starts a per-second countdown toward the item's
 * deadline, shows the pay channels in two groups, splits the price between the user's balance and
 * a second channel, and shows a reward line. The checkbox listeners write the user's choices into
 * the SyncState singleton (started, ratio, finished, index) and post a state event after each
 * change; setData also posts one at its end. The holder owns one CountDownTimer, which each bind
 * cancels and replaces.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.os.CountDownTimer
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderAccountPayMethodBinding
import app.common.DecimalMath
import app.common.ScreenUtils
import app.common.ServerTimeUtils
import app.common.StringUtils2
import app.common.TimeFormatUtils
import app.ad.config.UserInfoManager
import app.client.core.module.common.event.PaymentStateChangedEvent
import app.trade.model.PayChannelItem
import app.trade.model.SyncState
import com.ll.llgame.utils.NumberUtils
import org.greenrobot.eventbus.EventBus

class HolderPaymentMethod(itemView: View) : BaseViewHolder<PayChannelItem>(itemView) {

    private val binding = HolderAccountPayMethodBinding.bind(itemView)

    var countDownTimer: CountDownTimer? = null
    val tickIntervalMillis: Long = 1000L
    /**
     * Pay-channel code (1 or 8192) reported when checkBoxSecond is checked; 0 until
     * bindPayTypeVisibility finds one.
     */
    var selectedFirstOptionId: Int = 0
    /**
     * Code from the four-code group, reported when checkBoxThird is checked; 0 when the list has
     * none.
     */
    var selectedSecondOptionId: Int = 0
    /**
     * Holds the amount from the latest bind, because the checkbox listeners read it later, long
     * after setData returns.
     */
    var totalAmount: Double = 0.0
    var availableBalance: Double = 0.0
    var remainingMillis: Long = 0L

    override fun setData(data: PayChannelItem) {
        super.setData(data)
        // 倒计时
        val balanceMillis = data.balance * 1000L
        val discountMillis = data.discount * 1000L
        startCountDown(balanceMillis, discountMillis)
        //支付类型
        bindPayTypeVisibility(data.payChannel)
        //支付按钮listener
        bindListeners()
        //设置人民币符号大小
        binding.priceSecond.setRMBSymbolSize(
            ScreenUtils.spToPx(mContext.resources, 12f).toInt(),
        )
        binding.priceFirst.setRMBSymbolSize(
            ScreenUtils.spToPx(mContext.resources, 12f).toInt(),
        )

        // These fields must be assigned before checkBoxFirst is checked below, because the
        // listener from bindListeners fires on a state change and reads them.
        availableBalance = data.total.toDouble()
        totalAmount = data.price.toDouble()
        binding.descriptionText.text =
            mContext.getString(
                R.string.trade_your_balance_str,
                NumberUtils.formatNumber(availableBalance, 2),
            )
        if (availableBalance > 0) {
            //选余额支付
            binding.layoutFirst.visibility = View.VISIBLE
            binding.checkBoxFirst.isChecked = true
            // With a balance of 80 and a total of 50, the balance row shows 50 and the remainder
            // is "0.00". With a balance of 30, the else branch shows 30 and the remainder 20.
            val differText = if (availableBalance > totalAmount) {
                binding.priceSecond.text =
                    mContext.getString(
                        R.string.app_price_str,
                        NumberUtils.formatNumber(totalAmount, 2),
                    )
                "0.00"
            } else {
                binding.priceSecond.text =
                    mContext.getString(
                        R.string.app_price_str,
                        NumberUtils.formatNumber(availableBalance, 2),
                    )
                // Subtracts the two formatted strings, for example "50.00" minus "30.00". An equal
                // balance and total also land here, giving a zero difference.
                DecimalMath.subtract(
                    NumberUtils.formatNumber(totalAmount, 2),
                    NumberUtils.formatNumber(availableBalance, 2),
                )
            }
            binding.priceFirst.text = mContext.getString(R.string.app_price_str, differText)
        } else {
            // With no balance, the balance row is hidden and priceFirst shows the full total.
            binding.layoutFirst.visibility = View.GONE
            // 显示支付总价
            binding.priceFirst.text =
                mContext.getString(
                    R.string.app_price_str,
                    NumberUtils.formatNumber(totalAmount, 2),
                )
        }

        if (UserInfoManager.userInfo.rewardAmount > 0) {
            // The reward amount is multiplied by 100 before display; for example, 0.5 becomes 50
            // before formatting.
            val discount = DecimalMath.multiply(UserInfoManager.userInfo.rewardAmount.toString(), "100.0")
            binding.titleText.text = mContext.getString(R.string.coupon_price_str, NumberUtils.formatNumber(discount.toDouble(), 2))
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
        // Posts even when no checkbox changed, so observers see the SyncState after every bind.
        SyncState.getInstance().postStateEvent()
    }

    private fun formatMinutes(millis: Long): String {
        // Integer division truncates, so 119999 ms gives "1".
        val minutes = millis / (60 * 1000)
        return minutes.toInt().toString()
    }

    private fun bindPayTypeVisibility(types: List<Int>) {
        // Everything starts hidden and both ids are cleared, so a rebind with fewer channels hides
        // the rows left over from the previous item. An empty list leaves both rows hidden and
        // both ids at 0.
        binding.extraLayout.visibility = View.GONE
        binding.layoutSecond.visibility = View.GONE
        // 默认隐藏分割线
        binding.divider.visibility = View.GONE
        selectedFirstOptionId = 0
        selectedSecondOptionId = 0
        //根据支付类型显示对应的支付方式
        for (channel in types) {
            when (channel) {
                // Within each group only the first code in the list is kept. For example, [8192,
                // 1, 512] selects 8192 for the checkBoxSecond row and 512 for the extra row, and
                // shows the divider.
                512, 1024, 131072, 262146 -> {
                    if (selectedSecondOptionId == 0) {
                        selectedSecondOptionId = channel
                        binding.extraLayout.visibility = View.VISIBLE
                    }
                }
                1 -> {
                    if (selectedFirstOptionId == 0) {
                        selectedFirstOptionId = channel
                        binding.layoutSecond.visibility = View.VISIBLE
                    }
                }
                8192 -> {
                    if (selectedFirstOptionId == 0) {
                        selectedFirstOptionId = channel
                        binding.layoutSecond.visibility = View.VISIBLE
                    }
                }
            }
        }
        //支付方式都显示才显示分割线
        if (binding.extraLayout.visibility == View.VISIBLE && binding.layoutSecond.visibility == View.VISIBLE) {
            binding.divider.visibility = View.VISIBLE
        }
    }

    private fun startCountDown(balanceMillis: Long, discountMillis: Long) {
        // Stops the previous timer so a recycled row never has two timers writing into tagText.
        cancelCountDown()
        remainingMillis = balanceMillis - ServerTimeUtils.getServerTime()
        // This is fixed for the timer's lifetime. If balance and discount are 900 s apart, every
        // tick shows "15" beside the running time.
        val minutesStr = formatMinutes(balanceMillis - discountMillis)
        if (remainingMillis > 0) {
            countDownTimer = object : CountDownTimer(remainingMillis, tickIntervalMillis) {
                override fun onTick(millisUntilFinished: Long) {
                    val timeText =
                        mContext.getString(
                            R.string.trade_count_down_str,
                            minutesStr,
                            TimeFormatUtils.formatDuration(millisUntilFinished),
                        )
                    binding.tagText.text = StringUtils2.fromHtml(timeText)
                }

                override fun onFinish() {
                    // The event is posted only while tagText is visible on screen.
                    if (binding.tagText.isShown) {
                        binding.tagText.text = getString(R.string.trade_interrupted_str)
                        binding.tagText.setTextColor(getColor(R.color.app_text_yellow_text_color))
                        EventBus.getDefault().post(PaymentStateChangedEvent())
                    }
                }
            }
            countDownTimer?.start()
        } else {
            // The deadline has already passed, so the interrupted text and the event are produced
            // at once and no timer is created.
            binding.tagText.text = getString(R.string.trade_interrupted_str)
            binding.tagText.setTextColor(getColor(R.color.app_text_yellow_text_color))
            EventBus.getDefault().post(PaymentStateChangedEvent())
        }
    }

    fun cancelCountDown() {
        // The reference is kept; the next startCountDown replaces it.
        countDownTimer?.cancel()
    }

    /**
     * Each row click only flips its checkbox, so the checked-change listeners are the single place
     * where state changes. The setters replace earlier listeners, so rebinding does not stack
     * them.
     */
    private fun bindListeners() {
        binding.layoutFirst.setOnClickListener {
            binding.checkBoxFirst.isChecked = !binding.checkBoxFirst.isChecked
        }
        binding.checkBoxFirst.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // With a balance of 30 and a total of 50, priceSecond shows 30, priceFirst shows
                // 20 and ratio is -1.0. With a balance of 80, they are 50, 0 and 50.
                binding.priceSecond.text =
                    mContext.getString(
                        R.string.app_price_str,
                        NumberUtils.formatNumber(
                            if (availableBalance - totalAmount > 0) totalAmount else availableBalance,
                            2,
                        ),
                    )
                binding.priceFirst.text =
                    mContext.getString(
                        R.string.app_price_str,
                        NumberUtils.formatNumber(
                            if (totalAmount - availableBalance > 0) totalAmount - availableBalance else 0.0,
                            2,
                        ),
                    )
                SyncState.getInstance().started = true
                // ratio carries the total only when the balance covers it fully, including the
                // case where they are equal; otherwise it is -1.0.
                SyncState.getInstance().ratio =
                    if (availableBalance - totalAmount >= 0) totalAmount else -1.0
            } else {
                // Unchecked means no balance is used: the balance share is zero and priceFirst
                // shows the whole total.
                binding.priceSecond.text = StringUtils2.format(getString(R.string.app_price_format_str), 0.0)
                binding.priceFirst.text =
                    mContext.getString(R.string.app_price_str, NumberUtils.formatNumber(totalAmount, 2))
                SyncState.getInstance().started = false
                SyncState.getInstance().ratio = -1.0
            }
            SyncState.getInstance().postStateEvent()
        }

        binding.layoutSecond.setOnClickListener {
            binding.checkBoxSecond.isChecked = !binding.checkBoxSecond.isChecked
        }
        // The second and third boxes are exclusive. Checking one unchecks the other, whose
        // listener then sees this box checked and skips the reset. The index falls to -1 only when
        // both end up unchecked.
        binding.checkBoxSecond.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.checkBoxThird.isChecked = false
                SyncState.getInstance().finished = true
                // The checkBoxSecond row reports selectedFirstOptionId, while the checkBoxThird
                // row reports selectedSecondOptionId.
                SyncState.getInstance().index = selectedFirstOptionId
            } else if (!binding.checkBoxThird.isChecked) {
                resetPaymentSelection()
            }
            SyncState.getInstance().postStateEvent()
        }

        binding.extraLayout.setOnClickListener {
            binding.checkBoxThird.isChecked = !binding.checkBoxThird.isChecked
        }
        binding.checkBoxThird.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.checkBoxSecond.isChecked = false
                SyncState.getInstance().finished = true
                SyncState.getInstance().index = selectedSecondOptionId
            } else if (!binding.checkBoxSecond.isChecked) {
                resetPaymentSelection()
            }
            SyncState.getInstance().postStateEvent()
        }
    }

    private fun resetPaymentSelection() {
        // finished = false together with index = -1 means that neither of the second or third
        // options is selected.
        SyncState.getInstance().finished = false
        SyncState.getInstance().index = -1
    }
}
