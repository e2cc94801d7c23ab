/*
 * Renders a module title row from a TextItemBuilder. The right side shows either an icon (when
 * summary is empty) or the summary text, and the item's click listener goes on whichever is shown.
 * A Glide image loaded from name, or the separator text, sets the vertical anchor. The label and
 * the right-side view are then vertically constrained to that anchor.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.model.TextItemBuilder
import app.common.AppUtils
import com.ll.llgame.R
import com.ll.llgame.databinding.WidgetRecommendModuleTitleViewBinding
import com.bumptech.glide.Glide

class RecommendModuleTitle : FrameLayout {
    private lateinit var viewBinding: WidgetRecommendModuleTitleViewBinding

    /**
     * Delegates so the layout is inflated only once and attached to this view.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = WidgetRecommendModuleTitleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(item: TextItemBuilder?) {
        // A null item leaves the previous content and layout unchanged.
        if (item == null) return

        if (!TextUtils.isEmpty(item.label)) {
            viewBinding.firstText.visibility = View.VISIBLE
            viewBinding.firstText.text = item.label
        } else {
            viewBinding.firstText.visibility = View.GONE
        }

        val firstTextLayoutParams = viewBinding.firstText.layoutParams as ConstraintLayout.LayoutParams
        // Returns the params of the chosen right-side view so the later vertical constraints go to
        // it; the label's end is tied to that view.
        val rightIconLayoutParams = if (TextUtils.isEmpty(item.summary)) {
            viewBinding.firstIcon.visibility = View.VISIBLE
            viewBinding.secondText.visibility = View.GONE
            viewBinding.firstIcon.setOnClickListener(item.clickListener)
            firstTextLayoutParams.endToStart = R.id.first_icon
            viewBinding.firstIcon.layoutParams as ConstraintLayout.LayoutParams
        } else {
            viewBinding.firstIcon.visibility = View.GONE
            viewBinding.secondText.visibility = View.VISIBLE
            viewBinding.secondText.text = item.summary
            viewBinding.secondText.setOnClickListener(item.clickListener)
            firstTextLayoutParams.endToStart = R.id.second_text
            viewBinding.secondText.layoutParams as ConstraintLayout.LayoutParams
        }

        if (!TextUtils.isEmpty(item.name)) {
            // The name string is the image source, loaded through the context from
            // AppUtils.getContext().
            Glide.with(AppUtils.getContext()).load(item.name).into(viewBinding.secondIcon)

            viewBinding.secondIcon.visibility = View.VISIBLE
            viewBinding.thirdText.visibility = View.GONE
            // Centres the label and right-side view on the image.
            firstTextLayoutParams.topToTop = R.id.second_icon
            firstTextLayoutParams.bottomToBottom = R.id.second_icon
            rightIconLayoutParams.topToTop = R.id.second_icon
            rightIconLayoutParams.bottomToBottom = R.id.second_icon
        } else {
            viewBinding.secondIcon.visibility = View.GONE
            viewBinding.thirdText.visibility = View.VISIBLE
            viewBinding.thirdText.text = item.separator
            firstTextLayoutParams.topToTop = R.id.third_text
            firstTextLayoutParams.bottomToBottom = R.id.third_text
            rightIconLayoutParams.topToTop = R.id.third_text
            rightIconLayoutParams.bottomToBottom = R.id.third_text
        }


        // Setting the params again is what makes the constraint changes take effect.
        viewBinding.firstText.layoutParams = firstTextLayoutParams
        // Writes the params back to the same view they were taken from.
        if (viewBinding.firstIcon.visibility == View.VISIBLE) {
            viewBinding.firstIcon.layoutParams = rightIconLayoutParams
        } else {
            viewBinding.secondText.layoutParams = rightIconLayoutParams
        }
    }
}
