package com.ll.llgame.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/** The bold title line of a module in a bottom sheet (e.g. "you may also like" of the introduction sheet). */
class DialogModuleTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    class TitleData(val title: String)

    private val titleText = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setTextColor(0xFF222222.toInt())
        typeface = Typeface.DEFAULT_BOLD
    }

    init {
        orientation = HORIZONTAL
        addView(titleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: TitleData) {
        titleText.text = data.title
    }
}
