/*
 * Binds a countdown item: the countdown view gets the item's end time, status and time text. The
 * notify button is shown with the item's click listener only when showNotify is set, and hidden
 * otherwise. Items that are not a NotifyItem are ignored.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view.holder

import android.view.View
import com.veltevio.chat_lib.databinding.ViewRedEnvelopeNotifyBinding
import com.veltevio.chat_lib.kouling.KouLingItemBase
import com.veltevio.chat_lib.bean.NotifyItem
/**
 * desc: 红包倒计时提醒条目
 * **/
class RedEnvelopeNotifyViewHolder(view: View) : RedPackageScrollBaseHolder(view) {
    private val binding = ViewRedEnvelopeNotifyBinding.bind(view)

    override fun bindData (data: KouLingItemBase) {
        if (data is NotifyItem) {
            with(binding) {
                countDown.setCountDown(data.endTime, data.status, data.timeText)
                if (data.showNotify) {
                    redPackageNotify.visibility = View.VISIBLE
                    // A null listener clears any click handler left from a previous item.
                    data.notifyClickListener?.let {
                        redPackageNotify.setOnClickListener(it)
                    } ?: redPackageNotify.setOnClickListener(null)
                } else {
                    // The earlier click listener stays on the hidden button until the next visible
                    // bind replaces it.
                    redPackageNotify.visibility = View.GONE
                }
            }
        }
    }
}
