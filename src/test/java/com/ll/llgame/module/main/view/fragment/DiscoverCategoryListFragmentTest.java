package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;

/**
 * The discover category page (DiscoverCategoryListFragment; nothing in the program opens it, so it
 * is hosted in a plain activity): the paged games of the category set before the first load.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverCategoryListFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void showsTheGamesOfTheChosenCategoryOnly() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverCategoryListFragment fragment = new DiscoverCategoryListFragment();
        fragment.setCategoryId(1L);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View page = fragment.getView();
        BackendRule.await(() -> {
            DiscoverPageViews.layout(page);
            return DiscoverPageViews.find(page, "星河传说") != null;
        });

        // category 1 (角色扮演) holds 星河传说 and 星河传说2; 三国战略 is of another category
        assertNotNull(DiscoverPageViews.find(page, "星河传说2"));
        assertNull(DiscoverPageViews.find(page, "三国战略"));
    }
}
