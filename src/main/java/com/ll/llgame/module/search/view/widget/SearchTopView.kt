/*
 * A search bar that inflates a back button, an input field, a clear icon and a search button.
 * While the user types, the view toggles the clear icon and posts a SearchKeywordEvent with the
 * trimmed text, at most once per 500 ms. Text set through setSearchWord is not posted: isSetInput
 * is raised before setText and lowered in afterTextChanged, which runs after onTextChanged for the
 * same change. The IME search action and clickSearchButton both go through the search button's
 * click, and its listener comes from setSearchBtnOnClickListener.
 */
package com.ll.llgame.module.search.view.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ll.llgame.R
import core.app.base.module.event.model.SearchKeywordEvent
import com.xxlib.utils.log.Logger
import app.util.common.keyboard.ActivityHelper
import org.greenrobot.eventbus.EventBus

class SearchTopView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    View.OnClickListener {

    /**
     * Found in initViews; the !! dereferences throughout rely on the layout containing
     * search_input.
     */
    var inputEditText: EditText? = null
        private set
    private var searchButton: TextView? = null
    private lateinit var mDeleteInput: ImageView
    /**
     * The time of the last posted keyword event. It starts at 0, so the first change always passes
     * the 500 ms check.
     */
    private var lastInputTime = 0L
    /**
     * Stores whatever text setHintWord received, even empty, and is returned as the keyword when
     * the field is blank.
     */
    private var hintWord: String? = null
    private var isSetInput: Boolean = false

    /**
     * initViews must run first because initListeners attaches to the views it finds.
     */
    init {
        initViews()
        initListeners()
    }

    private fun getSearchDefaultKeyStr(): String {
        return resources.getString(R.string.search_hint_null);
    }

    /**
     * 去除空格
     */
    private fun getSearchKeyWord(): String? {
        // Trimming strips every char up to the space, including control chars, from both ends: "
        // abc " gives "abc", while "   " gives an empty string, so hintWord is returned and may be
        // null.
        val searchResultText = inputEditText!!.text.toString().trim { it <= ' ' }
        return searchResultText.let {
            if (TextUtils.isEmpty(it)) {
                return hintWord
            } else {
                return it
            }
        }
    }

    fun hideKeyboardAndClearFocus() {
        ActivityHelper.hideKeyboard(context, inputEditText)
        inputEditText!!.clearFocus()
    }

    fun hideKeyboardAndFinish() {
        ActivityHelper.hideKeyboard(context, inputEditText)
        // Throws ClassCastException if this view was inflated with a context that is not an
        // Activity.
        val activity = context as Activity
        activity.finish()
    }

    private fun initListeners() {
        val back: View = findViewById(R.id.search_back)
        back.setOnClickListener(this)
        mDeleteInput.setOnClickListener(this)
        inputEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
                Logger.e(TAG, "onTextChanged isSetInput = $isSetInput")
                // The icon follows the raw text, so a field holding only spaces still shows it.
                if (s.isEmpty()) {
                    mDeleteInput.visibility = View.GONE
                } else {
                    mDeleteInput.visibility = View.VISIBLE
                }

                val currentTime = System.currentTimeMillis()
                val interval = currentTime - lastInputTime //时间间隔
                // Example: a post at t=1000 ms, then a change at 1300 gives 300 and is skipped,
                // with lastInputTime kept at 1000. A change at 1600 gives 600 and is posted.
                // Skipped changes are not posted later.
                if (interval >= 500L) { //500ms内只响应一次
                    val keyword = inputEditText!!.text.toString().trim { it <= ' ' }
                    if (!isSetInput) {
                        lastInputTime = currentTime
                        EventBus.getDefault().post(SearchKeywordEvent().apply {
                            setKeyword(keyword)
                        })
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                Logger.e(TAG, "afterTextChanged isSetInput = $isSetInput")
                // Cleared after every change, so only the one setText made in setSearchWord is
                // kept from posting.
                isSetInput = false
            }
        })

        // Returning true consumes the search action; other actions fall through to default
        // handling.
        inputEditText!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearchButton()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.search_top_layout, this)
        mDeleteInput = findViewById(R.id.search_delete_input)
        mDeleteInput.visibility = View.GONE
        inputEditText = findViewById(R.id.search_input)
        searchButton = findViewById(R.id.search_btn)
    }

    fun clickSearchButton() {
        // Fires the listener given to setSearchBtnOnClickListener; with none set, only the click
        // itself happens.
        searchButton!!.performClick()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.search_back -> {
                hideKeyboardAndFinish()
            }

            R.id.search_delete_input -> {
                // This goes through the text watcher, which hides the clear icon and may post an
                // empty keyword.
                inputEditText?.setText("")
            }
        }
    }

    // 设置搜索框内提示文字
    fun setHintWord(hintText: String) {
        hintWord = hintText
        val defaultHint = getSearchDefaultKeyStr()
        // An empty hint or one equal to the default shows the default string, but hintWord still
        // keeps the given text.
        if (TextUtils.isEmpty(hintText) || hintText == defaultHint) {
            inputEditText!!.hint = defaultHint
        } else {
            inputEditText!!.hint = hintText
        }
    }

    // 仅设置输入框文字
    fun setOnlySearchWord(word: String?) {
        val text = word ?: return
        // isSetInput is not raised here, so the watcher treats this like typing and may post a
        // keyword event. A null word changes nothing.
        inputEditText!!.setText(text)
    }

    fun setSearchBtnOnClickListener(listener: OnClickListener?) {
        if (searchButton != null) {
            searchButton!!.setOnClickListener(listener)
        }
    }

    // 设置输入框文字
    fun setSearchWord(word: String?) {
        val text = word ?: return

        // Must be raised before setText, because the watcher's onTextChanged runs during that call
        // and checks this flag.
        isSetInput = true
        inputEditText!!.setText(text)
        // 光标重置到输入内容右侧
        inputEditText!!.setSelection(text.length)
        Logger.e(TAG, "setSearchWord isSetInput = $isSetInput")
    }

    companion object {

        const val TAG = "GPSearchTopView"
    }
}
