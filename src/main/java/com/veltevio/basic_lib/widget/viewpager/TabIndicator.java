package com.veltevio.basic_lib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip over a ViewPager: a SlidingTabLayout showing the titles of the given tabs. It binds to
 * the pager as soon as the pager has an adapter, so init may come before setAdapter.
 */
public class TabIndicator extends FrameLayout {

    /** One tab: its id, title and page (a fragment, or a fragment class made on first use). */
    public static class TabInfo {
        public final int id;
        public final String title;
        public Fragment fragment;
        public final Class<? extends Fragment> fragmentClass;

        public TabInfo(int id, String title, Fragment fragment) {
            this.id = id;
            this.title = title;
            this.fragment = fragment;
            this.fragmentClass = null;
        }

        /** showRedPoint: the tab starts with a red point. */
        public boolean showRedPoint;

        public TabInfo(int id, String title, boolean showRedPoint, Fragment fragment) {
            this(id, title, fragment);
            this.showRedPoint = showRedPoint;
        }

        public TabInfo(int id, String title, Class<? extends Fragment> fragmentClass) {
            this.id = id;
            this.title = title;
            this.fragmentClass = fragmentClass;
        }

        public Fragment getFragment() {
            if (fragment == null) {
                try {
                    fragment = fragmentClass.newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("can't make " + fragmentClass, e);
                }
            }
            return fragment;
        }
    }

    private final SlidingTabLayout slidingTabLayout;
    private final List<TabInfo> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private int initTab;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        slidingTabLayout = new SlidingTabLayout(context, attrs);
        // the tab library draws white titles and indicator by default, unseen on the app's white pages
        slidingTabLayout.setTextSelectColor(0xFF333333);
        slidingTabLayout.setTextUnselectColor(0xFF999999);
        slidingTabLayout.setIndicatorColor(0xFFFF8800);
        addView(slidingTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(int initTab, List<TabInfo> tabInfos, ViewPager pager, Context context) {
        this.initTab = initTab;
        tabs.clear();
        tabs.addAll(tabInfos);
        viewPager = pager;
        if (pager.getAdapter() != null) {
            bind();
        } else {
            pager.addOnAdapterChangeListener((vp, oldAdapter, newAdapter) -> {
                if (newAdapter != null) {
                    bind();
                }
            });
        }
    }

    /** The tabs of the titles and pages given side by side, the first one selected. */
    public void init(ViewPager pager, String[] titles, Context context, Fragment[] fragments) {
        List<TabInfo> infos = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            infos.add(new TabInfo(i, titles[i], fragments[i]));
        }
        init(0, infos, pager, context);
    }

    public void setup(ViewPager pager, String[] titles, Context context, Fragment[] fragments) {
        init(pager, titles, context, fragments);
    }

    /** The given tabs on the pager, the first one selected. */
    public void bindViewPager(ViewPager pager, List<TabInfo> tabInfos) {
        init(0, tabInfos, pager, getContext());
    }

    public void setup(ViewPager pager, List<TabInfo> tabInfos) {
        bindViewPager(pager, tabInfos);
    }

    public void setCurrentTab(int position) {
        selectTab(position);
    }

    public void notifyDataChanged() {
        refresh();
    }

    public void initTabs() {
        refresh();
    }

    private void bind() {
        String[] titles = new String[tabs.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.get(i).title;
        }
        slidingTabLayout.setViewPager(viewPager, titles);
        slidingTabLayout.setCurrentTab(initTab, false);
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).showRedPoint) {
                slidingTabLayout.showDot(i);
            }
        }
    }

    /** Redraws the tabs after a change of titles or messages; nothing to do before binding. */
    public List<TabInfo> getTabInfos() {
        return tabs;
    }

    public void refresh() {
        if (slidingTabLayout.getTabCount() > 0) {
            slidingTabLayout.notifyDataSetChanged();
        }
    }

    /** Shows the tab in the strip (MyVoucherActivity calls it on a page change). */
    public void scrollToTab(int position) {
        slidingTabLayout.setCurrentTab(position);
    }

    public void selectTab(int position) {
        slidingTabLayout.setCurrentTab(position);
    }

    public void showRedPoint(int position) {
        slidingTabLayout.showDot(position);
    }

    public void hideRedPoint(int position) {
        slidingTabLayout.hideMsg(position);
    }

    public SlidingTabLayout getSlidingTabLayout() {
        return slidingTabLayout;
    }
}
