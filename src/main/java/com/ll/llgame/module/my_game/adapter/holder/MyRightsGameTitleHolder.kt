/*
 * Sets up the platform two-line list row as the section title. text1 gets the title string, style,
 * 20sp size and colour, and text2 shows the tips only when the data does not hide them.
 */
package com.ll.llgame.module.my_game.adapter.holder

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.module.my_game.model.MyRightsTitleData
import app.common.ScreenUtils

class MyRightsGameTitleHolder(view: View?) : BaseViewHolder<MyRightsTitleData>(view) {

    private val tag = "MyRightsGameTitleHolder"

    override fun setData(data: MyRightsTitleData) {
        super.setData(data)
        itemView.run {
            minimumHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            val title = findViewById<TextView>(android.R.id.text1)
            title.setText(R.string.my_rights_game_title)
            title.setTextAppearance(mContext, R.style.MyRightsGameTitleText)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            title.setTextColor(mContext.resources.getColor(R.color.my_rights_game_title_text))
            val tips = findViewById<TextView>(android.R.id.text2)
            // The row's own padding is cleared, so spacing comes only from the paddings set on the
            // two text views below.
            setPadding(0, 0, 0, 0)
            // With tips hidden, the 5dp gap moves to the bottom of the title. Otherwise the title
            // has no padding and the tips get 5dp above and below at 12sp. The tips are made
            // visible again because a recycled row may have been set to GONE.
            if (data.isTipsHidden) {
                tips.visibility = View.GONE
                title.setPadding(0, 0, 0, ScreenUtils.dipToPxInt(mContext, 5f))
            } else {
                title.setPadding(0, 0, 0, 0)
                tips.setText(R.string.my_rights_game_title_tips)
                tips.setPadding(
                    0,
                    ScreenUtils.dipToPxInt(mContext, 5f),
                    0,
                    ScreenUtils.dipToPxInt(mContext, 5f)
                )
                tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                tips.setTextColor(mContext.resources.getColor(R.color.my_rights_game_tips_text))
                tips.visibility = View.VISIBLE
            }
        }
    }
}
