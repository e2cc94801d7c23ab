/*
 * Hosts a row of text tabs above a ViewPager2 of sub-pages and keeps the two in step, leaving the
 * page list, the tab labels and any extra page handling to subclasses. Setup waits until
 * onPageLazyStart, which runs these steps in order. It builds the tabs, reads the user id and hide
 * flag from the arguments, and asks the subclass for its fragments. It then attaches them through
 * a FragmentStateAdapter, registers a callback that highlights the selected tab, and lets the
 * subclass add its own callback. Clicking a tab moves the pager, and moving the pager selects the
 * tab. Sub-pages that implement VisibilityListener are collected so visibility changes can be
 * forwarded to them.
 */
package com.ll.llgame.module.community.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ll.llgame.R;
import com.ll.llgame.databinding.FragmentCommunityMainPageBaseBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;

import app.ad.config.UserInfoManager;
import app.player.listener.VisibilityListener;
import app.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunityMainPageBaseFragment extends BasePageFragment {

    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public FragmentCommunityMainPageBaseBinding binding;
    /**
     * Set in onPageLazyStart from the INTENT_USR_ID argument, or from the logged-in user's uin
     * when that argument is absent.
     */
    public long userId;
    public boolean isHideMyself;
    public ArrayList<VisibilityListener> subFragments = new ArrayList<>();

    public abstract List<Fragment> createFragments();

    /**
     * Empty by default. It is called after the tab-highlight callback is registered, so an
     * override can add a callback of its own.
     */
    public void initViewPagerList() {
    }

    public abstract List<String> getTabTitles();

    public final FragmentCommunityMainPageBaseBinding getBinding() {
        return binding;
    }

    public final ViewPager2.OnPageChangeCallback getPageChangeCallback() {
        return pageChangeCallback;
    }

    public final void setPageChangeCallback(ViewPager2.OnPageChangeCallback mOnPageChangeCallback) {
        this.pageChangeCallback = mOnPageChangeCallback;
    }

    public final long getUserId() {
        return userId;
    }

    public final boolean isHideMyself() {
        return isHideMyself;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCommunityMainPageBaseBinding fragmentCommunityMainPageBaseBinding = FragmentCommunityMainPageBaseBinding.inflate(inflater);
        // The binding is stored before the root is returned, so later lifecycle calls can reach
        // the pager and the tab layout through getBinding.
        setBinding(fragmentCommunityMainPageBaseBinding);
        return getBinding().getRoot();
    }

    @Override
    public void onPageLazyStart() {
        super.onPageLazyStart();

        // Clears earlier tabs so that a repeated call rebuilds the row instead of appending to it.
        getBinding().layout.removeAllViews();

        List<String> tabTitles = getTabTitles();
        // Each tab is 44 by 22 dp, with a 10 dp start margin on every tab but the first. Four tabs
        // therefore span 4 × 44 + 3 × 10 = 206 dp.
        int tabMargin = ScreenUtils.dipToPxInt(getContext(), 10);
        int tabWidth = ScreenUtils.dipToPxInt(getContext(), 44);
        int str18Width = ScreenUtils.dipToPxInt(getContext(), 22);

        int i = 0;
        for (String name : tabTitles) {
            // finalI keeps this tab's index for its click listener, which moves the pager to that
            // position.
            int finalI = i++;
            View tabView = createTabView(name, finalI);
            LinearLayout.LayoutParams lpTab = new LinearLayout.LayoutParams(tabWidth, str18Width);
            if (finalI != 0) {
                lpTab.setMarginStart(tabMargin);
            }
            getBinding().layout.addView(tabView, lpTab);
        }

        Bundle arguments = getArguments();
        // getLong is called only when the key exists, so a missing key falls back to the logged-in
        // user's uin instead of a default of zero.
        Long argumentUserId = arguments == null || !arguments.containsKey("INTENT_USR_ID") ? null : arguments.getLong("INTENT_USR_ID");
        userId = argumentUserId == null ? UserInfoManager.getUserInfo().getUin() : argumentUserId;
        Bundle arguments2 = getArguments();
        isHideMyself = arguments2 == null ? false : arguments2.getBoolean("IS_HIDE_MYSELF", false);

        // The id and the flag must be assigned before this call, because subclass factories pass
        // getUserId and isHideMyself into each sub-page.
        List<Fragment> fragmentList = createFragments();
        getBinding().viewPager.setAdapter(new CommunitySubPageAdapter(this, fragmentList));
        ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setTabSelected(position);
            }
        };
        getBinding().viewPager.registerOnPageChangeCallback(mPageChangeCallback);
        initViewPagerList();

        // Only pages that implement VisibilityListener are kept, and they receive
        // dispatchVisibilityChanged calls until onDestroy clears the list.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof VisibilityListener) {
                subFragments.add((VisibilityListener) fragment);
            }
        }

        getBinding().viewPager.setCurrentItem(0);
    }

    public final void dispatchVisibilityChanged(boolean isVisibleToUser) {
        for (VisibilityListener item : subFragments) {
            item.onVisibilityChanged(isVisibleToUser);
        }
    }

    public final void setTabSelected(int position) {
        // A position outside the tab range returns without changing any tab. Otherwise exactly one
        // tab ends up selected and all the others are cleared.
        if (position < 0 || position >= getBinding().layout.getChildCount()) return;
        int count = getBinding().layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getBinding().layout.getChildAt(i);
            view.setSelected(i == position);
        }
    }

    public final View createTabView(String tabName, final int tabPos) {
        TextView tabView = new TextView(getContext());
        tabView.setTextSize(10);
        tabView.setGravity(Gravity.CENTER);
        // The text colour comes from a color state list, which varies with view state such as the
        // selected flag set in setTabSelected.
        tabView.setTextColor(getResources().getColorStateList(R.color.text_bright_selector));
        tabView.setBackgroundResource(R.drawable.community_right_tab_bg);
        tabView.setText(tabName);
        tabView.setOnClickListener(v -> getBinding().viewPager.setCurrentItem(tabPos));
        return tabView;
    }

    public final void setBinding(FragmentCommunityMainPageBaseBinding fragmentCommunityMainPageBaseBinding) {
        this.binding = fragmentCommunityMainPageBaseBinding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        subFragments.clear();

        // Only the callback stored through setPageChangeCallback is unregistered here, and only
        // when a subclass set one.
        if (pageChangeCallback != null) {
            getBinding().viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
    }

    /**
     * Serves the prebuilt fragment list to the pager. createFragment returns the stored instance
     * at that index rather than constructing a new one, and the item count is the list size.
     */
    public static final class CommunitySubPageAdapter extends FragmentStateAdapter {

        public final List<Fragment> pages;

        public CommunitySubPageAdapter(Fragment fragment, List<? extends Fragment> pageList) {
            super(fragment);
            this.pages = (List<Fragment>) pageList;
        }

        @Override
        public Fragment createFragment(int position) {
            return pages.get(position);
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }
}
