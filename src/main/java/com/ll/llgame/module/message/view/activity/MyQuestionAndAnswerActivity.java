/*
 * Shows three tabs backed by MyQuestionFragment, MyAnswerFragment and MyStrategyFragment. onCreate
 * inflates the binding. initViews then sets the title bar and wires a TabIndicator and a
 * ViewPagerAdapter from one shared list of tab entries. setupPageChangeListener reports one
 * analytics event per selected page and keeps the indicator in sync. Tabs are registered by
 * fragment class, so this activity holds no fragment references.
 */
package com.ll.llgame.module.message.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding;
import com.ll.llgame.module.community.view.fragment.publish.MyAnswerFragment;
import com.ll.llgame.module.community.view.fragment.publish.MyQuestionFragment;
import com.ll.llgame.module.community.view.fragment.publish.MyStrategyFragment;
import com.ll.llgame.view.activity.BaseActivity;

import app.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyQuestionAndAnswerActivity extends BaseActivity {
    /**
     * Set in onCreate. Every use goes through Intrinsics.checkNotNull, which throws if it is still
     * null.
     */
    public ActivityCommonTabIndicatorViewpagerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCommonTabIndicatorViewpagerBinding inflated = ActivityCommonTabIndicatorViewpagerBinding.inflate(getLayoutInflater());
        binding = inflated;
        Intrinsics.checkNotNull(inflated);
        setContentView(inflated.getRoot());

        initViews();
        // Added after the adapter is set, so the initial page 0 does not report its event. Only
        // pages the user later moves to are reported.
        setupPageChangeListener();
    }
    public final void initViews() {
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding = binding;
        Intrinsics.checkNotNull(activityCommonTabIndicatorViewpagerBinding);
        activityCommonTabIndicatorViewpagerBinding.titleBar.setLeftImage(R.drawable.icon_common_back, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MyQuestionAndAnswerActivity.onBackClick(MyQuestionAndAnswerActivity.this, view);
            }
        });
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding2 = binding;
        Intrinsics.checkNotNull(activityCommonTabIndicatorViewpagerBinding2);
        activityCommonTabIndicatorViewpagerBinding2.titleBar.setTitle("问答攻略");
        List<TabIndicator.TabInfo> tabs = new ArrayList<>();
        // Tabs take fragment classes, not instances. The first argument is the index that the
        // onPageSelected branches rely on: 0, 1 and 2.
        tabs.add(new TabIndicator.TabInfo(0, "我的提问", MyQuestionFragment.class));
        tabs.add(new TabIndicator.TabInfo(1, "我的回答", MyAnswerFragment.class));
        tabs.add(new TabIndicator.TabInfo(2, "我的攻略", MyStrategyFragment.class));
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding3 = binding;
        Intrinsics.checkNotNull(activityCommonTabIndicatorViewpagerBinding3);
        TabIndicator tabIndicator = activityCommonTabIndicatorViewpagerBinding3.tabIndicator;
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding4 = binding;
        Intrinsics.checkNotNull(activityCommonTabIndicatorViewpagerBinding4);
        tabIndicator.init(0, tabs, activityCommonTabIndicatorViewpagerBinding4.viewPager, this);
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding5 = binding;
        Intrinsics.checkNotNull(activityCommonTabIndicatorViewpagerBinding5);
        activityCommonTabIndicatorViewpagerBinding5.tabIndicator.refresh();

        // Built from the same list the indicator was given, so page n and tab n describe the same
        // entry.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabs);
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding6 = binding;
        Intrinsics.checkNotNull(activityCommonTabIndicatorViewpagerBinding6);
        // tabs.size() is 3, more than the two neighbours any of the three pages can have, so every
        // fragment stays alive once created while swiping.
        activityCommonTabIndicatorViewpagerBinding6.viewPager.setOffscreenPageLimit(tabs.size());
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding7 = binding;
        Intrinsics.checkNotNull(activityCommonTabIndicatorViewpagerBinding7);
        activityCommonTabIndicatorViewpagerBinding7.viewPager.setAdapter(adapter);
    }
    /**
     * Target of the title bar's back image; closes the screen.
     */
    public static final void onBackClick(MyQuestionAndAnswerActivity myQuestionAndAnswerActivity, View view) {
        Intrinsics.checkNotNullParameter(myQuestionAndAnswerActivity, "this$0");
        myQuestionAndAnswerActivity.finish();
    }
    public final void setupPageChangeListener() {
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding = binding;
        Intrinsics.checkNotNull(activityCommonTabIndicatorViewpagerBinding);
        activityCommonTabIndicatorViewpagerBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                // Page 0 reports 2168, page 1 reports 2167, and any other position reports 2205.
                // Because the middle test is negated, its else branch is the page 1 case; with
                // three tabs the 2205 branch is page 2.
                if (position == 0) {
                    Analytics.getInstance().newEvent().report(2168);
                } else if (position != 1) {
                    Analytics.getInstance().newEvent().report(2205);
                } else {
                    Analytics.getInstance().newEvent().report(2167);
                }
                ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding2 = MyQuestionAndAnswerActivity.this.binding;
                Intrinsics.checkNotNull(activityCommonTabIndicatorViewpagerBinding2);
                // Syncs the indicator's selection to the page the user swiped to.
                activityCommonTabIndicatorViewpagerBinding2.tabIndicator.selectTab(position);
            }
        });
    }
}
