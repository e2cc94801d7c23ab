/*
 * A centered popup shows a title, body text and up to two buttons, all taken from TipParams.
 * addInnerContent() inflates the layout into the popup container, and onCreate() then fills in the
 * text, sets which buttons and the divider are visible, and wires the clicks. Every step goes
 * through the nullable binding, so it only takes effect once addInnerContent() has assigned it.
 */
package com.veltevio.chat_lib.common.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater

import com.veltevio.chat_lib.databinding.ViewCommonCenterPopUpBinding
import com.lxj.xpopup.core.CenterPopupView

import com.veltevio.chat_lib.common.widget.TipParams
class CommonCenterTipPopUp(context: Context, private val params: TipParams) :
    CenterPopupView(context) {

    /**
     * Stays null until addInnerContent() inflates the layout, so every access is null-safe and does nothing
     * before then.
     */
    private var binding: ViewCommonCenterPopUpBinding? = null

    override fun onCreate() {
        super.onCreate()
        updateContent()
        bindClickListeners()
    }

    override fun addInnerContent() {
        // Passing true attaches the inflated layout to centerPopupContainer, the popup's centered
        // frame.
        binding = ViewCommonCenterPopUpBinding.inflate(LayoutInflater.from(context), centerPopupContainer, true)
    }

    private fun bindClickListeners() {
        binding?.positiveButton?.setOnClickListener {
            // dismiss() runs before the caller's listener. A button with no listener still calls dismiss().
            dismiss()
            params.positiveButton?.listener?.onClick(it)
        }

        binding?.negativeButton?.setOnClickListener {
            dismiss()
            params.negativeButton?.listener?.onClick(it)
        }
    }

    /**
     * A null or empty title keeps the layout's own title text. Content is only checked for null,
     * so an empty content string still replaces it. For example, positive text "OK" with a null
     * negativeButton shows only the positive button and hides the divider.
     */
    private fun updateContent() {
        if (!TextUtils.isEmpty(params.title)) {
            binding?.titleText?.text = params.title
        }

        if (params.content != null) {
            binding?.contentText?.text = params.content
        }

        if (params.positiveButton?.text != null) {
            binding?.positiveButton?.visibility = VISIBLE
            binding?.positiveButton?.text = params.positiveButton?.text
        } else {
            binding?.positiveButton?.visibility = GONE
        }

        if (params.negativeButton?.text != null) {
            binding?.negativeButton?.visibility = VISIBLE
            binding?.negativeButton?.text = params.negativeButton?.text
        } else {
            binding?.negativeButton?.visibility = GONE
        }

        // The divider is only shown when both buttons are visible
        if (binding?.positiveButton?.visibility == VISIBLE && binding?.negativeButton?.visibility == VISIBLE) {
            binding?.divider?.visibility = VISIBLE
        } else {
            binding?.divider?.visibility = GONE
        }
    }
}
