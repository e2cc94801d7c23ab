/*
 * Renders one vote option row from a StatusHolder. The option text is always set; when the holder
 * is enabled, the vote rate is also shown as a bold percentage with a progress bar, and a selected
 * option gets highlighted styling. The divider under the row follows isVisible. The binding is
 * inflated into this FrameLayout once, at construction, and setData only changes its views.
 */
package app.vote.option.view

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.common.MoneyFormatter
import app.common.ResourceUtils
import app.common.ScreenUtils
import app.data.model.AppFonts
import app.item.model.StatusHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.ViewVoteMultiOptionsItemBinding

class OptionItemView(context: Context) : FrameLayout(context) {

    val binding = ViewVoteMultiOptionsItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(item: StatusHolder) {
        binding.optionTitle.text = item.record!!.content
        if (item.isEnabled) {
            val textView = binding.optionTitle
            val parent = binding.optionLayout
            parent.gravity = Gravity.START
            // voteRate is divided by 100 for the text, so 8888 becomes 88.88, formatted by
            // MoneyFormatter and followed by a percent sign, while the progress bar receives the
            // raw 8888.
            val rate = item.record!!.voteRate.toFloat() / 100
            val rateText = binding.optionRate
            rateText.text = String.format("%s%%", MoneyFormatter.format(rate))
            val typeface: Typeface = AppFonts.getInstance().getBoldTypeface()
            rateText.typeface = typeface
            val progressBar = binding.optionProgress
            progressBar.progress = item.record!!.voteRate
            // The min width comes from a wide sample value, measured after the bold typeface is
            // set, so rate columns line up across rows whatever the actual value.
            val text = "88.88%"
            val minWidth = rateText.paint.measureText(text).toInt()
            rateText.minWidth = minWidth
            val layoutParams = rateText.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = ScreenUtils.dipToPxInt(context, 7f)
            rateText.layoutParams = layoutParams
            // A selected option gets the highlight color on both texts, a trailing icon and a
            // different progress drawable.
            if (item.record!!.selected) {
                textView.setTextColor(textView.context.resources.getColor(R.color.color_F64622))
                textView.compoundDrawablePadding = ScreenUtils.dipToPxInt(textView.context, 5f)
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vote_finance_best, 0)
                rateText.setTextColor(context.resources.getColor(R.color.color_F64622))
                val drawable = ResourceUtils.getDrawable(context, R.drawable.shape_vote_finance_selected_progress)
                progressBar.progressDrawable = drawable
            }
        }
        if (item.isVisible) {
            binding.optionDivider.visibility = View.VISIBLE
        } else {
            binding.optionDivider.visibility = View.GONE
        }
    }

}
