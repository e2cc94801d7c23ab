/*
 * Hosts two message tabs in a ViewPager: page 0 holds a MyNotificationFragment and page 1 a
 * MyInteractFragment, both created once in initViews and kept in fields. The title bar's right
 * text marks the visible tab's messages as read, then reports an analytics event carrying that
 * tab's title. The shared UnreadMessageManager flag decides whether tab 1 shows a red dot when the
 * views are built. Selecting any page other than 0 clears that flag. onCreate must run initViews
 * before setupPageChangeListener, because the listener and the mark-read click depend on the
 * binding, fragments and adapter that initViews sets up.
 */
package com.ll.llgame.module.message.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding;
import com.ll.llgame.module.message.view.fragment.MyInteractFragment;
import com.ll.llgame.module.message.view.fragment.MyMessageBaseFragment;
import com.ll.llgame.module.message.view.fragment.MyNotificationFragment;
import com.ll.llgame.view.activity.BaseActivity;

import app.analytics.Analytics;

import app.ad.config.UnreadMessageManager;

import app.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyMessageActivity extends BaseActivity {
    /**
     * Assigned in onCreate before any other method runs. Each use copies it into a local and
     * throws an uninitialized-property error if it is null.
     */
    public ActivityCommonTabIndicatorViewpagerBinding binding;

    /**
     * Kept as instances rather than classes, so onMarkReadClick can call markAsRead on the same
     * objects the pager was given. Both stay null until initViews runs, and onMarkReadClick checks
     * them with checkNotNull before use.
     */
    public MyMessageBaseFragment notificationFragment;
    public MyMessageBaseFragment interactFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCommonTabIndicatorViewpagerBinding inflated = ActivityCommonTabIndicatorViewpagerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(binding.getRoot());
        initViews();
        // Added after initViews has already set page 0 as current, so opening the screen reports
        // no page-selected event. Only later page changes reach the listener.
        setupPageChangeListener();
    }
    public final void initViews() {
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding = binding;
        if (activityCommonTabIndicatorViewpagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityCommonTabIndicatorViewpagerBinding.titleBar.setLeftImage(R.drawable.icon_common_back, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MyMessageActivity.onBackClick(MyMessageActivity.this, view);
            }
        });
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding2 = binding;
        if (activityCommonTabIndicatorViewpagerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityCommonTabIndicatorViewpagerBinding2.titleBar.setTitle(getString(R.string.my_message_title));
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding3 = binding;
        if (activityCommonTabIndicatorViewpagerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The right-hand text acts on whichever page is current at the moment of the click, not on
        // the page shown at start.
        activityCommonTabIndicatorViewpagerBinding3.titleBar.setRightText("标记为已读", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MyMessageActivity.onMarkReadClick(MyMessageActivity.this, view);
            }
        });
        List<TabIndicator.TabInfo> tabInfoList = new ArrayList<>();
        notificationFragment = new MyNotificationFragment();
        interactFragment = new MyInteractFragment();
        // The first TabInfo argument is the tab index. Indices 0 and 1 match the page positions
        // that onMarkReadClick and onPageSelected test.
        tabInfoList.add(new TabIndicator.TabInfo(0, "通知消息", notificationFragment));
        tabInfoList.add(new TabIndicator.TabInfo(1, "互动消息", interactFragment));
        // The adapter and the indicator are built from the same tabInfoList, so page n and tab n
        // always describe the same entry.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList);
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding4 = binding;
        if (activityCommonTabIndicatorViewpagerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabIndicator tabIndicator = activityCommonTabIndicatorViewpagerBinding4.tabIndicator;
        if (activityCommonTabIndicatorViewpagerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Starts the indicator on tab 0 and pairs it with the view pager. The pager gets its
        // adapter only after init and refresh have run.
        tabIndicator.init(0, tabInfoList, activityCommonTabIndicatorViewpagerBinding4.viewPager, this);
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding5 = binding;
        if (activityCommonTabIndicatorViewpagerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityCommonTabIndicatorViewpagerBinding5.tabIndicator.refresh();
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding6 = binding;
        if (activityCommonTabIndicatorViewpagerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityCommonTabIndicatorViewpagerBinding6.viewPager.setAdapter(adapter);
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding7 = binding;
        if (activityCommonTabIndicatorViewpagerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With two pages, keeping one page on each side of the current one means both fragments
        // stay created whichever tab is shown.
        activityCommonTabIndicatorViewpagerBinding7.viewPager.setOffscreenPageLimit(1);
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding8 = binding;
        if (activityCommonTabIndicatorViewpagerBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The current item is set before the page-change listener exists, so this does not trigger
        // the analytics events in onPageSelected.
        activityCommonTabIndicatorViewpagerBinding8.viewPager.setCurrentItem(0);
        // Read once while the views are built. In this class the dot is shown only here, and
        // hidden here or in onPageSelected.
        if (UnreadMessageManager.Companion.getInstance().getHasUnreadMessages()) {
            ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding9 = binding;
            if (activityCommonTabIndicatorViewpagerBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The dot goes only on the interaction tab at index 1. The following lines restyle
            // that tab's badge.
            activityCommonTabIndicatorViewpagerBinding9.tabIndicator.showRedPoint(1);
            ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding10 = binding;
            if (activityCommonTabIndicatorViewpagerBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SlidingTabLayout slidingTabLayout = activityCommonTabIndicatorViewpagerBinding10.tabIndicator.getSlidingTabLayout();
            // Offsets tab 1's badge by -4 horizontally and 0 vertically relative to its default
            // spot.
            slidingTabLayout.setMsgMargin(1, -4.0f, 0.0f);
            ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding11 = binding;
            if (activityCommonTabIndicatorViewpagerBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The left, top and right indicator margins are read back so they can be passed
            // through unchanged below.
            float indicatorMarginLeft = activityCommonTabIndicatorViewpagerBinding11.tabIndicator.getSlidingTabLayout().getIndicatorMarginLeft();
            ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding12 = binding;
            if (activityCommonTabIndicatorViewpagerBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            float indicatorMarginTop = activityCommonTabIndicatorViewpagerBinding12.tabIndicator.getSlidingTabLayout().getIndicatorMarginTop();
            ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding13 = binding;
            if (activityCommonTabIndicatorViewpagerBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only the bottom indicator margin changes, to 5. The other three are the values just
            // read.
            slidingTabLayout.setIndicatorMargin(indicatorMarginLeft, indicatorMarginTop, activityCommonTabIndicatorViewpagerBinding13.tabIndicator.getSlidingTabLayout().getIndicatorMarginRight(), 5.0f);
            // Gives every tab the same width instead of sizing each tab to its title.
            slidingTabLayout.setTabSpaceEqual(true);
            // Tab 1's badge view is restyled by hand: a fixed background colour, and a square of
            // 5.5 converted through dipToPxFromResources for both height and width.
            MsgView msgView = slidingTabLayout.getMsgView(1);
            msgView.setBackgroundColor(Color.parseColor("#FC564C"));
            ViewGroup.LayoutParams layoutParams = msgView.getLayoutParams();
            // The int cast truncates, so a converted size of 16.5 becomes 16 pixels. Height and
            // width get the same value, keeping the badge square.
            layoutParams.height = (int) ScreenUtils.dipToPxFromResources(slidingTabLayout.getResources(), 5.5f);
            layoutParams.width = (int) ScreenUtils.dipToPxFromResources(slidingTabLayout.getResources(), 5.5f);
            msgView.setLayoutParams(layoutParams);
        } else {
            ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding14 = binding;
            if (activityCommonTabIndicatorViewpagerBinding14 != null) {
                // With no unread flag, the dot on tab 1 is hidden explicitly instead of being left
                // in whatever state the indicator starts with.
                activityCommonTabIndicatorViewpagerBinding14.tabIndicator.hideRedPoint(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
    /**
     * Target of the title bar's back image; closes the screen.
     */
    public static final void onBackClick(MyMessageActivity myMessageActivity, View view) {
        Intrinsics.checkNotNullParameter(myMessageActivity, "this$0");
        myMessageActivity.finish();
    }
    /**
     * Requires initViews to have run, since both fragment fields are checked non-null here.
     */
    public static final void onMarkReadClick(MyMessageActivity myMessageActivity, View view) {
        Intrinsics.checkNotNullParameter(myMessageActivity, "this$0");
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding = myMessageActivity.binding;
        if (activityCommonTabIndicatorViewpagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Mark-read acts only on the visible tab. Page 0 calls markAsRead(0) on the notification
        // fragment. Any other page calls markAsRead(3) on the interaction fragment.
        if (activityCommonTabIndicatorViewpagerBinding.viewPager.getCurrentItem() == 0) {
            MyMessageBaseFragment notificationFragment = myMessageActivity.notificationFragment;
            Intrinsics.checkNotNull(notificationFragment);
            notificationFragment.markAsRead(0);
        } else {
            MyMessageBaseFragment interactFragment = myMessageActivity.interactFragment;
            Intrinsics.checkNotNull(interactFragment);
            interactFragment.markAsRead(3);
        }
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding2 = myMessageActivity.binding;
        if (activityCommonTabIndicatorViewpagerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The current item is read again after markAsRead. The text comes from the tab's title
        // view, so it is one of the two labels set in initViews.
        String tabTitle = activityCommonTabIndicatorViewpagerBinding2.tabIndicator.getSlidingTabLayout().getTitleView(activityCommonTabIndicatorViewpagerBinding2.viewPager.getCurrentItem()).getText().toString();
        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
        event.putParam("Types", tabTitle);
        // The event carries the tab title under the Types key, so reports can tell which tab was
        // marked read.
        event.report(2109);
    }
    /**
     * Listens for selected pages only. The scroll callbacks are left empty.
     */
    public final void setupPageChangeListener() {
        ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding = binding;
        if (activityCommonTabIndicatorViewpagerBinding != null) {
            activityCommonTabIndicatorViewpagerBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageScrollStateChanged(int state) {
                }

                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageSelected(int position) {
                    ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding2 = MyMessageActivity.this.binding;
                    if (activityCommonTabIndicatorViewpagerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Selecting a page hides that page's own dot, so visiting tab 1 removes its
                    // unread dot.
                    activityCommonTabIndicatorViewpagerBinding2.tabIndicator.hideRedPoint(position);
                    // Page 0 only reports event 2164. Any other page, which with two tabs is page
                    // 1, also clears the shared unread flag before reporting 2165. A later build
                    // of the views then shows no dot unless the flag has been set again.
                    if (position == 0) {
                        Analytics.getInstance().newEvent().report(2164);
                    } else {
                        UnreadMessageManager.Companion.getInstance().setHasUnreadMessages(false);
                        Analytics.getInstance().newEvent().report(2165);
                    }
                    ActivityCommonTabIndicatorViewpagerBinding activityCommonTabIndicatorViewpagerBinding3 = MyMessageActivity.this.binding;
                    if (activityCommonTabIndicatorViewpagerBinding3 != null) {
                        // Keeps the indicator's selected tab in step with a swipe on the pager.
                        activityCommonTabIndicatorViewpagerBinding3.tabIndicator.selectTab(position);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
