/*
 * Fills a flow layout with one clickable text chip per recommended category, each a third of the
 * usable row width. setData clears the layout and rebuilds every chip from the model.
 * createCategoryView reports an exposure event as each chip is created, so binding again reports
 * exposure again. Tapping a chip opens the main tab for that category's id and reports a click
 * event with its name and id.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;

import app.analytics.Analytics;
import app.model.AdData;
import app.ad.config.ViewJumpManager;
import app.download.code.StatusCodes;
import app.home.model.RecommendCategoryModel;
import app.common.ScreenUtils;

public class HolderRecommendCategory extends BaseViewHolder<RecommendCategoryModel> {
    public final ViewGroup.LayoutParams itemLayoutParams;
    public final FlowLayout tagLayout;

    public HolderRecommendCategory(View view) {
        super(view);
        this.tagLayout = view.findViewById(R.id.recommend_category_flow_layout);
        // Three categories per row
        this.itemLayoutParams = new ViewGroup.LayoutParams(((ScreenUtils.getScreenWidth() - (mContext.getResources().getDimensionPixelSize(R.dimen.holder_recommend_cat_main_layout_mx) * 2)) - (ScreenUtils.dipToPxInt(mContext, 12.0f) * 2)) / 3, ScreenUtils.dipToPxInt(mContext, 40.0f));
    }

    public final View createCategoryView(final AdData adData) {
        TextView textView = new TextView(mContext);
        textView.setText(adData.getText());
        textView.setTextColor(mContext.getResources().getColor(R.color.col_292D32));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        textView.setPadding(ScreenUtils.dipToPxInt(mContext, 12.0f), 0, ScreenUtils.dipToPxInt(mContext, 12.0f), 0);
        // Single line with an end ellipsis keeps long names inside the fixed chip width.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.shape_user_more_cat_bg);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category id is narrowed to int, and null is passed as the first argument.
                ViewJumpManager.openMainTabAndPost(null, (int) adData.getId());
                Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
                newEvent.addParam("categoryName", adData.getName());
                newEvent.addParam("categoryID", adData.getId() + "");
                newEvent.report(1588);
            }
        });
        // Reported when the chip is built, not when it scrolls into view.
        Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
        newEvent.addParam("categoryName", adData.getName());
        newEvent.report(StatusCodes.RECOMMEND_CATEGORY_EXP);
        return textView;
    }

    @Override
    public void setData(RecommendCategoryModel recommendCategoryModel) {
        super.setData(recommendCategoryModel);
        this.tagLayout.removeAllViews();
        for (AdData adData : recommendCategoryModel.getCategories()) {
            this.tagLayout.addView(createCategoryView(adData), this.itemLayoutParams);
        }
    }
}
