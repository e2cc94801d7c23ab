package com.ll.llgame.module.main.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.ExchangeEntrance;
import com.ll.llgame.module.main.view.widget.ExchangeOfficialRecommendView;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;

/** The view binding ButterKnife.bind looks up for ExchangeFragment's @BindView fields. */
public class ExchangeFragment_ViewBinding implements Unbinder {
    private ExchangeFragment target;

    public ExchangeFragment_ViewBinding(ExchangeFragment target, View source) {
        this.target = target;
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_exchange_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mEntranceLayout = Utils.findRequiredViewAsType(source, R.id.fragment_exchange_entrance_layout, "field 'mEntranceLayout'", ExchangeEntrance.class);
        target.mOfficialRecommendView = Utils.findRequiredViewAsType(source, R.id.fragment_exchange_official_recommend, "field 'mOfficialRecommendView'", ExchangeOfficialRecommendView.class);
        target.mSortTitle = Utils.findRequiredViewAsType(source, R.id.fragment_exchange_sort_title, "field 'mSortTitle'", ExchangeSortTitle.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_exchange_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExchangeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.mEntranceLayout = null;
        target.mOfficialRecommendView = null;
        target.mSortTitle = null;
        target.mRecyclerView = null;
    }
}
