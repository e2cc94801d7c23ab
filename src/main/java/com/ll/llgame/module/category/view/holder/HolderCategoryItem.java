/*
 * Lays out one row of category names as text views inside a container. Every view is a quarter of
 * the available width and 40dp high. setData clears the container and adds one view per category,
 * and each view gets its own ItemClickListener built with that category.
 */
package com.ll.llgame.module.category.view.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.core.shared.CategoryModels;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderCategoryItemBinding;
import com.ll.llgame.module.category.model.CategoryItemData;
import app.common.ScreenUtils;

public final class HolderCategoryItem extends BaseViewHolder<CategoryItemData> {
    private final HolderCategoryItemBinding binding;
    private final ViewGroup.LayoutParams itemLayoutParams;

    public HolderCategoryItem(View view) {
        super(view);
        // Four items per row, separated by three 10dp gaps.
        int availableWidth = (ScreenUtils.getScreenWidth() - (mContext.getResources().getDimensionPixelSize(R.dimen.common_padding) * 2)) - (ScreenUtils.dipToPxInt(mContext, 10.0f) * 3);
        // A single LayoutParams object is shared by every child. The width uses the same
        // arithmetic as the banner row, but the height is a fixed 40dp rather than a ratio of the
        // width.
        this.itemLayoutParams = new ViewGroup.LayoutParams(availableWidth / 4, ScreenUtils.dipToPxInt(mContext, 40.0f));
        this.binding = HolderCategoryItemBinding.bind(view);
    }

    @Override
    public void setData(CategoryItemData categoryItemData) {
        super.setData(categoryItemData);
        // Clearing first keeps a rebound holder from keeping views from the item it showed before.
        this.binding.categoryItemContainer.removeAllViews();
        for (CategoryModels.CategoryInfo next : categoryItemData.getCategories()) {
            this.binding.categoryItemContainer.addView(createItemView(next), this.itemLayoutParams);
        }
    }

    private final View createItemView(CategoryModels.CategoryInfo categoryInfo) {
        TextView textView = new TextView(mContext);
        textView.setText(categoryInfo.getCategoryName());
        textView.setTextColor(mContext.getResources().getColor(R.color.common_black));
        // In sp, so the text follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        textView.setPadding(ScreenUtils.dipToPxInt(mContext, 6.0f), 0, ScreenUtils.dipToPxInt(mContext, 6.0f), 0);
        // A single line with an end ellipsis keeps long names inside the fixed quarter width.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.bg_category_item);
        textView.setOnClickListener(new ItemClickListener(categoryInfo));
        return textView;
    }
}
