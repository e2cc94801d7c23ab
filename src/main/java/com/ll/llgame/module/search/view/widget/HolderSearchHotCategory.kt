/*
 * Fills a flow layout with one clickable tag per hot search category and opens that category when
 * a tag is tapped. setData clears the layout first, because a recycled holder would otherwise keep
 * the previous tags. It then builds each TextView and stores its category in the view tag. onClick
 * reads that tag back, so the tag is the only link between a view and its category.
 */
package com.ll.llgame.module.search.view.widget

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import app.analytics.Analytics
import app.model.SoftDataCategory
import com.ll.llgame.R
import com.ll.llgame.helper.navigation.CategoryNavigator
import com.ll.llgame.databinding.HolderSearchHotCategoryBinding
import com.ll.llgame.module.search.model.SearchHotCategoryData
import app.common.ScreenUtils
import app.common.StringUtils2

class HolderSearchHotCategory(itemView: View) : BaseViewHolder<SearchHotCategoryData>(itemView), View.OnClickListener {
    private val binding = HolderSearchHotCategoryBinding.bind(itemView)
    override fun setData(data: SearchHotCategoryData) {
        super.setData(data)
        // A null category list throws here, and an empty one leaves the layout empty.
        val categoryList = data.categoryList!!
        binding.flowLayout.removeAllViews()
        for (category in categoryList) {
            val categoryName = category.categoryName
            val childView = TextView(mContext)
            childView.gravity = Gravity.CENTER
            childView.text = StringUtils2.fromHtml(mContext.getString(R.string.search_hot_category,categoryName))
            childView.setTextColor(mContext.resources.getColor(R.color.font_gray_666))
            // The size is converted to pixels and set with COMPLEX_UNIT_PX, so it stays at 13dp
            // and does not follow the user's font scale.
            childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dipToPxInt(mContext, 13f).toFloat())
            childView.setSingleLine()
            childView.setPadding(
                    ScreenUtils.dipToPxInt(mContext, 8f),
                    ScreenUtils.dipToPxInt(mContext, 5f),
                    ScreenUtils.dipToPxInt(mContext, 8f),
                    ScreenUtils.dipToPxInt(mContext, 5f)
            )
            childView.ellipsize = TextUtils.TruncateAt.END
            childView.setBackgroundResource(R.drawable.bg_search_game_tag)
            childView.tag = category
            childView.setOnClickListener(this)
            binding.flowLayout.addView(childView)
        }
    }

    override fun onClick(v: View) {
        if (v.tag == null || v.tag !is SoftDataCategory) {
            return
        }
        val tag = v.tag as SoftDataCategory
        // The category id is widened to Long and passed with 0 as the second argument.
        CategoryNavigator.openCategory(tag.categoryId.toLong(), 0, tag.categoryName)
        Analytics.getInstance().newEvent().putParam("categoryName", tag.categoryName).send(1209)
    }
}
