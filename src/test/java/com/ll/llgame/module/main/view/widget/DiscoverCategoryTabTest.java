package com.ll.llgame.module.main.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.category.view.activity.CategoryActivity;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The discover category tab strip (DiscoverCategoryTab; nothing in the program lays it out, so it
 * is hosted in a plain activity): its tabs over a pager, the picked tab made large and bold, and
 * its icon opening the category page.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverCategoryTabTest {
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
    }

    @Test
    public void showsThePagersTabsStylesThePickedOneAndOpensTheCategoryPage() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        DiscoverCategoryTab tab = new DiscoverCategoryTab(activity, null);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        tab.bindPager(0, Arrays.asList(new TabIndicator.TabInfo(1, "角色扮演", (androidx.fragment.app.Fragment) null),
                new TabIndicator.TabInfo(2, "策略", (androidx.fragment.app.Fragment) null)), pager,
                activity.getSupportFragmentManager());

        tab.setCurrentTab(1);

        SlidingTabLayout strip = ((TabIndicator) tab.findViewById(R.id.discover_category_tab_indicator)).getSlidingTabLayout();
        assertEquals(2, strip.getTabCount());
        TextView picked = strip.getTitleView(1);
        TextView other = strip.getTitleView(0);
        assertEquals("策略", picked.getText().toString());
        assertEquals(sp(activity, 18), picked.getTextSize(), 0.01f);
        assertEquals(sp(activity, 13), other.getTextSize(), 0.01f);

        tab.findViewById(R.id.discover_category_tab_icon).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());
    }

    private static float sp(FragmentActivity activity, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, activity.getResources().getDisplayMetrics());
    }
}
