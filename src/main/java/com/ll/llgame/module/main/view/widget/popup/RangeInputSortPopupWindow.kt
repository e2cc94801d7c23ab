/*
 * A sort popup that lets the user filter by a numeric range typed into a minimum field and a
 * maximum field. Typing into either field marks the base class's changed flag and greys out the
 * "all" option. Tapping "all" clears both fields and dismisses the popup. syncSortType turns the
 * two fields into a NumberRange, stores it for getSearchRange, and posts a sort-changed event. It
 * posts that event only when the range actually appears or disappears.
 */
package com.ll.llgame.module.main.view.widget.popup

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ll.llgame.R
import app.analytics.Analytics
import lib.proto.data.NumberRange

class RangeInputSortPopupWindow constructor(context: Context, val type: Int) :
    BaseSortPopupWindow(context, type) {

    private lateinit var all: TextView
    private lateinit var firstInput: EditText
    private lateinit var secondInput: EditText

    /**
     * Null means no range filter; written by syncSortType and cleared by a reset.
     */
    private var range: NumberRange? = null

    // layout resource id
    override fun getResourceID(): Int = R.layout.popup_range_input_sort

    override fun bindViews() {
        all = findViewById(R.id.select_range_all) as TextView
        all.setOnClickListener {
            onResetClick(it)
        }

        firstInput = findViewById(R.id.select_range_first_input) as EditText
        secondInput = findViewById(R.id.select_range_second_input) as EditText

        // Only non-empty text sets changed, so clearing a field does not clear the flag;
        // syncSortType decides later.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isNotEmpty()) {
                    all.setTextColor(colorNormal)
                    changed = true
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        firstInput.addTextChangedListener(watcher)
        secondInput.addTextChangedListener(watcher)

        // One listener serves both fields; setHintForFocus tells them apart by identity.
        val listener = View.OnFocusChangeListener { v, hasFocus ->
            this.setHintForFocus(v, hasFocus)
        }
        firstInput.onFocusChangeListener = listener
        secondInput.onFocusChangeListener = listener
    }

    /**
     * The event is posted only if a range had been applied, so resetting an empty filter sends
     * nothing; the popup is dismissed in every case.
     */
    private fun onResetClick(view: View) {
        all.setTextColor(colorSelected)
        firstInput.setText("")
        secondInput.setText("")
        changed = false
        if (range != null) {
            range = null
            postSortChangedEvent()
        }
        dismiss()
    }

    private fun setHintForFocus(v: View?, hasFocus: Boolean) {
        val editText = v as EditText
        if (!hasFocus) {
            // The hint is hidden while a field has focus and restored to the min or max label when
            // it loses focus.
            editText.hint = context.getString(if (editText === firstInput) R.string.exchange_sort_min else R.string.exchange_sort_max)
        } else {
            editText.hint = ""
        }
    }

    /**
     * The layout bounds each field to five digits, so toLong cannot overflow. With only the first
     * field set to "100", the result is min 100, max -1.
     */
    private fun getRange(): NumberRange? {
        val firstStr = firstInput.text.toString()
        val secondStr = secondInput.text.toString()
        // Both fields empty means no filter, and null is returned.
        if (firstStr.isEmpty() && secondStr.isEmpty()) {
            return null
        }

        val rangeBuilder: NumberRange.Builder = NumberRange.newBuilder()
        // -1 marks a bound the user left blank.
        var min: Long = -1
        var max: Long = -1

        // 填写了起始两个值
        if (firstStr.isNotEmpty() && secondStr.isNotEmpty()) {
            min = firstStr.toLong()
            max = secondStr.toLong()
            // 交换范围大小
            if (min > max) {
                firstInput.setText(secondStr)
                secondInput.setText(firstStr)
                val tmp = min
                min = max
                max = tmp
            }

        } else if (!TextUtils.isEmpty(firstStr)) {
            min = firstStr.toLong()
        } else if (!TextUtils.isEmpty(secondStr)) {
            // Example: only the second field set to "50" gives min -1, max 50.
            max = secondStr.toLong()
        }

        rangeBuilder.min = min
        rangeBuilder.max = max
        return rangeBuilder.build()
    }

    override fun syncSortType() {
        range = getRange()
        // A non-null range is always posted and reported; type 1002 and type 1003 each report a
        // separate event, and other types report nothing.
        if (range != null) {
            changed = true
            postSortChangedEvent()

            // 添加埋点
            if (type == 1002) {
                Analytics.getInstance().newEvent().report(3020)
            } else if (type == 1003) {
                Analytics.getInstance().newEvent().report(3022)
            }

        } else {
            // Example: the user typed a value and then cleared it, so changed is still true and
            // the event is posted to drop the old filter.
            if (changed) {
                postSortChangedEvent()
            }
            changed = false
            all.setTextColor(colorSelected)
        }
    }

    fun getSearchRange() = range
}
