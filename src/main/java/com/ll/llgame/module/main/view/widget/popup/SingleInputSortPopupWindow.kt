/*
 * A sort popup with one free-text field. It follows the same pattern as the range popup, but
 * stores a string instead of a range. Typing marks changed, and "all" clears the field and
 * dismisses the popup. syncSortType copies the text into searchInput, which getSearchInput
 * returns. It posts a sort-changed event when the text is non-empty, or when a previous change is
 * being cleared.
 */
package com.ll.llgame.module.main.view.widget.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ll.llgame.R
import app.analytics.Analytics

class SingleInputSortPopupWindow constructor(context: Context, val type: Int) :
    BaseSortPopupWindow(context, type) {

    private lateinit var all: TextView
    private lateinit var input: EditText

    /**
     * An empty string means no filter; set by syncSortType and cleared by a reset.
     */
    private var searchInput: String = ""

    // layout resource id
    override fun getResourceID(): Int = R.layout.popup_single_input_sort

    override fun bindViews() {
        all = findViewById(R.id.select_single_all) as TextView
        all.setOnClickListener {
            onResetClick(it)
        }

        input = findViewById(R.id.select_single_input) as EditText
        input.addTextChangedListener(object : TextWatcher {
            // As in the range popup, only non-empty text sets changed; syncSortType settles the
            // flag afterwards.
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
        })
        input.setOnFocusChangeListener { v, hasFocus ->
            setHintForFocus(v, hasFocus)
        }
    }

    private fun onResetClick(view: View) {
        all.setTextColor(colorSelected)
        input.setText("")
        changed = false
        // The event is posted only if a search had been applied, so resetting an empty filter
        // sends nothing.
        if (searchInput.isNotEmpty()) {
            searchInput = ""
            postSortChangedEvent()
        }
        dismiss()
    }

    private fun setHintForFocus(v: View?, hasFocus: Boolean) {
        val editText = v as EditText
        if (!hasFocus) {
            // Fixed placeholder shown only while the field is unfocused.
            editText.hint = "自定义"
        } else {
            editText.hint = ""
        }
    }

    override fun syncSortType() {
        // The raw text is used without trimming, so input made only of spaces counts as non-empty.
        searchInput = input.text.toString()
        if (searchInput.isNotEmpty()) {
            changed = true
            postSortChangedEvent()

            // 埋点
            Analytics.getInstance().newEvent().report(2998)

        } else {
            // Covers text that was typed and then erased: the event still fires so listeners drop
            // the earlier filter.
            if (changed) {
                postSortChangedEvent()
            }
            changed = false
            all.setTextColor(colorSelected)
        }
    }

    fun getSearchInput() = searchInput
}
