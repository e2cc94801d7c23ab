/*
 * Binds a password red-package entry. It fills a tip string with the item's kouLing, highlights
 * part of it in colour and bold, and sets a click listener that passes the kouLing to the item's
 * callback. Data that is not a KouLingItem is ignored, leaving the holder's views as they were
 * last bound.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view.holder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderKouLingRedPackageBinding
import com.veltevio.chat_lib.kouling.KouLingItem
import com.veltevio.chat_lib.kouling.KouLingItemBase
/**
 * desc: 红包口令的入场
 * **/
class KouLingRedPackageHolder(view: View) : RedPackageScrollBaseHolder(view) {
    private val binding = HolderKouLingRedPackageBinding.bind(view)

    override fun bindData(data: KouLingItemBase) {
        if (data is KouLingItem) {
            with(binding) {
                val resources = root.context.resources
                val resultTip = String.format(resources.getString(R.string.kou_ling_tip), data.kouLing)
                val format = SpannableString(resultTip)
                val spanColor = resources.getColor(R.color.color_fc564c)
                // The span starts at index 2 and ends at 4 plus the kouLing length. For a
                // 4-character kouLing it covers indices 2 up to 8 (exclusive) of the formatted
                // tip.
                format.setSpan(ForegroundColorSpan(spanColor), 2, 2 + 2 + data.kouLing.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                format.setSpan(StyleSpan(Typeface.BOLD), 2, 2 + 2 + data.kouLing.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                tvKouLingContent.text = format
                drawHongbao.setOnClickListener(RedPackageClickListener(data))
            }
        }
    }

    class RedPackageClickListener(private val item: KouLingItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            item.callback?.onKouLingClick(item.kouLing)
        }

    }
}
