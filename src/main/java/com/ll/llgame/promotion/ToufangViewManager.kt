package com.ll.llgame.promotion

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import app.common.AppUtils

/**
 * The promotion page laid over a screen: the web page at url with a close button, which takes the
 * whole layer away.
 */
class ToufangViewManager private constructor() {

    @SuppressLint("SetJavaScriptEnabled")
    fun createView(url: String, name: String): View {
        val context = AppUtils.getContext()
        val layer = FrameLayout(context)
        layer.contentDescription = name
        layer.setBackgroundColor(0x99000000.toInt())
        val web = WebView(context)
        web.settings.javaScriptEnabled = true
        web.webViewClient = WebViewClient()
        web.loadUrl(url)
        layer.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val close = ImageView(context)
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        close.setOnClickListener {
            (layer.parent as? ViewGroup)?.removeView(layer)
            web.stopLoading()
            layer.removeView(web)
            web.destroy()
        }
        layer.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.END))
        return layer
    }

    companion object {
        private val instance = ToufangViewManager()

        @JvmStatic
        fun getInstance(): ToufangViewManager = instance
    }
}
