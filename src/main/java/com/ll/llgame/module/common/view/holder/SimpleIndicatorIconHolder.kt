/*
 * Binds indicator data to an item that shows either an image or a text label. After the base class
 * binds, image data gets its drawable and then updateIconLayout, which picks icon or text and
 * sizes it by selection state. A non-empty icon URL wins over text. When both the URL and the text
 * are empty, visibility and size stay as an earlier bind left them.
 */
package com.ll.llgame.module.common.view.holder

import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import com.ll.llgame.databinding.HolderSimpleIndicatorIconBinding
import app.data.indicator.ImageIndicatorData
import app.data.indicator.IndicatorData

class SimpleIndicatorIconHolder constructor(itemView: View) :
    SimpleIndicatorBaseHolder(itemView) {
        val binding = HolderSimpleIndicatorIconBinding.bind(itemView)
        override fun bind(data: IndicatorData) {
            super.bind(data)
            // Data that is not image data gets only the base binding.
            if (data is ImageIndicatorData) {
                // A null drawable keeps whatever image the reused view already shows.
                if (data.getIcon() != null) {
                    binding.icon.setImageDrawable(data.getIcon())
                }
                updateIconLayout(data)
            }
        }

        private fun updateIconLayout(data: ImageIndicatorData) {
           // The cast requires the icon's parent to be a FrameLayout; the sizes are written into
           // this existing params object.
           val layoutParams = binding.icon.layoutParams as FrameLayout.LayoutParams
            if (data.getIconUrl().isNotEmpty()) {
                binding.icon.setVisibility(View.VISIBLE)
                binding.text.setVisibility(View.GONE)
                // State 2 (selected) selects the big size, and the big bold text below. Any other state uses
                // the small values.
                if (data.getState() == 2) {
                    layoutParams.height = data.getLargeIconHeight()
                    layoutParams.width = data.getLargeIconWidth()
                } else {
                    layoutParams.height = data.getIconHeight()
                    layoutParams.width = data.getIconWidth()
                }
            } else if (data.mText.isNotEmpty()) {
                binding.icon.setVisibility(View.GONE)
                binding.text.setVisibility(View.VISIBLE)
                binding.text.setText(data.mText)
                if (data.getState() == 2) {
                    binding.text.setTextSize(data.bigTextSize)
                    binding.text.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    binding.text.setTextSize(data.smallTextSize)
                    binding.text.setTypeface(Typeface.DEFAULT)
                }

            }
        }

}
