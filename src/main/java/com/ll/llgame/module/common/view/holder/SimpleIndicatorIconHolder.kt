package com.ll.llgame.module.common.view.holder

import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import com.ll.llgame.databinding.HolderSimpleIndicatorIconBinding
import lib.game.app.module.indicator.model.ImageIndicatorData
import lib.game.app.module.indicator.model.IndicatorData

/**
 * Shows an indicator either as a sized image or as text, chosen from ImageIndicatorData.
 */
class SimpleIndicatorIconHolder constructor(itemView: View) :
    SimpleIndicatorBaseHolder(itemView) {
        val binding = HolderSimpleIndicatorIconBinding.bind(itemView)
        override fun bind2(data: IndicatorData) {
            super.bind2(data)
            // Other IndicatorData types get only the base binding.
            if (data is ImageIndicatorData) {
                // A null icon leaves whatever drawable the view already had.
                if (data.getIcon() != null) {
                    binding.icon.setImageDrawable(data.getIcon())
                }
                updateIconLayout(data)
            }
        }

        private fun updateIconLayout(data: ImageIndicatorData) {
           // Assumes the icon sits in a FrameLayout. Any other parent makes this cast throw.
           val layoutParams = binding.icon.layoutParams as FrameLayout.LayoutParams
            // A non-empty path wins over text. If both are empty, visibility and size stay as they
            // were.
            if (data.getPath().isNotEmpty()) {
                binding.icon.setVisibility(View.VISIBLE)
                binding.text.setVisibility(View.GONE)
                // Type 2 selects the big size, and the big bold text below. Any other type uses
                // the small values.
                if (data.getType() == 2) {
                    layoutParams.height = data.getBigHeight()
                    layoutParams.width = data.getBigWidth()
                } else {
                    layoutParams.height = data.getSmallHeight()
                    layoutParams.width = data.getSmallWidth()
                }
            } else if (data.mText.isNotEmpty()) {
                binding.icon.setVisibility(View.GONE)
                binding.text.setVisibility(View.VISIBLE)
                binding.text.setText(data.mText)
                if (data.getType() == 2) {
                    binding.text.setTextSize(data.bigTextSize)
                    binding.text.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    binding.text.setTextSize(data.smallTextSize)
                    binding.text.setTypeface(Typeface.DEFAULT)
                }

            }
        }

}
