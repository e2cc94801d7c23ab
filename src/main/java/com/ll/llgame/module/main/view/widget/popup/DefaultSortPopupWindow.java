/*
 * Four-option sort popup that maps each tapped item to a numeric searchType, highlights that item,
 * logs an analytics event and dismisses itself. The values are latest 2, price ascending 3, price
 * descending 4 and benefit 6. A tap marks changed and, when the new searchType differs from
 * defaultSortType, posts a SortChangedEvent. The base onDismiss then calls syncSortType, which
 * copies searchType into defaultSortType before the callback runs.
 */
package com.ll.llgame.module.main.view.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.analytics.Analytics;
import com.ll.llgame.R;

/**
 * @describe :默认排序
 */
public final class DefaultSortPopupWindow extends BaseSortPopupWindow
        implements View.OnClickListener {

    //选择最新
    public TextView latestView;

    //按价格升序
    public TextView priceAscView;

    //按价格降序
    public TextView priceDescView;

    //按优惠降序
    public TextView benefitView;

    /**
     * Starts at 6 whatever sort type the constructor receives; only selectSortType changes it.
     */
    public int searchType;

    /**
     * Holds the constructor argument as given; the same value also becomes the base class's
     * initialSortType.
     */
    public final int type;

    public DefaultSortPopupWindow(Context context, int sortType) {
        super(context, sortType);
        this.type = sortType;
        this.searchType = 6;
    }

    @Override
    public void syncSortType() {
        setDefaultSortType(searchType);
    }

    @Override
    public void bindViews() {
        //选中项
        latestView = findViewById(R.id.select_type_latest);
        latestView.setOnClickListener(this);
        priceAscView = findViewById(R.id.select_type_price_asc);
        priceAscView.setOnClickListener(this);
        priceDescView = findViewById(R.id.select_type_price_des);
        priceDescView.setOnClickListener(this);
        benefitView = findViewById(R.id.select_type_benefit);
        benefitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Set before selectSortType dismisses the popup, so the callback fired from onDismiss sees
        // changed as true.
        changed = true;
        selectSortType(v.getId());
    }

    @Override
    public int getResourceID() {
        return R.layout.view_home_search_list_sort_type_default;
    }

    /**
     * 选中
     *
     * @param id 选中item的id
     */
    public final void selectSortType(int id) {
        // Every item is reset to the normal color first so that only the tapped one ends up
        // highlighted; an id that matches no case leaves all four gray and searchType unchanged.
        latestView.setTextColor(colorNormal);
        priceAscView.setTextColor(colorNormal);
        priceDescView.setTextColor(colorNormal);
        benefitView.setTextColor(colorNormal);
        switch (id) {
            case R.id.select_type_latest:
                searchType = 2;
                latestView.setTextColor(colorSelected);
                Analytics.getInstance().getEventLogger().logEvent(2986);
                break;
            case R.id.select_type_price_asc:
                searchType = 3;
                priceAscView.setTextColor(colorSelected);
                Analytics.getInstance().getEventLogger().logEvent(2987);
                break;
            case R.id.select_type_price_des:
                searchType = 4;
                priceDescView.setTextColor(colorSelected);
                Analytics.getInstance().getEventLogger().logEvent(2988);
                break;
            case R.id.select_type_benefit:
                searchType = 6;
                benefitView.setTextColor(colorSelected);
                Analytics.getInstance().getEventLogger().logEvent(2985);
                break;
        }
        // Example: after a dismiss on benefit, defaultSortType is 6; tapping latest sets
        // searchType to 2, which differs from 6, so the event posts, while tapping benefit again
        // posts nothing.
        if (getDefaultSortType() != searchType) {
            postSortChangedEvent();
        }
        // Dismissing triggers onDismiss, which syncs defaultSortType to this searchType and then
        // notifies the callback.
        dismiss();
    }

    public final int getSearchType() {
        return searchType;
    }

    public final int getType() {
        return type;
    }
}
