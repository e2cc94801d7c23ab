/*
 * Shows the account-purchase screen: a title bar, search, web and record entries, and a pager of
 * four listing fragments, one per price tier, under a matching tab strip. onCreate inflates the
 * layout, sets a white status bar and calls initViews. initViews builds the tabs and adapter in
 * setupViewPager before setupTabLayout binds the strip to the pager, because the tab list is read
 * there and throws if it is unset. Page changes arrive through onPageSelected, which syncs the
 * selected tab, restyles the titles and logs a tracking event for the position. Clicks on the
 * entries open other screens and log their own events.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityAccountPurchaseBinding;
import com.ll.llgame.module.exchange.view.fragment.AccountPurchaseListFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

import app.analytics.Analytics;
import app.channel.ApiUrls;
import app.ad.config.ViewJumpManager;
import app.download.code.StatusCodes;
import app.common.AppUtils;
import app.common.ScreenUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AccountPurchaseListActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Behaves like a Kotlin lateinit property. Every access checks for null and throws
     * UninitializedPropertyAccessException, so no view method may run before onCreate assigns it.
     */
    public ActivityAccountPurchaseBinding binding;

    /**
     * Built by setupViewPager and read through getTabs, which throws until it has been set.
     */
    public ArrayList<TabIndicator.TabInfo> mTabs;
    public ViewPagerAdapter viewPagerAdapter;

    /**
     * This order is the on-screen tab order: type 6 first, then 2, 3 and 4. Every entry must be a
     * type that createTabInfo knows, or building the pager throws.
     */
    public static final int[] tabTypes = {6, 2, 3, 4};

    /**
     * All three entries share onClick, which tells them apart by view identity.
     */
    public final void bindClickListeners() {
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding = this.binding;
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding2 = null;
        if (activityAccountPurchaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding = null;
        }
        activityAccountPurchaseBinding.searchEntry.setOnClickListener(this);
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding3 = this.binding;
        if (activityAccountPurchaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding3 = null;
        }
        activityAccountPurchaseBinding3.webEntry.setOnClickListener(this);
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding4 = this.binding;
        if (activityAccountPurchaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityAccountPurchaseBinding2 = activityAccountPurchaseBinding4;
        }
        activityAccountPurchaseBinding2.recordEntry.setOnClickListener(this);
    }

    /**
     * setupViewPager must come before setupTabLayout, because the tab layout binds to the pager's
     * tab list. Calling setupTabLayout first would throw from getTabs.
     */
    public final void initViews() {
        bindClickListeners();
        setupTitleBar();
        setupViewPager();
        setupTabLayout();
    }

    /**
     * Static target of the back-arrow lambda. It goes through onBackPressed, so any back handling
     * in the base activity still applies.
     */
    public static final void onLeftImgClick(AccountPurchaseListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    /**
     * Opens the favourite accounts screen and logs the click. It uses no activity state, so it can
     * be static without a receiver.
     */
    public static final void onFavoriteClick(View view) {
        ViewJumpManager.openMyFavoriteAccount();
        Analytics.getInstance().getTracker().track(StatusCodes.CLICK_MY_FAVORITE);
    }

    /**
     * Maps a type to its title string and a new fragment for that type. For example, type 6 gets
     * the low-price title and AccountPurchaseListFragment.newInstance(6). Any other type throws
     * IllegalArgumentException.
     */
    public final TabIndicator.TabInfo createTabInfo(int tabType) {
        int titleResId;
        if (tabType == 2) {
            titleResId = R.string.account_exchange_middle_price;
        } else if (tabType == 3) {
            titleResId = R.string.account_exchange_high_price;
        } else if (tabType == 4) {
            titleResId = R.string.account_exchange_trade_top_price;
        } else if (tabType == 6) {
            titleResId = R.string.account_exchange_low_price;
        } else {
            throw new IllegalArgumentException("unKnow exchange config");
        }
        return new TabIndicator.TabInfo(tabType, getString(titleResId), AccountPurchaseListFragment.Companion.newInstance(tabType));
    }

    public final ArrayList<TabIndicator.TabInfo> getTabs() {
        ArrayList<TabIndicator.TabInfo> arrayList = this.mTabs;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTabs");
        throw null;
    }

    public final ViewPagerAdapter getViewPagerAdapter() {
        ViewPagerAdapter viewPagerAdapter = this.viewPagerAdapter;
        if (viewPagerAdapter != null) {
            return viewPagerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        throw null;
    }

    /**
     * Rejects null, matching the non-null checks on the getters.
     */
    public final void setTabs(ArrayList<TabIndicator.TabInfo> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.mTabs = arrayList;
    }

    public final void setViewPagerAdapter(ViewPagerAdapter viewPagerAdapter) {
        Intrinsics.checkNotNullParameter(viewPagerAdapter, "<set-?>");
        this.viewPagerAdapter = viewPagerAdapter;
    }

    /**
     * Requires setupViewPager to have run, since it reads getTabs and binds to the pager that
     * already has its adapter.
     */
    public final void setupTabLayout() {
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding = this.binding;
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding2 = null;
        if (activityAccountPurchaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding = null;
        }
        TabIndicator tabIndicator = activityAccountPurchaseBinding.tabIndicator;
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding3 = this.binding;
        if (activityAccountPurchaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding3 = null;
        }
        tabIndicator.bindViewPager(activityAccountPurchaseBinding3.viewPager, getTabs());
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding4 = this.binding;
        if (activityAccountPurchaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding4 = null;
        }
        SlidingTabLayout slidingTabLayout = activityAccountPurchaseBinding4.tabIndicator.getSlidingTabLayout();
        slidingTabLayout.setTabSpaceEqual(false);
        slidingTabLayout.notifyDataSetChanged();
        slidingTabLayout.setTabPadding(12.0f);
        // The strip's first child holds the tab views. The first tab gets 3 dp of left padding and
        // the last tab, at index size − 1 (3 for four tabs), gets 3 dp of right padding.
        ViewGroupKt.get((ViewGroup) ViewGroupKt.get(slidingTabLayout, 0), 0).setPadding(ScreenUtils.dipToPxInt(slidingTabLayout.getContext(), 3.0f), 0, 0, 0);
        View view = ViewGroupKt.get((ViewGroup) ViewGroupKt.get(slidingTabLayout, 0), getTabs().size() - 1);
        view.setPadding(0, 0, ScreenUtils.dipToPxInt(slidingTabLayout.getContext(), 3.0f), 0);
        // A zero width and height hide the underline indicator. Selection is shown by text colour
        // and by the bold, larger title set in updateTabStyles.
        slidingTabLayout.setIndicatorWidth(0.0f);
        slidingTabLayout.setIndicatorHeight(0.0f);
        slidingTabLayout.setTextUnselectColor(slidingTabLayout.getResources().getColor(R.color.text_secondary));
        slidingTabLayout.setTextSelectColor(slidingTabLayout.getResources().getColor(R.color.text_main));
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding5 = this.binding;
        if (activityAccountPurchaseBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityAccountPurchaseBinding2 = activityAccountPurchaseBinding5;
        }
        // Selects the first tab to match setCurrentItem(0) in setupViewPager, then styles it,
        // because onPageSelected does not fire for the initial page.
        activityAccountPurchaseBinding2.tabIndicator.setCurrentTab(0);
        updateTabStyles(0);
    }

    public final void setupTitleBar() {
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding = this.binding;
        if (activityAccountPurchaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding = null;
        }
        GPGameTitleBar gPGameTitleBar = activityAccountPurchaseBinding.titleBar;
        gPGameTitleBar.setTitle("购买小号");
        // -1 is the ARGB colour int 0xFFFFFFFF, which is opaque white.
        gPGameTitleBar.setTitleBarBackgroundColor(-1);
        gPGameTitleBar.setLeftImgOnClickListener(view -> onLeftImgClick(this, view));
        gPGameTitleBar.setRightText("我的收藏", view -> onFavoriteClick(view));
    }

    /**
     * Makes the selected title bold at 17 sp and every other title normal at 15 sp. For example,
     * with 4 tabs and selectedIndex 1, index 1 becomes bold at 17 sp and indices 0, 2 and 3 stay
     * normal at 15 sp. An index outside the tab range leaves every title normal, and with no tabs
     * the method returns at once.
     */
    public final void updateTabStyles(int selectedIndex) {
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding = this.binding;
        if (activityAccountPurchaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding = null;
        }
        int tabCount = activityAccountPurchaseBinding.tabIndicator.getSlidingTabLayout().getTabCount();
        if (tabCount <= 0) {
            return;
        }
        int tabIndex = 0;
        while (true) {
            int nextIndex = tabIndex + 1;
            if (selectedIndex == tabIndex) {
                ActivityAccountPurchaseBinding activityAccountPurchaseBinding2 = this.binding;
                if (activityAccountPurchaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityAccountPurchaseBinding2 = null;
                }
                activityAccountPurchaseBinding2.tabIndicator.getSlidingTabLayout().getTitleView(tabIndex).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ActivityAccountPurchaseBinding activityAccountPurchaseBinding3 = this.binding;
                if (activityAccountPurchaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityAccountPurchaseBinding3 = null;
                }
                activityAccountPurchaseBinding3.tabIndicator.getSlidingTabLayout().getTitleView(tabIndex).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            } else {
                ActivityAccountPurchaseBinding activityAccountPurchaseBinding4 = this.binding;
                if (activityAccountPurchaseBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityAccountPurchaseBinding4 = null;
                }
                activityAccountPurchaseBinding4.tabIndicator.getSlidingTabLayout().getTitleView(tabIndex).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ActivityAccountPurchaseBinding activityAccountPurchaseBinding5 = this.binding;
                if (activityAccountPurchaseBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityAccountPurchaseBinding5 = null;
                }
                activityAccountPurchaseBinding5.tabIndicator.getSlidingTabLayout().getTitleView(tabIndex).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            }
            // Stops after styling the last index, tabCount − 1.
            if (nextIndex >= tabCount) {
                return;
            }
            tabIndex = nextIndex;
        }
    }

    /**
     * A matching view opens its screen, logs a fixed event code and returns. A click on any other
     * view is ignored.
     */
    @Override
    public void onClick(View v) {
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding = this.binding;
        if (activityAccountPurchaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding = null;
        }
        if (Intrinsics.areEqual(v, activityAccountPurchaseBinding.webEntry)) {
            ViewJumpManager.openWebView(AppUtils.getContext(), "", ApiUrls.ApiPaths.getUrl());
            Analytics.getInstance().getTracker().track(2909);
            return;
        }
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding2 = this.binding;
        if (activityAccountPurchaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding2 = null;
        }
        if (Intrinsics.areEqual(v, activityAccountPurchaseBinding2.recordEntry)) {
            ViewJumpManager.openExchangeRecord(0);
            Analytics.getInstance().getTracker().track(2920);
            return;
        }
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding3 = this.binding;
        if (activityAccountPurchaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding3 = null;
        }
        if (Intrinsics.areEqual(v, activityAccountPurchaseBinding3.searchEntry)) {
            ViewJumpManager.openAccountExchangeSearch(null, "交易Tab");
            Analytics.getInstance().getTracker().track(2984);
        }
    }

    /**
     * The binding is assigned before setContentView and initViews, since both read it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityAccountPurchaseBinding inflate = ActivityAccountPurchaseBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        setStatusBarColor(-1);
        initViews();
    }

    /**
     * Scroll state and offsets are not needed here; only page selection drives the tab strip.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the tab strip in step when the pager is swiped, and restyles the titles because the
     * strip's own colours do not change the font weight or size.
     */
    @Override
    public void onPageSelected(int position) {
        int eventCode;
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding = this.binding;
        if (activityAccountPurchaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding = null;
        }
        activityAccountPurchaseBinding.tabIndicator.setCurrentTab(position);
        updateTabStyles(position);
        // Positions 0, 1 and 2 each get their own event code. Any other position, which with four
        // tabs can only be 3, falls through to 2983.
        if (position == 0) {
            eventCode = 2980;
        } else if (position == 1) {
            eventCode = 2981;
        } else if (position != 2) {
            eventCode = 2983;
        } else {
            eventCode = 2982;
        }
        Analytics.getInstance().getTracker().track(eventCode);
    }

    /**
     * Creates a fresh tab list from tabTypes, so every call replaces the previous tabs and
     * fragments instead of appending to them.
     */
    public final void setupViewPager() {
        setTabs(new ArrayList<>());
        for (int tabType : tabTypes) {
            getTabs().add(createTabInfo(tabType));
        }
        setViewPagerAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getTabs()));
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding = this.binding;
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding2 = null;
        if (activityAccountPurchaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding = null;
        }
        activityAccountPurchaseBinding.viewPager.setAdapter(getViewPagerAdapter());
        activityAccountPurchaseBinding.viewPager.setCurrentItem(0);
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding3 = this.binding;
        if (activityAccountPurchaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAccountPurchaseBinding3 = null;
        }
        // Registers this activity so that swipes reach onPageSelected.
        activityAccountPurchaseBinding3.viewPager.addOnPageChangeListener(this);
        ActivityAccountPurchaseBinding activityAccountPurchaseBinding4 = this.binding;
        if (activityAccountPurchaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityAccountPurchaseBinding2 = activityAccountPurchaseBinding4;
        }
        // A limit equal to the tab count (4) keeps every page's fragment attached, rather than
        // destroying pages that are off screen.
        activityAccountPurchaseBinding2.viewPager.setOffscreenPageLimit(getTabs().size());
    }
}
