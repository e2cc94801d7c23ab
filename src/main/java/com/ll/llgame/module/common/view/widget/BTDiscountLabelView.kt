/*
 * A FrameLayout that inflates its layout into itself on construction; calling setFanliLabel then
 * stores the layout's text view in miniFanliLabel.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ll.llgame.databinding.BtDiscountLabelViewBinding

class BTDiscountLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
    ) : FrameLayout(context, attrs, defStyle) {

    private var miniFanliLabel: TextView? = null

    /**
     * Inflated with attach set to true, so the text view exists before any setter runs.
     */
    private val binding =
        BtDiscountLabelViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setFanliLabel(isBt: Boolean) {
        miniFanliLabel = binding.textView
    }
}
