package com.veltevio.chat_lib.module.red_package.view.holder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.veltevio.chat_lib.game_sdk.module.main.view.holder.RedPackageScrollBaseHolder
import com.veltevio.chat_lib.kouling.KouLingItem
import com.veltevio.chat_lib.kouling.KouLingItemBase

/**
 * Banner row of a kouling red package that came in as a message: shows the kouling; a tap puts
 * it into the input box (through the item's callback).
 */
class KouLingAppRedPackageHolder(view: View) : RedPackageScrollBaseHolder(view) {
    private val text: TextView = TextView(view.context).also {
        it.gravity = Gravity.CENTER_VERTICAL
        it.setPadding(24, 16, 24, 16)
        (view as ViewGroup).addView(it)
    }

    override fun bindData(data: KouLingItemBase) {
        if (data is KouLingItem) {
            text.text = "口令红包：" + data.kouLing
            text.setOnClickListener { data.callback?.onKouLingClick(data.kouLing) }
        }
    }
}
