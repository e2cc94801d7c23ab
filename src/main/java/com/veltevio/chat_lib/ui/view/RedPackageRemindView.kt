package com.veltevio.chat_lib.ui.view

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The sheet about sending a red package to the group: visible true offers the send page,
 * otherwise it tells that sending is not open.
 */
class RedPackageRemindView(context: Context) : LinearLayout(context) {
    private val text = TextView(context)
    private val button = TextView(context)

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(40, 40, 40, 40)
        addView(text)
        button.setPadding(0, 30, 0, 0)
        button.setTextColor(Color.RED)
        addView(button)
    }

    fun setup(visible: Boolean, onSend: () -> Unit) {
        if (visible) {
            text.text = "给群友发个红包吧"
            button.text = "发红包"
            button.visibility = VISIBLE
            button.setOnClickListener { onSend() }
        } else {
            text.text = "暂未开放发红包"
            button.visibility = GONE
        }
    }
}
