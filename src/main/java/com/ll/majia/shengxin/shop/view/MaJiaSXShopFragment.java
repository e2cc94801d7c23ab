/*
 * Shows a shop page with two tabs backed by a ViewPager, plus a search bar and two header texts
 * that open other screens. onViewCreated runs setupTabs, which must call setupViewPager before
 * setupTabLayout because the tab indicator is bound to the tabs list and pager that setupViewPager
 * fills, and then bindClicks. Page swipes and tab selection meet in onPageSelected, which keeps
 * the indicator and text styles in step and reports an analytics event per position. Every method
 * reads the binding set in onCreateView and throws if it is unset.
 */
package com.ll.majia.shengxin.shop.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator.TabInfo;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.llgame.R;
import com.ll.llgame.databinding.FragmentMajiaSxShopBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;

import app.common.ScreenUtils;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MaJiaSXShopFragment extends BasePageFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Tab order follows this array, so position 0 is type 6 and position 1 is type 2;
     * createTabInfo accepts only these two values.
     */
    public static final int[] TAB_TYPES = {6, 2};
    public FragmentMajiaSxShopBinding binding;
    /**
     * pagerAdapter and tabs are set by setupViewPager and stay null until it runs.
     */
    public ViewPagerAdapter pagerAdapter;
    public ArrayList<TabInfo> tabs;

    public final void bindClicks() {
        FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding = this.binding;
        if (fragmentMajiaSxShopBinding != null) {
            // All three views share this fragment as listener; onClick tells them apart by
            // identity.
            fragmentMajiaSxShopBinding.searchBar.setOnClickListener(this);
            FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding2 = this.binding;
            if (fragmentMajiaSxShopBinding2 != null) {
                fragmentMajiaSxShopBinding2.subtitleText.setOnClickListener(this);
                FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding3 = this.binding;
                if (fragmentMajiaSxShopBinding3 != null) {
                    fragmentMajiaSxShopBinding3.titleText.setOnClickListener(this);
                } else {
                    // throwUninitializedPropertyAccessException always throws; the throw null only
                    // closes the branch, and the same pattern ends every unset-field branch in
                    // this class.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Type 2 and type 6 each get a fixed title and a new purchase-list fragment built for that
     * type; any other type throws IllegalArgumentException.
     */
    public final TabInfo createTabInfo(int type) {
        String title;
        if (type == 2) {
            title = "新上架";
        } else if (type == 6) {
            title = "热门";
        } else {
            throw new IllegalArgumentException("unKnow exchange config");
        }
        return new TabInfo(type, title, MaJiaSXAccountPurchaseListFragment.Companion.newInstance(type));
    }

    public final void setupTabLayout() {
        FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding = this.binding;
        if (fragmentMajiaSxShopBinding != null) {
            TabIndicator tabIndicator = fragmentMajiaSxShopBinding.tabIndicator;
            // The same local was just checked, so this test always passes.
            if (fragmentMajiaSxShopBinding != null) {
                ViewPager viewPager = fragmentMajiaSxShopBinding.viewPager;
                ArrayList<TabInfo> arrayList = this.tabs;
                if (arrayList != null) {
                    // If this ran before setupViewPager, tabs would be null and this branch would
                    // throw.
                    tabIndicator.bindViewPager(viewPager, arrayList);
                    FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding2 = this.binding;
                    if (fragmentMajiaSxShopBinding2 != null) {
                        SlidingTabLayout slidingTabLayout = fragmentMajiaSxShopBinding2.tabIndicator.getSlidingTabLayout();
                        // Tab widths follow their text rather than being split equally;
                        // notifyDataSetChanged rebuilds the tab views, which the child lookups
                        // below then read, and 12 is the tab padding passed to the layout.
                        slidingTabLayout.setTabSpaceEqual(false);
                        slidingTabLayout.notifyDataSetChanged();
                        slidingTabLayout.setTabPadding(12.0f);
                        Intrinsics.checkNotNullExpressionValue(slidingTabLayout, "");
                        // 3dp padding before the first tab and after the last one
                        View firstTabView = ViewGroupKt.get((ViewGroup) ViewGroupKt.get(slidingTabLayout, 0), 0);
                        // setPadding replaces all four sides, so this tab keeps only the 3dp left
                        // padding; at density 2.0 that is 6 pixels.
                        firstTabView.setPadding(ScreenUtils.dipToPxInt(slidingTabLayout.getContext(), 3.0f), 0, 0, 0);
                        ViewGroup tabStrip = (ViewGroup) ViewGroupKt.get(slidingTabLayout, 0);
                        ArrayList<TabInfo> arrayList2 = this.tabs;
                        if (arrayList2 != null) {
                            // Index size - 1 is 1 with the two tabs in TAB_TYPES; with one tab
                            // this would be the same view as the first, and its left padding would
                            // be reset to 0.
                            View lastTabView = ViewGroupKt.get(tabStrip, arrayList2.size() - 1);
                            // Only the right side gets 3dp here; the last tab's left, top and
                            // bottom padding become 0.
                            lastTabView.setPadding(0, 0, ScreenUtils.dipToPxInt(slidingTabLayout.getContext(), 3.0f), 0);
                            // Zero width and height leave no visible indicator, so the selected
                            // tab stands out only by color and the text style set in
                            // updateTabStyles.
                            slidingTabLayout.setIndicatorWidth(0.0f);
                            slidingTabLayout.setIndicatorHeight(0.0f);
                            slidingTabLayout.setTextUnselectColor(slidingTabLayout.getResources().getColor(R.color.tab_text_normal));
                            slidingTabLayout.setTextSelectColor(slidingTabLayout.getResources().getColor(R.color.tab_text_majia_selected));
                            FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding3 = this.binding;
                            if (fragmentMajiaSxShopBinding3 != null) {
                                // Tab 0 is selected and styled here to match the pager's item 0
                                // set in setupViewPager.
                                fragmentMajiaSxShopBinding3.tabIndicator.setCurrentTab(0);
                                updateTabStyles(0);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mTabs");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mTabs");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setupViewPager() {
        // tabs is rebuilt from scratch on each call, one TabInfo per entry of TAB_TYPES in array
        // order.
        this.tabs = new ArrayList<>();
        for (int type : TAB_TYPES) {
            ArrayList<TabInfo> arrayList = this.tabs;
            if (arrayList != null) {
                arrayList.add(createTabInfo(type));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mTabs");
                throw null;
            }
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        ArrayList<TabInfo> arrayList2 = this.tabs;
        if (arrayList2 != null) {
            // Pages are managed by the child fragment manager, so the tab fragments belong to this
            // fragment.
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(childFragmentManager, arrayList2);
            this.pagerAdapter = viewPagerAdapter;
            FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding = this.binding;
            if (fragmentMajiaSxShopBinding != null) {
                ViewPager viewPager = fragmentMajiaSxShopBinding.viewPager;
                // viewPagerAdapter was just created, so this test always passes.
                if (viewPagerAdapter != null) {
                    viewPager.setAdapter(viewPagerAdapter);
                    viewPager.setCurrentItem(0);
                    FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding2 = this.binding;
                    if (fragmentMajiaSxShopBinding2 != null) {
                        // Registered after setCurrentItem(0), so onPageSelected here reacts only
                        // to later page changes.
                        fragmentMajiaSxShopBinding2.viewPager.addOnPageChangeListener(this);
                        FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding3 = this.binding;
                        if (fragmentMajiaSxShopBinding3 != null) {
                            ViewPager viewPager2 = fragmentMajiaSxShopBinding3.viewPager;
                            ArrayList<TabInfo> arrayList3 = this.tabs;
                            if (arrayList3 != null) {
                                // The offscreen limit equals the tab count, 2 here, so every tab
                                // page stays created once built instead of being destroyed when
                                // off screen.
                                viewPager2.setOffscreenPageLimit(arrayList3.size());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTabs");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTabs");
            throw null;
        }
    }

    public final void setupTabs() {
        // Order matters: setupTabLayout reads tabs and the pager that setupViewPager sets up.
        setupViewPager();
        setupTabLayout();
    }

    // Selected tab gets bold 17sp text, the others normal 15sp
    public final void updateTabStyles(int selectedPosition) {
        FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding = this.binding;
        if (fragmentMajiaSxShopBinding != null) {
            // The count comes from the sliding layout, not from tabs; a selectedPosition outside
            // 0..tabCount-1 leaves every tab in the normal style.
            int tabCount = fragmentMajiaSxShopBinding.tabIndicator.getSlidingTabLayout().getTabCount();
            int index = 0;
            while (index < tabCount) {
                // next is computed before the branch and assigned at loop end, so each index from
                // 0 to tabCount-1 is visited once.
                int next = index + 1;
                // Example with 2 tabs and selectedPosition 1: index 0 gets normal 15sp, index 1
                // bold 17sp.
                if (selectedPosition == index) {
                    FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding2 = this.binding;
                    if (fragmentMajiaSxShopBinding2 != null) {
                        fragmentMajiaSxShopBinding2.tabIndicator.getSlidingTabLayout().getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding3 = this.binding;
                        if (fragmentMajiaSxShopBinding3 != null) {
                            fragmentMajiaSxShopBinding3.tabIndicator.getSlidingTabLayout().getTitleView(index).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding4 = this.binding;
                    if (fragmentMajiaSxShopBinding4 != null) {
                        fragmentMajiaSxShopBinding4.tabIndicator.getSlidingTabLayout().getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding5 = this.binding;
                        if (fragmentMajiaSxShopBinding5 != null) {
                            fragmentMajiaSxShopBinding5.tabIndicator.getSlidingTabLayout().getTitleView(index).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                index = next;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onClick(View view) {
        FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding = this.binding;
        if (fragmentMajiaSxShopBinding != null) {
            // subtitleText opens the account sale list with -1 and true, then reports event 2871.
            if (Intrinsics.areEqual(view, fragmentMajiaSxShopBinding.subtitleText)) {
                ViewJumpManager.instance.openAccountSaleList(-1L, true);
                Analytics.getInstance().getTracker().report(2871);
                return;
            }
            FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding2 = this.binding;
            if (fragmentMajiaSxShopBinding2 != null) {
                if (Intrinsics.areEqual(view, fragmentMajiaSxShopBinding2.titleText)) {
                    // titleText opens the exchange record screen with argument 0 and reports event
                    // 2920.
                    ViewJumpManager.openExchangeRecord(0);
                    Analytics.getInstance().getTracker().report(2920);
                    return;
                }
                FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding3 = this.binding;
                if (fragmentMajiaSxShopBinding3 != null) {
                    if (Intrinsics.areEqual(view, fragmentMajiaSxShopBinding3.searchBar)) {
                        // searchBar opens the account exchange search with null and a fixed label,
                        // then reports 2984; any other view is ignored.
                        ViewJumpManager.openAccountExchangeSearch(null, "交易Tab");
                        Analytics.getInstance().getTracker().report(2984);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates through getLayoutInflater() rather than the passed inflater, with attachToRoot
        // false so the returned root is added by the fragment host; the inflater parameter is
        // still checked for null.
        FragmentMajiaSxShopBinding inflate = FragmentMajiaSxShopBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        this.binding = inflate;
        if (inflate != null) {
            LinearLayout root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        FragmentMajiaSxShopBinding fragmentMajiaSxShopBinding = this.binding;
        if (fragmentMajiaSxShopBinding != null) {
            // Keeps the indicator in step when the page changes by swiping.
            fragmentMajiaSxShopBinding.tabIndicator.setCurrentTab(position);
            updateTabStyles(position);
            // Event id by position: 0 reports 2980, 1 reports 2981, 2 reports 2982 and any other
            // 2983; with two tabs only 2980 and 2981 occur.
            Analytics.getInstance().getTracker().report(position != 0 ? position != 1 ? position != 2 ? 2983 : 2982 : 2981 : 2980);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // setupTabs and bindClicks both read the binding, so they rely on onCreateView having set
        // it before this callback.
        setupTabs();
        bindClicks();
    }
}
