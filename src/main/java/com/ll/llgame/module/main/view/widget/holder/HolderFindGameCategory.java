/*
 * Renders one entry of the vertical category list on the find-game page. Its style comes from the
 * shared selected index MainFindGameFragment.selectedTab. setData reports an exposure and wires
 * the item's click listener. It then resets the label to gray and normal weight with the icon
 * hidden, and picks a background. The selected entry is white and bold with its icon. The entries
 * just above and below it get corner shapes that join it. Index 0 is handled on its own because
 * nothing sits above it.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.graphics.Typeface;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderFindGameCategoryItemBinding;
import com.ll.llgame.module.main.view.fragment.MainFindGameFragment;

import app.domain.AppContext;
import app.analytics.Analytics;
import app.home.model.AdItem;
import app.download.code.StatusCodes;

public final class HolderFindGameCategory extends BaseViewHolder<AdItem> {

    public final HolderFindGameCategoryItemBinding binding;

    public HolderFindGameCategory(View v) {
        super(v);
        this.binding = HolderFindGameCategoryItemBinding.bind(v);
    }

    @Override
    public void setData(AdItem data) {
        super.setData(data);
        // Exposure is reported on every bind, so rebinding while scrolling reports again. Missing
        // ad data sends a null category name.
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("categoryName", data.getAdData() == null ? null : data.getAdData().getCategoryName());
        builder.report(StatusCodes.FIND_GAME_CATEGORY_EXPOSURE);
        this.binding.name.setText(data.getAdData() == null ? null : data.getAdData().getCategoryName());
        this.binding.getRoot().setOnClickListener(data.getClickListener());
        // These resets are needed because holders are reused. Without them, bold text or a visible
        // icon from an earlier selected binding would remain.
        this.binding.name.setTextColor(AppContext.getContext().getResources().getColor(R.color.gray_6));
        this.binding.icon.setVisibility(View.GONE);
        this.binding.name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // For the first entry, a selection of 0 means the entry itself is selected. A selection of
        // 1 means the entry below it is selected, so it gets a right-rounded shape. Any other
        // selection gives it a flat gray shape.
        if (data.getIndex() == 0) {
            int value = MainFindGameFragment.selectedTab.value().get();
            // 第一个tab的样式
            if (value == 0) {
                // 选中状态
                this.binding.name.setTextColor(AppContext.getContext().getResources().getColor(R.color.gray_1));
                this.binding.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.binding.icon.setVisibility(View.VISIBLE);
                this.binding.container.setBackground(mContext.getResources().getDrawable(R.color.white));
            } else if (value == 1) {
                // 未选中状态
                this.binding.name.setTextColor(AppContext.getContext().getResources().getColor(R.color.gray_6));
                this.binding.container.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.corner5_solid_f4f6f8_right));
            } else {
                this.binding.name.setTextColor(AppContext.getContext().getResources().getColor(R.color.gray_6));
                this.binding.container.setBackground(mContext.getResources().getDrawable(R.drawable.corner0_solid_f4f6f8));
            }
        } else {
            // 非第一个tab 普通的样式
            this.binding.container.setBackground(mContext.getResources().getDrawable(R.drawable.corner8_solid_all_white));
            if (data.getIndex() == MainFindGameFragment.selectedTab.value().get()) {
                this.binding.name.setTextColor(AppContext.getContext().getResources().getColor(R.color.gray_1));
                this.binding.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.binding.icon.setVisibility(View.VISIBLE);
                this.binding.container.setBackground(mContext.getResources().getDrawable(R.color.white));
            } else if (data.getIndex() == MainFindGameFragment.selectedTab.value().get() - 1) {
                this.binding.name.setTextColor(AppContext.getContext().getResources().getColor(R.color.gray_6));
                this.binding.container.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.corner_top0_bottom5_solid_f4f6f8));
            } else if (data.getIndex() == MainFindGameFragment.selectedTab.value().get() + 1) {
                this.binding.name.setTextColor(AppContext.getContext().getResources().getColor(R.color.gray_6));
                this.binding.container.setBackground(mContext.getResources().getDrawable(R.drawable.corner0_solid_f4f6f8));
            }

        }
    }
}
