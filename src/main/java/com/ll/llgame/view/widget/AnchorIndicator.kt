/*
 * Shows a horizontal row of tab-like labels, one for each AnchorIndicatorData, each carrying its
 * data as its view tag. Tapping a label selects only that label and reports the data's startIndex
 * to its listener. updateSelection goes the other way: it selects labels from a group index chosen
 * elsewhere. setIndicatorData rebuilds the row and selects the first label.
 */
package com.ll.llgame.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ScreenUtils
import com.ll.llgame.R

class AnchorIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        initView()
    }

    private fun createItemView(item: AnchorIndicatorData): View {
        val view = TextView(context)
        view.text = item.text
        view.textSize = 12f
        view.setTextColor(view.context.resources.getColorStateList(R.color.bg_indicator_text_color))
        view.background = view.context.resources.getDrawable(R.drawable.indicator_item_bg)
        view.gravity = Gravity.CENTER
        view.tag = item
        view.height = ScreenUtils.dipToPxInt(view.context, 28f)
        view.setPadding(
            ScreenUtils.dipToPxInt(view.context, 12f), 0,
            ScreenUtils.dipToPxInt(view.context, 12f), 0
        )
        // Reports startIndex, not the label's position in the row, and selects the clicked child
        // while clearing all others.
        view.setOnClickListener { v ->
            for (i in 0 until childCount) {
                getChildAt(i).isSelected = getChildAt(i) == v
            }
            item.listener?.onItemSelected(item.startIndex)
        }
        return view
    }

    private fun initView() {
        orientation = HORIZONTAL
        setPadding(
            ScreenUtils.dipToPxInt(context, 15f),
            ScreenUtils.dipToPxInt(context, 3f),
            ScreenUtils.dipToPxInt(context, 15f),
            ScreenUtils.dipToPxInt(context, 15f)
        )
    }

    fun updateSelection(groupIndex: Int) {
        for (i in 0 until childCount) {
            // Relies on every child having an AnchorIndicatorData tag, which holds while children
            // are only added by setIndicatorData.
            val it = getChildAt(i).tag as AnchorIndicatorData
            getChildAt(i).isSelected = groupIndex in it.startIndex..(it.startIndex + it.length)
        }
    }

    fun setIndicatorData(list: List<AnchorIndicatorData>) {
        removeAllViews()
        for (item in list) {
            val v = this.createItemView(item)
            addView(v)
            // addView without explicit params gives LinearLayout params, so this cast holds and
            // the margin can be changed after adding.
            val params = v.layoutParams as LayoutParams
            params.setMargins(0, 0, ScreenUtils.dipToPxInt(context, 8f), 0)
        }
        // An empty list leaves no child, and the safe call skips the selection.
        getChildAt(0)?.isSelected = true
    }

    class AnchorIndicatorData {
        var startIndex: Int = 0
        var length: Int = 0
        var text: String = ""
        var listener: OnItemSelectedListener? = null
    }

    interface OnItemSelectedListener {
        fun onItemSelected(groupIndex: Int)
    }
}
